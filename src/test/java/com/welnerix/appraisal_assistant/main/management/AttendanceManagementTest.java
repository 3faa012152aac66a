/*
 * Drives two management screens through Robolectric and checks what backend() keeps. The
 * attendance export first answers with a toast that its document is being made, and on a second
 * request it offers the document in a dialog. On the holiday calendar, tapping a day and
 * confirming flips its isplayday flag, and a newly built screen reads that flag back.
 */
package com.welnerix.appraisal_assistant.main.management;

import static com.welnerix.appraisal_assistant.AppTestSupport.backend;
import static com.welnerix.appraisal_assistant.AppTestSupport.settle;
import static com.welnerix.appraisal_assistant.AppTestSupport.waitFor;
import static com.welnerix.appraisal_assistant.main.management.ManagementTest.clickInRow;
import static com.welnerix.appraisal_assistant.main.management.ManagementTest.openEntry;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.main.management.adapter.HolidayAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The attendance export and the holiday calendar. */
@RunWith(RobolectricTestRunner.class)
public class AttendanceManagementTest {

    @Test
    public void exportIsMadeThenOfferedForDownload() {
        AttendanceStatisticsActivity stats = (AttendanceStatisticsActivity) openEntry("考勤统计");
        // Clears any earlier toast, so the wait below only succeeds on a toast raised by this
        // click.
        ShadowToast.reset();
        stats.mTvConfirm.performClick();
        // not made yet (Code -2): the app asks for it and says so
        assertTrue(waitFor(() -> ShadowToast.getLatestToast() != null, 30000));
        assertEquals("系统正在制作考勤详情文档，大约需要三分钟，请稍后再来！", ShadowToast.getTextOfLatestToast());
        // Gives the first request time to finish, so the second click is expected to open the
        // download dialog rather than show the toast again.
        settle(1000);
        stats.mTvConfirm.performClick();
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 30000));
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) offer.findViewById(R.id.tv_title)).getText().toString().startsWith("考勤统计"));
    }

    @Test
    public void holidaySetIsReadBack() {
        HolidayManagemessActivity holidays = (HolidayManagemessActivity) openEntry("假期管理");
        RecyclerView days = holidays.findViewById(R.id.list_date);
        assertTrue(waitFor(() -> days.getAdapter().getItemCount() == 42, 30000));
        HolidayAdapter adapter = (HolidayAdapter) days.getAdapter();
        // Walks to the first row whose id is 1; the loaded days must hold such a row, or get()
        // runs past the end and throws.
        int first = 0;
        while (adapter.getData().get(first).getId() != 1) first++;
        String date = adapter.getData().get(first).getDate().substring(0, 10);
        // isplayday is treated as 0 or 1: the reopened screen must show 1 - before, so a day read
        // as 0 is expected back as 1.
        int before = adapter.getData().get(first).getIsplayday();
        clickInRow(days, first, R.id.lin_bg);
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 5000));
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSure).performClick();
        assertTrue(waitFor(() -> backend().records("OfficeHoliday").size() > 0, 30000));
        JsonObject kept = backend().records("OfficeHoliday").get(0);
        // The stored date is compared with the first ten characters of the row's date string.
        assertEquals(date, kept.get("date").getAsString());
        assertNotEquals(before, kept.get("isplayday").getAsInt());

        // A screen built from scratch shares no state with the first one, so the flag it shows at
        // the same position can only come from the backend.
        HolidayManagemessActivity again = org.robolectric.Robolectric.buildActivity(HolidayManagemessActivity.class).setup().get();
        RecyclerView days2 = again.findViewById(R.id.list_date);
        assertTrue(waitFor(() -> days2.getAdapter().getItemCount() == 42, 30000));
        assertEquals(1 - before, ((HolidayAdapter) days2.getAdapter()).getData().get(first).getIsplayday());
    }
}
