/*
 * Tests the home dashboard and the home card's punch against the backend started by
 * AppTestSupport. Each test logs in as admin, seeds rows such as BizProject and BizProjectRecord
 * with backend().insert, and drives the home fragment (mFragment1) and the screens it opens by
 * clicking their views. It then waits with waitFor for counters, toasts or new backend records.
 * The helpers json, clickRow, pickUser, adjustFirstRow, page and kept are shared by several tests.
 * The punch tests choose the reported position through the system properties standin.location.lat
 * and standin.location.lng, which tearDown clears after every test.
 */
package com.welnerix.appraisal_assistant.main.home;

import static com.welnerix.appraisal_assistant.AppTestSupport.backend;
import static com.welnerix.appraisal_assistant.AppTestSupport.context;
import static com.welnerix.appraisal_assistant.AppTestSupport.login;
import static com.welnerix.appraisal_assistant.AppTestSupport.returnResult;
import static com.welnerix.appraisal_assistant.AppTestSupport.settle;
import static com.welnerix.appraisal_assistant.AppTestSupport.waitFor;
import static com.welnerix.appraisal_assistant.AppTestSupport.waitForStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.welnerix.appraisal_assistant.MainActivity;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.main.home.activity.ProjectListActivity;
import com.welnerix.appraisal_assistant.main.home.activity.ProjectListFragment;
import com.welnerix.appraisal_assistant.main.office.activity.OfficeKqActivity;
import com.welnerix.appraisal_assistant.main.survey.HomeSurveySignActivity;
import com.welnerix.appraisal_assistant.main.survey.SurveyInfoActivity;
import com.welnerix.appraisal_assistant.main.office.activity.OfficeAddActivity;
import com.welnerix.appraisal_assistant.request.HomeBizProjectReqRes;
import com.welnerix.appraisal_assistant.request.DeptUserRes;
import com.welnerix.appraisal_assistant.utils.PreferencesManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

