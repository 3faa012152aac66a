/*
 * Drives the project detail screen and the office bill form under Robolectric against the
 * in-process test backend, then checks what the backend kept. The first case stops a new,
 * unnumbered project directly, through the remark dialog. The second stops a project at status 3,
 * which instead starts the bill form as a type 15 request that carries the project number. The
 * third opens the seal bill (type 8) from the office tab, picks a project through the selector,
 * and reopens the kept bill in its detail screen. Each bill case clears the form's static approver
 * list first, because a static list persists from one screen to the next.
 */
package com.welnerix.appraisal_assistant.main.project;

import static com.welnerix.appraisal_assistant.AppTestSupport.backend;
import static com.welnerix.appraisal_assistant.AppTestSupport.context;
import static com.welnerix.appraisal_assistant.AppTestSupport.login;
import static com.welnerix.appraisal_assistant.AppTestSupport.waitFor;
import static com.welnerix.appraisal_assistant.AppTestSupport.waitForStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.api.Api;
import com.welnerix.appraisal_assistant.MainActivity;
import com.welnerix.appraisal_assistant.main.office.activity.OfficeAddActivity;
import com.welnerix.appraisal_assistant.main.office.activity.OfficeInfoActivity;
import com.welnerix.appraisal_assistant.main.survey.SurveyInfoActivity;
import com.welnerix.appraisal_assistant.request.BizProjectReqRes;
import com.welnerix.appraisal_assistant.request.HomeDataRes;
import com.welnerix.appraisal_assistant.utils.PreferencesManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import androidx.recyclerview.widget.RecyclerView;

import static com.welnerix.appraisal_assistant.main.office.OfficeTest.officeTab;
import static org.robolectric.Shadows.shadowOf;

/** Ask to terminate a project from its detail screen; the request is kept as an office bill. */
@RunWith(RobolectricTestRunner.class)
public class ProjectRequestTest {

