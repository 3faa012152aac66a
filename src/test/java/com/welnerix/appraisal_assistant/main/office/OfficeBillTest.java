/*
 * Robolectric end-to-end tests of office bills run against the test backend. A sender fills the
 * add form, picks a project, a copy-to person and an image, and submits. Approvers then answer
 * level by level from the to-approve list, and each test reads the stored OfficeBill records to
 * check type, level, status, remarks and attachments. The static helpers work together: answer
 * drives one approver's answer and returns the finished detail screen, shown reads that screen's
 * rows as label=value, bill finds a record by id, and pickImage answers the gallery request. Users
 * switch through relogin, and the tests rely on records inserted before a relogin still being
 * there for the next user.
 */
package com.welnerix.appraisal_assistant.main.office;

import static com.welnerix.appraisal_assistant.AppTestSupport.backend;
import static com.welnerix.appraisal_assistant.AppTestSupport.context;
import static com.welnerix.appraisal_assistant.AppTestSupport.login;
import static com.welnerix.appraisal_assistant.AppTestSupport.relogin;
import static com.welnerix.appraisal_assistant.AppTestSupport.settle;
import static com.welnerix.appraisal_assistant.AppTestSupport.waitFor;
import static com.welnerix.appraisal_assistant.AppTestSupport.waitForStarted;
import static com.welnerix.appraisal_assistant.main.office.OfficeTest.json;
import static com.welnerix.appraisal_assistant.main.office.OfficeTest.officeTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.welnerix.appraisal_assistant.MainActivity;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.main.office.activity.DepartmentSelectorActivity;
import com.welnerix.appraisal_assistant.main.office.activity.OfficeAddActivity;
import com.welnerix.appraisal_assistant.main.office.activity.OfficeInfoActivity;
import com.welnerix.appraisal_assistant.main.office.activity.OfficeListActivity;
import com.welnerix.appraisal_assistant.main.office.activity.PhotoShowActivity;
import com.welnerix.appraisal_assistant.main.my.MapActivity;
import com.welnerix.appraisal_assistant.main.survey.ProjectSelectorActivity;
import com.welnerix.appraisal_assistant.request.BizProjectReqRes;
import com.welnerix.appraisal_assistant.request.DeptUserRes;
import com.welnerix.appraisal_assistant.request.HomeDataRes;
import com.welnerix.appraisal_assistant.weight.ui.CaptionSelectView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** Submitting a bill with an attachment, approving or rejecting it level by level, adding attachments. */
@RunWith(RobolectricTestRunner.class)
public class OfficeBillTest {

