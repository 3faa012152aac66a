/*
 * Robolectric tests that drive the office tab of MainActivity against the test backend. Each test
 * seeds records with backend().insert, opens screens by clicking their views, waits for the
 * asynchronous loads, and then checks adapter data, view text and the bills the app writes back.
 * officeTab and card find the fragments under test; pickTime and collect turn the time picker;
 * startedThroughParcel and explain handle the field-punch form. Records are seeded before the tab
 * opens, because the cards and lists load when their screen starts. Some tests log in as another
 * user to approve or refuse a bill through OfficeBillTest.answer, then log back in and reopen the
 * tab.
 */
package com.welnerix.appraisal_assistant.main.office;

import static com.welnerix.appraisal_assistant.AppTestSupport.backend;
import static com.welnerix.appraisal_assistant.AppTestSupport.login;
import static com.welnerix.appraisal_assistant.AppTestSupport.settle;
import static com.welnerix.appraisal_assistant.AppTestSupport.waitFor;
import static com.welnerix.appraisal_assistant.AppTestSupport.waitForStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welnerix.appraisal_assistant.MainActivity;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.entitys.OfficeStatisticsEntity;
import com.welnerix.appraisal_assistant.main.management.entity.QualificationEntity;
import com.welnerix.appraisal_assistant.main.office.activity.OfficeAddActivity;
import com.welnerix.appraisal_assistant.main.office.activity.OfficeFileActivity;
import com.welnerix.appraisal_assistant.main.office.activity.OfficeFileDetailActivity;
import com.welnerix.appraisal_assistant.main.office.activity.OfficeKqInfoActivity;
import com.welnerix.appraisal_assistant.main.office.activity.OfficeStatisticsActivity;
import com.welnerix.appraisal_assistant.request.HomeDataRes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/** The office overview, its attendance cards and the company file library. */
@RunWith(RobolectricTestRunner.class)
public class OfficeTest {

    /**
     * Turns a JSON literal into the Gson object that backend().insert takes as a record body. A
     * literal that is not a JSON object makes getAsJsonObject throw, which fails the test at the
     * seeding step.
     */
    static JsonObject json(String s) {
        return JsonParser.parseString(s).getAsJsonObject();
    }