    @Test
    public void aNewProjectIsStoppedAtOnce() {
        // Every case logs in first so that the stored token and the current user are set before
        // any screen or API call runs.
        login("admin", "123456");
        // a project made as the new-project screen sends it (no report numbers yet), which admin writes
        BizProjectReqRes made = new BizProjectReqRes();
        made.setProject_name("解放路2号住宅评估");
        made.setAuthor_id(1);
        made.setAppraisal_type("住宅");
        made.setValue_type("市场价值");
        // Creates the project through the app's own API call with the logged-in token, so it goes
        // through the same add request the app sends. blockingFirst waits for the reply string,
        // which is then parsed as JSON.
        JsonObject reply = JsonParser.parseString(Api.getApiService().new_project_add(made, "Bearer " + PreferencesManager.getInstance().getToken())
                .blockingFirst()).getAsJsonObject();
        // The new project's id is read from the reply's Data object, and the detail screen is
        // opened with it.
        int pid = reply.getAsJsonObject("Data").get("project_id").getAsInt();
        // Action 4 with status "1" are the same extras the workflow tests use to open a project
        // for its writer.
        Intent intent = new Intent(context(), SurveyInfoActivity.class).putExtra("project_id", pid).putExtra("action", 4).putExtra("status", "1");
        SurveyInfoActivity info = Robolectric.buildActivity(SurveyInfoActivity.class, intent).setup().get();
        // The stop button is only checked once the screen has loaded. The result of waitFor is
        // asserted, so running out the 30000 ms fails the test instead of clicking a view that is
        // not there.
        assertTrue(waitFor(() -> info.findViewById(R.id.btnStop) != null && info.findViewById(R.id.btnStop).isShown(), 30000));
        info.findViewById(R.id.btnStop).performClick();   // 终止: not yet numbered or issued, so it ends here
        // The remark dialog that the stop button opened is the latest dialog the shadow has
        // recorded.
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.getWindow().findViewById(R.id.edit_result)).setText("委托方撤回委托");
        d.getWindow().findViewById(R.id.tvSure).performClick();
        // The screen finishing is the sign that the stop request has returned.
        assertTrue(waitFor(info::isFinishing, 30000));
        // Takes the first BizProject record, which is the project made above as long as the
        // backend holds no other projects.
        JsonObject p = backend().records("BizProject").get(0);
        // A status of -1 marks the project as stopped, and official_no stays empty because no
        // report number was ever given.
        assertEquals(-1, p.get("project_to_do_status").getAsInt());
        assertEquals("", p.get("official_no").getAsString());
    }

    @Test
    public void stoppingAnIssuedProjectOpensATerminationRequest() {
        login("admin", "123456");
        // Inserted straight into the backend at status 3 with empty preview and official numbers.
        // insert returns the stored record, whose id is the project id.
        int pid = backend().insert("BizProject", JsonParser.parseString("{project_name:'人民路1号住宅评估',project_no:'XM0018',"
                + "project_to_do_status:3,author_id:1,preview_no:'',official_no:'',appraisal_type:'住宅',value_type:'市场价值'}").getAsJsonObject()).get("id").getAsInt();
        // Only project_id and project_no are passed here; there are no action or status extras.
        Intent intent = new Intent(context(), SurveyInfoActivity.class).putExtra("project_id", pid).putExtra("project_no", "XM0018");
        SurveyInfoActivity info = Robolectric.buildActivity(SurveyInfoActivity.class, intent).setup().get();
        assertTrue(waitFor(() -> {
            View stop = info.findViewById(R.id.btnStop);
            return stop != null && stop.isShown();
        }, 30000));
        OfficeAddActivity.deptUserRes1.clear();   // the bill screen keeps its approvers in a static list
        info.findViewById(R.id.btnStop).performClick();
        // waitForStarted hands back the activity that the detail screen started.
        Activity add = waitForStarted(info, 30000);
        assertTrue(add instanceof OfficeAddActivity);
        // Type 15 is the termination bill type, and pj_no carries the project number into the
        // form.
        assertEquals(15, add.getIntent().getIntExtra("type", 0));
        assertEquals("XM0018", add.getIntent().getStringExtra("pj_no"));
        // the approval setting of the bill type names the approver (after the add placeholder)
        assertTrue(waitFor(() -> OfficeAddActivity.deptUserRes1.size() == 2, 30000));
        RecyclerView rows = add.findViewById(R.id.recycler_office);
        // Measuring and laying out the list makes RecyclerView create its view holders. Without
        // this, findViewHolderForAdapterPosition returns null.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        // the form's 项目编号 row shows the project's number
        assertEquals("XM0018", ((android.widget.TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvSelectValue)).getText().toString());
        ((EditText) add.findViewById(R.id.etReason)).setText("委托方撤回委托");
        add.findViewById(R.id.btnSubmit).performClick();
        assertTrue(waitFor(add::isFinishing, 30000));   // closes once the bill is kept
        // Exactly one bill is kept, so a single submit does not add two.
        assertEquals(1, backend().records("OfficeBill").size());
        JsonObject bill = backend().records("OfficeBill").get(0);
        // The bill type is stored as the string "15", not as a number.
        assertEquals("15", bill.get("type").getAsString());
        assertEquals("XM0018", bill.get("biz_no").getAsString());
        assertEquals("委托方撤回委托", bill.get("reason").getAsString());
    }

    @Test
    public void aSealIsRequestedForAPickedProject() {
        MainActivity main = login("admin", "123456");
        // A status 4 project that the selector in the form can offer.
        backend().insert("BizProject", JsonParser.parseString("{project_name:'人民路1号住宅评估',project_no:'XM0028',"
                + "project_to_do_status:4,author_id:1,preview_no:'',official_no:'',appraisal_type:'住宅',value_type:'市场价值'}").getAsJsonObject());
        OfficeAddActivity.deptUserRes1.clear();
        // the office tab's 盖章 tile (bill type 8)
        BaseQuickAdapter menu = (BaseQuickAdapter) ((RecyclerView) officeTab(main).getView().findViewById(R.id.recycler_office)).getAdapter();
        assertTrue(waitFor(() -> menu.getData().size() > 0, 30000));
        int tile = 0;
        while (!((HomeDataRes.OfficeTypeDTO) menu.getItem(tile)).getDict_value().equals("8")) tile++;
        // Calls the adapter's click listener directly with a null view, as a tap on that tile
        // would.
        menu.getOnItemClickListener().onItemClick(menu, null, tile);
        OfficeAddActivity add = (OfficeAddActivity) waitForStarted(main, 10000);
        RecyclerView rows = add.findViewById(R.id.recycler_office);
        // Waits for two things: the form's two rows (project selector and copy count) and the two
        // approver entries (the add placeholder plus the approver).
        assertTrue(waitFor(() -> rows.getAdapter().getItemCount() == 2 && OfficeAddActivity.deptUserRes1.size() == 2, 30000));
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();   // 项目编号: the project selector
        Activity selector = waitForStarted(add, 30000);
        RecyclerView projects = selector.findViewById(R.id.mRecyclerView);
        assertTrue(waitFor(() -> projects.getAdapter().getItemCount() > 1, 30000));
        projects.measure(0, 0);
        projects.layout(0, 0, 1000, 2000);
        // Picks the first project that the selector lists.
        projects.findViewHolderForAdapterPosition(0).itemView.performClick();
        selector.findViewById(R.id.btnConfirm).performClick();
        // Robolectric does not hand the selector's result back on its own, so its result code and
        // intent are delivered to the form with receiveResult.
        shadowOf(add).receiveResult(selector.getIntent(), shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
        // the form's input row is the count of copies (盖章份数); the reason has its own field
        assertEquals("盖章份数", ((android.widget.TextView) rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvCaption)).getText().toString());
        ((EditText) rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.etValue)).setText("2");
        ((EditText) add.findViewById(R.id.etReason)).setText("出具正式报告需加盖公章");
        add.findViewById(R.id.btnSubmit).performClick();
        assertTrue(waitFor(add::isFinishing, 30000));
        JsonObject bill = backend().records("OfficeBill").get(0);
        assertEquals("8", bill.get("type").getAsString());
        assertEquals("XM0028", bill.get("biz_no").getAsString());
        // The copy count typed as "2" is kept as the bill's qty.
        assertEquals(2, bill.get("qty").getAsInt());
        assertEquals("出具正式报告需加盖公章", bill.get("reason").getAsString());
        // the bill's detail (as the office list opens it) shows the copies
        OfficeInfoActivity info = Robolectric.buildActivity(OfficeInfoActivity.class, new Intent(context(), OfficeInfoActivity.class)
                .putExtra("id", bill.get("id").getAsInt()).putExtra("actionType", 2)).setup().get();
        RecyclerView shown = info.findViewById(R.id.recycler_office);
        // The detail list has no adapter until the bill has loaded, so the wait checks for null
        // before counting its rows.
        assertTrue(waitFor(() -> shown.getAdapter() != null && shown.getAdapter().getItemCount() == 2, 30000));
        shown.measure(0, 0);
        shown.layout(0, 0, 1000, 2000);
        // Row 1 of the detail screen shows the copy count.
        assertEquals("2", ((android.widget.TextView) shown.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvValue)).getText().toString());
    }
}
