/*
 * Drives the qualification, template, case-library and review-group screens, checking what each
 * step stores through backend(). addFile brings files in: it walks the 新增 sheet, answers the file
 * chooser with a temporary PDF and fills the name dialog, and attachment then waits for the stored
 * SysAttachment by name. Cases are built on an add screen that takes its estate from a map screen,
 * and group members come from the department selector. Lists inside dialogs are not laid out, so
 * tapRow clicks their rows through the adapter's listener rather than through views.
 */
package com.welnerix.appraisal_assistant.main.management;

import static com.welnerix.appraisal_assistant.main.my.MyTab.withText;
import static com.welnerix.appraisal_assistant.AppTestSupport.backend;
import static com.welnerix.appraisal_assistant.AppTestSupport.settle;
import static com.welnerix.appraisal_assistant.AppTestSupport.waitFor;
import static com.welnerix.appraisal_assistant.main.management.ManagementTest.clickInRow;
import static com.welnerix.appraisal_assistant.main.management.ManagementTest.next;
import static com.welnerix.appraisal_assistant.main.management.ManagementTest.openEntry;
import static com.welnerix.appraisal_assistant.main.management.ManagementTest.record;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.main.office.activity.DepartmentSelectorActivity;
import com.welnerix.appraisal_assistant.weight.ui.CaptionInputView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionSelectView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** Qualification files and templates, the case library, review groups. */
@RunWith(RobolectricTestRunner.class)
public class ManagementFilesCasesGroupsTest {

    /** Taps row {@code pos} of a list in a dialog (not laid out) through its adapter. */
    static BaseQuickAdapter tapRow(View list, int pos) {
        // The listener gets a null view, so it can rely only on the adapter and the position; the
        // adapter is returned so callers can check its data.
        BaseQuickAdapter a = (BaseQuickAdapter) ((RecyclerView) list).getAdapter();
        a.getOnItemClickListener().onItemClick(a, null, pos);
        return a;
    }

