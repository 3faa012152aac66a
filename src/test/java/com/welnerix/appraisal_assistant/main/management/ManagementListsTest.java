/*
 * Robolectric tests that drive management screens through the UI and then check what the backend's
 * records hold. They cover district areas (editing one and drawing a new boundary), adding a
 * district on an empty level, numbering rules, bank branches and salaries. Each test starts with
 * openEntry from ManagementTest, which logs in as admin and taps a grid entry. It then moves from
 * screen to screen with next, taps list rows with clickInRow, and reads the saved rows back with
 * record or backend().records. Every load and save is awaited with waitFor for up to 30 seconds,
 * and a timeout fails the assert.
 */
package com.welnerix.appraisal_assistant.main.management;

import static com.welnerix.appraisal_assistant.AppTestSupport.backend;
import static com.welnerix.appraisal_assistant.AppTestSupport.settle;
import static com.welnerix.appraisal_assistant.AppTestSupport.waitFor;
import static com.welnerix.appraisal_assistant.main.management.ManagementTest.clickInRow;
import static com.welnerix.appraisal_assistant.main.management.ManagementTest.next;
import static com.welnerix.appraisal_assistant.main.management.ManagementTest.openEntry;
import static com.welnerix.appraisal_assistant.main.management.ManagementTest.record;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welnerix.appraisal_assistant.MainActivity;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.main.management.adapter.BankBranchAdapter;
import com.welnerix.appraisal_assistant.main.management.adapter.CompensationHeadAdapter;
import com.welnerix.appraisal_assistant.main.management.entity.CompensationEntity;
import com.welnerix.appraisal_assistant.main.my.MyTab;
import com.welnerix.appraisal_assistant.weight.ui.CaptionInputSelectView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionInputView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionSelectView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** District areas, numbering rules, salaries, bank branches. */
@RunWith(RobolectricTestRunner.class)
public class ManagementListsTest {

