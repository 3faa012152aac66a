/*
 * Robolectric tests of the office bill lists against the test backend. They cover answering and
 * revoking from row buttons, deleting by long press, marking copies read by dragging the unread
 * badge, opening one project's copies, and filtering by kind. Every row click goes through
 * clickInRow, which first calls quiet so the refresh and next-page replies have landed before a
 * view holder is looked up. remark then fills in and confirms the newest dialog. layout and bill
 * are shared with OfficeBillTest, and find walks the window's view tree for the badge.
 */
package com.welnerix.appraisal_assistant.main.office;

import static com.welnerix.appraisal_assistant.AppTestSupport.backend;
import static com.welnerix.appraisal_assistant.AppTestSupport.context;
import static com.welnerix.appraisal_assistant.AppTestSupport.login;
import static com.welnerix.appraisal_assistant.AppTestSupport.settle;
import static com.welnerix.appraisal_assistant.AppTestSupport.waitFor;
import static com.welnerix.appraisal_assistant.AppTestSupport.waitForStarted;
import static com.welnerix.appraisal_assistant.main.office.OfficeBillTest.bill;
import static com.welnerix.appraisal_assistant.main.office.OfficeTest.json;
import static com.welnerix.appraisal_assistant.main.office.OfficeTest.officeTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.welnerix.appraisal_assistant.MainActivity;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.main.office.activity.OfficeInfoActivity;
import com.welnerix.appraisal_assistant.main.office.activity.OfficeListActivity;
import com.welnerix.appraisal_assistant.request.OfficeBillRes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import q.rorbin.badgeview.QBadgeView;

/** The bill lists (answer, revoke, delete, mark all read, filter) and a project's copied bills. */
@RunWith(RobolectricTestRunner.class)
public class OfficeListTest {

    /**
     * entry is one of the office tab's llApproval, llSend or llCc views. The new list is expected
     * to start within 10 seconds.
     */
    static OfficeListActivity open(MainActivity main, int entry) {
        officeTab(main).getView().findViewById(entry).performClick();
        return (OfficeListActivity) waitForStarted(main, 10000);
    }

    /**
     * Each list screen keeps its rows in mRecyclerView, and this returns that recycler's adapter.
     */
    static BaseQuickAdapter rows(Activity list) {
        return (BaseQuickAdapter) ((RecyclerView) list.findViewById(R.id.mRecyclerView)).getAdapter();
    }

    static void layout(View v) {
        // The width is exactly 1080 and the height at most 1920. A RecyclerView laid out this way
        // creates holders only for rows that fit in that height.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, 1080, 1920);
    }

    /** Waits out the refresh and the next-page request: the list takes a reply for the page it is on then. */
    static void quiet(Activity list) {
        SmartRefreshLayout refresh = list.findViewById(R.id.mSmartRefresh);
        // Runs two rounds because the first layout can trigger a load-more request, and the second
        // round waits for that reply. settle(200) then lets any posted updates run.
        for (int k = 0; k < 2; k++) {
            assertTrue(waitFor(() -> refresh.getState() == RefreshState.None, 30000));
            layout(list.findViewById(R.id.mRecyclerView));
            assertTrue(waitFor(() -> refresh.getState() == RefreshState.None && !loading(rows(list)), 30000));
            settle(200);
        }
    }

