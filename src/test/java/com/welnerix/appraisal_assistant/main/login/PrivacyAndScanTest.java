/*
 * Tests the privacy dialog shown at first start, the agreement links on the login screen, and
 * setting the server by scanning a QR code. freshStart clears the stored consent, so each login
 * screen built afterwards opens with the privacy dialog. The tests click the dialog's buttons or
 * its ClickableSpans and read the started activities through Robolectric shadows. The scan tests
 * tap the right edge of the account field to open QRCodeScanActivity and feed its camera a QR
 * frame built by frame(). They then hand the scan's result back to the login screen, which stores
 * the decoded text as the server setting or rejects it.
 */
package com.welnerix.appraisal_assistant.main.login;

import static com.welnerix.appraisal_assistant.AppTestSupport.backend;
import static com.welnerix.appraisal_assistant.AppTestSupport.connect;
import static com.welnerix.appraisal_assistant.AppTestSupport.context;
import static com.welnerix.appraisal_assistant.AppTestSupport.login;
import static com.welnerix.appraisal_assistant.AppTestSupport.restart;
import static com.welnerix.appraisal_assistant.AppTestSupport.settle;
import static com.welnerix.appraisal_assistant.AppTestSupport.waitForStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Camera;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.welnerix.appraisal_assistant.MainActivity;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.main.QRCodeScanActivity;
import com.welnerix.appraisal_assistant.main.WebViewActivity;
import com.welnerix.appraisal_assistant.utils.PreferencesManager;

