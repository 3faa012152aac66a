/*
 * Robolectric tests of SurveyActivity, where an appraisal object's survey is edited, and of adding
 * an object from the map in SurveyInfoActivity. open seeds a project with two objects, a survey
 * with two surveyors, and a price row. It then fetches the project through the API and passes
 * object DX01's JSON as the "data" extra. The helpers started and answer route pickers by hand:
 * one builds the activity a screen starts from a parcelled copy of its intent, the other hands the
 * picker's result back. Each test saves, then waits on the kept records.
 */
package com.welnerix.appraisal_assistant.main.project;

import static com.welnerix.appraisal_assistant.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Parcel;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.api.Api;
import com.welnerix.appraisal_assistant.main.survey.Views;
import com.welnerix.appraisal_assistant.request.IdReqRes;
import com.welnerix.appraisal_assistant.utils.PreferencesManager;
import com.welnerix.appraisal_assistant.main.survey.SurveyInfoActivity;
import com.welnerix.appraisal_assistant.weight.ui.CaptionInputView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionSelectView;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Editing an appraisal object's survey information. */
@RunWith(RobolectricTestRunner.class)
public class ObjectSurveyTest {
    /**
     * Inserts a row and returns the id the backend gave it.
     */
    static int insert(String table, String json) {
        return backend().insert(table, JsonParser.parseString(json).getAsJsonObject()).get("id").getAsInt();
    }

    static List<JsonObject> kept(String table) { return backend().records(table); }

    /** Object DX01's screen, with the extras the project screen puts. */
    SurveyActivity open() {
        login("admin", "123456");
        // DX00 carries ownership_num and traffic_condition, which the copy test later pulls into
        // DX01.
        int p = insert("BizProject", "{project_no:'XM01'}");
        insert("BizProjectObject", "{project_id:" + p + ",project_object_no:'DX00',ownership_num:'A0001',traffic_condition:'临近地铁'}");
        int object = insert("BizProjectObject", "{project_id:" + p + ",project_object_no:'DX01'}");
        int survey = insert("BizSurvey", "{project_id:" + p + ",project_object_id:" + object + "}");
        for (String by : new String[]{"user_id:1,user_name:'管理员',is_major:true", "user_id:2,user_name:'张评估'"})
            insert("BizSurveyBy", "{survey_id:" + survey + "," + by + "}");
        insert("BizProjectObjectSon", "{project_id:" + p + ",project_object_id:" + object
                + ",calc_type:'比较法',calc_rate_1:100,area:89.5,price:200,calc_total:17900}");
        // The project is fetched through the API so the extra has the same shape as the project
        // screen's data.
        String reply = Api.getApiService().project_get(new IdReqRes(p), "Bearer " + PreferencesManager.getInstance().getToken()).blockingFirst();
        JsonObject data = JsonParser.parseString(reply).getAsJsonObject().getAsJsonObject("Data");
        // Element 1 of BizObjectList is expected to be DX01, the second object inserted.
        Intent intent = new Intent(context(), SurveyActivity.class).putExtra("data", data.getAsJsonArray("BizObjectList").get(1).toString())
                .putExtra("project_no", "XM01").putExtra("project_object_no", "DX01");
        SurveyActivity a = Robolectric.buildActivity(SurveyActivity.class, intent).setup().get();
        settle(1000);
        return a;
    }

