/*
 * Robolectric tests for creating a project in NewProjectAddActivity and for changing a project's
 * undertaker in SurveyInfoActivity. open builds the form with a project_type extra, and type
 * writes into a CaptionInputView's inner EditText. Select rows are filled through setValue and
 * setVid instead of their pickers. The tests tap confirm, answer the AlertDialog, and read the
 * stored BizProject. The last test deletes the project through the API before the change, so the
 * refused update can be checked.
 */
package com.welnerix.appraisal_assistant.main.project;

import static com.welnerix.appraisal_assistant.AppTestSupport.backend;
import static com.welnerix.appraisal_assistant.AppTestSupport.context;
import static com.welnerix.appraisal_assistant.AppTestSupport.login;
import static com.welnerix.appraisal_assistant.AppTestSupport.settle;
import static com.welnerix.appraisal_assistant.AppTestSupport.waitFor;
import static com.welnerix.appraisal_assistant.AppTestSupport.waitForStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welnerix.appraisal_assistant.Constants;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.api.Api;
import com.welnerix.appraisal_assistant.main.office.activity.DepartmentSelectorActivity;
import com.welnerix.appraisal_assistant.main.survey.SurveyInfoActivity;
import com.welnerix.appraisal_assistant.request.IdReqRes;
import com.welnerix.appraisal_assistant.utils.PreferencesManager;
import com.welnerix.appraisal_assistant.weight.ui.CaptionInputView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionSelectView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Create a new project from the home "+" menu. */
@RunWith(RobolectricTestRunner.class)
public class NewProjectTest {

    /**
     * Builds the form with the given project_type, then allows 3000 ms before the test touches it.
     */
    static NewProjectAddActivity open(String type) {
        Intent intent = new Intent(com.welnerix.appraisal_assistant.AppTestSupport.context(), NewProjectAddActivity.class);
        intent.putExtra("project_type", type);
        NewProjectAddActivity add = Robolectric.buildActivity(NewProjectAddActivity.class, intent).setup().get();
        settle(3000);
        return add;
    }

    /**
     * Fills an input row through its inner EditText.
     */
    static void type(NewProjectAddActivity add, int id, String text) {
        ((CaptionInputView) add.findViewById(id)).getEditText().setText(text);
    }

