/*
 * Checks the bill list screen in three uses: the to-issue list, the to-write list, and the
 * two-page charging list. Helpers insert projects and read them back from the in-process backend,
 * find a page fragment by its action argument, open the charging dialog with two taps, fetch the
 * first invoice, and read a page's first revenue id through reflection. The charging case takes a
 * single invoice through add, edit and delete, checking after each step the paid money, the
 * derived rates and which page shows the project.
 */
package com.welnerix.appraisal_assistant.main.survey;

import static com.welnerix.appraisal_assistant.AppTestSupport.backend;
import static com.welnerix.appraisal_assistant.AppTestSupport.login;
import static com.welnerix.appraisal_assistant.AppTestSupport.waitFor;
import static com.welnerix.appraisal_assistant.AppTestSupport.waitForStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welnerix.appraisal_assistant.MainActivity;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.weight.ui.CaptionInputView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionSelectView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The to-do lists and the charging list. */
@RunWith(RobolectricTestRunner.class)
public class BillListTest {

    static JsonObject project(String json) {
        // Returns the stored record, so callers can read project_id straight from it.
        return backend().insert("BizProject", JsonParser.parseString(json).getAsJsonObject());
    }

    static JsonObject kept(int id) {
        for (JsonObject p : backend().records("BizProject")) {
            // Matches on project_id and returns null when no project has that id.
            if (p.get("project_id").getAsInt() == id) {
                return p;
            }
        }
        return null;
    }