    /**
     * Clicks the office radio button, lets the UI settle for 300 ms, then returns the first
     * OfficeFragment attached to the support fragment manager. If none is attached it throws
     * AssertionError, so the test fails at this lookup and not later on a null. After each relogin
     * the tests call it again, because a new MainActivity holds its own fragments.
     */
    public static OfficeFragment officeTab(MainActivity main) {
        main.findViewById(R.id.rbOffice).performClick();
        settle(300);
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof OfficeFragment) return (OfficeFragment) f;
        }
        throw new AssertionError("no office tab");
    }

    @Test
    public void overviewShowsCountsAndBillTypes() {
        MainActivity main = login("admin", "123456");
        // two bills waiting for admin, one copied to admin unread
        backend().insert("OfficeBill", json("{\"type\":\"1\",\"user_id\":2,\"status\":0,\"level\":1,\"audit_by1\":\"1\",\"start_time\":\"2026-12-01 09:00\"}"));
        // The two bills above have audit_by1 "1", status 0 and level 1, which makes the approval
        // count 2. The cc_by "1" on this one makes the copied count 1.
        backend().insert("OfficeBill", json("{\"type\":\"2\",\"user_id\":2,\"status\":0,\"level\":1,\"audit_by1\":\"1\",\"cc_by\":\"1\"}"));
        // one sent by admin, still pending
        backend().insert("OfficeBill", json("{\"type\":\"4\",\"user_id\":1,\"status\":0,\"level\":1,\"audit_by1\":\"2\"}"));
        // The user_id 1 on the type 4 bill makes the sent count 1. All three bills are seeded
        // before the tab opens, so its first load already sees them.
        OfficeFragment office = officeTab(main);
        TextView approval = office.getView().findViewById(R.id.tvApprovalCount);
        TextView cc = office.getView().findViewById(R.id.tvCcCount);
        TextView sent = office.getView().findViewById(R.id.tvSendCount);
        // All three counters are checked in one condition. The wait ends only once every count has
        // arrived, not just the first one to load.
        assertTrue(waitFor(() -> "2".equals(approval.getText().toString()) && "1".equals(cc.getText().toString()) && "1".equals(sent.getText().toString()), 30000));
        RecyclerView grid = office.getView().findViewById(R.id.recycler_office);
        BaseQuickAdapter menu = (BaseQuickAdapter) grid.getAdapter();
        // The grid's items are the bill types as HomeDataRes.OfficeTypeDTO. There are seven of
        // them, with 请假 first. The css_class of that first entry must start with the test
        // backend's base URL, so it reaches the client as an address on that server.
        assertEquals(7, menu.getData().size());
        HomeDataRes.OfficeTypeDTO first = (HomeDataRes.OfficeTypeDTO) menu.getData().get(0);
        assertEquals("请假", first.getDict_label());
        assertTrue(first.getCss_class().startsWith(backend().baseUrl()));
    }

    @Test
    public void fileLibraryListsTheFilesOfItsKindGroupedByName() {
        // Three attachments have attachment_type 1 and one has type 2. Only the type 1 library is
        // opened below, so the 其他 record must not appear in it.
        MainActivity main = login("admin001", "123456");
        backend().insert("SysAttachment", json("{\"attachment_type\":1,\"file_name\":\"制度\",\"file_type\":\".pdf\",\"file_url\":\"a.pdf\",\"effective_date\":\"2026-01-01\"}"));
        backend().insert("SysAttachment", json("{\"attachment_type\":1,\"file_name\":\"制度\",\"file_type\":\".pdf\",\"file_url\":\"b.pdf\",\"effective_date\":\"2026-06-01\"}"));
        backend().insert("SysAttachment", json("{\"attachment_type\":1,\"file_name\":\"模板\",\"file_type\":\".doc\",\"file_url\":\"c.doc\",\"effective_date\":\"2026-02-01\"}"));
        backend().insert("SysAttachment", json("{\"attachment_type\":2,\"file_name\":\"其他\",\"file_type\":\".doc\",\"file_url\":\"d.doc\",\"effective_date\":\"2026-02-01\"}"));
        OfficeFragment office = officeTab(main);
        office.getView().findViewById(R.id.linFile).performClick();
        Activity files = waitForStarted(main, 10000);
        assertTrue(files instanceof OfficeFileActivity);
        // llFile1 opens the file list of the first kind in OfficeFileDetailActivity, which is
        // started from the file activity and not from main.
        files.findViewById(R.id.llFile1).performClick();
        OfficeFileDetailActivity detail = (OfficeFileDetailActivity) waitForStarted(files, 10000);
        RecyclerView list = detail.findViewById(R.id.recyclerFile);
        BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
        assertTrue(waitFor(() -> adapter.getData().size() == 4, 30000));   // with the seeded appraisers' certificates
        List<QualificationEntity> group = null;
        // Each adapter item is one list of QualificationEntity versions that share a file name.
        // The loop matches on the name of the first version, and a later match would replace an
        // earlier one.
        for (Object g : adapter.getData()) {
            @SuppressWarnings("unchecked")
            List<QualificationEntity> versions = (List<QualificationEntity>) g;
            if (versions.get(0).getFile_name().equals("制度")) group = versions;
        }
        // The two 制度 rows fold into one group of 2: a.pdf is effective from 2026-01-01 and b.pdf
        // from 2026-06-01.
        assertEquals(2, group.size());
        // the newest version first
        assertEquals("b.pdf", group.get(0).getFile_url());
    }

    /**
     * Finds the child OfficeHeadFragment whose "category" argument matches. The tests use 3 for
     * the month card, 2 for the year card and 1 for the cumulative card, and they move the pager
     * to a card's page before looking up categories 2 and 1. If no card matches, it throws
     * AssertionError naming the category.
     */
    static OfficeHeadFragment card(OfficeFragment office, int category) {
        for (androidx.fragment.app.Fragment f : office.getChildFragmentManager().getFragments()) {
            if (f instanceof OfficeHeadFragment && f.getArguments().getInt("category") == category) return (OfficeHeadFragment) f;
        }
        throw new AssertionError("no card " + category);
    }

    /** Picks a date and time in the open time picker, column by column as a person turns them, and confirms. */
    static void pickTime(android.app.Dialog picker, java.util.Calendar at) {
        // The picker's NumberPicker columns are gathered depth-first, so they come in layout
        // order. The code takes the first five to be year, month, day, hour and minute, and a
        // dialog with fewer than five columns fails at columns.get.
        List<android.widget.NumberPicker> columns = new java.util.ArrayList<>();
        collect(picker.getWindow().getDecorView(), columns);
        // Calendar.MONTH counts from zero, hence the +1. For example, 10 March at 09:00 becomes
        // {year, 3, 10, 9, 0}.
        int[] values = {at.get(java.util.Calendar.YEAR), at.get(java.util.Calendar.MONTH) + 1, at.get(java.util.Calendar.DAY_OF_MONTH),
                at.get(java.util.Calendar.HOUR_OF_DAY), at.get(java.util.Calendar.MINUTE)};
        for (int k = 0; k < values.length; k++) {
            android.widget.NumberPicker column = columns.get(k);
            int old = column.getValue();
            // NumberPicker.setValue does not notify the change listener. The listener is therefore
            // read from the private mOnValueChangeListener field and called with the old and new
            // values, so the dialog reacts as it would to a turn by hand.
            column.setValue(values[k]);
            android.widget.NumberPicker.OnValueChangeListener turned = org.robolectric.util.ReflectionHelpers.getField(column, "mOnValueChangeListener");
            turned.onValueChange(column, old, values[k]);
        }
        // The confirm button is found by its text 确定 anywhere in the dialog's view tree, and
        // clicking it applies the five values.
        com.welnerix.appraisal_assistant.main.my.MyTab.withText(picker.getWindow().getDecorView(), "确定").performClick();
    }

    /**
     * The instanceof check for NumberPicker comes before the ViewGroup branch, so the walk does
     * not descend into a picker's own children. Each column is added once, in the order it is laid
     * out.
     */
    static void collect(View v, List<android.widget.NumberPicker> out) {
        if (v instanceof android.widget.NumberPicker) out.add((android.widget.NumberPicker) v);
        else if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), out);
    }

    @Test
    public void leaveTakenInDaysAddsUpInTheLeaveStatistics() {
        MainActivity main = login("admin001", "123456");
        OfficeFragment office = officeTab(main);
        BaseQuickAdapter menu = (BaseQuickAdapter) ((RecyclerView) office.getView().findViewById(R.id.recycler_office)).getAdapter();
        // The menu loads asynchronously, so the test waits for at least one entry before clicking
        // position 0.
        assertTrue(waitFor(() -> menu.getData().size() > 0, 30000));
        // The click listener is called directly with a null view and position 0, the first bill
        // type, without laying out the grid.
        menu.getOnItemClickListener().onItemClick(menu, null, 0);   // 请假
        OfficeAddActivity add = (OfficeAddActivity) waitForStarted(main, 10000);
        settle(2000);
        // The form's rows are laid out before searching them, because withText looks through views
        // that exist on screen.
        OfficeListTest.layout(add.findViewById(R.id.recycler_office));
        assertEquals(null, com.welnerix.appraisal_assistant.main.my.MyTab.withText(add.findViewById(R.id.recycler_office), "事由")); // its own 请假事由 only
        // from tomorrow 09:00 to the day after at 13:00 (at the year's end, three days before): a day and a half
        java.util.Calendar from = java.util.Calendar.getInstance();
        // Normally the leave starts tomorrow. If DAY_OF_YEAR + 2 is past the last day of the year,
        // it starts three days back instead, so both days stay in the current year and count in
        // the year card. In a 365-day year, 30 December (day 364) gives 366 > 365, so the leave
        // runs from 27 to 28 December. 29 December (day 363) gives 365, which is not greater, so
        // it runs from 30 to 31 December.
        from.add(java.util.Calendar.DAY_OF_MONTH, from.get(java.util.Calendar.DAY_OF_YEAR) + 2 > from.getActualMaximum(java.util.Calendar.DAY_OF_YEAR) ? -3 : 1);
        // Only the hour and minute are set. The seconds left over from now do not matter, because
        // the picker takes nothing finer than minutes.
        from.set(java.util.Calendar.HOUR_OF_DAY, 9);
        from.set(java.util.Calendar.MINUTE, 0);
        // The end is a clone, so it shares the start's date and then moves one day on and to
        // 13:00. Changing it leaves the start untouched.
        java.util.Calendar to = (java.util.Calendar) from.clone();
        to.add(java.util.Calendar.DAY_OF_MONTH, 1);
        to.set(java.util.Calendar.HOUR_OF_DAY, 13);
        // Each time field opens its own picker dialog, and getLatestDialog picks up the dialog
        // that this click just opened.
        add.findViewById(R.id.csStartTime).findViewById(R.id.llRoot).performClick();
        pickTime(org.robolectric.shadows.ShadowDialog.getLatestDialog(), from);
        add.findViewById(R.id.csEndTime).findViewById(R.id.llRoot).performClick();
        pickTime(org.robolectric.shadows.ShadowDialog.getLatestDialog(), to);
        // Once both times are confirmed, the form fills ctTotalTimes on its own. 09:00 on the
        // first day to 13:00 on the next must read 1.5 before anything is submitted.
        assertEquals("1.5", ((com.welnerix.appraisal_assistant.weight.ui.CaptionTextView) add.findViewById(R.id.ctTotalTimes)).getValue());
        ((EditText) add.findViewById(R.id.etReason)).setText("回乡探亲");
        add.findViewById(R.id.btnSubmit).performClick();
        // Submitting writes the first OfficeBill. Its times field is stored as the string "1.5",
        // which the next line reads.
        assertTrue(waitFor(() -> backend().records("OfficeBill").size() == 1, 30000));
        assertEquals("1.5", backend().records("OfficeBill").get(0).get("times").getAsString());

        // approved by the administrator, the leave counts in my year card and its leave statistics
        OfficeBillTest.answer(com.welnerix.appraisal_assistant.AppTestSupport.relogin("admin", "123456"), R.id.btnAccept, "同意");
        // After the administrator accepts the bill, admin001 logs in again. Both main and office
        // are reassigned, because the earlier ones belong to the previous session.
        main = com.welnerix.appraisal_assistant.AppTestSupport.relogin("admin001", "123456");
        office = officeTab(main);
        ((ViewPager) office.getView().findViewById(R.id.viewpager)).setCurrentItem(1);
        // The pager has moved to page 1, where the year card (category 2) lives.
        View yearCard = card(office, 2).getView();
        TextView leave = yearCard.findViewById(R.id.tvQJDays);
        // The approved 1.5 days now show on the year card, with the 天 suffix.
        assertTrue(waitFor(() -> "1.5天".equals(leave.getText().toString()), 30000));
        yearCard.findViewById(R.id.llCard).performClick();
        OfficeKqInfoActivity info = (OfficeKqInfoActivity) waitForStarted(main, 10000);
        BaseQuickAdapter rows = (BaseQuickAdapter) ((RecyclerView) info.findViewById(R.id.mRecyclerView)).getAdapter();
        assertTrue(waitFor(() -> rows.getData().size() == 1, 30000));
        // A statistics row's time text ends with the reason and the days, as the form entered
        // them.
        assertTrue(((com.welnerix.appraisal_assistant.entitys.OfficeKqInfoEntity) rows.getData().get(0)).getTime().endsWith("回乡探亲 1.5天"));
    }

    @Test
    public void attendanceCardsShowTheKeptPunchesAndTheApprovedLeave() {
        MainActivity main = login("admin", "123456");
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        String year = today.substring(0, 4);
        // The id of the 09:30 punch is kept as late, because the re-punch later submitted for it
        // must point back to this record.
        int late = backend().insert("OfficeKQ", json("{\"user_id\":1,\"kq_date\":\"" + today + "\",\"kq_time\":\"" + today + " 09:30:00\",\"type\":1,\"address\":\"总部办公楼\"}")).get("id").getAsInt();
        // The type 13 setting names user 2 as the approver. Without it the re-punch form would
        // have no one to send to, and that user is the one who refuses the bill at the end of the
        // test.
        backend().insert("OfficeBillSetting", json("{\"type\":\"13\",\"approve_user_ids\":\"2\",\"cc_user_ids\":\"\",\"basic_information\":[]}"));
        backend().insert("OfficeKQ", json("{\"user_id\":1,\"kq_date\":\"" + today + "\",\"kq_time\":\"" + today + " 18:05:00\",\"type\":1,\"address\":\"总部办公楼\"}"));
        // two approved leave bills this year (1.5 + 1 days) and one still pending
        backend().insert("OfficeBill", json("{\"type\":\"1\",\"user_id\":1,\"status\":1,\"start_time\":\"" + year + "-01-05 09:00\",\"end_time\":\"" + year + "-01-06 13:00\",\"times\":\"1.5\",\"reason\":\"探亲\"}"));
        backend().insert("OfficeBill", json("{\"type\":\"1\",\"user_id\":1,\"status\":1,\"start_time\":\"" + year + "-02-03 09:00\",\"end_time\":\"" + year + "-02-03 18:00\",\"times\":\"1\",\"reason\":\"看病\"}"));
        // The pending bill has status 0 and 3 days, and it is left out. Only the approved 1.5 + 1
        // = 2.5 days appear on the year card.
        backend().insert("OfficeBill", json("{\"type\":\"1\",\"user_id\":1,\"status\":0,\"level\":1,\"audit_by1\":\"1\",\"start_time\":\"" + year + "-03-03 09:00\",\"times\":\"3\"}"));
        OfficeFragment office = officeTab(main);
        // the month card on show loads with the tab
        TextView monthDays = card(office, 3).getView().findViewById(R.id.tvAllDays);
        // Both seeded punches fall on today, so the month card counts one day of attendance.
        assertTrue(waitFor(() -> "累计出勤1天".equals(monthDays.getText().toString()), 30000));

        // the year card: the approved leave days, and its leave statistics
        ((ViewPager) office.getView().findViewById(R.id.viewpager)).setCurrentItem(1);
        // The pager is on page 1 before card(office, 2) is called.
        View yearCard = card(office, 2).getView();
        TextView leave = yearCard.findViewById(R.id.tvQJDays);
        assertTrue(waitFor(() -> "2.5天".equals(leave.getText().toString()), 30000));
        yearCard.findViewById(R.id.llCard).performClick();
        OfficeKqInfoActivity info = (OfficeKqInfoActivity) waitForStarted(main, 10000);
        BaseQuickAdapter rows = (BaseQuickAdapter) ((RecyclerView) info.findViewById(R.id.mRecyclerView)).getAdapter();
        // Only the two approved leave bills make rows. The pending one is not listed.
        assertTrue(waitFor(() -> rows.getData().size() == 2, 30000));

        // the month card opens the calendar with today's punches
        card(office, 3).getView().findViewById(R.id.llCard).performClick();
        OfficeStatisticsActivity calendar = (OfficeStatisticsActivity) waitForStarted(main, 10000);
        BaseQuickAdapter day = (BaseQuickAdapter) ((RecyclerView) calendar.findViewById(R.id.recyclerMonthDetail)).getAdapter();
        // The day detail holds the two punches of today, at 09:30 and 18:05.
        assertTrue(waitFor(() -> day.getData().size() == 2, 30000));
        OfficeListTest.layout(calendar.findViewById(R.id.recyclerMonthDetail));
        // the late arrival asks for a re-punch
        RecyclerView lateRows = calendar.findViewById(R.id.recyclerView1);
        // The late-arrival list is laid out so that its first view holder exists and its llDo
        // button can be clicked.
        OfficeListTest.layout(lateRows);
        lateRows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.llDo).performClick();
        OfficeAddActivity form = (OfficeAddActivity) waitForStarted(calendar, 10000);
        settle(2000);
        // the form's own 补卡时间 shows (the setting's rows end in the time, not a second reason row)
        assertEquals(View.VISIBLE, form.findViewById(R.id.lin_time).getVisibility());
        ((EditText) form.findViewById(R.id.etReason)).setText("门禁故障");
        // The form is submitted with the reason typed above, and no time is picked, because the
        // form takes the punch it was opened from.
        form.findViewById(R.id.btnSubmit).performClick();
        // Four bills means the three seeded ones plus the re-punch. Reading index 3 relies on
        // records returning bills in the order they were inserted.
        assertTrue(waitFor(() -> backend().records("OfficeBill").size() == 4, 30000));
        JsonObject repunch = backend().records("OfficeBill").get(3);
        assertEquals("13", repunch.get("type").getAsString());
        // sort_id links the re-punch to the 09:30 punch seeded at the start.
        assertEquals(late, repunch.get("sort_id").getAsInt());
        // the calendar opened again lays out the pending re-punch and the day's attendance
        card(office, 3).getView().findViewById(R.id.llCard).performClick();
        // The calendar is opened again, as a new activity, to load the state after the submission.
        OfficeStatisticsActivity again = (OfficeStatisticsActivity) waitForStarted(main, 10000);
        RecyclerView reissue = again.findViewById(R.id.recyclerView5);
        // Exactly one re-punch is pending, so recyclerView5 holds a single row.
        assertTrue(waitFor(() -> reissue.getAdapter().getItemCount() == 1, 30000));
        // recyclerView6 is laid out before reissue, in the same order the calendar stacks them, so
        // the reissue row gets a view holder.
        OfficeListTest.layout(again.findViewById(R.id.recyclerView6));
        OfficeListTest.layout(reissue);
        assertEquals("当前补卡待审批", ((TextView) reissue.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvTimes)).getText().toString());

        // the cumulative card: all since the account's start
        ((ViewPager) office.getView().findViewById(R.id.viewpager)).setCurrentItem(0);
        // Page 0 holds the cumulative card (category 1), which covers everything since the account
        // started.
        View allCard = card(office, 1).getView();
        TextView all = allCard.findViewById(R.id.tvAllDays);
        assertTrue(waitFor(() -> "累计出勤1天".equals(all.getText().toString()), 30000));
        // With one punch seeded at 09:30 and one at 18:05, tvCDDays reads 1次.
        assertEquals("1次", ((TextView) allCard.findViewById(R.id.tvCDDays)).getText().toString());
        // The cumulative leave is the same 2.5 days, because both approved bills fall in this
        // year.
        assertEquals("2.5天", ((TextView) allCard.findViewById(R.id.tvQJDays)).getText().toString());

        // rejected by its approver, the re-punch reads who answered it
        OfficeBillTest.answer(com.welnerix.appraisal_assistant.AppTestSupport.relogin("admin001", "123456"), R.id.btnRefuse, "时间不符");
        // admin001, user 2 and the re-punch's approver, has refused it. The test logs back in as
        // admin to see the answer from the owner's side.
        main = com.welnerix.appraisal_assistant.AppTestSupport.relogin("admin", "123456");
        card(officeTab(main), 3).getView().findViewById(R.id.llCard).performClick();
        // waitForStarted returns a plain Activity. Only its view is needed here, so no cast is
        // made.
        RecyclerView rejected = waitForStarted(main, 10000).findViewById(R.id.recyclerView5);
        assertTrue(waitFor(() -> rejected.getAdapter().getItemCount() == 1, 30000));
        OfficeListTest.layout(rejected);
        // A refused re-punch no longer reads as pending. Its row names the approver who answered
        // it.
        assertTrue(((TextView) rejected.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvTimes)).getText().toString().startsWith("审核人：张评估"));
    }

    @Test
    public void leaveStatisticsShowTheLeaveOfThePersonPickedInTheSelector() {
        MainActivity main = login("admin", "123456");
        String year = new SimpleDateFormat("yyyy").format(new Date());
        // 张评估 (admin001) has an approved leave this year
        backend().insert("OfficeBill", json("{\"type\":\"1\",\"user_id\":2,\"status\":1,\"start_time\":\"" + year + "-01-05 09:00\",\"end_time\":\"" + year + "-01-06 13:00\",\"times\":\"1.5\",\"reason\":\"探亲\"}"));
        // The bill belongs to user 2 and not to admin, so admin's own list must stay empty until
        // the selector changes the person.
        OfficeFragment office = officeTab(main);
        ((ViewPager) office.getView().findViewById(R.id.viewpager)).setCurrentItem(1);
        card(office, 2).getView().findViewById(R.id.llCard).performClick();
        OfficeKqInfoActivity info = (OfficeKqInfoActivity) waitForStarted(main, 10000);
        BaseQuickAdapter rows = (BaseQuickAdapter) ((RecyclerView) info.findViewById(R.id.mRecyclerView)).getAdapter();
        // An empty result cannot be waited for as a change. A fixed settle of 2000 ms gives the
        // load time to finish before the test checks that nothing arrived.
        settle(2000);
        assertEquals(0, rows.getData().size());   // admin's own year: no leave

        // the people button opens the selector: search 张评估, tap the row, confirm
        info.findViewById(R.id.ibAdd).performClick();
        // The selector is started from the statistics activity, so it is looked up from info and
        // not from main.
        Activity selector = waitForStarted(info, 10000);
        EditText keyword = selector.findViewById(R.id.tvKeyword);
        keyword.setText("张评估");
        // onEditorAction with IME_ACTION_SEARCH runs the search the way the keyboard's search key
        // would, without any typing events.
        keyword.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        BaseQuickAdapter people = (BaseQuickAdapter) ((RecyclerView) selector.findViewById(R.id.mRecyclerView)).getAdapter();
        // the search lists the departments with their matching people
        assertTrue(waitFor(() -> people.getData().stream().anyMatch(p -> "张评估".equals(((com.welnerix.appraisal_assistant.request.DeptUserRes) p).getName())), 30000));
        int at = 0;
        while (!"张评估".equals(((com.welnerix.appraisal_assistant.request.DeptUserRes) people.getData().get(at)).getName())) at++;
        // The row's click listener is called directly at that index, with a null view.
        people.getOnItemClickListener().onItemClick(people, null, at);
        selector.findViewById(R.id.btnConfirm).performClick();
        // returnResult hands the selector's result back to info, which on a device would happen
        // when the selector finishes.
        com.welnerix.appraisal_assistant.AppTestSupport.returnResult(info, selector);

        // the list now shows 张评估's leave of the year
        assertEquals("张评估", ((TextView) info.findViewById(R.id.tvUserName)).getText().toString());
        assertTrue("张评估's leave is not listed", waitFor(() -> rows.getData().size() == 1, 30000));
        // The row built from user 2's approved bill ends with its reason 探亲 and 1.5天.
        assertTrue(((com.welnerix.appraisal_assistant.entitys.OfficeKqInfoEntity) rows.getData().get(0)).getTime().endsWith("探亲 1.5天"));
    }

    @Test
    public void peopleSelectorLoadsThePageAfterTheFirst() {
        MainActivity main = login("admin", "123456");
        // Twenty-one active users, yg1 to yg21, are added to department 102, one more than a page
        // holds.
        for (int k = 1; k <= 21; k++) {
            backend().insert("SysUser", json("{\"work_no\":\"yg" + k + "\",\"real_name\":\"员工" + k + "\",\"dept_ids\":\"102\",\"status\":0}"));
        }
        OfficeFragment office = officeTab(main);
        ((ViewPager) office.getView().findViewById(R.id.viewpager)).setCurrentItem(1);
        card(office, 2).getView().findViewById(R.id.llCard).performClick();
        OfficeKqInfoActivity info = (OfficeKqInfoActivity) waitForStarted(main, 10000);
        info.findViewById(R.id.ibAdd).performClick();
        Activity selector = waitForStarted(info, 10000);
        RecyclerView list = selector.findViewById(R.id.mRecyclerView);
        BaseQuickAdapter people = (BaseQuickAdapter) list.getAdapter();
        // Before any search, the list shows only one row.
        assertTrue(waitFor(() -> people.getData().size() == 1, 30000));   // 总公司
        EditText keyword = selector.findViewById(R.id.tvKeyword);
        keyword.setText("员工");
        keyword.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        // 总公司, 评估部 and the 21 people: 20 rows a page, the end of the list loads the other 3
        assertTrue(waitFor(() -> people.getData().size() == 20, 30000));
        // Scrolling to the last loaded row reaches the end of the list, which asks for the next
        // page.
        list.scrollToPosition(people.getItemCount() - 1);
        // 20 rows plus the 3 that are left make 23: the two departments and all 21 people.
        assertTrue(waitFor(() -> people.getData().size() == 23, 30000));
    }

    /** The form the calendar started, from its intent sent through a Parcel as on a device. */
    static OfficeAddActivity startedThroughParcel(Activity from) {
        // The wait uses peek so the intent is not consumed. getNextStartedActivity below then
        // takes it off the shadow's queue.
        assertTrue(waitFor(() -> shadowOf(from).peekNextStartedActivity() != null, 10000));
        Parcel parcel = Parcel.obtain();
        // Writing the intent into a Parcel and reading it back checks that every extra survives
        // marshalling, as it would crossing processes on a device.
        shadowOf(from).getNextStartedActivity().writeToParcel(parcel, 0);
        // Writing leaves the parcel positioned at its end. Resetting it to 0 lets createFromParcel
        // read from the start.
        parcel.setDataPosition(0);
        Intent received = Intent.CREATOR.createFromParcel(parcel);
        // The parcel is recycled only after the intent has been read out of it.
        parcel.recycle();
        // The form is built from the received intent, not the original one, and setup runs it
        // through create, start and resume.
        return Robolectric.buildActivity(OfficeAddActivity.class, received).setup().get();
    }

    /** Explains a field punch on its form: a reason, and (refused without one) a photo, then submit. */
    static void explain(OfficeAddActivity form, String reason) throws Exception {
        // After the form has settled, its title must read 外勤, which confirms that the punch opened
        // the field-work form.
        settle(2000);
        assertEquals("外勤", ((TextView) form.findViewById(R.id.mTvTitle)).getText().toString());
        ((EditText) form.findViewById(R.id.etReason)).setText(reason);
        // The first submit has a reason but no photo, and the form refuses it with the toast
        // checked on the next line.
        form.findViewById(R.id.btnSubmit).performClick();
        assertEquals("请上传外勤证明材料！", ShadowToast.getTextOfLatestToast());
        BaseQuickAdapter images = (BaseQuickAdapter) ((RecyclerView) form.findViewById(R.id.rvImages)).getAdapter();
        OfficeBillTest.pickImage(form, images);
        // The adapter holds 2 entries once the picked image has landed.
        assertTrue(waitFor(() -> images.getData().size() == 2, 30000));
        settle(1600);   // the form ignores a second tap within 1.5 s
        form.findViewById(R.id.btnSubmit).performClick();
    }

    @Test
    public void calendarAnswersFieldPunchesAndMissingPunches() throws Exception {
        MainActivity main = login("admin001", "123456");
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // Both punches are type 2 and belong to user 2, which is admin001. Their ids a and b are
        // kept to match the sort_id of the bills against them.
        int a = backend().insert("OfficeKQ", json("{\"user_id\":2,\"kq_date\":\"" + today + "\",\"kq_time\":\"" + today + " 08:50:00\",\"type\":2,\"address\":\"客户现场A\"}")).get("id").getAsInt();
        int b = backend().insert("OfficeKQ", json("{\"user_id\":2,\"kq_date\":\"" + today + "\",\"kq_time\":\"" + today + " 18:10:00\",\"type\":2,\"address\":\"客户现场B\"}")).get("id").getAsInt();
        card(officeTab(main), 3).getView().findViewById(R.id.llCard).performClick();
        OfficeStatisticsActivity calendar = (OfficeStatisticsActivity) waitForStarted(main, 10000);

        // a field punch of the day's rows is explained on the 外勤 form
        RecyclerView day = calendar.findViewById(R.id.recyclerMonthDetail);
        // The day's detail list must show both punches before the first row is clicked.
        assertTrue(waitFor(() -> day.getAdapter().getItemCount() == 2, 30000));
        OfficeListTest.layout(day);
        day.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.llDo).performClick();
        // The form is started through a Parcel, explained with a photo, and submitted.
        explain(startedThroughParcel(calendar), "拜访客户");
        assertTrue(waitFor(() -> backend().records("OfficeBill").size() == 1, 30000));
        JsonObject first = backend().records("OfficeBill").get(0);
        // A field-punch explanation is stored as type 16, with sort_id pointing at the punch it
        // explains.
        assertEquals("16", first.get("type").getAsString());
        assertEquals(a, first.get("sort_id").getAsInt());
        // audit_by1 holds a comma-ended list of approver ids, here only user 1.
        assertEquals("1,", first.get("audit_by1").getAsString());
        // The stored reason begins with the punch's address 客户现场A, ahead of the typed text.
        assertTrue(first.get("reason").getAsString().startsWith("客户现场A"));
        // so is one of the field-work list
        RecyclerView outer = calendar.findViewById(R.id.recyclerView4);
        // The field-work list is laid out so that the view holder at position 1, the 18:10 punch,
        // exists.
        OfficeListTest.layout(outer);
        outer.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.llDo).performClick();
        explain(startedThroughParcel(calendar), "送达报告");
        assertTrue(waitFor(() -> backend().records("OfficeBill").size() == 2, 30000));
        // The second bill points at b, the 18:10 punch, so row 1 of the field-work list maps to
        // that record.
        assertEquals(b, backend().records("OfficeBill").get(1).get("sort_id").getAsInt());

        // last month (a drag to the right): its missing punches, one asked to be re-punched
        View month = calendar.findViewById(R.id.list_date);
        // Every event shares one down time, t. The finger moves from x 300 to 600 at y 100 over
        // 100 ms, a drag of 300 px to the right, with two MOVE steps between DOWN and UP.
        long t = SystemClock.uptimeMillis();
        month.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 100, 0));
        month.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 500, 100, 0));
        month.dispatchTouchEvent(MotionEvent.obtain(t, t + 75, MotionEvent.ACTION_MOVE, 600, 100, 0));
        month.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 600, 100, 0));
        java.util.Calendar lastMonth = java.util.Calendar.getInstance();
        lastMonth.add(java.util.Calendar.MONTH, -1);
        // Last month is formatted as yyyy-MM, so it can be matched as a prefix of the punch times
        // and of the bill's start_time.
        String last = new SimpleDateFormat("yyyy-MM").format(lastMonth.getTime());
        RecyclerView missing = calendar.findViewById(R.id.recyclerView3);
        BaseQuickAdapter missingRows = (BaseQuickAdapter) missing.getAdapter();
        // The wait also checks that the first row is dated last month, so rows left over from the
        // current month cannot satisfy it.
        assertTrue(waitFor(() -> missingRows.getData().size() > 0
                && ((OfficeStatisticsEntity.MissingCardDTO.ListDTO) missingRows.getData().get(0)).getKq_time().startsWith(last), 30000));
        OfficeListTest.layout(missing);
        // The first row reports one missing punch.
        assertEquals("缺卡1次", ((TextView) missing.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvTimes)).getText().toString());
        // a day without punches misses the 上班 punch first, the one its re-punch asks for
        assertTrue(((TextView) missing.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvDate)).getText().toString().endsWith("上班)"));
        // Asking for a re-punch of this missing punch opens the form directly, not through a
        // Parcel.
        missing.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.llDo).performClick();
        OfficeAddActivity form = (OfficeAddActivity) waitForStarted(calendar, 10000);
        settle(2000);
        ((EditText) form.findViewById(R.id.etReason)).setText("忘记打卡");
        form.findViewById(R.id.btnSubmit).performClick();
        // Three bills means two field-punch explanations plus this re-punch, read at index 2.
        assertTrue(waitFor(() -> backend().records("OfficeBill").size() == 3, 30000));
        JsonObject repunch = backend().records("OfficeBill").get(2);
        assertEquals("13", repunch.get("type").getAsString());
        // The re-punch's start_time lies in last month, the month of the missing punch.
        assertTrue(repunch.get("start_time").getAsString().startsWith(last));
        // The stored reason is the row's label 缺卡 and the typed reason, joined by a newline.
        assertEquals("缺卡\n忘记打卡", repunch.get("reason").getAsString());
    }
}
