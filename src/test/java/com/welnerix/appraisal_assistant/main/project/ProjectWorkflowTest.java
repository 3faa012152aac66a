/*
 * Walks a project through its workflow on the detail screen, opening it each time with the extras
 * a to-do list would pass, then checks the status, fields and latest record the backend keeps.
 * Shared helpers seed a project at a given status with JSON overrides, open the screen and wait
 * for its data and the expected button, read the project and its last record back, fill the remark
 * dialog, and pick from the appraiser list. As these cases use the statuses, 1 is writing, 2 is
 * under review, 3 is to issue, 4 is issued and 5 is filed. The cases cover submitting (including a
 * hand-picked reviewer), passing, rejecting, archiving, rewriting a preview as formal, the
 * technical-report tick and the appraiser search.
 */
package com.welnerix.appraisal_assistant.main.project;

import static com.welnerix.appraisal_assistant.AppTestSupport.backend;
import static com.welnerix.appraisal_assistant.AppTestSupport.context;
import static com.welnerix.appraisal_assistant.AppTestSupport.waitForStarted;
import static org.robolectric.Shadows.shadowOf;
import static com.welnerix.appraisal_assistant.AppTestSupport.login;
import static com.welnerix.appraisal_assistant.AppTestSupport.relogin;
import static com.welnerix.appraisal_assistant.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welnerix.appraisal_assistant.MainActivity;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.main.survey.BillListActivity;
import com.welnerix.appraisal_assistant.main.survey.Views;
import com.welnerix.appraisal_assistant.main.survey.SurveyInfoActivity;
import com.welnerix.appraisal_assistant.weight.ui.CaptionSelectView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A project moves through the workflow from its detail screen, opened as the to-do lists open it. */
@RunWith(RobolectricTestRunner.class)
public class ProjectWorkflowTest {

    /**
     * JSON fields spliced into seed that make user 1, the admin the review cases log in as, the
     * project's reviewer at layer 1.
     */
    static final String REVIEWER = "reviewer_id:1,reviewer_layer:1";

    /** A formal project written by admin001 (id 2), its valuation already calculated (120 万); {@code more} adds or overrides fields. */
    static int seed(int status, String more) {
        // Lenient JSON with unquoted keys and single quotes, which Gson's parseString accepts.
        // market_value and evaluation_results are both 120.
        JsonObject p = JsonParser.parseString("{project_name:'人民路1号住宅评估',project_no:'XM0017',client_name:'李委托',"
                + "project_type:'房地产评估',project_type_id:1,appraisal_type:'房地产评估',value_type:'市场价值',calc_type:'比较法,',"
                + "is_preview:false,sponsor_id:1,author_id:2,appraiser1_name:'王估',appraiser1_code:'3201',appraiser2_name:'赵估',"
                + "appraiser2_code:'3202',market_value:120,evaluation_results:120,preview_no:'',official_no:''}").getAsJsonObject();
        // status always overrides any project_to_do_status passed in more, because more is applied
        // after it.
        p.addProperty("project_to_do_status", status);
        // more is wrapped in braces and parsed, and each of its entries replaces or adds a field.
        // A value of null, as in appraiser1_name:null, is stored as JSON null rather than removing
        // the key.
        for (java.util.Map.Entry<String, com.google.gson.JsonElement> e : JsonParser.parseString("{" + more + "}").getAsJsonObject().entrySet())
            p.add(e.getKey(), e.getValue());
        // insert returns the stored record. Its id is what project() later matches against the
        // project_id field.
        return backend().insert("BizProject", p).get("id").getAsInt();
    }

    /** Opens the project as the to-do list of the given action and status does. */
    static SurveyInfoActivity open(int pid, int action, String status, int button) {
        // project_no is always XM0017, matching every project that seed makes here.
        Intent intent = new Intent(context(), SurveyInfoActivity.class).putExtra("project_id", pid)
                .putExtra("project_no", "XM0017").putExtra("action", action).putExtra("status", status);
        SurveyInfoActivity info = Robolectric.buildActivity(SurveyInfoActivity.class, intent).setup().get();
        // the buttons of the list's action show at once; the project's own fill the form when it arrives
        CaptionSelectView name = info.findViewById(R.id.ciProjectName);
        // Waits for both the project name, which fills in once the project arrives, and the given
        // button. Either one alone could be ready before the other.
        assertTrue(waitFor(() -> name.getValue().equals("人民路1号住宅评估") && info.findViewById(button).isShown(), 30000));
        return info;
    }