import java.util.Arrays;
import java.util.Collections;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The privacy consent and agreements on the login screen, and the server set by a QR code. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyAndScanTest {

    private static PreferencesManager prefs() {
        return PreferencesManager.getInstance(context());
    }

    /**
     * connect() sets up the backend connection first. The consent is cleared before the screen is
     * built, so the screen built next opens with the privacy dialog that these tests look for.
     */
    private static LoginActivity freshStart() {
        connect();
        prefs().setPrivacyAgree(false);
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * Passing false for agreed lets a test check the toast that refuses a login without consent.
     */
    private static LoginActivity typeAndLogin(LoginActivity login, boolean agreed) {
        ((EditText) login.findViewById(R.id.etAccount)).setText("admin");
        ((EditText) login.findViewById(R.id.etPassword)).setText("123456");
        ((CheckBox) login.findViewById(R.id.chkAgreement)).setChecked(agreed);
        login.findViewById(R.id.btLogin).performClick();
        return login;
    }

    @Test
    public void agreeToPrivacyThenReadAnAgreementAndLogIn() {
        LoginActivity login = freshStart();
        AlertDialog privacy = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue("no privacy dialog at first start", privacy != null && privacy.isShowing());
        privacy.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Gives the button click's posted work 100 ms to run before the preference is read.
        settle(100);
        assertTrue(prefs().getPrivacyAgree());

        // the agreement text links to the privacy policy
        TextView agreement = login.findViewById(R.id.tv_agreement);
        // The agreement text holds three clickable spans. getSpans does not promise any order, so
        // the spans are sorted by start offset, and the second one is taken as the privacy-policy
        // link.
        ClickableSpan[] links = ((Spanned) agreement.getText()).getSpans(0, agreement.getText().length(), ClickableSpan.class);
        assertEquals(3, links.length);
        Arrays.sort(links, (a, b) -> ((Spanned) agreement.getText()).getSpanStart(a) - ((Spanned) agreement.getText()).getSpanStart(b));
        links[1].onClick(agreement);
        // getNextStartedActivity also removes the intent from the shadow's queue, so later checks
        // see only activities started after this one.
        Intent page = shadowOf(login).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url").contains("privacyPolicy"));
        // Builds the web screen from the same intent to check the title it shows for that url.
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        assertEquals("隐私策略", ((TextView) web.findViewById(R.id.mTvTitle)).getText().toString());

        // without the agreement box ticked nothing is sent
        ShadowToast.reset();
        settle(100);
        typeAndLogin(login, false);
        assertEquals("请先阅读并同意用户协议以及隐私政策", ShadowToast.getTextOfLatestToast());
        // Waits 500 ms before checking that nothing was started, so that a delayed start would
        // still be caught.
        settle(500);
        // peekNextStartedActivity leaves the queue as it is.
        assertNull(shadowOf(login).peekNextStartedActivity());
        typeAndLogin(login, true);
        assertTrue(waitForStarted(login, 30000) instanceof MainActivity);
    }

    @Test
    public void privacyDialogLinksFallOnTheTwoAgreementTitles() {
        LoginActivity login = freshStart();
        // The body of the privacy dialog carries two spans, one for each agreement title.
        TextView content = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tvContent);
        Spanned text = (Spanned) content.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        // After this sort, span k is the k-th title in reading order, which matches expected[k].
        Arrays.sort(links, (a, b) -> text.getSpanStart(a) - text.getSpanStart(b));
        String[][] expected = {{"《用户注册协议》", "registerProtocol"}, {"《隐私保护政策》", "privacyPolicy"}};
        for (int k = 0; k < 2; k++) {
            assertEquals(expected[k][0], text.subSequence(text.getSpanStart(links[k]), text.getSpanEnd(links[k])).toString());
            settle(600);   // the screen starts the same page at most once in 500 ms
            links[k].onClick(content);
            assertTrue(shadowOf(login).getNextStartedActivity().getStringExtra("url").contains(expected[k][1]));
        }
    }

    @Test
    public void refusingPrivacyClosesTheLoginScreen() {
        LoginActivity login = freshStart();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle(100);
        assertFalse(prefs().getPrivacyAgree());
        assertTrue(login.isFinishing());
    }

    @Test
    public void scannedQrCodeBecomesTheServerSetting() throws Exception {
        // logged in once (the app has built its service for that server), then back on the login screen
        login("admin", "123456");
        // A second backend on a port the system picks (0). Its records are kept apart from
        // backend()'s, so the test can tell which server received the login.
        BackendServer scanned = BackendServer.start(0);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText account = login.findViewById(R.id.etAccount);
        long now = SystemClock.uptimeMillis();
        // A touch-up two pixels inside the right edge and the top of the account field opens the
        // scanner. Both the down time and the event time are set to now.
        account.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, account.getWidth() - 2, 2, 0));
        Activity scan = waitForStarted(login, 5000);
        assertTrue(scan instanceof QRCodeScanActivity);

        String code = "{\"domain\":\"" + scanned.baseUrl() + "\",\"user\":\"扫码评估公司\"}";
        // The scan screen's private camera field is read by reflection. This gives the test the
        // preview size and lets it push a frame into the preview callback.
        Camera camera = ReflectionHelpers.getField(scan, "camera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        shadowOf(camera).invokePreviewCallback(frame(code, size.width, size.height));
        // Decoding the frame finishes the scan screen straight away, with its result already set.
        assertTrue(scan.isFinishing());
        // Hands the scan's result to the login screen, as a return from that screen would;
        // Robolectric does not pass the result back by itself.
        shadowOf(login).receiveResult(scan.getIntent(), shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());

        assertEquals(code, prefs().getServerIP());
        assertEquals("扫码评估公司", ((TextView) login.findViewById(R.id.tvCompanyName)).getText().toString());
        // Counts the online records on the first backend before the login. The count must not
        // change, while the scanned server gains exactly one record.
        int before = backend().records("SysUserOnline").size();
        typeAndLogin(login, true);
        assertTrue(waitForStarted(login, 30000) instanceof MainActivity);
        // the login went to the scanned server, not to the one the app used before
        assertEquals(1, scanned.records("SysUserOnline").size());
        assertEquals(before, backend().records("SysUserOnline").size());
        scanned.stop();
    }

    @Test
    public void scannedPlainTextIsRejectedAndKeepsTheServerSetting() throws Exception {
        connect();
        String stored = prefs().getServerIP();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText account = login.findViewById(R.id.etAccount);
        long now = SystemClock.uptimeMillis();
        account.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, account.getWidth() - 2, 2, 0));
        Activity scan = waitForStarted(login, 5000);
        assertTrue(scan instanceof QRCodeScanActivity);

        Camera camera = ReflectionHelpers.getField(scan, "camera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        // Plain text decodes without trouble but is not the JSON server setting, so the login
        // screen rejects it with a toast.
        shadowOf(camera).invokePreviewCallback(frame("hello world", size.width, size.height));
        assertTrue(scan.isFinishing());
        ShadowToast.reset();
        shadowOf(login).receiveResult(scan.getIntent(), shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());

        assertEquals("二维码无效", ShadowToast.getTextOfLatestToast());
        assertEquals(stored, prefs().getServerIP());
        // the app starts again on the setting it kept
        restart();
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("测试评估公司", ((TextView) again.findViewById(R.id.tvCompanyName)).getText().toString());
    }

    /** A camera preview frame (NV21: the luminance plane, then grey chroma) showing a QR code of text. */
    private static byte[] frame(String text, int width, int height) throws Exception {
        // The code's side is 40 pixels shorter than the smaller preview dimension, and the code is
        // centred using the matrix's own size. For example, a 640×480 preview gets side 440, left
        // (640-440)/2 = 100 and top (480-440)/2 = 20, which leaves a 20-pixel light border above
        // and below.
        int side = Math.min(width, height) - 40;
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side,
                Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
        // An NV21 frame holds width*height luminance bytes followed by half as many interleaved
        // chroma bytes, hence the factor 3/2. Filling everything with 128 makes the chroma neutral
        // grey; the loop then overwrites only the luminance plane.
        byte[] data = new byte[width * height * 3 / 2];
        Arrays.fill(data, (byte) 128);
        int left = (width - matrix.getWidth()) / 2;
        int top = (height - matrix.getHeight()) / 2;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int mx = x - left;
                int my = y - top;
                // Pixels outside the matrix count as light, so the margin reads as the white quiet
                // zone around the code.
                boolean dark = mx >= 0 && my >= 0 && mx < matrix.getWidth() && my < matrix.getHeight() && matrix.get(mx, my);
                // Dark modules get luminance 0 (black) and all other pixels get 255 (white).
                data[y * width + x] = (byte) (dark ? 0 : 255);
            }
        }
        return data;
    }
}
