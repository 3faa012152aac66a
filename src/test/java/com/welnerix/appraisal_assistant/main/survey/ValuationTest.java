package com.welnerix.appraisal_assistant.main.survey;

import static com.welnerix.appraisal_assistant.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.weight.ui.CaptionInputView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A valuation of a survey object by the comparison and cost methods. */
@RunWith(RobolectricTestRunner.class)
public class ValuationTest {

    /**
     * Gson's `parseString` parses leniently, so it accepts the unquoted keys and single-quoted
     * strings the callers write.
     */
    private static JsonObject json(String t) {
        return JsonParser.parseString(t).getAsJsonObject();
    }

    /** A kept case: unit price, date and a location factor (options best first, 5% a step). */
    private static void kase(String name, String price, String date, String location) {
        // The generated case id links the parameter row below to this case.
        int id = backend().insert("SysCase", json("{case_name:'" + name + "',price:" + price + ",buy_date:'" + date + "'}")).get("id").getAsInt();
        // The name holds a short and a long label split by `|`, and the value lists options split
        // by `|` with `#` and the chosen index. The range 5 is percent per step, so index 2
        // against a subject at index 1 is one step.
        backend().insert("SysCaseParameter", json("{case_id:" + id + ",parameter_name:'区位|区位状况',parameter_value:'"
                + location + "',correction_range:5}"));
    }

    /** The screen as the survey form's ControlSwzkView opens it. */
    private static SurveyObjectCalcActivity open(int object, String calcType) {
        // `calcType` is a comma-separated list of method names ending in a comma, and `id` is the
        // survey object whose method records are loaded.
        Intent intent = new Intent(context(), SurveyObjectCalcActivity.class)
                .putExtra("calcType", calcType).putExtra("pt", "").putExtra("id", object);
        // `setup()` takes the activity through create, start and resume before the test touches
        // its views.
        return Robolectric.buildActivity(SurveyObjectCalcActivity.class, intent).setup().get();
    }

    /**
     * The list must already have an adapter, so callers poll this only after the screen has
     * started loading.
     */
    private static int rows(Activity screen, int list) {
        return ((RecyclerView) screen.findViewById(list)).getAdapter().getItemCount();
    }

    private static String value(Activity screen, int id) {
        return ((CaptionTextView) screen.findViewById(id)).getValue();
    }

    private static boolean shows(Activity screen, String text) {
        return Views.shows(screen.getWindow().getDecorView(), text);
    }