/** The home dashboard with its statistics filter, and clocking in from the home card. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * System properties live for the whole JVM, so positions set by one test would otherwise reach
     * the next.
     */
    @After
    public void tearDown() {
        System.clearProperty("standin.location.lat");
        System.clearProperty("standin.location.lng");
    }

    /** A project moved through the create stage by the given user today. */
    private static void created(int userId) {
        // Each call adds one project plus one stage-0 record for userId. created(1) followed by
        // created(2) twice leaves admin one project, user 2 two, and three in all.
        JsonObject p = backend().insert("BizProject", json("{\"project_name\":\"测试项目\",\"project_to_do_status\":0}"));
        backend().insert("BizProjectRecord", json("{\"project_id\":" + p.get("id") + ",\"user_id\":" + userId + ",\"stage\":0}"));
    }

    /**
     * Fails on text that is not valid JSON or is not an object.
     */
    static JsonObject json(String s) {
        return com.google.gson.JsonParser.parseString(s).getAsJsonObject();
    }

    /**
     * These tests lay views out by hand before reading view holders. The list is measured and laid
     * out in a 1080 by 1920 box so the adapter binds rows; an unbound row's holder is null. The
     * click goes to the row's rlItem child rather than the row view itself.
     */
    static void clickRow(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.rlItem).performClick();
    }

    /** Statistics object "用户" in the home filter, then the user with this id in the selector (下级 into its department), confirmed. */
    private static void pickUser(MainActivity main, int userId) {
        HomeFragment home = main.mFragment1;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the screen opens one screen per 500 ms
        // Tapping the statistics-object label opens a dialog; row 1 is 用户 here, and row 2 is 全部 in
        // dashboardCountsAndUserFilter.
        home.getView().findViewById(R.id.tvHZDX).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        clickRow(dialog.findViewById(R.id.recyclerList), 1);
        // levels[0] is the main screen and each later entry is the selector opened from the one
        // before it; the first selector is started by main.
        java.util.List<Activity> levels = new java.util.ArrayList<>();
        levels.add(main);
        levels.add(waitForStarted(main, 10000));
        int row;
        // Each pass works on the deepest selector opened so far. Type 2 rows are users and type 1
        // rows departments; it keeps the wanted user's index and the first department's index.
        // When the user is absent, the first department's 下级 is opened. The search follows only
        // that first department at every level, so the user must sit under that chain.
        while (true) {
            Activity selector = levels.get(levels.size() - 1);
            RecyclerView users = selector.findViewById(R.id.mRecyclerView);
            BaseQuickAdapter adapter = (BaseQuickAdapter) users.getAdapter();
            // The list fills asynchronously, so the scan waits up to 30 s for at least one row.
            assertTrue(waitFor(() -> adapter.getData().size() > 0, 30000));
            row = -1;
            int dept = -1;
            for (int i = 0; i < adapter.getData().size(); i++) {
                DeptUserRes u = (DeptUserRes) adapter.getData().get(i);
                if (u.getType() == 2 && u.getId() == userId) row = i;
                if (u.getType() == 1 && dept < 0) dept = i;
            }
            if (row >= 0) break;
            // each level lists the departments under it and its own users: 下级 opens the next
            users.measure(0, 0);
            users.layout(0, 0, 1080, 1920);
            // The row's own 下级 control is clicked; clicking the row itself would select it
            // instead.
            users.findViewHolderForAdapterPosition(dept).itemView.findViewById(R.id.llXiaji).performClick();
            // The next level is started by the current selector, not by main, so that is where the
            // started intent is looked for.
            levels.add(waitForStarted(selector, 10000));
        }
        Activity selector = levels.get(levels.size() - 1);
        BaseQuickAdapter adapter = (BaseQuickAdapter) ((RecyclerView) selector.findViewById(R.id.mRecyclerView)).getAdapter();
        // Calling the adapter's listener with a null view selects the user's row without that row
        // needing a bound holder.
        adapter.getOnItemClickListener().onItemClick(adapter, null, row);
        selector.findViewById(R.id.btnConfirm).performClick();
        // Results travel back one level at a time, from the deepest selector down to levels[1].
        // With levels (main, A, B), k = 2 hands B's result to A and the loop stops. A's result
        // then goes straight to the fragment with request code 1001.
        for (int k = levels.size() - 1; k > 1; k--) returnResult(levels.get(k - 1), levels.get(k));
        // (the selectors' intents are alike, so Robolectric can't tell whose result is whose)
        main.mFragment1.onActivityResult(1001, shadowOf(levels.get(1)).getResultCode(), shadowOf(levels.get(1)).getResultIntent());
    }

    @Test
    public void dashboardCountsAndUserFilter() {
        MainActivity main = login("admin", "123456");
        // The seed is added after login, which already loaded the dashboard, so the counts only
        // show after the refresh below.
        created(1);
        created(2);
        created(2);
        HomeFragment home = main.mFragment1;
        TextView count = home.getView().findViewById(R.id.tvCJCount);
        // pull to refresh: the own count
        home.onRefresh(home.mSmartRefresh);
        // Of the three seeded projects, one went through the create stage by admin, so the admin's
        // own count is 1.
        assertTrue(waitFor(() -> "1".equals(count.getText().toString()), 30000));
        // statistics object "全部": everyone's projects
        home.getView().findViewById(R.id.tvHZDX).performClick();
        clickRow(ShadowDialog.getLatestDialog().findViewById(R.id.recyclerList), 2);
        // 全部 counts every user's projects: 1 + 2 = 3.
        assertTrue(waitFor(() -> "3".equals(count.getText().toString()), 30000));

        // statistics object "用户" -> pick 张评估 in the selector
        pickUser(main, 2);
        // User 2 created two of the projects.
        assertTrue(waitFor(() -> "2".equals(count.getText().toString()), 30000));
        assertEquals("用户", ((TextView) home.getView().findViewById(R.id.tvHZDX)).getText().toString());
        // again: the selector starts from that pick, and admin joins it
        pickUser(main, 1);
        // With user 1 added to user 2, the count is 2 + 1 = 3.
        assertTrue(waitFor(() -> "3".equals(count.getText().toString()), 30000));
    }

    @Test
    public void aSurveyStartedAndSubmittedCountsOnce() {
        MainActivity main = login("admin", "123456");
        // One project gets two stage-2 records by the same user, one for starting and one for
        // submitting the survey. The survey count must still be 1 and the day's figure +1, so
        // records for one project count once.
        JsonObject p = backend().insert("BizProject", json("{\"project_name\":\"查勘项目\"}"));
        for (String what : new String[]{"发起查勘", "提交查勘"})
            backend().insert("BizProjectRecord", json("{\"project_id\":" + p.get("id") + ",\"user_id\":1,\"stage\":2,\"content\":\"" + what + "\"}"));
        HomeFragment home = main.mFragment1;
        TextView count = home.getView().findViewById(R.id.tvCKCount);
        home.onRefresh(home.mSmartRefresh);
        assertTrue(waitFor(() -> "1".equals(count.getText().toString()), 30000));
        assertEquals("+1", ((TextView) home.getView().findViewById(R.id.tvCKDay)).getText().toString());
    }

    @Test
    public void stageListShowsTheProjectsAndOpensOne() {
        MainActivity main = login("admin", "123456");
        // Receivable 1000 with 0 paid makes the project unpaid; the stage-0 record by admin puts
        // it on the create-stage list.
        JsonObject p = backend().insert("BizProject", json("{\"project_name\":\"待收费项目\",\"project_no\":\"XM-T1\","
                + "\"project_to_do_status\":0,\"receivable_money\":1000,\"paid_money\":0}"));
        backend().insert("BizProjectRecord", json("{\"project_id\":" + p.get("id") + ",\"user_id\":1,\"stage\":0}"));
        main.mFragment1.getView().findViewById(R.id.rlCJ).performClick();
        ProjectListActivity list = (ProjectListActivity) waitForStarted(main, 10000);
        TextView unpaid = list.findViewById(R.id.tvRadioNum1);
        // radio1 is the unpaid tab; its number must reach 1 once the list loads.
        list.findViewById(R.id.radio1).performClick();
        assertTrue(waitFor(() -> "1".equals(unpaid.getText().toString()), 30000));
        assertEquals("已收费", ((TextView) list.findViewById(R.id.radio0)).getText().toString());
        // The paid tab's number counts as empty when it is either hidden or shows 0.
        assertTrue(waitFor(() -> ((TextView) list.findViewById(R.id.tvRadioNum0)).getVisibility() != android.view.View.VISIBLE
                || "0".equals(((TextView) list.findViewById(R.id.tvRadioNum0)).getText().toString()), 30000));

        // FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<position>", so
        // position 1 is the unpaid page.
        ProjectListFragment unpaidTab = (ProjectListFragment) list.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":1");
        BaseQuickAdapter adapter = (BaseQuickAdapter) ((RecyclerView) unpaidTab.getView().findViewById(R.id.mRecyclerView)).getAdapter();
        assertTrue(waitFor(() -> adapter.getData().size() == 1, 30000));
        // the row's date is when the project went through the stage
        assertTrue(((HomeBizProjectReqRes) adapter.getData().get(0)).getPj_time().startsWith(java.time.LocalDate.now().toString()));
        // 绩效 on the row re-sets the undertaking (承接, stage 0) performance
        RecyclerView rows = unpaidTab.getView().findViewById(R.id.mRecyclerView);
        adjustFirstRow(rows, "300");
        // The commission field appears only once the app's request has been stored, so the test
        // waits for it before reading the value.
        assertTrue(waitFor(() -> kept(p.get("id").getAsInt()).has("commission_0"), 30000));
        assertEquals(300, kept(p.get("id").getAsInt()).get("commission_0").getAsDouble(), 0.001);
        // The row click is called through the adapter's listener. The started intent is only read,
        // not opened, to check its target and project_id.
        adapter.getOnItemClickListener().onItemClick(adapter, null, 0);
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(SurveyInfoActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(p.get("id").getAsInt(), open.getIntExtra("project_id", 0));
    }

    /** 绩效 on a stage list's first row: the amount typed in its dialog and confirmed. */
    private static void adjustFirstRow(RecyclerView rows, String amount) {
        // The one-element array lets the lambda hand the bound holder out. The wait lasts until
        // row 0 has been laid out and bound.
        RecyclerView.ViewHolder[] row = new RecyclerView.ViewHolder[1];
        assertTrue(waitFor(() -> (row[0] = rows.findViewHolderForAdapterPosition(0)) != null, 30000));
        row[0].itemView.findViewById(R.id.tvTransfer).performClick();
        // The latest dialog is the one the row's 绩效 control just opened; its etArchive field takes
        // the amount.
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.etArchive)).setText(amount);
        d.findViewById(R.id.tvSure).performClick();
    }

    @Test
    public void stageListsAdjustAndSettlePerformanceAndOpenSurveys() {
        MainActivity main = login("admin", "123456");
        // A preview project with to-do status 2, surveyed by admin, plus a stage-3 record, so it
        // shows on the writing list.
        int pid = backend().insert("BizProject", json("{\"project_name\":\"撰写项目\",\"project_no\":\"XM-W1\",\"is_preview\":true,"
                + "\"project_to_do_status\":2,\"surveyor_id\":1}")).get("id").getAsInt();
        backend().insert("BizProjectRecord", json("{\"project_id\":" + pid + ",\"user_id\":1,\"stage\":3}"));
        main.mFragment1.getView().findViewById(R.id.rlZX).performClick();
        ProjectListActivity list = (ProjectListActivity) waitForStarted(main, 10000);
        // page returns null until the pager has created that page; the list's first page is ready
        // once the screen has started.
        RecyclerView rows = page(list, 0).getView().findViewById(R.id.mRecyclerView);
        assertTrue(waitFor(() -> ((BaseQuickAdapter) rows.getAdapter()).getData().size() == 1, 30000));

        // 绩效 on the row: the preview-writing performance is set to 800
        adjustFirstRow(rows, "800");
        assertTrue(waitFor(() -> kept(pid).has("commission_3"), 30000));
        assertEquals(800, kept(pid).get("commission_3").getAsDouble(), 0.001);
        BaseQuickAdapter shown = (BaseQuickAdapter) rows.getAdapter();
        // Besides the stored value, the row on screen must reload and show the new commission of
        // 800.
        assertTrue(waitFor(() -> shown.getData().size() == 1 && ((HomeBizProjectReqRes) shown.getData().get(0)).getCommission() == 800, 30000));

        // double-tapping 预评 imports the settled writing performance by project numbers
        list.findViewById(R.id.radio0).performClick();
        list.findViewById(R.id.radio0).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.edit_result)).setText("XM-W1\nXM-无");
        d.findViewById(R.id.tvSure).performClick();
        assertTrue(waitFor(() -> "已结算1个项目".equals(ShadowToast.getTextOfLatestToast()), 30000));
        // Settling sets billing_3 on the stored project.
        assertTrue(kept(pid).get("billing_3").getAsBoolean());
        // the filter loads the departments (SysDept/GetDeptUser), then drops down
        page(list, 0).getView().findViewById(R.id.iv_filtrate).performClick();
        assertTrue(waitFor(() -> shadowOf((Application) context()).getLatestPopupWindow() != null, 30000));
        // The popup's person list must hold exactly three entries once the departments have
        // loaded.
        assertEquals(3, ((RecyclerView) shadowOf((Application) context()).getLatestPopupWindow().getContentView().findViewById(R.id.recycler_person)).getAdapter().getItemCount());

        // a row of the survey list (主导) opens its survey's sign-in screen
        int survey = backend().insert("BizSurvey", json("{\"project_id\":" + pid + ",\"surveyor_id\":1,\"status\":1}")).get("id").getAsInt();
        backend().insert("BizProjectRecord", json("{\"project_id\":" + pid + ",\"user_id\":1,\"stage\":2}"));
        main.mFragment1.getView().findViewById(R.id.rlCK).performClick();
        ProjectListActivity surveys = (ProjectListActivity) waitForStarted(main, 10000);
        BaseQuickAdapter lead = (BaseQuickAdapter) ((RecyclerView) page(surveys, 0).getView().findViewById(R.id.mRecyclerView)).getAdapter();
        assertTrue(waitFor(() -> lead.getData().size() == 1, 30000));
        lead.getOnItemClickListener().onItemClick(lead, null, 0);
        // The intent is read, not opened; it must target the sign-in screen and carry the inserted
        // survey's id.
        Intent open = shadowOf(surveys).getNextStartedActivity();
        assertEquals(HomeSurveySignActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(survey, open.getIntExtra("survey_id", 0));
    }

    /**
     * Looks up a stage list's page by the tag FragmentPagerAdapter gives it; returns null for a
     * page not created yet.
     */
    static ProjectListFragment page(ProjectListActivity list, int n) {
        return (ProjectListFragment) list.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + n);
    }

    /**
     * Scans the stored projects by their project_id field and returns null when none matches, so
     * callers wrap it in waitFor or expect a match.
     */
    static JsonObject kept(int id) {
        for (JsonObject p : backend().records("BizProject")) if (p.get("project_id").getAsInt() == id) return p;
        return null;
    }

    @Test
    public void clockInInsideTheRangeRecordsThePunchOutsideOpensTheFieldPunch() {
        MainActivity main = login("admin", "123456");
        // today counts as a work day; the automatic punches (before start / after the end) stay out
        PreferencesManager prefs = PreferencesManager.getInstance(context());
        prefs.setIsWorkDay(true);
        prefs.setWorkDate("00:00");
        prefs.setWorkOffDate("24:00");
        // The punch needs the fine-location permission and an enabled GPS provider before the home
        // card is tapped.
        shadowOf((Application) context()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) context().getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The connected Wi-Fi reports this BSSID, which the app can compare with the group's
        // network.
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setBSSID("02:00:00:00:01:00");
        shadowOf((WifiManager) context().getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
        HomeFragment home = main.mFragment1;
        // The home card loads over the network after login, so queued work gets a second to settle
        // before the first tap.
        settle(1000);

        // about 2 km away: no punch, the field-punch screen opens
        System.setProperty("standin.location.lat", "31.248416");
        System.setProperty("standin.location.lng", "121.473701");
        // on a rest day the punch becomes an overtime bill (type 16) at the fix
        prefs.setIsWorkDay(false);
        home.getView().findViewById(R.id.frame_map).performClick();
        Activity overtime = waitForStarted(main, 10000);
        assertTrue(String.valueOf(overtime), overtime instanceof OfficeAddActivity);
        // The overtime bill screen gets type 16 and the fix's latitude as extras.
        assertEquals(16, overtime.getIntent().getIntExtra("type", 0));
        assertEquals(31.248416, overtime.getIntent().getDoubleExtra("latitude", 0), 1e-6);
        // Back on a work day, the same far position opens the field-punch screen instead and
        // stores no punch.
        prefs.setIsWorkDay(true);
        home.getView().findViewById(R.id.frame_map).performClick();
        Activity next = waitForStarted(main, 10000);
        assertTrue(String.valueOf(next), next instanceof OfficeKqActivity);
        assertEquals(0, backend().records("OfficeKQ").size());

        // about 100 m from the group's point, on its Wi-Fi
        System.setProperty("standin.location.lat", "31.231316");
        // Only the latitude moves; the longitude set before stays.
        home.getView().findViewById(R.id.frame_map).performClick();
        assertTrue(waitFor(() -> backend().records("OfficeKQ").size() == 1, 30000));
        JsonObject punch = backend().records("OfficeKQ").get(0);
        assertEquals(1, punch.get("user_id").getAsInt());
        // The latitude is stored as the same text it was reported with.
        assertEquals("31.231316", punch.get("lat").getAsString());
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // kq_date is today's local date in yyyy-MM-dd form.
        assertEquals(today, punch.get("kq_date").getAsString());
        TextView workTime = home.getView().findViewById(R.id.tvWorkTime);
        // Either a punched label without 未打卡 or a late marker (迟到) counts as success.
        assertTrue(waitFor(() -> workTime.getText().toString().contains("打卡") && !workTime.getText().toString().contains("未打卡")
                || workTime.getText().toString().contains("迟到"), 30000));
    }

    @Test
    public void firstFieldPunchWithoutALevelOneApproverIsRefusedAndStoresNothing() throws Exception {
        MainActivity main = login("admin", "123456");
        shadowOf((Application) context()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) context().getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        settle(1000);
        // on a rest day the home card's punch opens the day's first field punch (type 16)
        PreferencesManager.getInstance(context()).setIsWorkDay(false);
        main.mFragment1.getView().findViewById(R.id.frame_map).performClick();
        OfficeAddActivity add = (OfficeAddActivity) waitForStarted(main, 10000);
        // The bill screen fills in over the network, including its default approvers, before it is
        // used.
        settle(2000);
        ((EditText) add.findViewById(R.id.etReason)).setText("客户现场");
        // a photo taken as proof is uploaded
        BaseQuickAdapter images = (BaseQuickAdapter) ((RecyclerView) add.findViewById(R.id.rvImages)).getAdapter();
        // Tapping image slot 0 starts the picker for a result; its intent is taken so the reply
        // can be matched to it.
        images.getOnItemClickListener().onItemClick(images, null, 0);
        Intent camera = shadowOf(add).getNextStartedActivityForResult().intent;
        // A real 8 by 8 PNG on disk gives the upload an actual file to send.
        File png = File.createTempFile("field", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(png.getPath());
        media.setRealPath(png.getPath());
        ArrayList<LocalMedia> taken = new ArrayList<>(Collections.singletonList(media));
        // The picker's reply is delivered as a list of LocalMedia under
        // PictureConfig.EXTRA_RESULT_SELECTION.
        shadowOf(add).receiveResult(camera, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, taken));
        // The image list must reach two entries and the latest dialog must be closed before the
        // test goes on.
        assertTrue(waitFor(() -> images.getData().size() == 2 && !ShadowDialog.getLatestDialog().isShowing(), 30000));
        // the default level-one approver (管理员) is tapped and removed
        BaseQuickAdapter level1 = (BaseQuickAdapter) ((RecyclerView) add.findViewById(R.id.rvAudit)).getAdapter();
        assertEquals(1, ((DeptUserRes) level1.getData().get(0)).getId());
        // A child click on row 0 with a null view asks to remove that approver; the confirmation
        // dialog's positive button accepts.
        level1.getOnItemChildClickListener().onItemChildClick(level1, null, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle(500); // the dialog's button reaches its listener through the main looper
        assertEquals(1, level1.getData().size()); // only the add chip is left
        add.findViewById(R.id.btnSubmit).performClick();
        // Submitting with no level-one approver is refused with this toast.
        assertEquals("请选择一级审批人", ShadowToast.getTextOfLatestToast());
        // Three seconds give any request the submit might have sent time to reach the backend
        // before it is checked.
        settle(3000);
        assertEquals("no punch without approvers", 0, backend().records("OfficeKQ").size());
        assertEquals("no bill without approvers", 0, backend().records("OfficeBill").size());
    }
}
