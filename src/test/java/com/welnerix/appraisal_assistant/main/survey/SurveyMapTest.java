package com.welnerix.appraisal_assistant.main.survey;

import static com.welnerix.appraisal_assistant.main.survey.HomeSurveyTest.insert;
import static com.welnerix.appraisal_assistant.AppTestSupport.backend;
import static com.welnerix.appraisal_assistant.AppTestSupport.login;
import static com.welnerix.appraisal_assistant.AppTestSupport.settle;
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

import androidx.fragment.app.Fragment;

import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;

import com.google.gson.JsonObject;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.weight.ui.CaptionInputView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Marking the object on the survey map, its form, its surroundings, and signing in there. */
@RunWith(RobolectricTestRunner.class)
public class SurveyMapTest {

    @Test
    public void markFormAndSurroundingsAreKept() {
        login("admin", "123456");
        int survey = survey(1);
        insert("MapPoi", "{uid:'poi-9',name:'八一广场地铁站',address:'八一大道1号',lat:'28.6850',lng:'115.8950',poi_type:'交通'}");
        HomeSurveySignActivity sign = signScreen(survey);
        Activity marking = openMap(sign);

        // the map dragged to the object's real place, which becomes its new mark
        MapView view = marking.findViewById(R.id.bmapView);
        view.getMap().performGesture(new MapStatus.Builder().target(new LatLng(28.6888, 115.8941)).zoom(18).build());
        marking.findViewById(R.id.llLocationTag).performClick();
        AlertDialog remark = (AlertDialog) ShadowDialog.getLatestDialog();
        remark.getButton(DialogInterface.BUTTON_NEGATIVE).performClick(); // labelled 确认
        assertTrue(waitFor(() -> Math.abs(kept("BizProjectObject").get("appraiser_latitude").getAsDouble() - 28.6888) < 1e-6, 30000));
        assertEquals(115.8941, kept("BizProjectObject").get("appraiser_longitude").getAsDouble(), 1e-6);

        // the object's form opens on the new mark; what is entered there is kept on the same object
        Dialog[] form = new Dialog[1];
        assertTrue(waitFor(() -> (form[0] = ShadowDialog.getLatestDialog()) != remark && form[0].findViewById(R.id.tvSure) != null, 30000));
        ((CaptionInputView) form[0].findViewById(R.id.ciAddressEast)).getEditText().setText("人民公园");
        form[0].findViewById(R.id.tvSure).performClick();
        assertTrue(waitFor(() -> kept("BizProjectObject").has("four_east"), 30000));
        assertEquals("人民公园", kept("BizProjectObject").get("four_east").getAsString());
        assertEquals(1, backend().records("BizProjectObject").size());
        assertTrue(waitFor(marking::isFinishing, 30000));
        settle(600); // the screen refuses to open the same screen twice within half a second
        Activity map = openMap(sign);

        // the points of interest nearby, the first ones of each kind ticked, are kept as the surroundings
        map.findViewById(R.id.llSurrounding).performClick();
        PoiResultDialogFragment[] poi = new PoiResultDialogFragment[1];
        assertTrue(waitFor(() -> (poi[0] = poiDialog(map)) != null && poi[0].getView() != null, 30000));
        assertTrue(waitFor(() -> Views.shows(poi[0].getView(), "八一广场地铁站"), 30000));
        poi[0].getView().findViewById(R.id.tvSubmit).performClick();
        assertTrue(waitFor(() -> backend().records("BizSurveyAreaCondition").size() == 12, 30000));
        JsonObject traffic = null;
        for (JsonObject c : backend().records("BizSurveyAreaCondition")) {
            assertEquals(survey, c.get("survey_id").getAsInt());
            if (c.get("mapSearchList").getAsJsonArray().size() > 0) {
                traffic = c;
            }
        }
        assertEquals("八一广场地铁站", traffic.get("mapSearchList").getAsJsonArray().get(0).getAsJsonObject().get("name").getAsString());
        assertTrue(waitFor(map::isFinishing, 30000));
    }