    /** The picker {@code from} opens (extras copied as Android does). */
    @SuppressWarnings("unchecked")
    static Activity started(Activity from) throws Exception {
        // peekNextStartedActivity waits without consuming; getNextStartedActivity then takes the
        // intent.
        assertTrue(waitFor(() -> shadowOf(from).peekNextStartedActivity() != null, 30000));
        // Writing the intent to a Parcel and reading it back yields a separate copy, so the picker
        // gets its own extras.
        Parcel p = Parcel.obtain();
        shadowOf(from).getNextStartedActivity().writeToParcel(p, 0);
        p.setDataPosition(0);
        Intent intent = Intent.CREATOR.createFromParcel(p);
        // The class named by the intent's component is built with that copy.
        return Robolectric.buildActivity((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
    }

    static void answer(Activity a, Activity picker) {
        // A new intent naming the picker's class stands as the request the result answers.
        shadowOf(a).receiveResult(new Intent(a, picker.getClass()), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    static android.view.View first(RecyclerView rv) {
        // Laying out by hand creates the child views; getChildAt(0) is null when the list is
        // empty.
        rv.layout(0, 0, 1000, 2000);
        return rv.getChildAt(0);
    }

    static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle(200);
    }

    @Test
    public void fieldsCopiedEditedAndSaved() throws Exception {
        SurveyActivity a = open();
        RecyclerView rights = a.findViewById(R.id.recycler_qyzk);
        // llTitle3 expands the 权益状况 section so its rows exist.
        a.findViewById(R.id.llTitle3).performClick();   // opens the 权益状况 section
        settle(100);
        // 复用 (no number typed): pick the object to copy
        Views.near(rights, "复用查勘编号：", R.id.tvReuse).performClick();
        Activity picker = started(a);
        RecyclerView objects = picker.findViewById(R.id.mRecyclerView);
        // Only one object, DX00, is offered for copying.
        assertTrue(waitFor(() -> ((BaseQuickAdapter<?, ?>) objects.getAdapter()).getData().size() == 1, 30000));
        first(objects).performClick();
        answer(a, picker);
        // DX00's ownership number shows once the copy arrives.
        assertTrue(waitFor(() -> Views.shows(rights, "A0001"), 30000));
        ((CaptionInputView) Views.near(rights, "权利人：", R.id.ciInput)).getEditText().setText("王业主");
        Views.near(rights, "共有情况：", R.id.llRoot).performClick();
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lstItem)).performItemClick(null, 0, 0);
        a.findViewById(R.id.tvAddSwzk).performClick();   // a second 实物状况 part, a copy of the first
        settle(100);   // the bound click listener takes one tap per looper turn
        a.findViewById(R.id.mTvConfirm).performClick();
        // have_type appearing on object 1 (DX01) shows the save has reached the backend.
        assertTrue(waitFor(() -> kept("BizProjectObject").get(1).has("have_type"), 30000));
        JsonObject o = kept("BizProjectObject").get(1);
        assertEquals("A0001", o.get("ownership_num").getAsString());
        assertEquals("王业主", o.get("owner").getAsString());
        assertEquals("单独所有", o.get("have_type").getAsString());
        // traffic_condition, never typed, came over from DX00 with the copy.
        assertEquals("临近地铁", o.get("traffic_condition").getAsString());
        assertTrue(waitFor(() -> kept("BizProjectObjectSon").get(0).has("update_time"), 30000));
        // The added 实物状况 part is saved as a second price row.
        assertEquals(2, kept("BizProjectObjectSon").size());
        // Both rows store the method followed by a comma.
        for (JsonObject son : kept("BizProjectObjectSon")) assertEquals("比较法,", son.get("calc_type").getAsString());
    }

    /** Picks the first entry of the list a form's select row offers. */
    static void pickFirst(android.app.Dialog form, int row) {
        ((CaptionSelectView) form.findViewById(row)).findViewById(R.id.llRoot).performClick();
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lstItem)).performItemClick(null, 0, 0);
    }

    /** An object marked on the map in the seeded price area is surveyed from its project's row. */
    @Test
    public void objectMarkedOnTheMapIsSurveyedFromItsRow() {
        login("admin", "123456");
        // Empty preview_no and official_no leave the project unnumbered.
        int p = insert("BizProject", "{project_name:'人民路住宅评估',project_no:'XM02',project_to_do_status:1,sponsor_id:1,author_id:1,"
                + "appraisal_type:'住宅',appraisal_type_id:5,value_type:'市场价值',preview_no:'',official_no:''}");
        Intent intent = new Intent(context(), SurveyInfoActivity.class).putExtra("project_id", p).putExtra("project_no", "XM02")
                .putExtra("action", 4).putExtra("status", "1");
        SurveyInfoActivity info = Robolectric.buildActivity(SurveyInfoActivity.class, intent).setup().get();
        assertTrue(waitFor(() -> ((CaptionSelectView) info.findViewById(R.id.ciProjectName)).getValue().equals("人民路住宅评估"), 30000));
        // tvPgdxAdd opens the map used to mark a new object.
        info.findViewById(R.id.tvPgdxAdd).performClick();
        Activity map = waitForStarted(info, 30000);
        // the mark set in the seeded price area, which names its street
        ((MapView) map.findViewById(R.id.bmapView)).getMap().performGesture(new MapStatus.Builder().target(new LatLng(31.2304, 121.4737)).zoom(18).build());
        Views.near(map.getWindow().getDecorView(), "标注", R.id.llLocationTag).performClick();   // the mark button says what it does
        android.app.Dialog[] form = new android.app.Dialog[1];
        // The one-element array lets the lambda keep the dialog it found, so the test can wait
        // until the form with tvSure is shown.
        assertTrue(waitFor(() -> (form[0] = ShadowDialog.getLatestDialog()) != null && form[0].findViewById(R.id.tvSure) != null, 30000));
        pickFirst(form[0], R.id.csUse);
        pickFirst(form[0], R.id.csType);
        ((CaptionSelectView) form[0].findViewById(R.id.etAddress)).setValue("人民路8号");
        form[0].findViewById(R.id.tvSure).performClick();
        // The map finishes once the object is saved.
        assertTrue(waitFor(map::isFinishing, 30000));
        JsonObject o = kept("BizProjectObject").get(0);
        assertEquals(360100001, o.get("street_id").getAsInt());
        assertEquals("人民路街道", o.get("street_name").getAsString());

        // back on the project, its row starts the object's survey and opens it
        shadowOf(info).receiveResult(map.getIntent(), Activity.RESULT_OK, null);
        RecyclerView objects = info.findViewById(R.id.rvPgdx);
        assertTrue(waitFor(() -> objects.getAdapter().getItemCount() == 1, 30000));
        // Tapping the row's content creates the object's survey, so exactly one BizSurvey is kept.
        first(objects).findViewById(R.id.content).performClick();
        Activity survey = waitForStarted(info, 30000);
        assertTrue(survey instanceof SurveyActivity);
        assertEquals(1, kept("BizSurvey").size());
        // 添加 adds a second 实物状况 part, a copy of the object's first
        survey.findViewById(R.id.tvAddSwzk).performClick();
        android.view.ViewGroup parts = survey.findViewById(R.id.llView);
        // The first part plus the added copy makes two parts.
        assertEquals(2, parts.getChildCount());
        assertTrue(Views.shows(parts.getChildAt(1), "实物状况2"));
    }

    @Test
    public void totalFollowsTheAreaAndIsSaved() throws Exception {
        SurveyActivity a = open();
        // the checked method's weight field sits in the method's row, which then shows
        android.view.View weight = (android.view.View) a.findViewById(R.id.ciGJQZ1).getParent();
        // The weight field's parent is llMethod1. It shows because the seeded price row's method
        // is 比较法.
        assertEquals(R.id.llMethod1, weight.getId());
        assertEquals(android.view.View.VISIBLE, weight.getVisibility());
        // price 200 yuan/m² over 5370 m² is 107.4 ten-thousand yuan
        ((CaptionInputView) a.findViewById(R.id.ciPGMJ)).getEditText().setText("5370");
        CaptionInputView total = a.findViewById(R.id.ctPGZJ);
        // The total is recomputed as the area changes: 200 × 5370 = 1,074,000 yuan, or 107.4
        // ten-thousand.
        assertEquals(107.4, Double.parseDouble(total.getValue()), 1e-9);
        a.findViewById(R.id.mTvConfirm).performClick();
        assertTrue(waitFor(() -> kept("BizProjectObjectSon").get(0).has("update_time"), 30000));
        // The saved price row carries the recomputed total.
        assertEquals(107.4, kept("BizProjectObjectSon").get(0).get("calc_total").getAsDouble(), 1e-9);
    }

    @Test
    public void surveyorsRemovedAndAdded() throws Exception {
        SurveyActivity a = open();
        RecyclerView people = a.findViewById(R.id.rvFZKCY);
        Views.text(people, "管理员").performClick();
        // Confirming the removal of oneself is refused with this toast.
        confirm();
        assertEquals("查勘人不允许删除自己", ShadowToast.getTextOfLatestToast());
        Views.text(people, "张评估").performClick();
        confirm();
        // Removing 张评估 leaves one surveyor kept.
        assertTrue(waitFor(() -> kept("BizSurveyBy").size() == 1, 30000));
        // and back through the department list
        Views.text(people, "+添加").performClick();
        Activity picker = started(a);
        EditText keyword = picker.findViewById(R.id.tvKeyword);
        keyword.setText("张");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The first row after searching 张 is chosen.
        first(picker.findViewById(R.id.mRecyclerView)).performClick();
        picker.findViewById(R.id.btnConfirm).performClick();
        answer(a, picker);
        assertTrue(waitFor(() -> kept("BizSurveyBy").size() == 2, 30000));
        // The remaining surveyor stays major; the re-added one is stored second.
        assertTrue(kept("BizSurveyBy").get(0).get("is_major").getAsBoolean());
        assertEquals("张评估", kept("BizSurveyBy").get(1).get("user_name").getAsString());
    }
}