    @Test
    public void districtAreaIsEditedAndAnotherDrawn() {
        BgAnalysisActivity top = (BgAnalysisActivity) openEntry("背景分析");
        // onclick(0) needs the top level's first row, so the list must have loaded before it is
        // called.
        assertTrue(waitFor(() -> top.mRecyclerView.getAdapter().getItemCount() > 0, 30000));
        top.onclick(0);
        BgAnalysisActivity city = (BgAnalysisActivity) next(top);
        assertTrue(waitFor(() -> city.mRecyclerView.getAdapter().getItemCount() > 0, 30000));
        // onLeftClick on the first city row opens that district's list of areas.
        city.onLeftClick(0);
        Activity areas = next(city);
        // An id of 0 makes clickInRow tap the whole row rather than a view inside it.
        clickInRow(areas.findViewById(R.id.recycler_list), 0, 0);
        BgAnalysisDetailsActivity area = (BgAnalysisDetailsActivity) next(areas);
        // The seeded price is read back in its decimal form, so 50000 shows as "50000.0".
        assertEquals("50000.0", area.edHousingPrice.getValue());
        // the map editor opens on its boundary
        ((MapView) area.rlMap.getChildAt(0)).getMap().performMapClick(new LatLng(31.23, 121.474));
        // Tapping the map of an existing area opens the editor, and the boundary it is given must
        // match the one stored for record id 1.
        assertEquals(record("SysDistrictContent", "id", "1").get("boundary").getAsString(), next(area).getIntent().getStringExtra("boundary"));
        area.edHousingPrice.setValue("52000");
        area.mTvConfirm.performClick();
        assertTrue(waitFor(area::isFinishing, 30000));
        // The 52000 typed into the form is saved into price_A as an integer.
        assertEquals(52000, record("SysDistrictContent", "id", "1").get("price_A").getAsInt());

        // a new area is drawn and kept under the district
        areas.findViewById(R.id.mTvConfirm).performClick();
        BgAnalysisDetailsActivity add = (BgAnalysisDetailsActivity) next(areas);
        ((MapView) add.rlMap.getChildAt(0)).getMap().performMapClick(new LatLng(31.24, 121.48));
        BgAnalysisMapActivity draw = (BgAnalysisMapActivity) next(add);
        // a finger's tap on the map marks a point where it lands (nothing on the map takes it); 绘制 starts again
        float x = draw.bmapView.getWidth() * 0.3f, y = draw.bmapView.getHeight() * 0.3f;
        // A down event and an up event at the same point, 50 ms apart, make one tap, which should
        // leave exactly one overlay.
        draw.bmapView.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        draw.bmapView.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        assertEquals(1, draw.bmapView.getMap().getOverlays().size());
        // Clear removes that test point, so the polygon is made from the three clicked points
        // alone.
        draw.findViewById(R.id.btn_clear).performClick();
        for (double[] p : new double[][]{{31.24, 121.48}, {31.24, 121.49}, {31.25, 121.49}}) {
            draw.bmapView.getMap().performMapClick(new LatLng(p[0], p[1]));
        }
        draw.findViewById(R.id.mTvConfirm).performClick();
        // Hands the drawing screen's result intent back to the form as though the drawing screen
        // had returned RESULT_OK to it.
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivityForResult().intent, Activity.RESULT_OK, shadowOf(draw).getResultIntent());
        // Every numeric field of the new area gets the value 30.
        for (CaptionInputView f : new CaptionInputView[]{add.edHistoricalCount, add.edHistoricalMin, add.edHistoricalMax,
                add.edYearCount, add.edYearMin, add.edYearMax, add.edHousingPrice, add.edFloating}) f.setValue("30");
        add.edTitle.setValue("新区板块");
        add.edContent.setValue("住宅区");
        add.edUse.setValue("住宅");
        add.mTvConfirm.performClick();
        assertTrue(waitFor(add::isFinishing, 30000));
        JsonObject a = record("SysDistrictContent", "title", "新区板块");
        // The new area is filed under the district whose list it was added from, 360100000.
        assertEquals(360100000, a.get("district_id").getAsInt());
        // Points are stored as "lng,lat" joined with "|": the point (31.24, 121.48) becomes
        // "121.48,31.24".
        assertEquals("121.48,31.24|121.49,31.24|121.49,31.25", a.get("boundary").getAsString());
    }

    @Test
    public void districtAddedOnAnEmptyLevelIsFiledUnderThatLevel() {
        BgAnalysisActivity top = (BgAnalysisActivity) openEntry("背景分析");
        // llXiaji is the row's lower-level control, not the row itself.
        clickInRow(top.mRecyclerView, 0, R.id.llXiaji);          // 示例市's lower level
        BgAnalysisActivity city = (BgAnalysisActivity) next(top);
        clickInRow(city.mRecyclerView, 0, R.id.llXiaji);         // 中心区's lower level: none yet
        BgAnalysisActivity district = (BgAnalysisActivity) next(city);
        settle(1000);
        // Zero rows after settling shows that this level starts empty.
        assertEquals(0, district.mRecyclerView.getAdapter().getItemCount());
        district.mTvConfirm.performClick();
        // Confirm opens a dialog form, and the latest dialog is that form.
        Dialog form = ShadowDialog.getLatestDialog();
        ((CaptionInputView) form.findViewById(R.id.edSZQY)).setValue("人民路街道");
        ((CaptionInputView) form.findViewById(R.id.edQYDM)).setValue("360101000");
        form.findViewById(R.id.btnSubmit).performClick();
        assertTrue(waitFor(() -> record("SysDistrict", "name", "人民路街道") != null, 30000));
        // parent_id is the code of the level being viewed (360100000), not a value taken from the
        // typed code 360101000.
        assertEquals(360100000, record("SysDistrict", "name", "人民路街道").get("parent_id").getAsInt());
        // The level's list must reload by itself to show the new district as its only row.
        assertTrue("listed on 中心区's level", waitFor(() -> district.mRecyclerView.getAdapter().getItemCount() == 1, 30000));
        assertEquals("人民路街道", ((TextView) district.mRecyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_text)).getText().toString());
    }

    @Test
    public void numberingRuleIsAddedAndListed() {
        ReportRulesActivity rules = (ReportRulesActivity) openEntry("编号规则");
        RecyclerView list = rules.findViewById(R.id.recycler_report);
        // Two rules are expected to be listed before one is added.
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 2, 30000));
        rules.mTvConfirm.performClick();
        ReportRulesAddActivity add = (ReportRulesAddActivity) next(rules);
        add.edGZMC.setValue("复评报告编号");
        add.edBHQZ.setValue("FP");
        add.edBHLJ.setValue("-");
        add.edBHHZ.setValue("号");
        // Both digit-count pickers take the item at position 2 of their list dialog.
        for (CaptionInputSelectView pick : new CaptionInputSelectView[]{add.csBHNFWS, add.csBHYFWS}) {
            pick.findViewById(R.id.llRoot).performClick();
            ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lstItem)).performItemClick(null, 2, 2);
        }
        add.csNum.findViewById(R.id.llRoot).performClick();   // 序号位数: the slider opens at the count it shows
        Dialog digits = ShadowDialog.getLatestDialog();
        // The slider's label shows the progress plus 2: for example, a progress of 2 reads "4".
        assertEquals(((TextView) digits.findViewById(R.id.tvSeekBarCount)).getText() + "",
                ((android.widget.SeekBar) digits.findViewById(R.id.SeekBar)).getProgress() + 2 + "");
        digits.dismiss();
        add.chkZp.setChecked(true);
        add.mTvConfirm.performClick();
        assertTrue(waitFor(add::isFinishing, 30000));
        JsonObject r = record("ReportNumberingRules", "name", "复评报告编号");
        // A JSON string prints with its quotes and a number prints without them, which is why the
        // expected text starts with "FP" in quotes.
        assertEquals("\"FP\"|1|4|2|1|2", r.get("prefix") + "|" + r.get("type") + "|" + r.get("year_number")
                + "|" + r.get("month_number") + "|" + r.get("start_number") + "|" + r.get("order_number"));
        // Tells the rules list that the add screen returned RESULT_OK, and the list's count must
        // then go from 2 to 3.
        shadowOf(rules).receiveResult(shadowOf(rules).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 3, 30000));
    }

    @Test
    public void bankBranchIsEditedAndAnotherDeleted() {
        // The seed runs after login, so the list holds the seeded bank plus this second one.
        BankBranchActivity banks = (BankBranchActivity) openEntry("银行网点", () -> backend().insert("BizBank",
                JsonParser.parseString("{bank_name:'乙银行',bank_outlets:'城西支行'}").getAsJsonObject()));
        RecyclerView list = banks.findViewById(R.id.mRecyclerView);
        // Rows are listed newest first, so the original bank (id 1) is at row 1 and the inserted
        // one is at row 0.
        clickInRow(list, 1, R.id.tv_edit); // newest first
        Dialog form = ShadowDialog.getLatestDialog();
        CaptionInputView outlet = form.findViewById(R.id.ciYhWd);
        assertEquals("示例银行城东支行", outlet.getValue());
        outlet.setValue("示例银行城南支行");
        form.findViewById(R.id.tvConfirm).performClick();
        assertTrue(waitFor(() -> record("BizBank", "id", "1").get("bank_outlets").getAsString().equals("示例银行城南支行"), 30000));
        // Row 0, the inserted bank, is deleted; only id 1 must remain in both the adapter and the
        // backend.
        clickInRow(list, 0, R.id.tv_delete);
        assertTrue(waitFor(() -> ((BankBranchAdapter) list.getAdapter()).getData().size() == 1, 30000));
        assertEquals(1, backend().records("BizBank").get(0).get("id").getAsInt());
    }

    @Test
    public void salaryIsAddedForAUser() {
        CompensationActivity salaries = (CompensationActivity) openEntry("薪酬管理");
        RecyclerView users = salaries.findViewById(R.id.recycler_user);
        assertTrue(waitFor(() -> users.getAdapter().getItemCount() >= 2, 30000));
        List<CompensationEntity> rows = ((CompensationHeadAdapter) users.getAdapter()).getData();
        int row = 0;
        while (!rows.get(row).getUsermodel().getReal_name().equals("张评估")) row++;
        clickInRow(users, row, R.id.tv_add);
        CompensationAddActivity add = (CompensationAddActivity) next(salaries);
        RecyclerView form = add.findViewById(R.id.recycler_input);
        int dates = 0;
        // Each form row shows either a date picker or a text input: date rows get the date and
        // every other row gets 100.
        for (int i = 0; i < form.getChildCount(); i++) {
            View f = form.getChildAt(i);
            if (f.findViewById(R.id.csSelect).getVisibility() == View.VISIBLE) {
                dates++;
                ((CaptionSelectView) f.findViewById(R.id.csSelect)).setValue("2026-11-01");
            } else ((CaptionInputView) f.findViewById(R.id.ciInput)).setValue("100");
        }
        assertEquals(1, dates); // one 薪酬日期 row, the form's own
        add.findViewById(R.id.mTvConfirm).performClick();
        assertTrue(waitFor(add::isFinishing, 30000));
        JsonObject slip = backend().records("SysUserSalary").get(0);
        // The slip belongs to user 2, the user picked from the list.
        assertEquals(2, slip.get("user_id").getAsInt());
        assertEquals("2026-11-01", slip.get("salary_date").getAsString());

        // the user sees it on his pay slip (My tab)
        MainActivity mine = (MainActivity) ManagementTest.logInAgain("admin001", "123456");
        Activity pay = MyTab.tap(mine, R.id.llMyPay);
        TextView amount = pay.findViewById(R.id.tvAmount);
        assertTrue(waitFor(() -> amount.getText().toString().startsWith("100"), 30000));
        // the slip's rows are the form's, with what was typed
        RecyclerView slipRows = pay.findViewById(R.id.mRecyclerView);
        // Measures and lays out the slip list on a 1080×1920 area so its rows exist and can be
        // searched by text.
        slipRows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        slipRows.layout(0, 0, 1080, 1920);
        // The caption's parent is the slip row, and that row's tvAmount holds what was typed into
        // the form.
        View basic = (View) MyTab.withText(slipRows, "基本工资").getParent();
        assertEquals("100", ((TextView) basic.findViewById(R.id.tvAmount)).getText().toString());
    }
}