    @Test
    public void newFormalProjectIsKeptWithMeAsAuthor() {
        login("admin", "123456");
        NewProjectAddActivity add = open("zp");
        // saving without a client name is refused
        CaptionSelectView category = add.findViewById(R.id.csYWLX);
        category.setValue("房地产评估");
        category.setVid("1");
        // Reset first so that the toast read next is the one this tap produced.
        ShadowToast.reset();
        add.findViewById(R.id.mTvConfirm).performClick();
        // With the client name empty, saving is refused with this toast.
        assertEquals("请输入姓名/单位名称", ShadowToast.getTextOfLatestToast());

        type(add, R.id.ciName, "李委托");
        type(add, R.id.ctSck, "12");   // 法定优先受偿款
        ((CaptionSelectView) add.findViewById(R.id.ciProjectName)).setValue("人民路1号住宅评估");
        CaptionSelectView kind = add.findViewById(R.id.csPJLX);
        kind.setValue("住宅");
        kind.setVid("5");
        ShadowToast.reset();
        settle(100);   // the bound click listener takes one tap per looper turn
        add.findViewById(R.id.mTvConfirm).performClick();
        AlertDialog mine = null;
        // The loop keeps the last AlertDialog among the shown dialogs; a null result means no
        // question was asked.
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof AlertDialog) mine = (AlertDialog) d;
        // The latest toast is the failure message, so a refused save reports its reason.
        assertTrue(ShadowToast.getTextOfLatestToast(), mine != null);
        mine.getButton(AlertDialog.BUTTON_POSITIVE).performClick();   // 是: I write the report
        // Exactly one project must be kept after answering the dialog.
        assertTrue(waitFor(() -> backend().records("BizProject").size() == 1, 30000));
        JsonObject p = backend().records("BizProject").get(0);
        assertEquals("人民路1号住宅评估", p.get("project_name").getAsString());
        assertEquals("李委托", p.get("client_name").getAsString());
        assertEquals(12, p.get("statutory_priority_compensation").getAsDouble(), 0);
        // The realization expenses field, left empty, is stored as 0.
        assertEquals(0, p.get("realization_expenses").getAsDouble(), 0);
        assertEquals("房地产评估", p.get("project_type").getAsString());
        // Answering 是 makes user 1 the author.
        assertEquals(1, p.get("author_id").getAsInt());
        assertEquals(1, p.get("project_to_do_status").getAsInt());
        // The form finishes once the project is saved.
        assertTrue(waitFor(add::isFinishing, 30000));
    }

    @Test
    public void typeFromTheWheelsAndTheCheckedMethodsAreKept() {
        login("admin", "123456");
        NewProjectAddActivity add = open("zp");
        // only the form's own button shows, with its word
        assertTrue(add.findViewById(R.id.btnButton2).isShown());
        assertEquals("提交", ((android.widget.Button) add.findViewById(R.id.btnButton2)).getText().toString());
        for (int id : new int[]{R.id.btnButton1, R.id.btnStop, R.id.btnArchive}) assertFalse(add.findViewById(id).isShown());

        CaptionSelectView category = add.findViewById(R.id.csYWLX);
        category.setValue("房地产评估");
        category.setVid("1");
        type(add, R.id.ciName, "王委托");
        ((CaptionSelectView) add.findViewById(R.id.ciProjectName)).setValue("解放路2号商铺评估");
        CaptionSelectView kind = add.findViewById(R.id.csPJLX);
        // Tapping the row's llRoot opens the wheel dialog.
        kind.findViewById(R.id.llRoot).performClick();
        android.app.Dialog wheels = ShadowDialog.getLatestDialog();
        ((com.welnerix.appraisal_assistant.weight.wheel.WheelView) wheels.findViewById(R.id.wheelView1)).setCurrentItem(1);
        settle(1000);
        wheels.findViewById(R.id.tvConfirm).performClick();
        // The value joins the chosen type with the value type 市场价值.
        assertEquals("土地评估-市场价值", kind.getValue());
        // The land filing row appears only for a 土地评估 type.
        assertTrue(add.findViewById(R.id.ciLandFiling).isShown());   // the land filing row of 土地评估
        ((android.widget.CheckBox) add.findViewById(R.id.chkBJF)).setChecked(true);
        ((android.widget.CheckBox) add.findViewById(R.id.chkCBF)).setChecked(true);
        add.findViewById(R.id.btnButton2).performClick();
        AlertDialog mine = null;
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof AlertDialog) mine = (AlertDialog) d;
        assertTrue(ShadowToast.getTextOfLatestToast(), mine != null);
        mine.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(waitFor(() -> backend().records("BizProject").size() == 1, 30000));
        JsonObject p = backend().records("BizProject").get(0);
        assertEquals("土地评估", p.get("appraisal_type").getAsString());
        // Each checked method is followed by a comma, in order: 比较法 for chkBJF, then 成本法 for
        // chkCBF.
        assertEquals("比较法,成本法,", p.get("calc_type").getAsString());
    }

    @Test
    public void aRefusedChangeOfUndertakerIsShownAndNotKept() {
        login("admin", "123456");
        // Seeded with undertaker 1 (管理员), so the refused change can be compared with that value.
        int id = backend().insert("BizProject", JsonParser.parseString("{project_name:'城南住宅评估',project_no:'XM0001',project_type:'房地产评估',"
                + "project_type_id:1,appraisal_type:'房地产评估',value_type:'市场价值',calc_type:'比较法,',appraiser1_name:'王估',appraiser1_code:'3201',"
                + "project_to_do_status:4,sponsor_id:1,author_id:1,project_undertaker_id:1,project_undertaker:'管理员'}").getAsJsonObject())
                .get("project_id").getAsInt();
        // opened as the charging list opens a project
        Intent intent = new Intent(context(), SurveyInfoActivity.class).putExtra("project_id", id)
                .putExtra("project_no", "XM0001").putExtra("action", Constants.BillAction.待收费).putExtra("status", "-1");
        SurveyInfoActivity info = Robolectric.buildActivity(SurveyInfoActivity.class, intent).setup().get();
        CaptionSelectView undertaker = info.findViewById(R.id.csCJR);
        assertTrue(waitFor(() -> "管理员".equals(undertaker.getValue()), 30000));
        // meanwhile the project is deleted on another phone
        Api.getApiService().project_Delete(new IdReqRes(id), "Bearer " + PreferencesManager.getInstance().getToken()).blockingFirst();
        // Tapping the undertaker row opens DepartmentSelectorActivity.
        undertaker.findViewById(R.id.llRoot).performClick();
        DepartmentSelectorActivity selector = (DepartmentSelectorActivity) waitForStarted(info, 30000);
        EditText keyword = selector.findViewById(R.id.tvKeyword);
        keyword.setText("张评估");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        BaseQuickAdapter rows = (BaseQuickAdapter) ((RecyclerView) selector.findViewById(R.id.mRecyclerView)).getAdapter();
        // The adapter's item click listener is called directly for row 0, with a null view.
        rows.getOnItemClickListener().onItemClick(rows, null, 0);
        selector.findViewById(R.id.btnConfirm).performClick();
        // The picker's result is delivered by hand, as if the selector had returned.
        shadowOf(info).receiveResult(selector.getIntent(), shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
        ShadowToast.reset();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The backend rejects the change with 项目不存在.
        assertTrue(waitFor(() -> "项目不存在".equals(ShadowToast.getTextOfLatestToast()), 30000));
        // After the rejection, the row still shows the old undertaker.
        assertEquals("管理员", undertaker.getValue());
    }
}