    /** True once the detail screen holds the bill it asked the backend for. */
    static boolean loaded(OfficeInfoActivity info) {
        // Reads the private field by reflection. If the field is renamed, getDeclaredField throws
        // and the helper fails loudly with IllegalStateException instead of quietly returning
        // false.
        try {
            java.lang.reflect.Field bill = OfficeInfoActivity.class.getDeclaredField("mOfficeBillRes");
            bill.setAccessible(true);
            return bill.get(info) != null;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Scans the OfficeBill records for a matching id and returns null when none matches, which the
     * delete test in OfficeListTest uses. records is called afresh on every use, so polling this
     * inside waitFor sees the backend's current state.
     */
    static JsonObject bill(int id) {
        for (JsonObject b : backend().records("OfficeBill")) if (b.get("id").getAsInt() == id) return b;
        return null;
    }

    /** Opens the approver's to-approve list from the office tab and answers the first bill with the given button; returns its detail screen. */
    static OfficeInfoActivity answer(MainActivity main, int button, String remark) {
        // Row 0 is answered only after the list holds exactly one bill, so a caller must leave a
        // single pending bill for the logged-in user.
        officeTab(main).getView().findViewById(R.id.llApproval).performClick();
        OfficeListActivity list = (OfficeListActivity) waitForStarted(main, 10000);
        RecyclerView rows = list.findViewById(R.id.mRecyclerView);
        BaseQuickAdapter adapter = (BaseQuickAdapter) rows.getAdapter();
        assertTrue(waitFor(() -> adapter.getData().size() == 1, 30000));
        adapter.getOnItemClickListener().onItemClick(adapter, null, 0);
        OfficeInfoActivity info = (OfficeInfoActivity) waitForStarted(list, 10000);
        // Waits for both the answer button and the loaded bill, so the click is not handled before
        // the detail data has arrived.
        assertTrue(waitFor(() -> info.findViewById(button).getVisibility() == android.view.View.VISIBLE && loaded(info), 30000));
        // the approver answers; cancelling and sending again are the sender's
        assertEquals(android.view.View.GONE, info.findViewById(R.id.btnCancel).getVisibility());
        assertEquals(android.view.View.GONE, info.findViewById(R.id.btnAdd).getVisibility());
        // The button opens a remark dialog, which getLatestDialog picks up because it is the
        // newest dialog shown.
        info.findViewById(button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_result)).setText(remark);
        dialog.findViewById(R.id.tvSure).performClick();
        // The detail screen finishing is the sign that the answer went through. The activity is
        // still returned so that shown can read its form rows.
        assertTrue(waitFor(info::isFinishing, 30000));
        return info;
    }

    /** The detail screen's form rows as "label=value". */
    static List<String> shown(OfficeInfoActivity info) {
        // Laying the recycler out first makes findViewHolderForAdapterPosition return holders. Any
        // row beyond the 1920-pixel height used by layout would have no holder, and the loop would
        // throw on it.
        RecyclerView rows = info.findViewById(R.id.recycler_office);
        OfficeListTest.layout(rows);
        List<String> out = new ArrayList<>();
        for (int k = 0; k < rows.getAdapter().getItemCount(); k++) {
            android.view.View row = rows.findViewHolderForAdapterPosition(k).itemView;
            out.add(((TextView) row.findViewById(R.id.tvCaption)).getText() + "=" + ((TextView) row.findViewById(R.id.tvValue)).getText());
        }
        return out;
    }

    /** Taps the add tile of an image grid and answers the gallery with a new PNG file. */
    static void pickImage(Activity screen, BaseQuickAdapter grid) throws Exception {
        // Position 0 of the grid is taken as the add tile. getNextStartedActivityForResult removes
        // the gallery request from the queue and keeps its intent so the result can be matched to
        // it.
        grid.getOnItemClickListener().onItemClick(grid, null, 0);
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        // Writes a real 8x8 PNG so the screen gets a readable image file at the picked path.
        File png = File.createTempFile("office", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        // Path and real path both point at the same file, so whichever one the screen reads, it
        // finds the image.
        media.setPath(png.getPath());
        media.setRealPath(png.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // Answers the request with RESULT_OK and a one-item selection under the picture library's
        // result key, as if the user had picked the file in the gallery.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));
    }

    /**
     * Leave bill flow: an approval chain of 2 then 1 is stored as audit_by1 of 2. The first answer
     * moves the bill to level 2 with status still 0, and the second answer sets status 1.
     */
    @Test
    public void leaveBillWithAttachmentGoesThroughTwoLevels() throws Exception {
        MainActivity main = login("admin", "123456");
        // leave bills: 张评估 approves first, then 管理员
        backend().insert("OfficeBillSetting", json("{\"type\":\"1\",\"approve_user_ids\":\"2;1\",\"cc_user_ids\":\"\",\"basic_information\":["
                + "{\"field\":\"start_time\",\"label\":\"开始时间\",\"value\":\"start_time\",\"ui_type\":\"\",\"is_default\":false},"
                + "{\"field\":\"end_time\",\"label\":\"结束时间\",\"value\":\"end_time\",\"ui_type\":\"\",\"is_default\":false},"
                + "{\"field\":\"times\",\"label\":\"时长(天)\",\"value\":\"times\",\"ui_type\":\"shuru\",\"is_default\":false},"
                + "{\"field\":\"reason\",\"label\":\"事由\",\"value\":\"reason\",\"ui_type\":\"shuru\",\"is_default\":false},"
                + "{\"field\":\"biz_no\",\"label\":\"关联项目\",\"value\":\"biz_no\",\"ui_type\":\"\",\"is_default\":false}]}"));
        // Exactly one project is inserted, so the project selector below is expected to show a
        // single row.
        backend().insert("BizProject", json("{\"project_name\":\"城东住宅评估\",\"project_no\":\"XM0009\",\"project_to_do_status\":2,\"sponsor_id\":1}"));
        OfficeFragment office = officeTab(main);
        RecyclerView grid = office.getView().findViewById(R.id.recycler_office);
        BaseQuickAdapter menu = (BaseQuickAdapter) grid.getAdapter();
        // The menu loads asynchronously. Position 0 is expected to open the type 1 form, and the
        // type check after submit confirms it.
        assertTrue(waitFor(() -> menu.getData().size() > 0, 30000));
        menu.getOnItemClickListener().onItemClick(menu, null, 0);
        OfficeAddActivity add = (OfficeAddActivity) waitForStarted(main, 10000);
        // Gives the form's startup requests time to finish before the test fills in fields.
        settle(2000);
        ((CaptionSelectView) add.findViewById(R.id.csStartTime)).setValue("2026-12-01 09:00");
        ((CaptionSelectView) add.findViewById(R.id.csEndTime)).setValue("2026-12-01 18:00");
        ((CaptionTextView) add.findViewById(R.id.ctTotalTimes)).setValue("1");
        ((EditText) add.findViewById(R.id.etReason)).setText("家中有事");

        // the project row's selector
        RecyclerView fields = add.findViewById(R.id.recycler_office);
        BaseQuickAdapter form = (BaseQuickAdapter) fields.getAdapter();
        OfficeListTest.layout(fields);
        // Position 4 is the biz_no row, the fifth basic_information entry in the setting above.
        // Laying out first makes its holder exist so its item view can be passed in.
        form.getOnItemClickListener().onItemClick(form, fields.findViewHolderForAdapterPosition(4).itemView, 4);
        // Peeks without removing, so the request intent stays available to route the selector's
        // result back to the add screen.
        Intent asked = shadowOf(add).peekNextStartedActivityForResult().intent;
        Activity projects = waitForStarted(add, 10000);
        BaseQuickAdapter found = (BaseQuickAdapter) ((RecyclerView) projects.findViewById(R.id.mRecyclerView)).getAdapter();
        assertTrue(waitFor(() -> found.getData().size() == 1, 30000));
        found.getOnItemClickListener().onItemClick(found, null, 0);
        projects.findViewById(R.id.btnConfirm).performClick();
        // Robolectric does not hand a finished activity's result to its caller by itself, so the
        // test forwards the selector's result code and intent.
        shadowOf(add).receiveResult(asked, shadowOf(projects).getResultCode(), shadowOf(projects).getResultIntent());

        // the copy-to chip opens the person selector on the company tree
        BaseQuickAdapter cc = (BaseQuickAdapter) ((RecyclerView) add.findViewById(R.id.rvCC)).getAdapter();
        // The last chip is the add entry. The selector is finished without picking anyone, which
        // fits the empty cc_user_ids and leaves the copy-to list unchanged.
        cc.getOnItemChildClickListener().onItemChildClick(cc, null, cc.getData().size() - 1);
        DepartmentSelectorActivity selector = (DepartmentSelectorActivity) waitForStarted(add, 30000);
        BaseQuickAdapter tree = (BaseQuickAdapter) ((RecyclerView) selector.findViewById(R.id.mRecyclerView)).getAdapter();
        assertEquals("总公司", ((DeptUserRes) tree.getData().get(0)).getName());
        selector.finish();

        // an image picked from the gallery is uploaded and shown in the grid
        RecyclerView images = add.findViewById(R.id.rvImages);
        BaseQuickAdapter imageAdapter = (BaseQuickAdapter) images.getAdapter();
        pickImage(add, imageAdapter);
        // The grid starts with the add tile only, so two items means the uploaded image was added.
        assertTrue(waitFor(() -> imageAdapter.getData().size() == 2, 30000));
        assertTrue(waitFor(() -> !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing(), 30000)); // the upload's progress dialog goes once its reply lands

        // Submit, then wait for the backend to store exactly one bill.
        add.findViewById(R.id.btnSubmit).performClick();
        assertTrue(waitFor(() -> backend().records("OfficeBill").size() == 1, 30000));
        JsonObject kept = backend().records("OfficeBill").get(0);
        int id = kept.get("id").getAsInt();
        assertEquals("1", kept.get("type").getAsString());
        assertEquals("1", kept.get("times").getAsString());
        assertEquals("XM0009", kept.get("biz_no").getAsString());
        assertEquals(1, kept.getAsJsonArray("attachments").size());
        // A file_url under the backend's base URL shows the attachment was uploaded rather than
        // kept as a local path.
        assertTrue(kept.getAsJsonArray("attachments").get(0).getAsJsonObject().get("file_url").getAsString().startsWith(backend().baseUrl()));
        // The regex accepts the approver id with or without a trailing comma.
        assertTrue(kept.get("audit_by1").getAsString().matches("2,?"));

        // the first level approves, having seen the form as it was sent; the bill waits for the second
        List<String> seen = shown(answer(relogin("admin001", "123456"), R.id.btnAccept, "同意"));
        // Passing the whole row list as the message shows every row if the check fails.
        assertTrue(seen.toString(), seen.contains("结束时间=2026-12-01 18:00") && seen.contains("时长(天)=1"));
        // Level 2 with status 0 means the bill is still pending, now waiting on the second
        // approver.
        assertEquals(2, bill(id).get("level").getAsInt());
        assertEquals(0, bill(id).get("status").getAsInt());
        // the second level approves: done
        answer(relogin("admin", "123456"), R.id.btnAccept, "同意");
        assertEquals(1, bill(id).get("status").getAsInt());
    }

    /**
     * The project numbered 2101010000 stands for public affairs. The selector must refuse to add
     * it next to a concrete project, while still allowing it alone.
     */
    @Test
    public void publicAffairsIsNotPickedBesideAnotherProject() {
        MainActivity main = login("admin", "123456");
        backend().insert("BizProject", json("{\"project_name\":\"部门公共事务\",\"project_no\":\"2101010000\",\"project_to_do_status\":2,\"sponsor_id\":1}"));
        backend().insert("BizProject", json("{\"project_name\":\"城东住宅评估\",\"project_no\":\"XM0009\",\"project_to_do_status\":2,\"sponsor_id\":1}"));
        BaseQuickAdapter menu = (BaseQuickAdapter) ((RecyclerView) officeTab(main).getView().findViewById(R.id.recycler_office)).getAdapter();
        assertTrue(waitFor(() -> menu.getData().size() > 5, 30000));
        int seal = 0;
        while (!"8".equals(((HomeDataRes.OfficeTypeDTO) menu.getData().get(seal)).getDict_value())) seal++;
        menu.getOnItemClickListener().onItemClick(menu, null, seal);
        OfficeAddActivity add = (OfficeAddActivity) waitForStarted(main, 10000);
        settle(2000);
        // the seal bill's project row picks several projects
        RecyclerView fields = add.findViewById(R.id.recycler_office);
        BaseQuickAdapter form = (BaseQuickAdapter) fields.getAdapter();
        OfficeListTest.layout(fields);
        // Position 0 of the seal form is its project row, which opens the multi-select project
        // screen.
        form.getOnItemClickListener().onItemClick(form, fields.findViewHolderForAdapterPosition(0).itemView, 0);
        ProjectSelectorActivity projects = (ProjectSelectorActivity) waitForStarted(add, 10000);
        BaseQuickAdapter found = (BaseQuickAdapter) ((RecyclerView) projects.findViewById(R.id.mRecyclerView)).getAdapter();
        assertTrue(waitFor(() -> found.getData().size() == 2, 30000));
        // The selector's order is not assumed. affairs is the index of the public affairs project,
        // and 1 - affairs is the other project.
        int affairs = "2101010000".equals(((BizProjectReqRes) found.getData().get(0)).getProject_no()) ? 0 : 1;
        // public affairs picked, then taken out again in the selection sheet
        found.getOnItemClickListener().onItemClick(found, null, affairs);
        // rlBottom opens the sheet listing picked projects. Deleting the only row there empties
        // the selection, so the next picks start from none.
        projects.findViewById(R.id.rlBottom).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView picked = sheet.findViewById(R.id.rvAccount);
        OfficeListTest.layout(picked);
        picked.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.lldelete).performClick();
        sheet.dismiss();
        // with another project picked, public affairs may not join it
        found.getOnItemClickListener().onItemClick(found, null, 1 - affairs);
        found.getOnItemClickListener().onItemClick(found, null, affairs);
        assertEquals("部门公共事务不允许与具体项目混选！", ShadowToast.getTextOfLatestToast());
        // The count stays at 1: the refused pick is not added.
        assertEquals("已选择：1个", ((TextView) projects.findViewById(R.id.tvSelectCount)).getText().toString());
    }

    /** Searches the person selector for a name and taps the first match. */
    static void pick(DepartmentSelectorActivity selector, String name) {
        // Clears the keyword first, so setting a name equal to the previous one still changes the
        // text. The IME search action then submits it. Row 0 is clicked right after, with no wait.
        EditText keyword = selector.findViewById(R.id.tvKeyword);
        keyword.setText("");
        keyword.setText(name);
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        BaseQuickAdapter rows = (BaseQuickAdapter) ((RecyclerView) selector.findViewById(R.id.mRecyclerView)).getAdapter();
        rows.getOnItemClickListener().onItemClick(rows, null, 0);
    }

    @Test
    public void senderPicksAnApproverWhoHoldsTheApprovalRight() {
        // Here the user with id 2 is the sender. Type 2 has no configured approvers, so the sender
        // fills the level-1 approver list by hand.
        MainActivity main = login("admin001", "123456");
        // 外出 bills have no default approver: the sender picks one
        backend().insert("OfficeBillSetting", json("{\"type\":\"2\",\"approve_user_ids\":\"\",\"cc_user_ids\":\"\",\"basic_information\":[]}"));
        BaseQuickAdapter menu = (BaseQuickAdapter) ((RecyclerView) officeTab(main).getView().findViewById(R.id.recycler_office)).getAdapter();
        assertTrue(waitFor(() -> menu.getData().size() > 1, 30000));
        // Position 1 is expected to be the type 2 entry, which the stored type confirms.
        menu.getOnItemClickListener().onItemClick(menu, null, 1);
        OfficeAddActivity add = (OfficeAddActivity) waitForStarted(main, 10000);
        settle(2000);
        BaseQuickAdapter level1 = (BaseQuickAdapter) ((RecyclerView) add.findViewById(R.id.rvAudit)).getAdapter();
        // The last chip of the level-1 list is its add entry, which opens the person selector.
        level1.getOnItemChildClickListener().onItemChildClick(level1, null, level1.getData().size() - 1);
        DepartmentSelectorActivity selector = (DepartmentSelectorActivity) waitForStarted(add, 30000);
        // 张评估's role lacks the approval right (key 0), 管理员's holds it
        pick(selector, "张评估");
        assertEquals("当前用户没有审批权限", ShadowToast.getTextOfLatestToast());
        pick(selector, "管理员");
        selector.findViewById(R.id.btnConfirm).performClick();
        settle(500);
        // The selector was started for result with its own intent, so that intent keys the
        // forwarded result. The settle calls give the finish and the add screen's update time to
        // run.
        shadowOf(add).receiveResult(selector.getIntent(), shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
        settle(500);
        ((CaptionSelectView) add.findViewById(R.id.csStartTime)).setValue("2026-12-02 09:00");
        ((CaptionSelectView) add.findViewById(R.id.csEndTime)).setValue("2026-12-02 12:00");
        ((CaptionTextView) add.findViewById(R.id.ctTotalTimes)).setValue("0.5");
        ((EditText) add.findViewById(R.id.etReason)).setText("拜访客户");
        add.findViewById(R.id.btnSubmit).performClick();
        assertTrue(waitFor(() -> backend().records("OfficeBill").size() == 1, 30000));
        JsonObject kept = backend().records("OfficeBill").get(0);
        assertEquals("2", kept.get("type").getAsString());
        // The picked approver's id 1 is stored with a trailing comma.
        assertEquals("1,", kept.get("audit_by1").getAsString());
    }

    @Test
    public void approverRejectsAnExpenseBill() {
        MainActivity main = login("admin", "123456");
        // The bill is inserted at level 1 with audit_by1 1, so the logged-in user with id 1 is its
        // current approver and it is the only bill answer finds.
        JsonObject b = backend().insert("OfficeBill", json("{\"type\":\"5\",\"bill_type\":\"5\",\"user_id\":2,\"status\":0,\"level\":1,\"audit_by1\":\"1\",\"amount\":\"300\",\"sort_date\":\"2026-11-30\",\"reason\":\"差旅\","
                + "\"attachments\":[{\"file_name\":\"票据\",\"file_url\":\"" + backend().baseUrl() + "/UploadFiles/x.png\"}]}"));
        List<String> seen = shown(answer(main, R.id.btnRefuse, "票据不全"));
        // For this bill the detail form shows exactly one row, the amount.
        assertTrue(seen.toString(), seen.equals(java.util.Arrays.asList("报销金额=300")));
        JsonObject kept = bill(b.get("id").getAsInt());
        // Refusing sets status 2 and stores the remark as audit_des.
        assertEquals(2, kept.get("status").getAsInt());
        assertEquals("票据不全", kept.get("audit_des").getAsString());
    }

    @Test
    public void senderAddsAnAttachmentAndSeesTheFieldPunchOnTheMap() throws Exception {
        MainActivity main = login("admin001", "123456");
        // The OfficeKQ record carrying lat 30.5 is linked to the bill through sort_id. That
        // latitude is what the map intent must carry.
        int kq = backend().insert("OfficeKQ", json("{\"user_id\":2,\"lat\":\"30.5\"}")).get("id").getAsInt();
        String photo = backend().baseUrl() + "/UploadFiles/site.png";
        int id = backend().insert("OfficeBill", json("{\"type\":\"16\",\"user_id\":2,\"status\":1,\"level\":2,\"sort_id\":" + kq + ",\"reason\":\"客户现场\","
                + "\"attachments\":[{\"file_name\":\"现场\",\"file_url\":\"" + photo + "\"}]}")).get("id").getAsInt();
        // The sent list of the user with id 2 holds this one bill, since user_id is 2.
        officeTab(main).getView().findViewById(R.id.llSend).performClick();
        OfficeListActivity list = (OfficeListActivity) waitForStarted(main, 10000);
        BaseQuickAdapter rows = (BaseQuickAdapter) ((RecyclerView) list.findViewById(R.id.mRecyclerView)).getAdapter();
        assertTrue(waitFor(() -> rows.getData().size() == 1, 30000));
        rows.getOnItemClickListener().onItemClick(rows, null, 0);
        OfficeInfoActivity info = (OfficeInfoActivity) waitForStarted(list, 10000);
        assertTrue(waitFor(() -> loaded(info), 30000));
        // the field punch's place opens on the map
        info.findViewById(R.id.ibAdd).performClick();
        assertTrue(waitFor(() -> shadowOf(info).peekNextStartedActivity() != null, 30000));
        Intent map = shadowOf(info).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("30.5", map.getStringExtra("lat"));
        // the kept attachment opens in the viewer
        BaseQuickAdapter images = (BaseQuickAdapter) ((RecyclerView) info.findViewById(R.id.rvImages)).getAdapter();
        // Position 1 is the kept attachment, since position 0 of the grid is the add tile.
        images.getOnItemClickListener().onItemClick(images, null, 1);
        Intent show = shadowOf(info).getNextStartedActivity();
        assertEquals(PhotoShowActivity.class.getName(), show.getComponent().getClassName());
        // The check is endsWith, so the screen may put a prefix before the stored URL.
        assertTrue(show.getStringExtra("url").endsWith(photo));
        // a picked image is added to the bill
        pickImage(info, images);
        // tvUpload sends the picked image. Two attachments on the stored bill means it was
        // appended to the one already there.
        info.findViewById(R.id.tvUpload).performClick();
        assertTrue(waitFor(() -> bill(id).getAsJsonArray("attachments").size() == 2, 30000));
    }

    @Test
    public void financeMarksACopiedExpenseBill() {
        // The first login only sets up a session so the role and user can be inserted. The finance
        // user signs in later through relogin.
        login("admin001", "123456");
        // a finance user: role with menu 22
        int role = backend().insert("SysRole", json("{\"role_name\":\"财务\",\"role_key\":\",22,\",\"status\":0}")).get("id").getAsInt();
        backend().insert("SysUser", json("{\"work_no\":\"finance\",\"real_name\":\"李财务\",\"password\":\"e14fcd72fc01736928c70c08a0328de5\","
                + "\"role_id\":" + role + ",\"dept_ids\":\"101\",\"is_admin\":false,\"status\":0,\"office_kq_group_id\":1}"));
        // cc_by 3 is expected to be the id that the newly inserted finance user gets, so the bill
        // appears in that user's copy list.
        int id = backend().insert("OfficeBill", json("{\"type\":\"5\",\"user_id\":2,\"status\":1,\"level\":3,\"cc_by\":\"3\",\"amount\":\"300\",\"reason\":\"差旅\"}")).get("id").getAsInt();
        MainActivity main = relogin("finance", "123456");
        officeTab(main).getView().findViewById(R.id.llCc).performClick();
        OfficeListActivity list = (OfficeListActivity) waitForStarted(main, 10000);
        BaseQuickAdapter adapter = (BaseQuickAdapter) ((RecyclerView) list.findViewById(R.id.mRecyclerView)).getAdapter();
        assertTrue(waitFor(() -> adapter.getData().size() == 1, 30000));
        adapter.getOnItemClickListener().onItemClick(adapter, null, 0);
        OfficeInfoActivity info = (OfficeInfoActivity) waitForStarted(list, 10000);
        // The expense panel appearing is the sign that the detail screen has recognised a finance
        // viewer.
        assertTrue(waitFor(() -> info.findViewById(R.id.linExpense).getVisibility() == android.view.View.VISIBLE, 30000));
        // Entering the code takes two dialogs: first the input, then a confirmation.
        info.findViewById(R.id.csExpense).findViewById(R.id.llRoot).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.edit_result)).setText("5601017");
        input.findViewById(R.id.tvSure).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The confirm button's id is looked up by name through getIdentifier rather than through
        // R.
        confirm.findViewById(context().getResources().getIdentifier("confirm_button", "id", context().getPackageName())).performClick();
        // The has check keeps the wait returning false, rather than throwing, until column18 is
        // written.
        assertTrue(waitFor(() -> "5601017".equals(bill(id).has("column18") ? bill(id).get("column18").getAsString() : ""), 30000));
    }
}