    @Test
    public void toIssueListShowsMyProjectsAndReissueSendsOneBackToWriting() {
        MainActivity main = login("admin", "123456");
        // A status 3 project whose sponsor, author and archive user are all the admin (id 1).
        int mine = project("{project_name:'城南住宅评估',project_no:'XM0001',project_to_do_status:3,sponsor_id:1,author_id:1,archive_user_id:1}")
                .get("project_id").getAsInt();
        // Belongs to user 2, so the admin's to-issue list must not show it.
        project("{project_name:'别人的待出具项目',project_no:'XM0002',project_to_do_status:3,sponsor_id:2,author_id:2,archive_user_id:2}");
        main.findViewById(R.id.lldcj).performClick();
        BillListActivity list = (BillListActivity) waitForStarted(main, 30000);
        View root = list.getWindow().getDecorView();
        assertTrue(waitFor(() -> Views.shows(root, "城南住宅评估"), 30000));
        assertFalse(Views.shows(root, "别人的待出具项目"));
        // The first tab's counter counts only the admin's own project.
        assertEquals("1", ((android.widget.TextView) list.findViewById(R.id.tvRadioNum1)).getText().toString());

        // tv_edit on the project's row opens the reissue choice, and tvZp sends it back to
        // writing.
        Views.near(root, "城南住宅评估", R.id.tv_edit).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tvZp).performClick();
        assertTrue(waitFor(() -> kept(mine).get("project_to_do_status").getAsInt() == 1, 30000));
        // Once its status is 1, the project leaves the to-issue list.
        assertTrue(waitFor(() -> !Views.shows(root, "城南住宅评估"), 30000));
    }

    @Test
    public void toWriteListHandsAProjectToAnotherWriter() {
        MainActivity main = login("admin", "123456");
        // A status 1 project written by the admin, which is what the to-write list shows.
        int id = project("{project_name:'城南住宅评估',project_no:'XM0001',project_to_do_status:1,sponsor_id:1,author_id:1}")
                .get("project_id").getAsInt();
        main.findViewById(R.id.llDzx).performClick();
        BillListActivity list = (BillListActivity) waitForStarted(main, 30000);
        View root = list.getWindow().getDecorView();
        assertTrue(waitFor(() -> Views.shows(root, "城南住宅评估"), 30000));
        list.findViewById(R.id.iv_filtrate).performClick();   // the filter pop-up's person rows: 承接人, 对接人
        // The filter pop-up's person list has two rows.
        assertEquals(2, ((androidx.recyclerview.widget.RecyclerView) org.robolectric.Shadows.shadowOf(list.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.recycler_person)).getAdapter().getItemCount());

        Views.near(root, "城南住宅评估", R.id.tvTransfer).performClick();
        Dialog[] pick = new Dialog[1];
        assertTrue(waitFor(() -> (pick[0] = ShadowDialog.getLatestDialog()) != null && pick[0].findViewById(R.id.lstItem) != null, 30000));
        android.widget.ListView writers = pick[0].findViewById(R.id.lstItem);
        assertEquals(1, writers.getCount()); // the writers' group without the admin himself
        // Picks the only writer offered, who becomes author_id 2, and the toast names that writer.
        writers.performItemClick(null, 0, 0);
        assertTrue(waitFor(() -> kept(id).get("author_id").getAsInt() == 2, 30000));
        assertTrue(waitFor(() -> !Views.shows(root, "城南住宅评估"), 30000));
        assertEquals("转派撰写给张评估", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** The page of the bill list that shows the given list action (21 to charge, 11 charged). */
    static ProjectListFragment page(BillListActivity list, int action) {
        // Returns the first page whose action argument matches, or null when no page has it.
        for (Fragment f : list.getSupportFragmentManager().getFragments()) {
            if (f instanceof ProjectListFragment && f.getArguments().getInt("action") == action) {
                return (ProjectListFragment) f;
            }
        }
        return null;
    }

    /** Double-taps the row of the project on a page: the charging dialog. */
    static Dialog openCharging(ProjectListFragment page, String name) {
        // Finds the row's content view next to the project's name.
        View row = Views.near(page.getView(), name, R.id.content);
        // Two clicks in a row act as the double tap that opens the charging dialog.
        row.performClick();
        row.performClick();
        Dialog[] d = new Dialog[1];
        // The wait's result is not asserted here. The method returns whatever latest dialog was
        // found when the wait ended.
        waitFor(() -> (d[0] = ShadowDialog.getLatestDialog()) != null && d[0].isShowing()
                && d[0].findViewById(R.id.ciArrivalAmount) != null, 5000);
        return d[0];
    }

    static JsonObject invoice() {
        // Returns the first invoice record, or null while none is kept.
        return backend().records("BizInvoice").isEmpty() ? null : backend().records("BizInvoice").get(0);
    }

    @Test
    public void chargingListRecordsEditsAndDeletesAnInvoice() {
        login("admin", "123456");
        // A status 4 project with 3000 receivable and nothing paid, so it starts on the to-charge
        // page.
        int id = project("{project_name:'城南住宅评估',project_no:'XM0001',project_to_do_status:4,sponsor_id:1,author_id:1,receivable_money:3000,paid_money:0}")
                .get("project_id").getAsInt();
        // Opened with billType DSF, the screen has the to-charge page (action 21) and the charged
        // page (action 11).
        Intent intent = new Intent(Intent.ACTION_VIEW).setClassName("com.welnerix.appraisal_assistant", BillListActivity.class.getName())
                .putExtra("billType", "DSF").putExtra("title", "待收费").putExtra("result", "");
        BillListActivity list = Robolectric.buildActivity(BillListActivity.class, intent).setup().get();
        ProjectListFragment toCharge = page(list, 21), charged = page(list, 11);
        assertTrue(waitFor(() -> Views.shows(toCharge.getView(), "城南住宅评估"), 30000));

        // a first payment of 1000 is kept and the project still waits for the rest
        Dialog d = openCharging(toCharge, "城南住宅评估");
        // A first charge shows neither edit nor delete.
        assertFalse(d.findViewById(R.id.tvUpdate).isShown() || d.findViewById(R.id.tvDelete).isShown());   // no charge yet
        // laid out at the screen's size, the dialog scrolls, so its lower fields keep their height
        View decor = d.getWindow().getDecorView();
        android.util.DisplayMetrics screen = decor.getResources().getDisplayMetrics();
        decor.measure(View.MeasureSpec.makeMeasureSpec(screen.widthPixels, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(screen.heightPixels, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, screen.widthPixels, screen.heightPixels);
        assertTrue(d.findViewById(R.id.ciInvoiceNo).getHeight() > 0);
        ((CaptionInputView) d.findViewById(R.id.ciArrivalAmount)).setValue("1000");
        ((CaptionInputView) d.findViewById(R.id.ciMarketing)).setValue("100");
        ((CaptionSelectView) d.findViewById(R.id.csSKRQ)).setValue("2026-12-01");
        ((CaptionSelectView) d.findViewById(R.id.csKPRQ)).setValue("2026-12-01");
        // Adds a charge of 1000 with marketing expenses of 100.
        d.findViewById(R.id.tvAdd).performClick();
        assertTrue(waitFor(() -> invoice() != null, 30000));
        // project_ids is kept with a comma on each side of the id.
        assertEquals("," + id + ",", invoice().get("project_ids").getAsString());
        assertEquals(1000, kept(id).get("paid_money").getAsDouble(), 0.001);
        assertEquals(100, kept(id).get("marketing_expenses").getAsDouble(), 0.001); // the finance card's project cost
        // 100 of marketing over 1000 received gives 0.1. After the edit below, it becomes 100 over
        // 3000.
        assertEquals(0.1, invoice().get("marketing_rates").getAsDouble(), 0.001);   // from the amounts typed
        assertEquals(10, invoice().get("net_collection").getAsDouble(), 0.001);

        // edited to the full amount, it moves to the charged page
        assertTrue(waitFor(() -> revenueId(toCharge) == invoice().get("id").getAsInt(), 30000));
        assertTrue(waitFor(() -> Views.shows(toCharge.getView(), "应收金额：3000.00元"), 30000));   // the project's own money

        // a long press hands the revenue's projects to the undertaker and docking person picked
        Views.near(toCharge.getView(), "城南住宅评估", R.id.content).performLongClick();
        Dialog batch = ShadowDialog.getLatestDialog();
        Intent picked = new Intent().putExtra("name", "张评估").putExtra("userid", 2);
        // The selector's picks are delivered by hand under request codes 1003 and 1006, one for
        // each person row, both set to user 2.
        toCharge.onActivityResult(1003, Activity.RESULT_OK, picked);   // as the selector returns
        toCharge.onActivityResult(1006, Activity.RESULT_OK, picked);
        batch.findViewById(R.id.tvConfirm).performClick();
        // Checks that business_docking_id exists before reading it, because the field is missing
        // until the batch is saved.
        assertTrue(waitFor(() -> kept(id).has("business_docking_id") && kept(id).get("business_docking_id").getAsInt() == 2, 30000));
        assertEquals(2, kept(id).get("project_undertaker_id").getAsInt());
        assertTrue(waitFor(() -> revenueId(toCharge) == invoice().get("id").getAsInt(), 30000));
        d = openCharging(toCharge, "城南住宅评估");
        assertTrue(d.findViewById(R.id.tvUpdate).isShown());
        ((CaptionInputView) d.findViewById(R.id.ciArrivalAmount)).setValue("3000");
        // Raising the amount to the full 3000 leaves nothing to charge, so the project moves off
        // the to-charge page.
        d.findViewById(R.id.tvUpdate).performClick();
        assertTrue(waitFor(() -> kept(id).get("paid_money").getAsDouble() == 3000, 30000));
        assertEquals(100.0 / 3000, invoice().get("marketing_rates").getAsDouble(), 0.0001);
        // Editing changes the same invoice rather than adding a second one.
        assertEquals(1, backend().records("BizInvoice").size());
        assertTrue(waitFor(() -> !Views.shows(toCharge.getView(), "城南住宅评估"), 30000));
        // The charged page is refreshed by hand, because nothing reloads it when the other page
        // changes.
        charged.onRefresh(null);
        assertTrue(waitFor(() -> Views.shows(charged.getView(), "城南住宅评估"), 30000));

        // deleted, the invoice is gone and the project waits for payment again
        d = openCharging(charged, "城南住宅评估");
        d.findViewById(R.id.tvDelete).performClick();
        Dialog sure = ShadowDialog.getLatestDialog();
        // The confirm button is looked up by name at run time rather than through R.
        sure.findViewById(list.getResources().getIdentifier("confirm_button", "id", list.getPackageName())).performClick();
        assertTrue(waitFor(() -> backend().records("BizInvoice").isEmpty(), 30000));
        // Deleting the invoice sets paid money back to 0, and the project leaves the charged page.
        assertEquals(0, kept(id).get("paid_money").getAsDouble(), 0.001);
        assertTrue(waitFor(() -> !Views.shows(charged.getView(), "城南住宅评估"), 30000));
    }

    /** The revenue record the first row of a page shows (0 if none). */
    static int revenueId(ProjectListFragment page) {
        try {
            // Reads the page's private mAdapter through reflection, because its rows are not
            // exposed otherwise.
            java.lang.reflect.Field f = ProjectListFragment.class.getDeclaredField("mAdapter");
            f.setAccessible(true);
            java.util.List<?> rows = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) f.get(page)).getData();
            // The first row's revenue id, or 0 for an empty page.
            return rows.isEmpty() ? 0 : ((com.welnerix.appraisal_assistant.request.BizProjectReqRes) rows.get(0)).getRevenue_id();
        } catch (ReflectiveOperationException e) {
            // A reflection failure is rethrown as an AssertionError, so it fails the calling test.
            throw new AssertionError(e);
        }
    }
}