    @Test
    public void signInOnTheMap() {
        login("admin", "123456");
        int survey = survey(0);
        HomeSurveySignActivity sign = signScreen(survey);
        Activity map = openMap(sign);
        map.findViewById(R.id.llSignature).performClick();
        Intent pad = shadowOf(map).getNextStartedActivity();
        assertEquals(SurveySignActivity.class.getName(), pad.getComponent().getClassName());
        assertEquals(survey, pad.getIntExtra("survey_id", 0));
        settle(100); // clicks come back on

        map.findViewById(R.id.linSign).performClick();
        assertTrue(waitFor(() -> kept("BizSurvey").get("status").getAsInt() == 1, 30000));
        assertEquals(28.689578, kept("BizSurvey").get("sign_in_latitude").getAsDouble(), 1e-6);
        assertTrue(waitFor(map::isFinishing, 30000));
        // back on the survey screen, which reloads the survey: signed in, it offers to submit
        shadowOf(sign).receiveResult(map.getIntent(), Activity.RESULT_OK, null);
        assertTrue(waitFor(() -> sign.findViewById(R.id.btnButton).isShown(), 30000));
    }

    @Test
    public void noSignInOnceTheSurveyorHasWalkedAway() {
        login("admin", "123456");
        int survey = survey(0);
        Activity map = openMap(signScreen(survey));
        // by the time 签到 is tapped the surveyor is about 1 km from the object
        System.setProperty("standin.location.lat", "28.699");
        map.findViewById(R.id.linSign).performClick();
        boolean refused = waitFor(() -> "请先到达标注位置附近时再进行签到！".equals(ShadowToast.getTextOfLatestToast()), 30000);
        System.clearProperty("standin.location.lat");
        assertTrue(refused);
        assertEquals(0, kept("BizSurvey").get("status").getAsInt());
    }

    /** A survey with the given status of an object about 50 m from where the stand-in location puts the surveyor. */
    static int survey(int status) {
        int project = insert("BizProject", "{project_name:'城南住宅评估',project_no:'XM0001',project_to_do_status:1,sponsor_id:1}").get("project_id").getAsInt();
        int object = insert("BizProjectObject", "{project_id:" + project + ",appraiser_address:'人民路1号',project_object_no:'DX0001',"
                + "appraisal_purpose:'抵押',appraisal_purpose_id:1,certificate_type:'不动产权证',certificate_type_id:1,"
                + "appraiser_latitude:28.690,appraiser_longitude:115.893528}").get("id").getAsInt();
        // the price area around it, which names the place of a mark
        insert("SysDistrictContent", "{district_id:2,name:'八一广场板块',lat:'28.6890',lng:'115.8940',town:'八一广场街道',town_code:'360102001'}");
        return insert("BizSurvey", "{project_id:" + project + ",project_object_id:" + object + ",surveyor_id:1,status:" + status + "}").get("id").getAsInt();
    }

    /** The survey screen, as the survey list opens it, once the survey is loaded and the location fixed. */
    static HomeSurveySignActivity signScreen(int survey) {
        Intent intent = new Intent().setClassName("com.welnerix.appraisal_assistant", HomeSurveySignActivity.class.getName())
                .putExtra("survey_id", survey).putExtra("entry_type", 13);
        HomeSurveySignActivity sign = Robolectric.buildActivity(HomeSurveySignActivity.class, intent).setup().get();
        assertTrue(waitFor(() -> Views.shows(sign.getWindow().getDecorView(), "南昌市"), 30000));
        return sign;
    }

    static Activity openMap(HomeSurveySignActivity sign) {
        sign.findViewById(R.id.rlMap).performClick();
        Activity map = waitForStarted(sign, 30000);
        assertTrue(map instanceof SurveyMapActivity);
        return map;
    }

    static PoiResultDialogFragment poiDialog(Activity a) {
        for (Fragment f : ((androidx.fragment.app.FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (f instanceof PoiResultDialogFragment) {
                return (PoiResultDialogFragment) f;
            }
        }
        return null;
    }

    static JsonObject kept(String table) {
        return backend().records(table).get(0);
    }
}
