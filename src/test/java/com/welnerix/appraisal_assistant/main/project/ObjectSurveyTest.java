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
import com.welnerix.appraisal_assistant.weight.ui.CaptionInputView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 19: editing an appraisal object's survey information. */
@RunWith(RobolectricTestRunner.class)
public class ObjectSurveyTest {
    static int insert(String table, String json) {
        return backend().insert(table, JsonParser.parseString(json).getAsJsonObject()).get("id").getAsInt();
    }

    static List<JsonObject> kept(String table) { return backend().records(table); }

    /** Object DX01's screen, with the extras the project screen puts. */
    SurveyActivity open() {
        login("admin", "123456");
        int p = insert("BizProject", "{project_no:'XM01'}");
        insert("BizProjectObject", "{project_id:" + p + ",project_object_no:'DX00',ownership_num:'A0001',traffic_condition:'临近地铁'}");
        int object = insert("BizProjectObject", "{project_id:" + p + ",project_object_no:'DX01'}");
        int survey = insert("BizSurvey", "{project_id:" + p + ",project_object_id:" + object + "}");
        for (String by : new String[]{"user_id:1,user_name:'管理员',is_major:true", "user_id:2,user_name:'张评估'"})
            insert("BizSurveyBy", "{survey_id:" + survey + "," + by + "}");
        insert("BizProjectObjectSon", "{project_id:" + p + ",project_object_id:" + object
                + ",calc_type:'比较法',calc_rate_1:100,area:89.5,price:200,calc_total:17900}");
        String reply = Api.getApiService().project_get(new IdReqRes(p), "Bearer " + PreferencesManager.getInstance().getToken()).blockingFirst();
        JsonObject data = JsonParser.parseString(reply).getAsJsonObject().getAsJsonObject("Data");
        Intent intent = new Intent(context(), SurveyActivity.class).putExtra("data", data.getAsJsonArray("BizObjectList").get(1).toString())
                .putExtra("project_no", "XM01").putExtra("project_object_no", "DX01");
        SurveyActivity a = Robolectric.buildActivity(SurveyActivity.class, intent).setup().get();
        settle(1000);
        return a;
    }

    /** The picker {@code from} opens (extras copied as Android does). */
    @SuppressWarnings("unchecked")
    static Activity started(Activity from) throws Exception {
        assertTrue(waitFor(() -> shadowOf(from).peekNextStartedActivity() != null, 30000));
        Parcel p = Parcel.obtain();
        shadowOf(from).getNextStartedActivity().writeToParcel(p, 0);
        p.setDataPosition(0);
        Intent intent = Intent.CREATOR.createFromParcel(p);
        return Robolectric.buildActivity((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
    }

    static void answer(Activity a, Activity picker) {
        shadowOf(a).receiveResult(new Intent(a, picker.getClass()), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    static android.view.View first(RecyclerView rv) {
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
        // 复用 (no number typed): pick the object to copy
        Views.near(rights, "复用查勘编号：", R.id.tvReuse).performClick();
        Activity picker = started(a);
        RecyclerView objects = picker.findViewById(R.id.mRecyclerView);
        assertTrue(waitFor(() -> ((BaseQuickAdapter<?, ?>) objects.getAdapter()).getData().size() == 1, 30000));
        first(objects).performClick();
        answer(a, picker);
        assertTrue(waitFor(() -> Views.shows(rights, "A0001"), 30000));
        ((CaptionInputView) Views.near(rights, "权利人：", R.id.ciInput)).getEditText().setText("王业主");
        Views.near(rights, "共有情况：", R.id.llRoot).performClick();
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lstItem)).performItemClick(null, 0, 0);
        a.findViewById(R.id.mTvConfirm).performClick();
        assertTrue(waitFor(() -> kept("BizProjectObject").get(1).has("have_type"), 30000));
        JsonObject o = kept("BizProjectObject").get(1);
        assertEquals("A0001", o.get("ownership_num").getAsString());
        assertEquals("王业主", o.get("owner").getAsString());
        assertEquals("单独所有", o.get("have_type").getAsString());
        assertEquals("临近地铁", o.get("traffic_condition").getAsString());
        assertTrue(waitFor(() -> kept("BizProjectObjectSon").get(0).has("update_time"), 30000));
        assertEquals(1, kept("BizProjectObjectSon").size());
        assertEquals("比较法,", kept("BizProjectObjectSon").get(0).get("calc_type").getAsString());
    }

    @Test
    public void totalFollowsTheAreaAndIsSaved() throws Exception {
        SurveyActivity a = open();
        // price 200 yuan/m² over 5370 m² is 107.4 ten-thousand yuan
        ((CaptionInputView) a.findViewById(R.id.ciPGMJ)).getEditText().setText("5370");
        CaptionInputView total = a.findViewById(R.id.ctPGZJ);
        assertEquals(107.4, Double.parseDouble(total.getValue()), 1e-9);
        a.findViewById(R.id.mTvConfirm).performClick();
        assertTrue(waitFor(() -> kept("BizProjectObjectSon").get(0).has("update_time"), 30000));
        assertEquals(107.4, kept("BizProjectObjectSon").get(0).get("calc_total").getAsDouble(), 1e-9);
    }

    @Test
    public void surveyorsRemovedAndAdded() throws Exception {
        SurveyActivity a = open();
        RecyclerView people = a.findViewById(R.id.rvFZKCY);
        Views.text(people, "管理员").performClick();
        confirm();
        assertEquals("查勘人不允许删除自己", ShadowToast.getTextOfLatestToast());
        Views.text(people, "张评估").performClick();
        confirm();
        assertTrue(waitFor(() -> kept("BizSurveyBy").size() == 1, 30000));
        // and back through the department list
        Views.text(people, "+添加").performClick();
        Activity picker = started(a);
        EditText keyword = picker.findViewById(R.id.tvKeyword);
        keyword.setText("张");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        first(picker.findViewById(R.id.mRecyclerView)).performClick();
        picker.findViewById(R.id.btnConfirm).performClick();
        answer(a, picker);
        assertTrue(waitFor(() -> kept("BizSurveyBy").size() == 2, 30000));
        assertTrue(kept("BizSurveyBy").get(0).get("is_major").getAsBoolean());
        assertEquals("张评估", kept("BizSurveyBy").get(1).get("user_name").getAsString());
    }
}
