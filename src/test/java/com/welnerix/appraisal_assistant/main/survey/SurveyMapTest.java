package com.welnerix.appraisal_assistant.main.survey;

import static com.welnerix.appraisal_assistant.AppTestSupport.backend;
import static com.welnerix.appraisal_assistant.AppTestSupport.login;
import static com.welnerix.appraisal_assistant.AppTestSupport.waitFor;
import static com.welnerix.appraisal_assistant.AppTestSupport.waitForStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welnerix.appraisal_assistant.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 29: marking the object on the survey map and recording its surroundings. */
@RunWith(RobolectricTestRunner.class)
public class SurveyMapTest {

    static JsonObject insert(String table, String json) {
        return backend().insert(table, JsonParser.parseString(json).getAsJsonObject());
    }

    @Test
    public void markAndSurroundingsAreKeptForTheSurvey() {
        login("admin", "123456");
        int project = insert("BizProject", "{project_name:'城南住宅评估',project_no:'XM0001',project_to_do_status:1,sponsor_id:1}").get("project_id").getAsInt();
        // about 50 m from where the stand-in location puts the surveyor
        int object = insert("BizProjectObject", "{project_id:" + project + ",appraiser_address:'人民路1号',project_object_no:'DX0001',"
                + "appraiser_latitude:28.690,appraiser_longitude:115.893528}").get("id").getAsInt();
        int survey = insert("BizSurvey", "{project_id:" + project + ",project_object_id:" + object + ",surveyor_id:1,status:1}").get("id").getAsInt();
        insert("MapPoi", "{uid:'poi-9',name:'八一广场地铁站',address:'八一大道1号',lat:'28.6850',lng:'115.8950',poi_type:'交通'}");
        // the survey screen, as the survey list opens it; its map button opens the survey map
        Intent intent = new Intent().setClassName("com.welnerix.appraisal_assistant", HomeSurveySignActivity.class.getName())
                .putExtra("survey_id", survey).putExtra("entry_type", 13);
        HomeSurveySignActivity sign = Robolectric.buildActivity(HomeSurveySignActivity.class, intent).setup().get();
        assertTrue(waitFor(() -> Views.shows(sign.getWindow().getDecorView(), "南昌市"), 30000)); // survey loaded, location fixed
        sign.findViewById(R.id.rlMap).performClick();
        Activity map = waitForStarted(sign, 30000);
        assertTrue(map instanceof SurveyMapActivity);

        // the map dragged to the object's real place, which becomes its new mark
        MapView view = map.findViewById(R.id.bmapView);
        view.getMap().performGesture(new MapStatus.Builder().target(new LatLng(28.6888, 115.8941)).zoom(18).build());
        map.findViewById(R.id.llLocationTag).performClick();
        AlertDialog remark = (AlertDialog) ShadowDialog.getLatestDialog();
        remark.getButton(DialogInterface.BUTTON_NEGATIVE).performClick(); // labelled 确认
        assertTrue(waitFor(() -> Math.abs(kept("BizProjectObject").get("appraiser_latitude").getAsDouble() - 28.6888) < 1e-6, 30000));
        assertEquals(115.8941, kept("BizProjectObject").get("appraiser_longitude").getAsDouble(), 1e-6);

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
