/*
 * Tests the settings screen reached from the mine tab: logging out, adding, switching and deleting
 * saved accounts, restarting, checking for updates, clearing the cache, the sound toggle, and the
 * login-log and field screens. Each test logs in through AppTestSupport, opens settings with
 * MyTab.tap and clicks with MyTab.click. returnResult hands each child screen's result to its
 * parent, so the parent reacts as it would when the child closes. State is read back from
 * PreferencesManager, which holds the work number, password, token, saved accounts and server
 * setting.
 */
package com.welnerix.appraisal_assistant.main.login;

import static com.welnerix.appraisal_assistant.AppTestSupport.backend;
import static com.welnerix.appraisal_assistant.AppTestSupport.context;
import static com.welnerix.appraisal_assistant.AppTestSupport.https;
import static com.welnerix.appraisal_assistant.AppTestSupport.login;
import static com.welnerix.appraisal_assistant.AppTestSupport.relogin;
import static com.welnerix.appraisal_assistant.AppTestSupport.restart;
import static com.welnerix.appraisal_assistant.AppTestSupport.returnResult;
import static com.welnerix.appraisal_assistant.AppTestSupport.startedFrom;
import static com.welnerix.appraisal_assistant.AppTestSupport.waitFor;
import static com.welnerix.appraisal_assistant.AppTestSupport.waitForStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnerix.appraisal_assistant.MainActivity;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.main.management.FieldActivity;
import com.welnerix.appraisal_assistant.main.ChangeAccountActivity;
import com.welnerix.appraisal_assistant.main.SplashActivity;
import com.welnerix.appraisal_assistant.main.management.LoginLogActivity;
import com.welnerix.appraisal_assistant.main.management.adapter.FieldListAdapter;
import com.welnerix.appraisal_assistant.main.my.MyTab;
import com.welnerix.appraisal_assistant.utils.PreferencesManager;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The settings screen reached from the "mine" tab. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    private static PreferencesManager prefs() {
        return PreferencesManager.getInstance(context());
    }

    /**
     * The cast relies on MyTab.tap returning the activity that the settings icon started.
     */
    private static SettingActivity settings(MainActivity main) {
        return (SettingActivity) MyTab.tap(main, R.id.ivSetting);
    }

    @Test
    public void logOutClearsTheUserAndOpensLogin() {
        MainActivity main = login("admin", "123456");
        SettingActivity settings = settings(main);
        MyTab.click(settings.findViewById(R.id.logout));
        // Confirms the SweetAlertDialog. The settings screen then sets RESULT_OK, and main handles
        // that result by finishing and opening the login screen.
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
        returnResult(main, settings);
        assertTrue(main.isFinishing());
        assertTrue(startedFrom(main) instanceof LoginActivity);
        // The work number and the password are both emptied to "" rather than left null.
        assertEquals("", prefs().getWorkNo());
        assertEquals("", prefs().getPassword());
    }

    private static ChangeAccountActivity changeAccount(SettingActivity settings) {
        // Moves the main looper's clock on by a second, so that this click is not dropped for
        // coming within 500 ms of the last screen started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the screen opens one screen per 500 ms
        MyTab.click(settings.findViewById(R.id.rlChangeAccount));
        return (ChangeAccountActivity) waitForStarted(settings, 5000);
    }

    /** Taps a saved account; the switch stores the app's built-in address as the server and logs in there. */
    private static void switchTo(SettingActivity settings, String workNo) {
        ChangeAccountActivity list = changeAccount(settings);
        BaseQuickAdapter<?, ?> accounts = (BaseQuickAdapter<?, ?>) ((RecyclerView) list.findViewById(R.id.mRecyclerView)).getAdapter();
        // Relies on the saved order of the accounts: admin in row 0 and admin001 in row 1.
        int row = workNo.equals("admin") ? 0 : 1;
        ShadowToast.reset();
        // Calls the adapter's item-click listener directly with a null view. The switch logs in
        // and then finishes the list screen.
        accounts.getOnItemClickListener().onItemClick(accounts, null, row);
        assertTrue(waitFor(list::isFinishing, 30000));
        assertEquals("切换账号成功", ShadowToast.getTextOfLatestToast());
        assertEquals(workNo, prefs().getWorkNo());
        assertEquals("https://api.appraisal.example", prefs().getServerIP());
    }

    @Test
    public void addAnotherAccountSwitchBackAndForthAndRestart() {
        MainActivity main = login("admin", "123456");
        https();
        String adminToken = prefs().getToken();
        SettingActivity settings = settings(main);
        ChangeAccountActivity change = changeAccount(settings);

        // add: the login screen in its "add account" form
        MyTab.click(change.findViewById(R.id.mTvConfirm));
        LoginActivity add = (LoginActivity) waitForStarted(change, 5000);
        ((EditText) add.findViewById(R.id.etAccount)).setText("admin001");
        ((EditText) add.findViewById(R.id.etPassword)).setText("123456");
        ((CheckBox) add.findViewById(R.id.chkAgreement)).setChecked(true);
        MyTab.click(add.findViewById(R.id.btLogin));
        assertTrue(waitFor(add::isFinishing, 30000));
        // The results are handed back in back-stack order: first the add screen's result to the
        // account list, then the list's result to settings. Each screen then handles its return as
        // it would when closed by the user.
        returnResult(change, add);
        returnResult(settings, change);
        assertTrue(settings.isFinishing());
        assertEquals("admin001", prefs().getWorkNo());
        assertTrue(prefs().getLoginUsers().contains("admin") && prefs().getLoginUsers().contains("admin001"));

        // switch back to admin and on to admin001, each through the saved accounts of the settings screen
        settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        switchTo(settings, "admin");
        // Switching back logs admin in again, so its token differs from the one saved at the
        // start.
        assertTrue(prefs().getToken().length() > 0 && !prefs().getToken().equals(adminToken));
        switchTo(settings, "admin001");

        // 删除 on a saved account: refused for the one in use, asks before removing another
        RecyclerView rows = changeAccount(settings).findViewById(R.id.mRecyclerView);
        // Row 1 is admin001, the account in use after the last switch, so deleting it is refused.
        // Row 0 is admin, which is removed once the dialog is confirmed.
        TextView delete = rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvDelete);
        assertEquals("删除", delete.getText().toString());
        MyTab.click(delete);
        assertEquals("当前账号不允许删除!", ShadowToast.getTextOfLatestToast());
        MyTab.click(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvDelete));
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        // The check looks for "admin" as a whole quoted JSON string, because the bare substring
        // still appears inside "admin001".
        assertTrue(!prefs().getLoginUsers().contains("\"admin\""));

        // the app closed and started again logs in by itself, at the stored address
        restart();
        Activity next = waitForStarted(Robolectric.buildActivity(SplashActivity.class).setup().get(), 30000);
        assertTrue(String.valueOf(next), next instanceof MainActivity);
        assertEquals("admin001", prefs().getWorkNo());
    }

    @Test
    public void checkForUpdates() throws Exception {
        MainActivity main = login("admin", "123456");
        SettingActivity settings = settings(main);
        ShadowToast.reset();
        MyTab.click(settings.findViewById(R.id.rlUpdate));
        assertTrue(waitFor(() -> "当前已经是最新版".equals(ShadowToast.getTextOfLatestToast()), 30000));
        // After the up-to-date toast, no dialog titled with a new version may be showing.
        assertTrue(!updatePrompt().startsWith("发现新版本"));

        // Publishes a newer release on the backend: version name 9.9.9, version code 999.
        backend().setAppVersion("9.9.9", 999);
        MyTab.click(settings.findViewById(R.id.rlUpdate));
        TextView label = settings.findViewById(R.id.tvVersionNow);
        // contentEquals compares the text with the label's CharSequence, so it works whatever
        // CharSequence type the label holds.
        assertTrue(waitFor(() -> "有升级信息".contentEquals(label.getText()), 30000));

        // the main screen offers the published release to the app that logged in with 1.0
        main = relogin("admin", "123456");
        assertTrue(waitFor(() -> updatePrompt().equals("发现新版本 9.9.9"), 30000));
        // 立即更新 opens the release's address: a file the stand-in serves
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the button's posted work, so that the view intent is queued before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The data string of the started intent is the release's download address.
        String address = shadowOf(main).getNextStartedActivity().getDataString();
        https();
        // Reading one byte checks that the address serves content; read returns -1 for an empty
        // body.
        try (java.io.InputStream in = new java.net.URL(address).openStream()) {
            assertTrue(in.read() >= 0);
        }
    }

    /** The title of the latest AlertDialog still showing, or "". */
    private static String updatePrompt() {
        android.app.AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // String.valueOf turns a null title into "null", which neither starts with nor equals the
        // new-version title.
        return d == null || !d.isShowing() ? "" : String.valueOf(shadowOf(d).getTitle());
    }

    @Test
    public void clearCacheSoundToggleAndLoginLog() {
        MainActivity main = login("admin", "123456");
        SettingActivity settings = settings(main);
        MyTab.click(settings.findViewById(R.id.cleanPicture));
        assertEquals("清理完成~", ShadowToast.getTextOfLatestToast());

        boolean play = prefs().isPlay();
        MyTab.click(settings.findViewById(R.id.chkPlay));
        // Each tap on the sound checkbox flips the stored play flag.
        assertEquals(!play, prefs().isPlay());

        MyTab.click(settings.findViewById(R.id.rlLoginLog));
        LoginLogActivity log = (LoginLogActivity) waitForStarted(settings, 5000);
        RecyclerView rows = log.findViewById(R.id.mRecyclerView);
        // The row may show either the work number or the display name, so either one counts.
        assertTrue("the login is not in the log", waitFor(() -> MyTab.shows(rows, "admin") || MyTab.shows(rows, "管理员"), 30000));

        // The settings screen is still alive under the log screen, so its field row can be clicked
        // directly.
        MyTab.click(settings.findViewById(R.id.rlField));
        FieldActivity fields = (FieldActivity) waitForStarted(settings, 5000);
        RecyclerView fieldRows = fields.findViewById(R.id.mRecyclerView);
        assertTrue("the field lookup is empty", waitFor(() -> MyTab.shows(fieldRows, "project_no"), 30000));
        // the pull-to-refresh the screen opens with reloads once more: its answer could land after the sorted one
        com.scwang.smartrefresh.layout.SmartRefreshLayout refresh = fields.findViewById(R.id.mSmartRefresh);
        // Waits for the opening pull-to-refresh to end, so that its reload cannot replace the list
        // after it has been sorted.
        assertTrue(waitFor(() -> refresh.getState() == com.scwang.smartrefresh.layout.constant.RefreshState.None, 30000));
        MyTab.click(fields.findViewById(R.id.ivSort)); // descending: the catalogue's last field first
        // In descending order the first row's code should be value_time.
        assertTrue(waitFor(() -> ((FieldListAdapter) fieldRows.getAdapter()).getData().get(0).getCode().equals("value_time"), 30000));
    }
}
