/*
 * Exercises the announcement screens against the backend's SysNotice table: reading, re-pushing
 * and deleting an announcement, the limits placed on a user without the admin role, refusing a
 * notice with no recipients, publishing through the department selector chain, and editing with an
 * attachment. Most tests start from announce(), which logs in as admin and inserts one notice for
 * user 2. notices() then opens the message screen, and announcements() picks its announcement
 * page. Backend state is read back through notice(id) on each check. UI changes are awaited with
 * waitFor rather than assumed.
 */
package com.welnerix.appraisal_assistant.main.my;

import static com.welnerix.appraisal_assistant.AppTestSupport.backend;
import static com.welnerix.appraisal_assistant.AppTestSupport.login;
import static com.welnerix.appraisal_assistant.AppTestSupport.relogin;
import static com.welnerix.appraisal_assistant.AppTestSupport.returnResult;
import static com.welnerix.appraisal_assistant.AppTestSupport.settle;
import static com.welnerix.appraisal_assistant.AppTestSupport.waitFor;
import static com.welnerix.appraisal_assistant.AppTestSupport.waitForStarted;
import static com.welnerix.appraisal_assistant.main.my.MyTab.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welnerix.appraisal_assistant.App;
import com.welnerix.appraisal_assistant.Constants;
import com.welnerix.appraisal_assistant.R;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Reading, deleting and re-pushing announcements, publishing and editing one. */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {

    /**
     * Scans SysNotice on every call, so each check sees the latest backend state. It returns null
     * once the record is gone, which the delete check relies on.
     */
    private static JsonObject notice(int id) {
        return backend().records("SysNotice").stream().filter(n -> n.get("id").getAsInt() == id).findFirst().orElse(null);
    }

    /** The announcements list (status "0") of the message screen. */
    private static MessageListFragment announcements(MessageListActivity screen) {
        // The screen hosts several MessageListFragment pages, told apart only by their status
        // argument.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof MessageListFragment && "0".equals(f.getArguments().getString("status"))) {
                return (MessageListFragment) f;
            }
        }
        // Fails the test outright when the screen has no announcements page.
        throw new AssertionError("no announcements page");
    }

    private static View row(RecyclerView list, int position) {
        // A holder exists only once layout binds the position, so the method waits first. The
        // second lookup then returns the bound row.
        assertTrue(waitFor(() -> list.findViewHolderForAdapterPosition(position) != null, 30000));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps 下级 on a selector's first row, which shows {@code name}; returns the selector. */
    private static Activity tapInto(Activity selector, String name) {
        RecyclerView rows = selector.findViewById(R.id.mRecyclerView);
        // Waiting for the name makes sure this selector level has loaded the expected entries
        // before 下级 is tapped.
        assertTrue(waitFor(() -> MyTab.shows(row(rows, 0), name), 30000));
        click(row(rows, 0).findViewById(R.id.llXiaji));
        // Returns the selector itself, so the caller can pass it to waitForStarted and pick up the
        // screen the tap opened.
        return selector;
    }

    /** Logs in as admin with one announcement to admin001, who has read it; returns its id. */
    private static int announce() {
        login("admin", "123456");
        // insert returns the stored record with its assigned id. read_user_ids [2] marks user 2 as
        // having read the notice, and read_by '2' addresses it to that user.
        return backend().insert("SysNotice", JsonParser.parseString("{title:'年会通知',content:'周五晚六点年会',notice_type:0,"
                + "read_by:'2',create_by:1,read_user_ids:[2]}").getAsJsonObject()).get("id").getAsInt();
    }

    /** The message screen as the home screen's notice entry opens it. */
    private static MessageListActivity notices() {
        // setup() runs the activity through resume, so its fragments exist when announcements()
        // searches for them.
        return Robolectric.buildActivity(MessageListActivity.class,
                new Intent(App.getApplication(), MessageListActivity.class).putExtra("type", "notice")).setup().get();
    }

    @Test
    public void readRePushAndDeleteAnAnnouncement() {
        int id = announce();
        MessageListActivity screen = notices();
        RecyclerView list = announcements(screen).getView().findViewById(R.id.mRecyclerView);
        assertTrue(waitFor(() -> MyTab.shows(list, "年会通知"), 30000));

        // Opening a row starts the detail screen and marks the notice read by the current user, so
        // read_user_ids goes from [2] to a list that also holds the admin's id 1.
        click(row(list, 0));
        Activity detail = waitForStarted(screen, 5000);
        assertTrue(detail instanceof MessageDetailActivity);
        TextView content = detail.findViewById(R.id.tvContent);
        assertTrue(waitFor(() -> "周五晚六点年会".contentEquals(content.getText()), 30000));
        assertTrue(waitFor(() -> "管理员".contentEquals(((TextView) detail.findViewById(R.id.tvcreateName)).getText()), 30000));   // the publisher
        assertTrue(notice(id).get("read_user_ids").toString().contains("1"));

        // For the admin, the re-push button on the row is shown.
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.tv_push).getVisibility());
        click(row(list, 0).findViewById(R.id.tv_push));
        // A re-push raises push_count, so the first one gives 1. has() guards the read until the
        // field exists.
        assertTrue(waitFor(() -> notice(id).has("push_count") && notice(id).get("push_count").getAsInt() == 1, 30000));
        // the recipient (admin001) gets the type-1 push that opens this notice
        assertTrue(backend().records("SysNotice").stream().anyMatch(n -> n.has("notice_data") && "2".equals(n.get("read_by").getAsString())
                && n.get("notice_data").getAsString().contains("\"pushType\":1,\"extras\":{\"id\":" + id + "}")));

        // Deleting asks for confirmation in a SweetAlert dialog, and only its confirm button sends
        // the delete.
        click(row(list, 0).findViewById(R.id.iv_delete));
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        // The record disappears from the backend first. The list then refreshes and drops the row.
        assertTrue(waitFor(() -> notice(id) == null, 30000));
        assertTrue(waitFor(() -> !MyTab.shows(list, "年会通知"), 30000));
    }

    @Test
    public void aColleagueCanNeitherDeleteNorRePush() {
        announce();
        Constants.KEY_WORD = ""; // as in the colleague's own app: no role looked up yet
        // Switches to user 2, the notice's recipient, who did not publish it.
        relogin("admin001", "123456");
        MessageListActivity screen = notices();
        RecyclerView list = announcements(screen).getView().findViewById(R.id.mRecyclerView);
        // Waits on three things: the row is present, KEY_WORD has become ',' after the role
        // lookup, and the delete icon is bound. This way the visibility checks below see the final
        // state rather than the row's first binding.
        assertTrue(waitFor(() -> MyTab.shows(list, "年会通知") && ",".equals(Constants.KEY_WORD) && row(list, 0).findViewById(R.id.iv_delete) != null, 30000));
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.iv_delete).getVisibility());
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.tv_push).getVisibility());

        click(row(list, 0));
        MessageDetailActivity detail = (MessageDetailActivity) waitForStarted(screen, 5000);
        assertTrue(waitFor(() -> "周五晚六点年会".contentEquals(((TextView) detail.findViewById(R.id.tvContent)).getText()), 30000));
        // In the detail screen this user also gets no confirm action.
        assertEquals(View.GONE, detail.findViewById(R.id.mTvConfirm).getVisibility());
        // A re-push would add a push record to the same table, so a count of one shows that
        // nothing was deleted or pushed.
        assertEquals(1, backend().records("SysNotice").size());
    }

    @Test
    public void aNoticeWithoutRecipientsIsRefused() {
        int id = announce();
        MessageAddActivity add = Robolectric.buildActivity(MessageAddActivity.class).setup().get();
        ((EditText) add.findViewById(R.id.etTitle)).setText("质量检查");
        ((EditText) add.findViewById(R.id.etContent)).setText("本月报告抽查");
        // Title and content are filled but no recipient is chosen, so the submit is refused with
        // the empty-recipient toast.
        click(add.findViewById(R.id.btnSubmit));
        assertEquals("接收人不能为空", ShadowToast.getTextOfLatestToast());

        // editing: "clear all" leaves no recipient either
        MessageListActivity screen = notices();
        RecyclerView list = announcements(screen).getView().findViewById(R.id.mRecyclerView);
        // The editor opens from a long press only once KEY_WORD holds ',15,', so the test waits
        // for that as well as the row.
        assertTrue(waitFor(() -> MyTab.shows(list, "年会通知") && Constants.KEY_WORD.contains(",15,"), 30000));
        row(list, 0).performLongClick();
        MessageDetailActivity edit = (MessageDetailActivity) waitForStarted(screen, 5000);
        // Waits until GetByID has filled the recipients grid, at two items.
        assertTrue(waitFor(() -> ((RecyclerView) edit.findViewById(R.id.rvAudit)).getAdapter().getItemCount() == 2, 30000));
        // The clear-all icon empties the recipients before the save is tried.
        click(edit.findViewById(R.id.ivDeleteAudit));
        // Clears the earlier identical toast from the add screen, so the assertion can only pass
        // on a toast raised by this save.
        ShadowToast.reset();
        click(edit.findViewById(R.id.mTvConfirm));
        assertEquals("接收人不能为空", ShadowToast.getTextOfLatestToast());
        // Gives a stray save time to land before the backend is checked: still one notice, still
        // addressed to '2'.
        settle(500);
        assertEquals(1, backend().records("SysNotice").size());
        assertEquals("2", notice(id).get("read_by").getAsString());
    }

    @Test
    @Config(qualifiers = "h2000dp") // room for the selector's rows under its header
    public void publishAnAnnouncementToAColleague() {
        login("admin", "123456");
        MessageAddActivity add = Robolectric.buildActivity(MessageAddActivity.class).setup().get();
        ((EditText) add.findViewById(R.id.etTitle)).setText("质量检查");
        ((EditText) add.findViewById(R.id.etContent)).setText("本月报告抽查");

        // the add tile fetches the departments and opens the selector: into 总公司, into 评估部, pick 张评估, confirm
        click(row(add.findViewById(R.id.rvAudit), 0).findViewById(R.id.mTvText));
        // requestCode -1 marks a plain startActivity. The poll therefore waits until a start for a
        // result appears, meaning the selector opened once the departments arrived.
        assertTrue(waitFor(() -> shadowOf(add).peekNextStartedActivityForResult().requestCode != -1, 30000));   // the newest start
        // The request code is kept so the selector's result can be delivered to the add screen by
        // hand below.
        int asked = shadowOf(add).peekNextStartedActivityForResult().requestCode;
        // Walks three selector levels in turn: each tapInto taps into the named row, and
        // waitForStarted takes the screen that tap opened.
        Activity top = waitForStarted(add, 30000), dept = waitForStarted(tapInto(top, "总公司"), 30000), people = waitForStarted(tapInto(dept, "评估部"), 30000);
        RecyclerView colleagues = people.findViewById(R.id.mRecyclerView);
        assertTrue(waitFor(() -> MyTab.shows(row(colleagues, 0), "张评估"), 30000));
        click(row(colleagues, 0));
        // Confirming on the innermost level sets the result that carries the chosen colleague.
        click(people.findViewById(R.id.btnConfirm));
        // Results are handed down the stack innermost first, people to department and then
        // department to top. Each level can only answer once it has received the level above's
        // result.
        returnResult(dept, people);
        returnResult(top, dept);
        // (the selectors' intents are alike, so Robolectric can't tell whose result is whose)
        add.onActivityResult(asked, shadowOf(top).getResultCode(), shadowOf(top).getResultIntent());

        click(add.findViewById(R.id.btnSubmit));
        // If the screen never finishes, the failure message shows the latest toast, which explains
        // the refusal.
        assertTrue(ShadowToast.getTextOfLatestToast(), waitFor(add::isFinishing, 30000));
        JsonObject kept = backend().records("SysNotice").stream().filter(n -> "质量检查".equals(n.get("title").getAsString())).findFirst().orElse(null);
        assertNotNull(kept);
        assertEquals("本月报告抽查", kept.get("content").getAsString());
        // The chosen colleague is user 2, so read_by records '2'.
        assertEquals("2", kept.get("read_by").getAsString());
    }

    @Test
    public void editAnAnnouncementWithAnAttachmentThenClearItsReads() throws Exception {
        int id = announce();
        MessageListActivity screen = notices();
        RecyclerView list = announcements(screen).getView().findViewById(R.id.mRecyclerView);
        assertTrue(waitFor(() -> MyTab.shows(list, "年会通知") && Constants.KEY_WORD.contains(",15,"), 30000));

        // a long press (role 15) opens it for editing; GetByID brings its recipients
        row(list, 0).performLongClick();
        // A long press opens the detail screen in edit mode, where mTvConfirm saves.
        MessageDetailActivity edit = (MessageDetailActivity) waitForStarted(screen, 5000);
        assertTrue(waitFor(() -> ((RecyclerView) edit.findViewById(R.id.rvAudit)).getAdapter().getItemCount() == 2, 30000));
        ((EditText) edit.findViewById(R.id.tvMessageTitle)).setText("年会改期");
        BaseQuickAdapter<?, ?> files = (BaseQuickAdapter<?, ?>) ((RecyclerView) edit.findViewById(R.id.rvImages)).getAdapter();
        // Calls the grid's item listener directly for position 0, with a null view, as a tap on
        // the first tile would.
        files.getOnItemClickListener().onItemClick(files, null, 0);
        MyTab.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拍照上传").performClick();
        MyTab.pickImage(edit);
        // The grid grows to two entries once the picked image is added.
        assertTrue(waitFor(() -> files.getData().size() == 2, 30000));
        click(edit.findViewById(R.id.mTvConfirm));
        assertTrue(waitFor(edit::isFinishing, 30000));
        // The save changes the title but keeps the recipients at '2'.
        assertEquals("年会改期", notice(id).get("title").getAsString());
        assertEquals("2", notice(id).get("read_by").getAsString());
        // The picked image was uploaded, and its URL under the backend's UploadFiles path is
        // stored in attachment_list.
        assertTrue(notice(id).get("attachment_list").toString().contains(backend().baseUrl() + "/UploadFiles/"));

        // viewing it offers "清除已读", which forgets who has read it
        settle(600); // the base screen drops a second start of the same screen within 500 ms
        // A short tap opens the same screen in view mode, where mTvConfirm clears the reads
        // instead of saving.
        click(row(list, 0));
        MessageDetailActivity view = (MessageDetailActivity) waitForStarted(screen, 5000);
        assertTrue(waitFor(() -> "年会改期".contentEquals(((TextView) view.findViewById(R.id.tvMessageTitle)).getText()), 30000));
        click(view.findViewById(R.id.mTvConfirm));
        // After clearing, read_user_ids is an empty array, however many readers it held before.
        assertTrue(waitFor(() -> notice(id).getAsJsonArray("read_user_ids").size() == 0, 30000));
    }
}
