/*
 * Drives the login flows through Robolectric activities against the test backend: typing
 * credentials and tapping login, the start screen choosing between login and main, the
 * account-expiry warning, the backend's error toast, the stored password hash, and the renewal of
 * a token the backend stops accepting. setUp calls connect() before every test. The tests then
 * wait for the activity each screen starts, and they read the work number, token, password and
 * server setting back from PreferencesManager, which all the screens share.
 */
package com.welnerix.appraisal_assistant.main.login;

import static com.welnerix.appraisal_assistant.AppTestSupport.backend;
import static com.welnerix.appraisal_assistant.AppTestSupport.connect;
import static com.welnerix.appraisal_assistant.AppTestSupport.context;
import static com.welnerix.appraisal_assistant.AppTestSupport.login;
import static com.welnerix.appraisal_assistant.AppTestSupport.relogin;
import static com.welnerix.appraisal_assistant.AppTestSupport.waitFor;
import static com.welnerix.appraisal_assistant.AppTestSupport.waitForStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.welnerix.appraisal_assistant.MainActivity;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.main.SplashActivity;
import com.welnerix.appraisal_assistant.utils.PreferencesManager;
import com.welnerix.appraisal_assistant.utils.StringUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * The start with a stored user, and logging in by work number and password; and the
 * backend's 401 for a token it no longer accepts, after which TokenInterceptor logs in again.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void setUp() {
        connect();
    }

    /**
     * Builds a new login screen, fills in account and password, ticks the agreement box and taps
     * login, then returns the screen so the caller can wait on what it starts. The box is ticked
     * because an unticked box stops the login with a toast, as PrivacyAndScanTest shows.
     */
    private LoginActivity typeAndLogin(String workNo, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.etAccount)).setText(workNo);
        ((EditText) login.findViewById(R.id.etPassword)).setText(password);
        ((CheckBox) login.findViewById(R.id.chkAgreement)).setChecked(true);
        login.findViewById(R.id.btLogin).performClick();
        return login;
    }

    @Test
    public void logInWithWorkNumberAndPasswordOpensMain() {
        LoginActivity login = typeAndLogin("admin", "123456");
        // Waits up to 30 s for the activity the login screen starts; a null result means nothing
        // started in that time.
        Activity next = waitForStarted(login, 30000);
        assertNotNull("login started no screen", next);
        assertTrue(next instanceof MainActivity);
        assertEquals("admin", PreferencesManager.getInstance(context()).getWorkNo());
        assertTrue(PreferencesManager.getInstance(context()).getToken().length() > 0);
        // The seeded admin account is expected to stay valid long enough that no warning dialog is
        // shown.
        assertFalse("valid for years, yet warned", expiryWarned());
    }

    @Test
    public void accountNearTheEndOfItsValidityIsWarned() {
        // Copies the second seeded SysUser record. Removing "id" lets insert add a new row instead
        // of clashing with the original. The copy gets its own work number and a validity ending
        // three days from today, which falls inside the window the warning names.
        JsonObject user = backend().records("SysUser").get(1);
        user.remove("id");
        user.addProperty("work_no", "admin002");
        user.addProperty("account_times", LocalDate.now().plusDays(3) + " 00:00");
        backend().insert("SysUser", user);
        relogin("admin002", "123456");
        assertTrue(expiryWarned());
    }

    /**
     * True when any dialog shown so far is a SweetAlertDialog whose title holds the warning text;
     * String.valueOf keeps a null title from throwing.
     */
    private static boolean expiryWarned() {
        return ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof SweetAlertDialog
                && String.valueOf(((SweetAlertDialog) d).getTitleText()).contains("不足7天"));
    }

    @Test
    public void wrongPasswordShowsTheBackendsMessage() {
        // Reset so that the toast found below comes from this login and not from earlier work.
        ShadowToast.reset();
        LoginActivity login = typeAndLogin("admin", "wrong");
        assertTrue(waitFor(() -> ShadowToast.getLatestToast() != null, 30000));
        assertEquals("工号或密码错误", ShadowToast.getTextOfLatestToast());
        // The login button is still shown, so the screen stayed open after the failed login.
        assertTrue(login.findViewById(R.id.btLogin).isShown());
    }

    @Test
    public void storedUserIsLoggedInAgainAtStart() {
        // no user stored yet: the start opens the login screen
        assertTrue(waitForStarted(Robolectric.buildActivity(SplashActivity.class).setup().get(), 30000) instanceof LoginActivity);
        // One successful login stores the user, so the next splash start goes to main instead of
        // login.
        LoginActivity login = typeAndLogin("admin", "123456");
        assertNotNull(waitForStarted(login, 30000));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Activity next = waitForStarted(splash, 30000);
        assertTrue(next instanceof MainActivity);
    }

    @Test
    public void onlyThePasswordsMd5IsKeptAndTheFilledInFormLogsIn() {
        assertNotNull(waitForStarted(typeAndLogin("admin", "123456"), 30000));
        PreferencesManager prefs = PreferencesManager.getInstance(context());
        // The stored password must equal the MD5 of the typed one. The saved accounts must not
        // hold the plain password as a quoted JSON string.
        assertEquals(StringUtils.md5("123456"), prefs.getPassword());
        assertFalse(prefs.getLoginUsers().contains("\"123456\""));
        // a start that can't reach the server opens the login screen filled in; once it can, 登录 logs in
        String server = prefs.getServerIP();
        // The server setting is a JSON string with "domain" and "user". Here it points where the
        // test expects no server to answer, so the splash falls back to a login screen already
        // filled with the stored account.
        prefs.setServerIP("{\"domain\":\"http://127.0.0.1:9\",\"user\":\"\"}");
        Activity login = waitForStarted(Robolectric.buildActivity(SplashActivity.class).setup().get(), 30000);
        // The setting is restored before the tap, so that the login goes to the reachable backend.
        prefs.setServerIP(server);
        ((CheckBox) login.findViewById(R.id.chkAgreement)).setChecked(true);
        login.findViewById(R.id.btLogin).performClick();
        assertTrue(waitForStarted(login, 30000) instanceof MainActivity);
    }

    @Test
    public void expiredTokenIsRenewedAndTheCallRepeated() {
        MainActivity main = login("admin", "123456");
        String old = PreferencesManager.getInstance(context()).getToken();
        // After expireTokens the stored token is rejected with a 401. The grid fills only if that
        // request is renewed by a new login and then repeated.
        backend().expireTokens();
        main.findViewById(R.id.rbLock).performClick(); // the Management tab asks for the role's entries
        assertTrue("the tab got no data", waitFor(() -> {
            RecyclerView grid = main.findViewById(R.id.recyclerManagement);
            return grid != null && grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0;
        }, 30000));
        String renewed = PreferencesManager.getInstance(context()).getToken();
        assertTrue(renewed.length() > 0);
        // A new token that differs from the old one shows that the renewal ran; a plain retry with
        // the old token would not change it.
        assertNotEquals(old, renewed);
    }
}
