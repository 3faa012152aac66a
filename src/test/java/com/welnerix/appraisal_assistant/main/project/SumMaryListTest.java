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

/** Job 22: a project's performance list. */
@RunWith(RobolectricTestRunner.class)
public class SumMaryListTest {

    @Test
    public void showsTheProjectsReviewedStages() {
        login("admin", "123456");
        JsonObject p = new JsonObject();
        p.addProperty("project_name", "人民路1号住宅评估");
        p.addProperty("project_no", "P-22");
        p.addProperty("client_name", "李委托");
        p.addProperty("market_value", 120.5);
        p.addProperty("project_undertaker", "张评估");
        int pid = backend().insert("BizProject", p).get("id").getAsInt();
        JsonObject r = new JsonObject();
        r.addProperty("project_id", pid);
        r.addProperty("stage", 2);
        r.addProperty("user_id", 1);
        r.addProperty("real_name", "管理员");
        backend().insert("BizProjectRecord", r);

        Intent intent = new Intent(context(), SumMaryListActivity.class).putExtra("project_id", pid);
        SumMaryListActivity a = Robolectric.buildActivity(SumMaryListActivity.class, intent).setup().get();
        RecyclerView rv = a.findViewById(R.id.recycler_summaryList);
        assertTrue(waitFor(() -> ((com.welnerix.appraisal_assistant.main.project.adapter.SumMaryAdapter) rv.getAdapter()).getData().size() == 1, 30000));
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        android.view.View row = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("人民路1号住宅评估", ((TextView) row.findViewById(R.id.tvProjectName)).getText().toString());
        assertEquals("项目编号：P-22", ((TextView) row.findViewById(R.id.tvProjectNo)).getText().toString());
        assertEquals("客户名称：李委托", ((TextView) row.findViewById(R.id.tvClientName)).getText().toString());
        assertEquals("受理金额：120.5", ((TextView) row.findViewById(R.id.tvMarketValue)).getText().toString());
        assertEquals("项目承办人：张评估", ((TextView) row.findViewById(R.id.tvUndertaker)).getText().toString());
    }
}
