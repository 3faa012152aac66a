/*
 * Opens a project's performance list and checks that each stage record becomes its own row,
 * showing the stage name, the person, the time, and the amount from the project's
 * commission_<stage> field. Two helpers insert stage records and join a row's four texts with | so
 * that each row can be compared in a single assert.
 */
package com.welnerix.appraisal_assistant.main.project;

import static com.welnerix.appraisal_assistant.AppTestSupport.backend;
import static com.welnerix.appraisal_assistant.AppTestSupport.context;
import static com.welnerix.appraisal_assistant.AppTestSupport.login;
import static com.welnerix.appraisal_assistant.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.welnerix.appraisal_assistant.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A project's performance list. */
@RunWith(RobolectricTestRunner.class)
public class SumMaryListTest {

    @Test
    public void showsTheProjectsStagesApart() {
        login("admin", "123456");
        JsonObject p = new JsonObject();
        p.addProperty("project_name", "人民路1号住宅评估");
        // commission_2 and commission_5 go with the stage 2 and stage 5 records below. The rows
        // show them as 300.0 and 800.0, in double form.
        p.addProperty("commission_2", 300);
        p.addProperty("commission_5", 800);
        int pid = backend().insert("BizProject", p).get("id").getAsInt();
        record(pid, 2, "管理员", "2026-03-01 10:00:00");
        record(pid, 5, "李估价", "2026-03-05 16:30:00");

        Intent intent = new Intent(context(), SumMaryListActivity.class).putExtra("project_id", pid);
        SumMaryListActivity a = Robolectric.buildActivity(SumMaryListActivity.class, intent).setup().get();
        RecyclerView rv = a.findViewById(R.id.recycler_summaryList);
        // Waits until the adapter holds both records, since the list loads after setup.
        assertTrue(waitFor(() -> ((com.welnerix.appraisal_assistant.main.project.adapter.SumMaryAdapter) rv.getAdapter()).getData().size() == 2, 30000));
        // Layout makes the view holders exist for row().
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        // Stage 2 is shown as 查勘 and stage 5 as 初审, each with its own person, time and commission.
        assertEquals("查勘|人员：管理员|时间：2026-03-01 10:00:00|绩效金额：300.0", row(rv, 0));
        assertEquals("初审|人员：李估价|时间：2026-03-05 16:30:00|绩效金额：800.0", row(rv, 1));
    }

    /**
     * Stores one stage record with the fields the list reads: project, stage, real name and
     * creation time.
     */
    private static void record(int pid, int stage, String person, String time) {
        JsonObject r = new JsonObject();
        r.addProperty("project_id", pid);
        r.addProperty("stage", stage);
        r.addProperty("real_name", person);
        r.addProperty("create_time", time);
        backend().insert("BizProjectRecord", r);
    }

    private static String row(RecyclerView rv, int position) {
        // The view holder exists only after the list has been measured and laid out. Otherwise
        // this would throw a NullPointerException.
        android.view.View row = rv.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) row.findViewById(R.id.tvStage)).getText() + "|" + ((TextView) row.findViewById(R.id.tvUserName)).getText()
                + "|" + ((TextView) row.findViewById(R.id.tvPjTime)).getText() + "|" + ((TextView) row.findViewById(R.id.tvCommission)).getText();
    }
}
