/*
 * Exercises the dictionary and page-configuration screens end to end, checking each step against
 * the SysDictType, SysDictData and SysOperLog records the backend keeps. Types and page
 * configurations are added through a form dialog, and entries and fields through add screens
 * started from a type's detail screen. Robolectric does not hand a finished screen's result back
 * by itself, so each detail screen is reloaded by calling onActivityResult directly. openType
 * waits for a type's row to load and returns the detail screen that opening it starts.
 */
package com.welnerix.appraisal_assistant.main.management;

import static com.welnerix.appraisal_assistant.AppTestSupport.waitFor;
import static com.welnerix.appraisal_assistant.main.management.ManagementTest.next;
import static com.welnerix.appraisal_assistant.main.management.ManagementTest.openEntry;
import static com.welnerix.appraisal_assistant.main.management.ManagementTest.record;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.main.management.adapter.DictionaryRecAdapter;
import com.welnerix.appraisal_assistant.weight.ui.CaptionInputView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Dictionary types and entries; page configurations and their fields. */
@RunWith(RobolectricTestRunner.class)
public class DictionaryTest {

    @Test
    public void typeAndEntryAreAddedAndListed() {
        DictionaryActivity types = (DictionaryActivity) openEntry("数据字典");
        RecyclerView list = types.findViewById(R.id.recycler_dictionary);
        // The form is opened only once the list shows at least one type.
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() > 0, 30000));
        types.mTvConfirm.performClick();
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null, 5000));
        Dialog form = ShadowDialog.getLatestDialog();
        ((CaptionInputView) form.findViewById(R.id.edSSQY)).setValue("车位类型");
        ((CaptionInputView) form.findViewById(R.id.edSZQY)).setValue("Parking_Type");
        // a sort number past int's range is cut to the largest one, as one past 9999999 is
        ((EditText) form.findViewById(R.id.etAmount)).setText("12345678901");
        form.findViewById(R.id.btnSubmit).performClick();
        assertTrue(waitFor(() -> record("SysDictType", "dict_type", "Parking_Type") != null, 30000));
        assertEquals(9999999, record("SysDictType", "dict_type", "Parking_Type").get("dict_sort").getAsInt());
        DictionaryDetailActivity detail = openType(types, "Parking_Type");
        detail.mTvConfirm.performClick();
        // next returns the screen that the confirm click started, here the entry form for
        // Parking_Type.
        DictionaryAddActivity add = (DictionaryAddActivity) next(detail);
        add.edZDMC.setValue("地下车位");
        add.edZDJZ.setValue("1");
        add.csKJLX.setValue("输入框");
        add.edMRXS.setValue("1");
        add.edKJSX.setValue("text");
        add.mTvConfirm.performClick();
        // The add screen finishing marks the save as done; the stored entry is then looked up by
        // its label.
        assertTrue(waitFor(add::isFinishing, 30000));
        JsonObject entry = record("SysDictData", "dict_label", "地下车位");
        assertNotNull(entry);
        assertEquals("Parking_Type", entry.get("dict_type").getAsString());
        // Replays the add screen's result so the detail screen reloads; Parking_Type is new, so
        // the entry just added is the only row expected.
        detail.onActivityResult(1001, android.app.Activity.RESULT_OK, null);
        RecyclerView entries = detail.findViewById(R.id.mRecyclerView);
        assertTrue(waitFor(() -> entries.getAdapter().getItemCount() == 1, 30000));
        // an approval type (OFFICE_TYPE) saved without a new picture keeps its picture (css_class)
        String icon = record("SysDictData", "dict_label", "请假").get("css_class").getAsString();
        DictionaryDetailActivity office = openType(types, "OFFICE_TYPE");
        assertTrue(waitFor(() -> ((RecyclerView) office.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount() > 0, 30000));
        // Opens the first OFFICE_TYPE row; the final check reads 請假 back from the form, so that
        // row must be 请假.
        office.editContent(0);
        DictionaryAddActivity edit = (DictionaryAddActivity) next(office);
        edit.edBZ.setValue("年假");
        edit.mTvConfirm.performClick();
        assertTrue(waitFor(edit::isFinishing, 30000));
        // Label, remark and picture are joined with | into one string, so a single assertion shows
        // all three whenever any of them differs.
        assertEquals("请假|年假|" + icon, edit.edZDMC.getValue() + "|" + record("SysDictData", "dict_label", "请假").get("remark").getAsString() + "|" + record("SysDictData", "dict_label", "请假").get("css_class").getAsString());
    }

    @Test
    public void pageFieldIsAddedAndEdited() {
        PageSettingActivity pages = (PageSettingActivity) openEntry("页面配置");
        pages.mTvConfirm.performClick();
        Dialog form = ShadowDialog.getLatestDialog();
        ((CaptionInputView) form.findViewById(R.id.edSSQY)).setValue("住宅查勘页");
        ((CaptionInputView) form.findViewById(R.id.edSZQY)).setValue("Survey_House_Page");
        form.findViewById(R.id.btnSubmit).performClick();
        // only page configurations (type 1) are listed here, not the dictionary's types
        RecyclerView list = pages.findViewById(R.id.recycler_dictionary);
        // Expecting exactly one row means no page configuration is listed before this one is
        // added.
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 1, 30000));
        assertEquals(1, record("SysDictType", "dict_type", "Survey_House_Page").get("type").getAsInt());

        // Opens the fields of the one page configuration listed.
        pages.onLeftClick(0);
        DictionaryDetailActivity detail = (DictionaryDetailActivity) next(pages);
        detail.mTvConfirm.performClick();
        PageSettingAddActivity add = (PageSettingAddActivity) next(detail);
        add.edZDMC.setValue("建筑面积");
        add.edZDJZ.setValue("building_area");
        add.csKJLX.findViewById(R.id.llRoot).performClick();
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lstItem)).performItemClick(null, 13, 13); // 输入
        add.edKJSX.setValue("str");
        add.mTvConfirm.performClick();
        assertTrue(waitFor(add::isFinishing, 30000));
        JsonObject field = record("SysDictData", "dict_label", "建筑面积");
        // The pick of 输入 is kept as css_class shuru and the typed attribute as list_class, with
        // parent_id 0 and level 1, all compared as one joined string.
        assertEquals("Survey_House_Page|shuru|str|0|1", field.get("dict_type").getAsString() + "|" + field.get("css_class").getAsString()
                + "|" + field.get("list_class").getAsString() + "|" + field.get("parent_id").getAsInt() + "|" + field.get("level").getAsInt());

        detail.onActivityResult(1001, android.app.Activity.RESULT_OK, null);
        RecyclerView fields = detail.findViewById(R.id.mRecyclerView);
        assertTrue(waitFor(() -> fields.getAdapter().getItemCount() == 1, 30000));
        // Reopens the saved field: the form has to turn the stored shuru back into the 输入 label
        // before the name is changed.
        detail.editContent(0);
        PageSettingAddActivity edit = (PageSettingAddActivity) next(detail);
        assertEquals("输入", edit.csKJLX.getValue());
        edit.edZDMC.setValue("套内面积");
        edit.mTvConfirm.performClick();
        assertTrue(waitFor(edit::isFinishing, 30000));
        // The record is found by id, because the edit changes its label; its css_class must stay
        // the same.
        JsonObject edited = record("SysDictData", "id", field.get("id").getAsString());
        assertEquals("套内面积|shuru", edited.get("dict_label").getAsString() + "|" + edited.get("css_class").getAsString());
        // the operation log keeps the edit with the record before and after it
        JsonObject logged = record("SysOperLog", "method", "Edit");
        assertTrue(logged.get("original_datal_json").getAsString().contains("建筑面积"));
        assertTrue(logged.get("new_datal_json").getAsString().contains("套内面积"));
    }

    @Test
    public void billingRangeTakesADecimalBoundary() {
        DictionaryActivity types = (DictionaryActivity) openEntry("数据字典");
        DictionaryDetailActivity detail = openType(types, "Charging_Standard");
        detail.mTvConfirm.performClick();
        DictionaryAddActivity add = (DictionaryAddActivity) next(detail);
        // The billing range opens its own dialog, and each tvAdd click adds one boundary field,
        // first edMax1 and then edMax2.
        add.csJFFW.findViewById(R.id.llRoot).performClick();
        Dialog range = ShadowDialog.getLatestDialog();
        range.findViewById(R.id.tvAdd).performClick();
        ((EditText) range.findViewById(R.id.edMax1)).setText("100");
        range.findViewById(R.id.tvAdd).performClick();
        ((EditText) range.findViewById(R.id.edMax2)).setText("150.5");
        range.findViewById(R.id.confirm_btn).performClick();
        // The range reads back as 0 followed by the typed boundaries in order, joined by commas,
        // with 150.5 kept as typed rather than rounded.
        assertEquals("0,100,150.5", add.csJFFW.getValue());
    }

    /** Waits for the type's row in the 数据字典 list and opens its entries. */
    private static DictionaryDetailActivity openType(DictionaryActivity types, String dictType) {
        // The adapter is fetched once, and the wait below rereads its data on each poll while the
        // list may still be loading.
        DictionaryRecAdapter rows = (DictionaryRecAdapter) ((RecyclerView) types.findViewById(R.id.recycler_dictionary)).getAdapter();
        // A one-element array lets the lambda record the row, because a lambda cannot assign a
        // local variable; -1 means no match yet.
        final int[] at = {-1};
        assertTrue(waitFor(() -> {
            // If a dict_type appears twice, the last matching row wins; if none ever matches, the
            // assertion fails.
            for (int i = 0; i < rows.getData().size(); i++) if (dictType.equals(rows.getData().get(i).getDict_type())) at[0] = i;
            return at[0] >= 0;
        }, 30000));
        // A left click on the row starts that type's detail screen, which next returns.
        types.onLeftClick(at[0]);
        return (DictionaryDetailActivity) next(types);
    }
}
