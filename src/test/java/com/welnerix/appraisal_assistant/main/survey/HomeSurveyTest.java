/*
 * Tests the survey to-do list and the site survey screen. Project, object and survey rows are
 * seeded straight into the backend as JSON, the UI is driven under Robolectric, and the backend
 * rows are read back to check the result. Every test logs in, or connects and logs in again,
 * before it seeds. insert and survey create the rows, kept finds a survey row again by id,
 * openSurveyList opens the list from the main screen, and confirm presses the confirm button of
 * the latest dialog. The status values the tests expect are 1 after check-in, 2 after submitting,
 * 3 after stopping and 0 after a redo.
 */
package com.welnerix.appraisal_assistant.main.survey;

import static com.welnerix.appraisal_assistant.AppTestSupport.backend;
import static com.welnerix.appraisal_assistant.AppTestSupport.connect;
import static com.welnerix.appraisal_assistant.AppTestSupport.login;
import static com.welnerix.appraisal_assistant.AppTestSupport.relogin;
import static com.welnerix.appraisal_assistant.AppTestSupport.waitFor;
import static com.welnerix.appraisal_assistant.AppTestSupport.waitForStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welnerix.appraisal_assistant.App;
import com.welnerix.appraisal_assistant.MainActivity;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.main.office.activity.OfficeAddActivity;
import com.welnerix.appraisal_assistant.main.survey.depart.SurveyDepartmentSelectorActivity;
import com.welnerix.appraisal_assistant.request.DeptUserRes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/** The survey to-do list (hand over, stop) and doing a site survey (or doing it again). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp") // room for every row of the lists
public class HomeSurveyTest {

    /**
     * Gson's parseString reads the lenient JSON used by the callers, with unquoted keys and
     * single-quoted strings. The object that the backend insert returns is read for its "id".
     */
    static JsonObject insert(String table, String json) {
        return backend().insert(table, JsonParser.parseString(json).getAsJsonObject());
    }

    /** A project with one object at the given address (at the stand-in location's point) and a survey of it for the admin. */
    static int survey(int project, String address) {
        // Status 0 leaves the survey not checked in, with no sign-in coordinates.
        return survey(project, address, 0);
    }

    /**
     * The project id also builds the project name and the numbers, so project 1 gets 项目1, XM0001
     * and DX0001.
     */
    static int survey(int project, String address, int status) {
        insert("BizProject", "{project_id:" + project + ",project_name:'项目" + project + "',project_no:'XM000" + project
                + "',project_to_do_status:1,sponsor_id:1,author_id:1}");
        // The object's id comes from its insert result and links the survey to it.
        int object = insert("BizProjectObject", "{project_id:" + project + ",appraiser_address:'" + address
                + "',project_object_no:'DX000" + project + "',appraiser_latitude:28.689578,appraiser_longitude:115.893528}").get("id").getAsInt();
        // The survey goes to surveyor 1, the admin. Any status above 0 also stores sign-in
        // coordinates equal to the object's own point.
        return insert("BizSurvey", "{project_id:" + project + ",project_object_id:" + object + ",surveyor_id:1,surveyor:'管理员',status:" + status
                + (status > 0 ? ",sign_in_latitude:28.689578,sign_in_longitude:115.893528" : "") + "}")
                .get("id").getAsInt();
    }

    /**
     * A linear scan of every BizSurvey row. It returns null when no row has that id.
     */
    static JsonObject kept(int survey) {
        for (JsonObject v : backend().records("BizSurvey")) {
            if (v.get("id").getAsInt() == survey) {
                return v;
            }
        }
        return null;
    }

    static Activity openSurveyList(MainActivity main) {
        main.findViewById(R.id.llCk).performClick();
        // Returns the activity that the llCk click starts.
        return waitForStarted(main, 30000);
    }

    @Test
    public void surveyListHandsOverAndStopsSurveys() {
        MainActivity main = login("admin", "123456");
        int handed = survey(1, "人民路1号");
        int stopped = survey(2, "解放路2号");
        Activity list = openSurveyList(main);
        View root = list.getWindow().getDecorView();
        // Both seeded surveys must be listed before their row buttons are used.
        assertTrue(waitFor(() -> Views.shows(root, "人民路1号") && Views.shows(root, "解放路2号"), 30000));

        Views.near(root, "人民路1号", R.id.tvTransfer).performClick();
        // A one-element array lets the polling lambda keep the dialog it found, since a lambda can
        // only capture effectively final locals.
        Dialog[] pick = new Dialog[1];
        assertTrue(waitFor(() -> (pick[0] = ShadowDialog.getLatestDialog()) != null && pick[0].findViewById(R.id.lstItem) != null, 30000));
        ListView people = pick[0].findViewById(R.id.lstItem);
        assertEquals(1, people.getCount()); // the seeded survey group, the admin himself left out
        // Position 0 is the only person offered. The backend and toast checks below show it is
        // user 2, 张评估.
        people.performItemClick(null, 0, 0);
        assertTrue(waitFor(() -> kept(handed).get("surveyor_id").getAsInt() == 2, 30000));
        assertTrue(waitFor(() -> "已转交1个查勘给张评估".equals(ShadowToast.getTextOfLatestToast()), 30000));
        // The handed-over survey leaves the admin's list.
        assertTrue(waitFor(() -> !Views.shows(root, "人民路1号"), 30000));

        int third = survey(3, "中山路3号"), fourth = survey(4, "胜利路4号"); // listed on the next refresh
        assertTrue(waitFor(() -> Views.near(root, "解放路2号", R.id.tvStop) != null, 30000)); // the list reloads after the hand-over
        Views.near(root, "解放路2号", R.id.tvStop).performClick();
        confirm(list);
        // Stopping sets the survey's status to 3.
        assertTrue(waitFor(() -> kept(stopped).get("status").getAsInt() == 3, 30000));
        // The stopped row is gone and the newly seeded 中山路3号 is shown, which shows that the list
        // reloaded.
        assertTrue(waitFor(() -> !Views.shows(root, "解放路2号") && Views.shows(root, "中山路3号"), 30000));

        // a long press hands over every open survey at once, after a confirmation
        Views.near(root, "中山路3号", R.id.tvTransfer).performLongClick();
        // The dialogs are not reset here, so the condition also requires isShowing. An already
        // dismissed picker or confirmation would otherwise pass a plain non-null check.
        assertTrue(waitFor(() -> (pick[0] = ShadowDialog.getLatestDialog()).isShowing() && pick[0].findViewById(R.id.lstItem) != null, 30000));
        ((ListView) pick[0].findViewById(R.id.lstItem)).performItemClick(null, 0, 0);
        // The bulk hand-over takes effect only after this confirmation.
        confirm(list);
        assertTrue(waitFor(() -> kept(third).get("surveyor_id").getAsInt() == 2 && kept(fourth).get("surveyor_id").getAsInt() == 2, 30000));
        // The stopped survey (status 3) keeps surveyor 1, so the bulk hand-over does not take it.
        assertEquals(1, kept(stopped).get("surveyor_id").getAsInt());
        // With every survey handed over or stopped, the list activity closes itself.
        assertTrue(waitFor(list::isFinishing, 30000)); // nothing is left to survey
    }

    static void confirm(Activity a) {
        // The confirm button's id is looked up by name in the app package at run time. It is only
        // called while a confirmation dialog is the latest one.
        ShadowDialog.getLatestDialog().findViewById(a.getResources().getIdentifier("confirm_button", "id", a.getPackageName())).performClick();
    }

    @Test
    public void siteSurveyChecksInAddsACompanionAndSubmits() {
        MainActivity main = login("admin", "123456");
        int id = survey(1, "人民路1号");
        Activity list = openSurveyList(main);
        View root = list.getWindow().getDecorView();
        assertTrue(waitFor(() -> Views.shows(root, "人民路1号"), 30000));
        // Clicking the row's content opens the sign-in screen for that survey.
        Views.near(root, "人民路1号", R.id.content).performClick();
        Activity sign = waitForStarted(list, 30000);
        assertTrue(sign instanceof HomeSurveySignActivity);
        View page = sign.getWindow().getDecorView();
        // The sign-in button must be shown before it is clicked below.
        assertTrue(waitFor(() -> Views.shows(page, "+添加") && sign.findViewById(R.id.llSign).isShown(), 30000));
        assertTrue(waitFor(() -> Views.shows(page, "南昌市"), 30000)); // the location fix

        // a companion chosen in the surveyor selector is kept on the survey
        Views.text(page, "+添加").performClick();
        Activity selector = waitForStarted(sign, 30000);
        assertTrue(selector instanceof SurveyDepartmentSelectorActivity);
        // SelectData is filled before the result is delivered, because the sign-in screen reads it
        // when the result arrives. Both entries become BizSurveyBy rows, hence the count of 2.
        App.SelectData = new ArrayList<>();
        App.SelectData.add(new DeptUserRes(1, 0, "管理员", true));
        App.SelectData.add(new DeptUserRes(2, 0, "张评估", false));
        // The selector's own intent is passed as the request the result answers.
        shadowOf(sign).receiveResult(selector.getIntent(), Activity.RESULT_OK, new Intent());
        assertTrue(waitFor(() -> backend().records("BizSurveyBy").size() == 2, 30000));
        assertTrue(waitFor(() -> Views.shows(page, "张评估"), 30000));
        // and taken off again
        Views.text(page, "张评估").performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Removing the companion leaves one BizSurveyBy row.
        assertTrue(waitFor(() -> backend().records("BizSurveyBy").size() == 1, 30000));
        assertTrue(waitFor(() -> !Views.shows(page, "张评估"), 30000));

        sign.findViewById(R.id.llSign).performClick();
        // Check-in sets status 1 and stores the latitude seeded for the object.
        assertTrue(waitFor(() -> kept(id).get("status").getAsInt() == 1, 30000));
        assertEquals(28.689578, kept(id).get("sign_in_latitude").getAsDouble(), 1e-6);
        // The submit button only appears after check-in.
        assertTrue(waitFor(() -> sign.findViewById(R.id.btnButton).isShown(), 30000));

        // The start time recorded at check-in, kept to compare after submitting.
        String started = kept(id).get("survey_start_time").getAsString();
        sign.findViewById(R.id.btnButton).performClick();   // its start time field still empty, as loaded
        assertTrue(waitFor(() -> kept(id).get("status").getAsInt() == 2, 30000));
        // Submitting with the screen's start time field empty keeps the stored start time
        // unchanged.
        assertEquals(started, kept(id).get("survey_start_time").getAsString());
        assertTrue(waitFor(sign::isFinishing, 30000));
    }

    @Test
    public void checkingInWhenClockedInOpensTheFieldPunch() {
        // This connects without logging in, so the clock-in record exists before the session
        // starts.
        connect();
        // kq_date takes today's date in the yyyy-MM-dd form, and kq_time takes the same date at
        // 08:50:00.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        insert("OfficeKQ", "{user_id:1,kq_date:'" + today + "',kq_time:'" + today + " 08:50:00',type:1}"); // clocked in
        // Logging in again lets the app load the clock-in record that was just seeded.
        relogin("admin", "123456");
        int id = survey(1, "人民路1号");
        // The sign-in screen is opened directly with the survey id, without going through the
        // list.
        HomeSurveySignActivity sign = Robolectric.buildActivity(HomeSurveySignActivity.class, new Intent().putExtra("survey_id", id)).setup().get();
        assertTrue(waitFor(() -> Views.shows(sign.getWindow().getDecorView(), "南昌市"), 30000)); // the location fix
        sign.findViewById(R.id.llSign).performClick();
        assertTrue(waitFor(() -> kept(id).get("status").getAsInt() == 1, 30000));
        // Being clocked in, checking in goes on to the office punch screen.
        assertTrue(waitForStarted(sign, 30000) instanceof OfficeAddActivity);
    }

    @Test
    public void aSubmittedSurveyIsDoneAgain() {
        login("admin", "123456");
        // Status 2 marks the survey as submitted, and survey() also stores its sign-in
        // coordinates.
        int id = survey(1, "人民路1号", 2);
        // submitted: the home stage list of surveyed projects opens it read-only (entry_type 3)
        Intent intent = new Intent().setClassName("com.welnerix.appraisal_assistant", HomeSurveySignActivity.class.getName())
                .putExtra("survey_id", id).putExtra("entry_type", 3);
        HomeSurveySignActivity sign = Robolectric.buildActivity(HomeSurveySignActivity.class, intent).setup().get();
        assertTrue(waitFor(() -> Views.shows(sign.getWindow().getDecorView(), "重新查勘"), 30000));
        sign.findViewById(R.id.btnReCallButton).performClick();
        // The redo puts the survey back to status 0.
        assertTrue(waitFor(() -> kept(id).get("status").getAsInt() == 0, 30000));
        assertEquals(0, kept(id).get("sign_in_latitude").getAsDouble(), 0); // to be checked in again
    }
}