    /**
     * Linear scan by project_id. It returns null when no record matches, and status() would then
     * fail with a NullPointerException.
     */
    static JsonObject project(int pid) {
        for (JsonObject p : backend().records("BizProject")) if (p.get("project_id").getAsInt() == pid) return p;
        return null;
    }

    static int status(int pid) {
        return project(pid).get("project_to_do_status").getAsInt();
    }

    static String lastRecord(int pid) {
        String last = null;
        // Overwrites last on each match, so the result is the content of the last matching record
        // in backend order, or null if there is none.
        for (JsonObject r : backend().records("BizProjectRecord")) if (r.get("project_id").getAsInt() == pid) last = r.get("content").getAsString();
        return last;
    }

    /** Fills in the remark dialog the pass/reject buttons open and confirms it. */
    static void remark(String text) {
        // The pass, reject and archive buttons each open this remark dialog, and it is the latest
        // one shown.
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.getWindow().findViewById(R.id.edit_result)).setText(text);
        d.getWindow().findViewById(R.id.tvSure).performClick();
    }

    /** Taps row {@code row} of the form's appraiser list and picks entry {@code item} of the list it offers; returns how many it offered. */
    static int pickAppraiser(SurveyInfoActivity info, int row, int item) {
        // Triggers the row's click listener with a null view. The list offered is then read from
        // the dialog this opens.
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) ((RecyclerView) info.findViewById(R.id.recycler_pgs)).getAdapter();
        rows.getOnItemClickListener().onItemClick(rows, null, row);
        ListView offered = ShadowDialog.getLatestDialog().findViewById(R.id.lstItem);
        // The count is taken before the click, because picking an entry closes the choice.
        int n = offered.getCount();
        offered.performItemClick(null, item, 0);
        return n;
    }

    @Test
    public void writerSubmitsTheReportForReview() {
        // The writer admin001 (user id 2) submits, matching author_id 2 in seed.
        login("admin001", "123456");
        // the appraisers' qualification documents; the picker offers those of the project's appraisal type (5)
        for (String q : new String[]{"user_id:1,user_name:'管理员',file_no:'3201',pg_type_id:5", "user_id:2,user_name:'张评估',file_no:'3202',pg_type_id:5",
                "user_id:2,user_name:'张评估',file_no:'9902',pg_type_id:6"})
            backend().insert("SysAttachment", JsonParser.parseString("{attachment_type:1,file_name:'估价师注册证书'," + q + "}").getAsJsonObject());
        // The appraisers are cleared so the form must have them picked. A standard fee of 1000 at
        // a discount rate of 50 gives the receivable of 500.
        int pid = seed(1, "appraisal_type_id:5,appraiser1_name:null,appraiser1_code:null,appraiser2_name:null,appraiser2_code:null,"
                + "standard_fee:1000,discount_rate:50,receivable_money:500");   // 五折
        SurveyInfoActivity mine = open(pid, 4, "1", R.id.btnButton2);
        // laid out at the screen's size, the form has room under the title bar
        View decor = mine.getWindow().getDecorView();
        android.util.DisplayMetrics screen = decor.getResources().getDisplayMetrics();
        decor.measure(View.MeasureSpec.makeMeasureSpec(screen.widthPixels, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(screen.heightPixels, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, screen.widthPixels, screen.heightPixels);
        assertTrue(mine.findViewById(R.id.pull_extend).getHeight() > 0);
        // Only the two certificates of appraisal type 5 are offered, not the type 6 one. Entry 0
        // fills row 0 with 3201, and entry 1 fills row 1 with 3202.
        assertEquals(2, pickAppraiser(mine, 0, 0));
        assertEquals(2, pickAppraiser(mine, 1, 1));
        mine.findViewById(R.id.btnButton2).performClick();   // 提交: saves the form, then submits it
        assertTrue(waitFor(mine::isFinishing, 30000));   // the screen closes once the step is taken
        // Submitting moves the project from 1 to 2.
        assertEquals(2, status(pid));
        assertEquals(50, project(pid).get("discount_rate").getAsDouble(), 0);   // the discount stays
        assertEquals("3201", project(pid).get("appraiser1_code").getAsString());
        assertEquals("3202", project(pid).get("appraiser2_code").getAsString());
        assertEquals(1, project(pid).get("reviewer_id").getAsInt());   // the formal first-review group's member
        assertEquals("张评估 提交正评审核,初审:管理员", lastRecord(pid));

        // it is now in the reviewer's to-review list, which opens it for review
        MainActivity admin = relogin("admin", "123456");
        Views.near(admin.getWindow().getDecorView(), "待审核", R.id.llDsh).performClick();   // the home tab's word for the list
        BillListActivity list = (BillListActivity) waitForStarted(admin, 30000);
        // radio1 being hidden shows the list has a single page.
        assertFalse(list.findViewById(R.id.radio1).isShown());   // one page: only its own tab shows
        View root = list.getWindow().getDecorView();
        assertTrue(waitFor(() -> Views.shows(root, "人民路1号住宅评估"), 30000));
        Views.near(root, "人民路1号住宅评估", R.id.content).performClick();
        // A one-element array lets the lambda keep the intent it polls for.
        Intent[] next = new Intent[1];
        assertTrue(waitFor(() -> (next[0] = shadowOf(list).getNextStartedActivity()) != null, 5000));
        assertEquals(pid, next[0].getIntExtra("project_id", 0));
        // Action 1 is the review action, the same one the review case opens projects with.
        assertEquals(1, next[0].getIntExtra("action", 0));
    }

    @Test
    public void aGroupThatAssignsByHandLetsTheWriterPickTheReviewer() {
        login("admin", "123456");
        // the formal first-review groups: the seeded one holds only the writer; this one is assigned by hand (自行指派)
        int group = backend().insert("SysGroup", JsonParser.parseString("{GroupName:'正评初审二组',GroupType:6,GroupRule:4,dict_data_id:0}").getAsJsonObject()).get("id").getAsInt();
        backend().insert("SysGroupPersonnel", JsonParser.parseString("{sys_group_id:" + group + ",sys_user_id:2}").getAsJsonObject());
        // author_id 1 makes the logged-in admin the writer.
        int pid = seed(1, "author_id:1");
        SurveyInfoActivity mine = open(pid, 4, "1", R.id.btnButton2);
        mine.findViewById(R.id.btnButton2).performClick();
        Dialog[] pick = new Dialog[1];
        // Waits for a dialog that is showing and has a choice list, since the submit first has to
        // fetch the people.
        assertTrue(waitFor(() -> (pick[0] = ShadowDialog.getLatestDialog()) != null && pick[0].isShowing() && pick[0].findViewById(R.id.lstItem) != null, 30000));
        assertEquals("请选择正评初审人员", ((android.widget.TextView) pick[0].findViewById(R.id.textViewTitle)).getText().toString());
        ListView people = pick[0].findViewById(R.id.lstItem);
        // Two people are offered, and entry 1 is the one picked as reviewer (user id 2).
        assertEquals(2, people.getCount());
        people.performItemClick(null, 1, 0);   // 张评估
        assertTrue(waitFor(mine::isFinishing, 30000));
        assertEquals(2, status(pid));
        assertEquals(2, project(pid).get("reviewer_id").getAsInt());
        assertEquals("管理员 提交正评审核,初审:张评估", lastRecord(pid));
    }

    @Test
    public void reviewerPassesOnToIssueOrRejectsBackToTheWriter() {
        login("admin", "123456");
        // Two identical projects at status 2, so that the pass and the reject each start from the
        // same state.
        int passed = seed(2, REVIEWER), rejected = seed(2, REVIEWER);
        SurveyInfoActivity pass = open(passed, 1, "2", R.id.btnButton2);
        pass.findViewById(R.id.btnButton2).performClick();   // 通过
        remark("数据核实无误");
        assertTrue(waitFor(pass::isFinishing, 30000));
        assertEquals(3, status(passed));
        // Passing sets archive_user_id to the sponsor, user 1.
        assertEquals(1, project(passed).get("archive_user_id").getAsInt());   // the sponsor issues it next
        assertEquals("管理员 初审通过:数据核实无误", lastRecord(passed));

        SurveyInfoActivity reject = open(rejected, 1, "2", R.id.btnButton1);
        reject.findViewById(R.id.btnButton1).performClick();   // 驳回
        remark("估价日期有误");
        assertTrue(waitFor(reject::isFinishing, 30000));
        // Rejecting sends the project back to status 1 and resets reviewer_id to 0.
        assertEquals(1, status(rejected));
        assertEquals(0, project(rejected).get("reviewer_id").getAsInt());
        assertEquals("管理员 审核驳回:估价日期有误", lastRecord(rejected));
    }

    @Test
    public void issuerFilesTheProjectUnderItsArchiveNumber() {
        login("admin", "123456");
        // archive_user_id 1 makes the logged-in admin the issuer, and action 6 with status "3"
        // opens the project as the to-issue list does.
        int pid = seed(3, "archive_user_id:1");
        SurveyInfoActivity info = open(pid, 6, "3", R.id.btnArchive);
        info.findViewById(R.id.btnArchive).performClick();   // 归档
        Dialog d = ShadowDialog.getLatestDialog();
        // The toast shadow is reset so that the latest toast can only come from the confirm below.
        ShadowToast.reset();
        // Confirming with the archive number empty only shows the toast, and the dialog stays open
        // for the next attempt.
        d.getWindow().findViewById(R.id.tvSure).performClick();
        assertEquals("档案编号不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) d.getWindow().findViewById(R.id.etArchive)).setText("GD2026-017");
        remark("资料齐全");
        assertTrue(waitFor(info::isFinishing, 30000));
        assertEquals(5, status(pid));
        // The number typed is kept with a trailing comma.
        assertEquals("GD2026-017,", project(pid).get("archives_number").getAsString());
    }

    @Test
    public void anIssuedPreviewIsRewrittenAsAFormalReport() {
        login("admin", "123456");
        // An issued preview (status 4) that the admin wrote.
        int pid = seed(4, "is_preview:true,author_id:1");
        // the home statistics' preview-writing list opens its projects with action 17
        SurveyInfoActivity info = open(pid, 17, "", R.id.btnButton2);
        info.findViewById(R.id.btnButton2).performClick();   // 重新撰写
        // Choosing tvZp rewrites the project as formal: it goes back to status 1 and is_preview is
        // cleared.
        ShadowDialog.getLatestDialog().getWindow().findViewById(R.id.tvZp).performClick();   // 正评
        assertTrue(waitFor(info::isFinishing, 30000));
        assertEquals(1, status(pid));
        assertFalse(project(pid).get("is_preview").getAsBoolean());
        assertEquals("管理员 重新出具正评", lastRecord(pid));
    }

    @Test
    public void tickingTheTechnicalReportUpdatesThisProject() {
        login("admin", "123456");
        int pid = seed(1, "author_id:1");
        SurveyInfoActivity info = open(pid, 4, "1", R.id.btnButton2);
        // The tick saves on its own without any button press, so the test waits for the record it
        // writes.
        info.findViewById(R.id.chkCJSBG).performClick();   // 出具技术报告
        assertTrue(waitFor(() -> "管理员 修改项目类型".equals(lastRecord(pid)), 30000));
        assertTrue(project(pid).get("is_technical_reports").getAsBoolean());
    }

    @Test
    public void searchingTheAppraiserPickerKeepsItOpen() {
        login("admin", "123456");
        // Opens a writing-stage project and taps appraiser row 0 through the adapter's listener.
        SurveyInfoActivity info = open(seed(1, "author_id:1"), 4, "1", R.id.btnButton2);
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) ((RecyclerView) info.findViewById(R.id.recycler_pgs)).getAdapter();
        rows.getOnItemClickListener().onItemClick(rows, null, 0);
        Dialog pick = ShadowDialog.getLatestDialog();
        ListView offered = pick.findViewById(R.id.lstItem);
        // The count before the search is kept so it can be compared afterwards.
        int n = offered.getCount();
        EditText keyword = pick.findViewById(R.id.etContent);
        keyword.setText("王");
        pick.findViewById(R.id.btnConfirm).performClick();   // 搜索
        // The search is tried both through the button and through the keyboard's search action.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(pick.isShowing());
        assertEquals(n, offered.getCount());   // no stored search list: the offered appraisers stay
    }
}