    /**
     * Reads BaseQuickAdapter's private mLoading flag by reflection. A missing field surfaces as
     * IllegalStateException.
     */
    static boolean loading(BaseQuickAdapter adapter) {
        try {
            java.lang.reflect.Field f = BaseQuickAdapter.class.getDeclaredField("mLoading");
            f.setAccessible(true);
            return f.getBoolean(adapter);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static void clickInRow(Activity list, int position, int id) {
        quiet(list);
        RecyclerView rv = list.findViewById(R.id.mRecyclerView);
        // position must be a row laid out within the first 1920 pixels. Otherwise the holder is
        // null and the lookup throws.
        rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
    }

    static void remark(String text) {
        // Fills in and confirms the remark dialog that a row button opened, which is the newest
        // dialog shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_result)).setText(text);
        dialog.findViewById(R.id.tvSure).performClick();
    }

    static int row(BaseQuickAdapter adapter, int billId) {
        // Finds a bill's position by id because the list's order is not assumed. Returns -1 when
        // the bill is absent.
        for (int k = 0; k < adapter.getData().size(); k++) if (((OfficeBillRes) adapter.getData().get(k)).getId() == billId) return k;
        return -1;
    }

    /**
     * tvButton2 agrees and tvButton1 refuses, as the stored statuses 1 and 2 show. Each answered
     * bill leaves the to-approve list.
     */
    @Test
    public void approverAgreesAndRejectsFromTheList() {
        MainActivity main = login("admin", "123456");
        int a = backend().insert("OfficeBill", json("{\"type\":\"2\",\"user_id\":2,\"status\":0,\"level\":1,\"audit_by1\":\"1\",\"reason\":\"拜访客户\"}")).get("id").getAsInt();
        int b = backend().insert("OfficeBill", json("{\"type\":\"4\",\"user_id\":2,\"status\":0,\"level\":1,\"audit_by1\":\"1\",\"reason\":\"周末加班\"}")).get("id").getAsInt();
        OfficeListActivity list = open(main, R.id.llApproval);
        BaseQuickAdapter adapter = rows(list);
        assertTrue(waitFor(() -> adapter.getData().size() == 2, 30000));
        // The row is looked up again before each click, because the first answer shifts positions.
        clickInRow(list, row(adapter, a), R.id.tvButton2);
        remark("同意");
        assertTrue(waitFor(() -> adapter.getData().size() == 1, 30000));
        assertEquals(1, bill(a).get("status").getAsInt());
        clickInRow(list, row(adapter, b), R.id.tvButton1);
        remark("不需要加班");
        assertTrue(waitFor(() -> adapter.getData().isEmpty(), 30000));
        assertEquals(2, bill(b).get("status").getAsInt());
        assertEquals("不需要加班", bill(b).get("audit_des").getAsString());
    }

    @Test
    public void senderRevokesThenDeletesABill() {
        MainActivity main = login("admin001", "123456");
        int id = backend().insert("OfficeBill", json("{\"type\":\"2\",\"user_id\":2,\"status\":0,\"level\":1,\"audit_by1\":\"1\",\"reason\":\"外出\"}")).get("id").getAsInt();
        OfficeListActivity list = open(main, R.id.llSend);
        BaseQuickAdapter adapter = rows(list);
        assertTrue(waitFor(() -> adapter.getData().size() == 1, 30000));
        clickInRow(list, 0, R.id.tvButton2);
        remark("不去了");
        assertTrue(waitFor(() -> adapter.getData().size() == 1 && "已撤销".equals(((OfficeBillRes) adapter.getData().get(0)).getStatus_text()), 30000));
        assertEquals(3, bill(id).get("status").getAsInt());
        // a long press on a revoked bill deletes it after the confirmation
        adapter.getOnItemLongClickListener().onItemLongClick(adapter, null, 0);
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(context().getResources().getIdentifier("confirm_button", "id", context().getPackageName())).performClick();
        // A null lookup means the record was removed from the backend.
        assertTrue(waitFor(() -> bill(id) == null, 30000));
    }

    @Test
    public void copiesAreMarkedReadAndAProjectShowsItsOwnCopies() {
        MainActivity main = login("admin", "123456");
        backend().insert("OfficeBill", json("{\"type\":\"8\",\"user_id\":2,\"status\":0,\"level\":1,\"audit_by1\":\"1\",\"cc_by\":\"1\",\"biz_no\":\"P-001\",\"reason\":\"盖章\"}"));
        backend().insert("OfficeBill", json("{\"type\":\"5\",\"user_id\":2,\"status\":1,\"level\":3,\"cc_by\":\"1\",\"biz_no\":\"P-002\",\"reason\":\"报销\"}"));
        OfficeListActivity list = open(main, R.id.llCc);
        assertTrue(waitFor(() -> rows(list).getData().size() == 2, 30000));
        // dragging the unread badge away marks every copy read
        QBadgeView badge = find((ViewGroup) list.getWindow().getDecorView());
        // The badge is given a fixed 300x120 size so the touch points below land on a known spot.
        badge.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY));
        badge.layout(0, 0, 300, 120);
        long t = SystemClock.uptimeMillis();
        // Presses near the top-right corner, drags far outside the badge and releases, making one
        // complete drag gesture.
        badge.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 298, 2, 0));
        badge.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 1000, 900, 0));
        badge.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 1000, 900, 0));
        assertTrue(waitFor(() -> {
            for (JsonObject b : backend().records("OfficeBill")) {
                // Only the two bills inserted here are checked, recognised by their P-00 project
                // numbers.
                boolean ours = b.has("biz_no") && b.get("biz_no").getAsString().startsWith("P-00");
                if (ours && (!b.has("cc_read_by") || b.getAsJsonArray("cc_read_by").size() != 1)) return false;
            }
            return true;
        }, 30000));

        // a project's office bills: only the copies made for its number (as the project screen opens them)
        Intent intent = new Intent(context(), OfficeListActivity.class).putExtra("type", 3).putExtra("project_no", "P-001");
        OfficeListActivity project = Robolectric.buildActivity(OfficeListActivity.class, intent).setup().get();
        BaseQuickAdapter adapter = rows(project);
        assertTrue(waitFor(() -> adapter.getData().size() == 1, 30000));
        // After quiet, the second size check makes sure a later page reply did not add the other
        // project's copy.
        quiet(project);
        assertEquals(1, adapter.getData().size());
        adapter.getOnItemClickListener().onItemClick(adapter, null, 0);
        OfficeInfoActivity info = (OfficeInfoActivity) waitForStarted(project, 10000);
        TextView reason = info.findViewById(R.id.etReason);
        // 盖章 is the reason of the P-001 bill, so it confirms the detail screen opened the right
        // copy.
        assertTrue(waitFor(() -> "盖章".equals(reason.getText().toString()), 30000));
    }

    @Test
    public void listIsFilteredByKind() {
        MainActivity main = login("admin", "123456");
        // Each string closes the type value and appends a reason field when joined into the JSON.
        // The result is three pending bills, two of them of kind 4.
        for (String b : new String[]{"2\",\"reason\":\"拜访客户", "4\",\"reason\":\"周末加班", "4\",\"reason\":\"节日值班"})
            backend().insert("OfficeBill", json("{\"user_id\":2,\"status\":0,\"level\":1,\"audit_by1\":\"1\",\"type\":\"" + b + "\"}"));
        OfficeListActivity list = open(main, R.id.llApproval);
        BaseQuickAdapter adapter = rows(list);
        assertTrue(waitFor(() -> adapter.getData().size() == 3, 30000));
        quiet(list);
        // the filter popup's kind condition, ticked with the chip 加班 (kind 4)
        list.findViewById(R.id.iv_filtrate).performClick();
        // The filter popup is read from the application's shadow, which tracks the latest
        // PopupWindow.
        View popup = shadowOf((android.app.Application) context()).getLatestPopupWindow().getContentView();
        RecyclerView conditions = popup.findViewById(R.id.recycler_person);
        layout(conditions);
        View kind = conditions.findViewHolderForAdapterPosition(0).itemView;
        ((CheckBox) kind.findViewById(R.id.chkSelect)).setChecked(true);
        BaseQuickAdapter chips = (BaseQuickAdapter) ((RecyclerView) kind.findViewById(R.id.recycler_person)).getAdapter();
        // Chip 3 of the kind row is taken as 加班. Confirming should leave the two kind 4 bills.
        chips.getOnItemChildClickListener().onItemChildClick(chips, null, 3);
        popup.findViewById(R.id.tv_confirm).performClick();
        assertTrue(waitFor(() -> adapter.getData().size() == 2, 30000));
    }

    static QBadgeView find(ViewGroup root) {
        // Searches the view tree depth-first and returns the first QBadgeView in child order, or
        // null when there is none.
        for (int k = 0; k < root.getChildCount(); k++) {
            View v = root.getChildAt(k);
            if (v instanceof QBadgeView) return (QBadgeView) v;
            if (v instanceof ViewGroup) {
                QBadgeView b = find((ViewGroup) v);
                if (b != null) return b;
            }
        }
        return null;
    }
}