    @Test
    public void comparisonIsCalculatedAndKept() {
        login("admin", "123456");
        // Case A is a year older than the subject and one location step worse; case B matches the
        // subject on both, so only A is corrected.
        kase("阳光小区A", "10000", "2025/01/01", "优|一般|劣#2");
        kase("阳光小区B", "12000", "2026/01/01", "优|一般|劣#1");
        // object 5 was valued earlier with case A, its subject dated 2026/01/01 in the best location
        backend().insert("BizSurveyObjectMethod", json("{survey_object_id:5,calc_type:1,price:10500,"
                + "parameter_1:'交易单价#0,交易日期#0,区位#1',parameter_2:'待估,2026/01/01,优|一般|劣#1',"
                + "parameter_3:'10000,2025/01/01,优|一般|劣#2',parameter_6:'0,0,0.05'}"));
        // Object 7 has no record of its own, so its table comes only from the history pick below.
        SurveyObjectCalcActivity screen = open(7, "比较法,成本法,");
        // Three rows, one for each factor: unit price, date and location.
        assertTrue(waitFor(() -> rows(screen, R.id.recycler_price2) == 3, 30000));
        // the earlier table from the history list, then case B (the newest) in the second column
        screen.findViewById(R.id.tvFY).performClick();
        Activity history = waitForStarted(screen, 30000);
        // The history list shows the saved price as a double, so 10500 appears as "10500.0".
        assertTrue(waitFor(() -> shows(history, "10500.0"), 30000));
        ((RecyclerView) history.findViewById(R.id.mRecyclerView)).findViewHolderForAdapterPosition(0).itemView.performClick();
        // Robolectric does not hand a finished activity's result back by itself, so the history
        // screen's result code and intent are forwarded to the calculation screen by hand.
        shadowOf(screen).receiveResult(history.getIntent(), shadowOf(history).getResultCode(), shadowOf(history).getResultIntent());
        // Clearing the dialog record makes the wait below succeed only once the case picker opened
        // by the next click exists.
        ShadowDialog.reset();
        screen.findViewById(R.id.tv_price4).performClick();
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null, 30000));
        ListView cases = ShadowDialog.getLatestDialog().findViewById(R.id.lstItem);
        // The case list puts the newest case first, so row 0 is case B, dated 2026/01/01.
        TextView newest = cases.getAdapter().getView(0, null, cases).findViewById(R.id.lblText);
        assertTrue(newest.getVisibility() == android.view.View.VISIBLE && "阳光小区B".equals(newest.getText().toString()));   // each row shows its case's name
        cases.performItemClick(cases.getAdapter().getView(0, null, cases), 0, 0);
        assertTrue(waitFor(() -> rows(screen, R.id.recycler_price4) == 3, 30000));
        // the date row's correction range: the market moved 10% a year
        BaseQuickAdapter a = (BaseQuickAdapter) ((RecyclerView) screen.findViewById(R.id.recycler_price6)).getAdapter();
        // The adapter's listener is called directly with a null view; position 1 is the date row
        // in the factor order.
        a.getOnItemClickListener().onItemClick(a, null, 1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_result)).setText("10");
        dialog.findViewById(R.id.tvSure).performClick();

        // A: 10000 x (1 + 10% x 1 year) x (1 + 5% x 1 step) = 11550; B: 12000 as it is; mean 11775
        TextView button = screen.findViewById(R.id.tv_calculation1);
        button.performClick();
        assertTrue(waitFor(() -> "保存".equals(button.getText().toString()), 30000));
        assertEquals("11775", value(screen, R.id.cv_price1));
        button.performClick();
        assertTrue(waitFor(() -> "计算".equals(button.getText().toString()), 30000));
        // Index 1 is this test's record, because object 5's record was inserted first.
        JsonObject kept = backend().records("BizSurveyObjectMethod").get(1); // object 7's
        assertEquals(11775, kept.get("price").getAsDouble(), 0.001);
        // `parameter_4` keeps the second case column as price, date and location joined by commas,
        // the same layout as `parameter_3`.
        assertEquals("12000,2026/01/01,优|一般|劣#1", kept.get("parameter_4").getAsString());

        // the operation record lists the calculation
        screen.findViewById(R.id.mTvConfirm).performClick();
        Activity log = waitForStarted(screen, 30000);
        assertTrue(waitFor(() -> shows(log, "操作人:【管理员】\n评估测算结果为: 11775.0元/㎡"), 30000));
    }

    @Test
    public void costAloneLoadsItsSavedValuesAndRecord() {
        login("admin", "123456");
        // Only the cost method's first input is saved here, which is the case the crash trap below
        // covers.
        backend().insert("BizSurveyObjectMethod", json("{survey_object_id:9,calc_type:3,price:3000,parameter_2:'3000'}"));
        Throwable[] crash = {null};
        Thread.UncaughtExceptionHandler before = Thread.currentThread().getUncaughtExceptionHandler();
        // Any exception thrown on this thread while the screen loads is caught into `crash[0]`;
        // the previous handler is restored before asserting.
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> crash[0] = e); // on a phone: the app stops
        SurveyObjectCalcActivity screen = open(9, "成本法,");
        assertTrue(waitFor(() -> "3000".equals(((CaptionInputView) screen.findViewById(R.id.ciParameter_2)).getValue()), 30000));
        settle(500);
        Thread.currentThread().setUncaughtExceptionHandler(before);
        assertNull(crash[0]);
        // A prefix match allows the shown value to carry a decimal part such as "3000.0".
        assertTrue(value(screen, R.id.cv_price3).startsWith("3000"));
        screen.findViewById(R.id.mTvConfirm).performClick();
        Activity log = waitForStarted(screen, 30000);
        assertTrue(log instanceof SurveyLogActivity);
        assertEquals(9, log.getIntent().getIntExtra("survey_object_id", 0));
    }

    @Test
    public void noCaseIsRefusedCostAddsUp() {
        login("admin", "123456");
        SurveyObjectCalcActivity screen = open(8, "比较法,成本法,");
        // A non-empty cost value shows that loading has finished before the toast record is
        // cleared.
        assertTrue(waitFor(() -> value(screen, R.id.cv_price3).length() > 0, 30000));
        // Resetting toasts ensures the refusal checked below comes from this click, not from
        // loading.
        ShadowToast.reset();
        screen.findViewById(R.id.tv_calculation1).performClick();
        assertTrue(waitFor(() -> "请选择比较案例".equals(ShadowToast.getTextOfLatestToast()), 30000));

        ((CaptionInputView) screen.findViewById(R.id.ciParameter_2)).setValue("3000");
        ((CaptionInputView) screen.findViewById(R.id.ciParameter_3)).setValue("1500");
        ((CaptionInputView) screen.findViewById(R.id.ciParameter_4)).setValue("500.5");
        TextView button = screen.findViewById(R.id.tvCbfJs);
        button.performClick();
        assertTrue(waitFor(() -> "保存".equals(button.getText().toString()), 30000));
        // The three cost inputs add up: 3000 + 1500 + 500.5 = 5000.5.
        assertEquals("5000.5", value(screen, R.id.cv_price3));
        button.performClick();
        assertTrue(waitFor(() -> "计算".equals(button.getText().toString()), 30000));
        // No record existed for object 8, so the saved one is the first.
        assertEquals(5000.5, backend().records("BizSurveyObjectMethod").get(0).get("price").getAsDouble(), 0.001);
    }

    @Test
    public void historyLoadsItsNextPage() {
        login("admin", "123456");
        // Fifteen records for objects 21 to 35, priced 10001 to 10015, fill more than one history
        // page.
        for (int k = 1; k <= 15; k++) backend().insert("BizSurveyObjectMethod", json("{survey_object_id:" + (20 + k) + ",calc_type:1,price:" + (10000 + k) + "}"));
        SurveyObjectCalcActivity screen = open(7, "比较法,");
        screen.findViewById(R.id.tvFY).performClick();
        RecyclerView list = waitForStarted(screen, 30000).findViewById(R.id.mRecyclerView);
        BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
        // The first page holds ten rows.
        assertTrue(waitFor(() -> adapter.getData().size() == 10, 30000));
        list.scrollToPosition(adapter.getItemCount() - 1);
        // Scrolling to the last row loads the remaining five.
        assertTrue(waitFor(() -> adapter.getData().size() == 15, 30000));
    }

    @Test
    public void aSavedRangeOpensAsSaved() {
        login("admin", "123456");
        backend().insert("BizSurveyObjectMethod", json("{survey_object_id:11,calc_type:1,price:10500,"
                + "parameter_1:'交易单价#0,交易日期#0,区位#1',parameter_2:'待估,2026/01/01,优|一般|劣#1',"
                + "parameter_3:'10000,2025/01/01,优|一般|劣#2',parameter_6:'0,0.29,0.05'}"));
        SurveyObjectCalcActivity screen = open(11, "比较法,");
        assertTrue(waitFor(() -> rows(screen, R.id.recycler_price6) == 3, 30000));
        BaseQuickAdapter a = (BaseQuickAdapter) ((RecyclerView) screen.findViewById(R.id.recycler_price6)).getAdapter();
        a.getOnItemClickListener().onItemClick(a, null, 1);
        assertEquals("29", ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edit_result)).getText().toString());
    }

    @Test
    public void aRenamedFactorRowIsSavedRenamed() {
        login("admin", "123456");
        backend().insert("BizSurveyObjectMethod", json("{survey_object_id:12,calc_type:1,price:10500,"
                + "parameter_1:'交易单价#0,交易日期#0,区位#1',parameter_2:'待估,2026/01/01,优|一般|劣#1',"
                + "parameter_3:'10000,2025/01/01,优|一般|劣#2',parameter_6:'0,0,0.05'}"));
        SurveyObjectCalcActivity screen = open(12, "比较法,");
        assertTrue(waitFor(() -> rows(screen, R.id.recycler_price1) == 3, 30000));
        BaseQuickAdapter a = (BaseQuickAdapter) ((RecyclerView) screen.findViewById(R.id.recycler_price1)).getAdapter();
        // Position 2 is the location row; its name is edited in the same result dialog as the
        // ranges.
        a.getOnItemClickListener().onItemClick(a, null, 2);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_result)).setText("区位状况");
        dialog.findViewById(R.id.tvSure).performClick();
        TextView button = screen.findViewById(R.id.tv_calculation1);
        button.performClick();
        assertTrue(waitFor(() -> "保存".equals(button.getText().toString()), 30000));
        button.performClick();
        assertTrue(waitFor(() -> "计算".equals(button.getText().toString()), 30000));
        // Only the label changes; the row keeps its `#1` marker after the new name.
        assertEquals("交易单价#0,交易日期#0,区位状况#1", backend().records("BizSurveyObjectMethod").get(0).get("parameter_1").getAsString());
    }
}
