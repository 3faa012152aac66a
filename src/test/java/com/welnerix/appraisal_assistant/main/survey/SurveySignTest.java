/*
 * Drives the signature screen: it seeds a signed-in survey, opens the screen with the extras the
 * survey map passes, draws one stroke and submits it. It then waits until the survey record in the
 * backend carries a sig_image_url, and checks that the screen returns that URL as its result and
 * that the image can be fetched. Finally it reopens the screen with that URL and expects the kept
 * signature to show.
 */
package com.welnerix.appraisal_assistant.main.survey;

import static com.welnerix.appraisal_assistant.AppTestSupport.backend;
import static com.welnerix.appraisal_assistant.AppTestSupport.login;
import static com.welnerix.appraisal_assistant.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welnerix.appraisal_assistant.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;

/** A hand signature on a survey, uploaded and kept on it. */
@RunWith(RobolectricTestRunner.class)
public class SurveySignTest {

    /**
     * Builds one MotionEvent whose down time and event time are both the current uptime,
     * dispatches it, and then recycles it.
     */
    static void touch(View v, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    @Test
    public void handSignatureIsUploadedAndKeptOnTheSurvey() throws Exception {
        login("admin", "123456");
        JsonObject survey = backend().insert("BizSurvey", JsonParser.parseString(
                "{project_id:1,project_object_id:1,surveyor_id:1,status:1}").getAsJsonObject());
        int id = survey.get("id").getAsInt();
        // as the survey map's signature entry opens it
        Intent intent = new Intent().setClassName("com.welnerix.appraisal_assistant", SurveySignActivity.class.getName())
                .putExtra("survey_id", id).putExtra("signUrl", "")
                .putExtra("project_no", "DX0001").putExtra("project_object_no", "DX0001");
        SurveySignActivity sign = Robolectric.buildActivity(SurveySignActivity.class, intent).setup().get();
        assertFalse(sign.findViewById(R.id.ivSign).isShown()); // no earlier signature over the pad
        View pad = sign.findViewById(R.id.pathview);
        // Down, move and up make one stroke across the pad, which gives the submit something to
        // upload.
        touch(pad, MotionEvent.ACTION_DOWN, 10, 10);
        touch(pad, MotionEvent.ACTION_MOVE, 60, 40);
        touch(pad, MotionEvent.ACTION_UP, 90, 80);
        sign.findViewById(R.id.btnSubmit).performClick();

        // kept fills in a missing sig_image_url with "", so this wait can poll without a null
        // until the upload sets it.
        assertTrue(waitFor(() -> !kept(id).get("sig_image_url").getAsString().isEmpty(), 30000));
        String url = kept(id).get("sig_image_url").getAsString();
        assertTrue(waitFor(sign::isFinishing, 30000));
        assertEquals(Activity.RESULT_OK, shadowOf(sign).getResultCode());
        // The result intent's "url" extra must equal the URL stored on the survey.
        assertEquals(url, shadowOf(sign).getResultIntent().getStringExtra("url"));
        try (InputStream in = new URL(url).openStream()) {
            // read() returns -1 only at end of stream, so any byte shows the upload is served.
            assertTrue("the uploaded image is served", in.read() >= 0);
        }
        // reopened with it, the screen shows the kept signature over the pad
        SurveySignActivity again = Robolectric.buildActivity(SurveySignActivity.class, intent.putExtra("signUrl", url)).setup().get();
        // The same intent with the kept URL in "signUrl" now shows the ivSign view over the pad.
        assertTrue(again.findViewById(R.id.ivSign).isShown());
    }

    /**
     * Finds the survey by id and returns a deepCopy, so adding the default field never changes the
     * backend's own record. It returns null when no survey has that id.
     */
    static JsonObject kept(int survey) {
        for (JsonObject v : backend().records("BizSurvey")) {
            if (v.get("id").getAsInt() == survey) {
                JsonObject o = v.deepCopy();
                if (!o.has("sig_image_url")) {
                    o.addProperty("sig_image_url", "");
                }
                return o;
            }
        }
        return null;
    }
}