    /** Adds a file through the screen's "新增" sheet, the file chooser and the name dialog. */
    static void addFile(Activity screen, String name) throws Exception {
        screen.findViewById(R.id.mTvConfirm).performClick();
        // withText finds the sheet's upload item by its label inside the dialog's window.
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "文件上传").performClick();
        // The upload item starts a chooser for a result; its intent is kept so the reply below
        // answers that request.
        Intent chooser = shadowOf(screen).getNextStartedActivityForResult().intent;
        File f = File.createTempFile("cert", ".pdf");
        Files.write(f.toPath(), (name + System.nanoTime()).getBytes("UTF-8"));   // each file new to the backend
        // Answers the chooser with the temporary file's Uri as if it had been picked; the app then
        // shows the name dialog that is read next.
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        Dialog d = ShadowDialog.getLatestDialog();
        ((CaptionInputView) d.findViewById(R.id.etNewName)).setValue(name);
        ((CaptionSelectView) d.findViewById(R.id.csFileDate)).setValue("2026-12-01");
        d.findViewById(R.id.btnSubmit).performClick();
    }

    static JsonObject attachment(String name) {
        // Fails the test if the record never appears, then reads it again, because the lambda
        // cannot hand back what it found.
        assertTrue(waitFor(() -> record("SysAttachment", "file_name", name) != null, 30000));
        return record("SysAttachment", "file_name", name);
    }

    @Test
    public void qualificationAndTemplateFilesAreKeptAndListed() throws Exception {
        Activity quals = openEntry("资质管理");
        addFile(quals, "营业执照");
        // After submit, the latest dialog is still the name dialog that addFile filled; for a
        // qualification its 评估类型 row is shown.
        Dialog form = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, form.findViewById(R.id.linPgType).getVisibility());
        form.findViewById(R.id.ivDel).performClick();   // no 评估类型 picked
        assertEquals("评估类型：为空无需删除", ShadowToast.getTextOfLatestToast());
        JsonObject kept = attachment("营业执照");
        // Qualifications are stored with attachment_type 1; templates are checked below for 2.
        assertEquals(1, kept.get("attachment_type").getAsInt());
        assertTrue(kept.get("file_url").getAsString().startsWith(backend().baseUrl()));
        assertEquals("pdf", kept.get("file_type").getAsString());   // read off the kept file's URL
        // Opens the first qualification's detail screen; the file name appears there once its
        // files have loaded.
        clickInRow(quals.findViewById(R.id.recycler_qualification), 0, 0);
        Activity detail = next(quals);
        assertTrue(waitFor(() -> ((TextView) detail.findViewById(R.id.tv_file_name)).getText().toString().equals("营业执照"), 30000));
        assertEquals(View.GONE, detail.findViewById(R.id.tvDelete).getVisibility());   // until a long press picks files

        // a template gets a second version from its detail screen, which stays on it though a newer template is listed first
        Activity templates = openEntry("测算模版");
        addFile(templates, "测算表");
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.linPgType).getVisibility());   // a template has no 评估类型
        assertEquals(2, attachment("测算表").get("attachment_type").getAsInt());
        assertEquals("pdf", attachment("测算表").get("file_type").getAsString());
        settle(500);   // the list reloads
        addFile(templates, "评估表");
        attachment("评估表");
        RecyclerView groups = templates.findViewById(R.id.recycler_qualification);
        // Two different template names give two groups in the list.
        assertTrue(waitFor(() -> groups.getAdapter().getItemCount() == 2, 30000));
        // Row 1 is 测算表, because the newer 评估表 is listed first.
        clickInRow(groups, 1, 0);
        Activity versions = next(templates);
        // Uploading under the same name from the detail screen adds a second version to the 测算表
        // group.
        addFile(versions, "测算表");
        RecyclerView list = versions.findViewById(R.id.recycler_qualification_detail);
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2, 30000));

        // a version renamed (a double tap) stays a template
        settle(500);
        // The upload's name dialog is kept, so the wait below can tell the rename dialog apart
        // from it.
        Dialog added = ShadowDialog.getLatestDialog();
        clickInRow(list, 0, R.id.rl_item);
        // The click above and this second click on the same row make the double tap.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_item).performClick();
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != added && ShadowDialog.getLatestDialog().findViewById(R.id.etOldName) != null, 30000));
        Dialog rename = ShadowDialog.getLatestDialog();
        ((CaptionInputView) rename.findViewById(R.id.etNewName)).setValue("测算表(新)");
        rename.findViewById(R.id.btnSubmit).performClick();
        // The renamed version keeps attachment_type 2.
        assertEquals(2, attachment("测算表(新)").get("attachment_type").getAsInt());
    }

    @Test
    public void templateWhoseLastFileIsDeletedClosesItsDetailScreen() {
        // The lambda given to openEntry inserts two templates with blank URLs, each under its own
        // name, so each forms a group of one file.
        Activity templates = openEntry("测算模版", () -> {
            for (String name : new String[]{"测算表", "评估表"}) {
                backend().insert("SysAttachment", com.google.gson.JsonParser.parseString("{attachment_type:2,file_name:'" + name
                        + "',file_type:'pdf',file_url:'',effective_date:'2026-12-01'}").getAsJsonObject());
            }
        });
        clickInRow(templates.findViewById(R.id.recycler_qualification), 0, 0);   // 评估表, the newest, above 测算表
        Activity detail = next(templates);
        RecyclerView files = detail.findViewById(R.id.recycler_qualification_detail);
        // The 评估表 group holds one file, so deleting it leaves the group empty.
        assertTrue(waitFor(() -> files.getAdapter() != null && files.getAdapter().getItemCount() == 1, 30000));
        files.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_item).performLongClick();   // picking files
        // The long press above enters picking mode, and this tap picks the only file.
        clickInRow(files, 0, R.id.rl_item);
        settle(500);   // a single tap is told from a double tap
        detail.findViewById(R.id.tvDelete).performClick();
        // Confirms the delete in the SweetAlert dialog it raises.
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        // its group is gone: the screen closes rather than showing 测算表's file under 评估表's title
        assertTrue(waitFor(detail::isFinishing, 30000));
    }

    @Test
    public void caseIsAddedWithAComparisonFactor() {
        CaseManagementActivity cases = (CaseManagementActivity) openEntry("案例管理");
        cases.mTvConfirm.performClick();
        CaseManagementAddActivity add = (CaseManagementAddActivity) next(cases);
        // the estate is searched and picked on the map screen
        add.csXQM.findViewById(R.id.llRoot).performClick();
        // next returns the map screen that the estate field started.
        CaseManagementMapActivity map = (CaseManagementMapActivity) next(add);
        map.edSearch.setText("核心板块");
        // The test relies on this click to search for the typed text; the first result is then
        // picked and sent back.
        map.edSearch.performClick();
        clickInRow(map.recyclerMap, 0, 0);
        map.flSend.performClick();
        // Passes the map screen's result intent to the add screen as the answer to the request it
        // made, so the picked estate reaches the form.
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivityForResult().intent, Activity.RESULT_OK, shadowOf(map).getResultIntent());
        add.edXQDZ.setValue("人民路1号");
        add.edMJ.setValue("90");
        add.edDJ.setValue("52000");
        add.csSrr.setValue("李四");
        add.csGMSJ.setValue("2026-11-01 10:00");
        add.csYT.findViewById(R.id.llRoot).performClick();
        // Confirms the type dialog without turning its wheels.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        add.mTvConfirm.performClick();
        assertTrue(waitFor(add::isFinishing, 30000));
        JsonObject kept = backend().records("SysCase").get(0);
        // The case name and latitude come from the map pick, not from any field typed above.
        assertEquals("中心区核心板块", kept.get("case_name").getAsString());
        assertEquals(31.230416, kept.get("lat").getAsDouble(), 1e-6);

        // the list shows it; its detail screen adds a comparison factor
        cases.onRefresh(cases.mSmartRefresh);
        clickInRow(cases.mRecyclerView, 0, R.id.content);
        CaseManageDetailActivity detail = (CaseManageDetailActivity) next(cases);
        detail.mTvConfirm.performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((CaptionInputView) d.findViewById(R.id.edBJYS)).setValue("交通便捷度");
        d.findViewById(R.id.csBJYSLB).findViewById(R.id.llRoot).performClick();
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lstItem)).performItemClick(null, 0, 0);
        d.findViewById(R.id.rlBJYSSM).performClick();
        Dialog options = ShadowDialog.getLatestDialog();
        // Chooses row 1 of the options; the detail row later shows it as 一般.
        tapRow(options.findViewById(R.id.lstItem), 1);
        options.findViewById(R.id.confirm_btn).performClick();
        ((EditText) d.findViewById(R.id.edXZFD)).setText("10");
        d.findViewById(R.id.btnSubmit).performClick();
        assertTrue(waitFor(() -> backend().records("SysCaseParameter").size() == 1, 30000));
        JsonObject factor = backend().records("SysCaseParameter").get(0);
        // The factor is tied to its case through case_id.
        assertEquals(kept.get("id").getAsInt(), factor.get("case_id").getAsInt());
        // The name and category are stored together, joined by |, in parameter_name, and the
        // option list is packed into parameter_value.
        assertEquals("交通便捷度|区位状况", factor.get("parameter_name").getAsString());
        assertEquals("优|一般|劣#2", factor.get("parameter_value").getAsString());
        assertTrue(waitFor(() -> detail.mRecyclerView.getAdapter().getItemCount() == 1, 30000));
        // the row shows the chosen option and the range as typed, in percent
        assertTrue(waitFor(() -> detail.mRecyclerView.findViewHolderForAdapterPosition(0) != null, 30000));
        // The 10 typed in the range field shows as 10.0%, next to the chosen option.
        assertEquals("一般(10.0%)", ((TextView) detail.mRecyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_area)).getText().toString());
    }

    @Test
    public void caseEditedToAnotherTypeKeepsItsLabelsAndADeletedCaseLeavesTheList() {
        // The lambda seeds two cases with type and purpose already set, so the edit form opens
        // filled in.
        CaseManagementActivity cases = (CaseManagementActivity) openEntry("案例管理", () -> {
            for (String name : new String[]{"人民路小区", "解放路小区"}) {
                backend().insert("SysCase", com.google.gson.JsonParser.parseString("{case_name:'" + name + "',address:'" + name + "1号',area:'90',price:'52000',"
                        + "buy_user:'李四',buy_date:'2026-11-01 10:00',appraisal_type:'住宅',appraisal_purpose:'抵押贷款',appraisal_type_id:5,appraisal_purpose_id:3,lat:31.23,lng:121.47}").getAsJsonObject());
            }
        });
        RecyclerView rows = cases.mRecyclerView;
        BaseQuickAdapter shown = (BaseQuickAdapter) rows.getAdapter();
        assertTrue(waitFor(() -> shown.getData().size() == 2, 30000));
        String first = name(shown, 0), second = name(shown, 1);   // the newest first

        // the first row's case becomes 土地评估-司法鉴定 through the type wheels
        clickInRow(rows, 0, R.id.tv_edit);
        CaseManagementAddActivity edit = (CaseManagementAddActivity) next(cases);
        // Waits for the form to load the case; the type field shows type and purpose joined by -.
        assertTrue(waitFor(() -> edit.csYT.getValue().equals("住宅-抵押贷款"), 30000));
        edit.csYT.findViewById(R.id.llRoot).performClick();
        Dialog wheels = ShadowDialog.getLatestDialog();
        ((com.welnerix.appraisal_assistant.weight.wheel.WheelView) wheels.findViewById(R.id.wheelView1)).setCurrentItem(1);
        settle(1000);   // the purposes of the new type come back
        ((com.welnerix.appraisal_assistant.weight.wheel.WheelView) wheels.findViewById(R.id.wheelView2)).setCurrentItem(1);
        wheels.findViewById(R.id.tvConfirm).performClick();
        assertEquals("土地评估-司法鉴定", edit.csYT.getValue());
        edit.mTvConfirm.performClick();
        assertTrue(waitFor(edit::isFinishing, 30000));
        // The case is found by its name, which the edit leaves unchanged.
        JsonObject edited = record("SysCase", "case_name", first);
        assertEquals("土地评估", edited.get("appraisal_type").getAsString());
        assertEquals("司法鉴定", edited.get("appraisal_purpose").getAsString());

        // the second row's case is deleted: the list keeps only the first
        clickInRow(rows, 1, R.id.tv_delete);
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        assertTrue(waitFor(() -> record("SysCase", "case_name", second) == null, 30000));
        // the list reloads with the first only (the app's refresh asks twice, and a load-more between can list it twice)
        assertTrue(waitFor(() -> !shown.getData().isEmpty() && shown.getData().stream().allMatch(c -> first.equals(
                ((com.welnerix.appraisal_assistant.main.management.entity.CaseManagementEntity) c).getCase_name())), 30000));
    }

    /**
     * Reads a row's case name; the adapter's data must hold CaseManagementEntity items or the cast
     * throws.
     */
    static String name(BaseQuickAdapter cases, int row) {
        return ((com.welnerix.appraisal_assistant.main.management.entity.CaseManagementEntity) cases.getData().get(row)).getCase_name();
    }

    @Test
    public void reviewGroupIsAddedWithItsLeader() {
        GroupSettingActivity groups = (GroupSettingActivity) openEntry("分组设置");
        RecyclerView rows = groups.recyclerGroup;
        // the first project type's 【无技术】 row gets a survey (查勘) group, assigned by workload
        clickInRow(rows, 0, R.id.rlGroup);
        settle(200);
        withText(rows.findViewHolderForAdapterPosition(0).itemView, "查勘").performClick();   // the stage button says its stage
        Dialog d = ShadowDialog.getLatestDialog();
        // Checks row 1 of the rule list; the group saved from this dialog carries GroupRule 2.
        clickInRow(d.findViewById(R.id.expenseRecycler), 1, R.id.rlCheck);
        d.findViewById(R.id.tvConfirm).performClick();
        // the row's group (the seed's survey group is the company-wide one, dict_data_id 0)
        java.util.function.Supplier<JsonObject> added = () -> backend().records("SysGroup").stream()
                .filter(g -> g.get("GroupType").getAsInt() == 1 && g.get("dict_data_id").getAsInt() != 0).findFirst().orElse(null);
        assertTrue(waitFor(() -> added.get() != null, 30000));
        JsonObject group = added.get();
        assertEquals(2, group.get("GroupRule").getAsInt());

        // the row now shows the group; its dialog adds people through the selector
        clickInRow(rows, 0, R.id.rlGroup);
        // The row counts as showing its group once the tvCk background comes from
        // shape_group_select.
        assertTrue(waitFor(() -> {
            Drawable bg = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvCk).getBackground();
            return bg != null && shadowOf(bg).getCreatedFromResId() == R.drawable.shape_group_select;
        }, 30000));
        clickInRow(rows, 0, R.id.tvCk);
        RecyclerView people = ShadowDialog.getLatestDialog().findViewById(R.id.rvAudit);
        // The first entry in the people dialog starts the department selector.
        clickInRow(people, 0, R.id.mTvText);
        DepartmentSelectorActivity selector = (DepartmentSelectorActivity) next(groups);
        EditText keyword = selector.findViewById(R.id.tvKeyword);
        keyword.setText("张评估");
        // Sends the search action as the keyboard would, which narrows the selector to the one
        // match.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(1, tapRow(selector.findViewById(R.id.mRecyclerView), 0).getData().size());
        selector.findViewById(R.id.rlBottom).performClick();
        Dialog picked = ShadowDialog.getLatestDialog();
        assertEquals(1, tapRow(picked.findViewById(R.id.rvAccount), 0).getData().size());   // the leader
        picked.findViewById(R.id.btnConfirm).performClick();
        // Confirming closes the selector, and its result is then delivered to the group screen by
        // hand.
        assertTrue(selector.isFinishing());
        shadowOf(groups).receiveResult(shadowOf(groups).getNextStartedActivityForResult().intent, Activity.RESULT_OK, shadowOf(selector).getResultIntent());
        String gid = group.get("id").getAsString();
        assertTrue(waitFor(() -> record("SysGroupPersonnel", "sys_group_id", gid) != null, 30000));
        // Exactly one member is stored for the group, so the pick was not saved twice.
        assertEquals(1, backend().records("SysGroupPersonnel").stream().filter(m -> m.get("sys_group_id").getAsString().equals(gid)).count());
        JsonObject member = record("SysGroupPersonnel", "sys_group_id", gid);
        assertEquals(2, member.get("sys_user_id").getAsInt());
        assertTrue(member.get("is_group_leader").getAsBoolean());
    }
}
