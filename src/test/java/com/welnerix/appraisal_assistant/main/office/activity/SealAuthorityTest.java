/*
 * Robolectric tests that drive SealAuthorityActivity against the test backend. Each test seeds
 * records with backend().insert, opens the seal list directly or through the management grid, then
 * taps rows and checks both the stored records and the activities started. The helpers share that
 * order: login comes first, then the seeded record, then the list, then a popup or picker. Pickers
 * launched from the list have their results passed back by hand, level by level. The static
 * App.GzData, which holds the picker's selection, is also read directly.
 */
package com.welnerix.appraisal_assistant.main.office.activity;

import static com.welnerix.appraisal_assistant.AppTestSupport.backend;
import static com.welnerix.appraisal_assistant.AppTestSupport.context;
import static com.welnerix.appraisal_assistant.AppTestSupport.enableClicks;
import static com.welnerix.appraisal_assistant.AppTestSupport.login;
import static com.welnerix.appraisal_assistant.AppTestSupport.settle;
import static com.welnerix.appraisal_assistant.AppTestSupport.waitFor;
import static com.welnerix.appraisal_assistant.AppTestSupport.waitForStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.google.gson.JsonParser;
import com.welnerix.appraisal_assistant.App;
import com.welnerix.appraisal_assistant.MainActivity;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.main.management.adapter.ManagementAdapter;
import com.welnerix.appraisal_assistant.main.office.adapter.DepartmentGzSelectorAdpter;
import com.welnerix.appraisal_assistant.main.project.PdfWebViewActivity;
import com.welnerix.appraisal_assistant.main.survey.Views;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Seal records on the seal list: audit, download tick and authority, seam seal, PDF, deletion. */
@RunWith(RobolectricTestRunner.class)
public class SealAuthorityTest {

    /**
     * Assertions read row 0, so each test assumes the record it checks is the first one kept in
     * that table.
     */
    static JsonObject first(String table) {
        return backend().records(table).get(0);
    }

    @Test
    public void auditedSealRecordBecomesReadable() {
        // Login comes first; every activity below is built only after it.
        login("admin", "123456");
        // The returned project_id goes into the download record so the audit can mark this project
        // sealed.
        int project = backend().insert("BizProject", JsonParser.parseString(
                "{project_name:'城南住宅评估',project_no:'XM0001',project_to_do_status:4,sponsor_id:1}").getAsJsonObject())
                .get("project_id").getAsInt();
        // Kept so the extra handed to the PDF viewer can be compared with it.
        String url = backend().baseUrl() + "/UploadFiles/report.pdf";
        // the record an uploaded report leaves (BizProjectFileDownload/UploadProjectFile)
        backend().insert("BizProjectFileDownload", JsonParser.parseString("{project_no:'XM0001',project_id:" + project
                + ",file_name_user:'城南住宅评估报告.pdf',file_name_project:'XM0001-城南住宅评估报告.pdf',download_url:'" + url
                + "',is_download:false,islast:true,download_authority_users:'1',page:'成功：暂未取号，经检验无误！',status:0}").getAsJsonObject());
        // as the management grid's seal entry opens it
        SealAuthorityActivity seals = Robolectric.buildActivity(SealAuthorityActivity.class).setup().get();
        // The decor view is the root the Views helpers search for rows by their text.
        View root = seals.getWindow().getDecorView();
        // The list loads asynchronously. A record with status 0 offers 通过签章 on its row.
        assertTrue(waitFor(() -> Views.shows(root, "城南住宅评估报告.pdf"), 30000));
        assertTrue(Views.shows(root, "通过签章"));

        // Auditing from the row is expected to set is_seal on the project and is_download on the
        // record.
        Views.near(root, "城南住宅评估报告.pdf", R.id.tvTgqz).performClick();
        // The has() check is needed because is_seal is absent from the seeded project until the
        // audit writes it.
        assertTrue(waitFor(() -> first("BizProject").has("is_seal") && first("BizProject").get("is_seal").getAsBoolean(), 30000));
        assertTrue(first("BizProjectFileDownload").get("is_download").getAsBoolean());
        // the list reloads: its rows come anew
        assertTrue(waitFor(() -> Views.near(root, "城南住宅评估报告.pdf", R.id.chkCJSBG) instanceof CheckBox
                && ((CheckBox) Views.near(root, "城南住宅评估报告.pdf", R.id.chkCJSBG)).isChecked(), 30000));

        // A tap on the row body opens PdfWebViewActivity, with download_url as its "url" extra.
        Views.near(root, "城南住宅评估报告.pdf", R.id.content).performClick();
        // getNextStartedActivity consumes the recorded intent, so it can be read only once.
        Intent pdf = shadowOf(seals).getNextStartedActivity();
        assertEquals(PdfWebViewActivity.class.getName(), pdf.getComponent().getClassName());
        assertEquals(url, pdf.getStringExtra("url"));
    }

    /**
     * From the management grid's seal entry: the download tick, the download authority chosen in the
     * selector a long press opens, the seam seal of a numbered report and deleting the record.
     */
    @Test
    @Config(qualifiers = "h2000dp") // room for the selector's rows under its flat header
    public void sealRecordFromManagementGrid() {
        // login returns the MainActivity that hosts the management grid.
        MainActivity main = login("admin", "123456");
        // Unlike the first test, this record has no status and its page text carries a report
        // number. Its row later offers 盖骑缝章 rather than 通过签章.
        backend().insert("BizProjectFileDownload", JsonParser.parseString("{project_no:'XM0002',project_id:1,"
                + "file_name_user:'正式报告.pdf',file_name_project:'XM0002-正式报告.pdf',download_url:'" + backend().baseUrl()
                + "/UploadFiles/formal.pdf',is_download:false,islast:true,download_authority_users:'1',page:'成功：评字2026001号'}").getAsJsonObject());
        // rbLock switches to the management tab. Its grid is created later, hence the wait for a
        // non-null view.
        main.findViewById(R.id.rbLock).performClick();
        assertTrue(waitFor(() -> main.findViewById(R.id.recyclerManagement) != null, 30000));
        RecyclerView grid = main.findViewById(R.id.recyclerManagement);
        assertTrue(waitFor(() -> grid.getAdapter().getItemCount() > 0, 30000));
        // This linear search for 盖章管理 throws IndexOutOfBoundsException if the grid lacks that
        // entry.
        int entry = 0;
        while (!((ManagementAdapter) grid.getAdapter()).getData().get(entry).getName().equals("盖章管理")) entry++;
        // Scroll and settle first, or findViewHolderForAdapterPosition returns null for an unbound
        // row.
        grid.scrollToPosition(entry);
        settle(200);
        grid.findViewHolderForAdapterPosition(entry).itemView.performClick();
        // The activity started from main is cast, so the grid entry must open the seal list.
        SealAuthorityActivity seals = (SealAuthorityActivity) waitForStarted(main, 30000);
        View root = seals.getWindow().getDecorView();
        // onResume loads the list, and again once the refresh header has opened
        assertTrue(waitFor(() -> Views.shows(root, "正式报告.pdf") && seals.mSmartRefresh.getState() == RefreshState.None, 30000));

        // Ticking the row's box is expected to turn is_download true in the stored record.
        Views.near(root, "正式报告.pdf", R.id.chkCJSBG).performClick();
        assertTrue(waitFor(() -> first("BizProjectFileDownload").get("is_download").getAsBoolean(), 30000));

        // A long press on the row opens the download authority selector.
        Views.near(root, "正式报告.pdf", R.id.content).performLongClick();
        StatisticsGzSelectorActivity top = (StatisticsGzSelectorActivity) waitForStarted(seals, 30000);
        // the selection starts from who may download it now
        assertTrue(waitFor(() -> App.GzData.size() == 1 && App.GzData.get(0).getId() == 1, 30000));
        // 下级 steps into 总公司, then into 评估部, whose people are listed
        StatisticsGzSelectorActivity company = into(top, "总公司");
        StatisticsGzSelectorActivity selector = into(company, "评估部");
        RecyclerView people = selector.findViewById(R.id.mRecyclerView);
        // More than one row means the department's people have loaded, not only its header row.
        assertTrue(waitFor(() -> people.getAdapter().getItemCount() > 1, 30000));
        int row = 0;
        while (!((DepartmentGzSelectorAdpter) people.getAdapter()).getData().get(row).getName().equals("张评估")) row++;
        people.scrollToPosition(row);
        settle(200);
        people.findViewHolderForAdapterPosition(row).itemView.performClick();
        enableClicks();
        // Confirming sets the innermost picker's result.
        selector.findViewById(R.id.btnConfirm).performClick();
        // Results travel up by hand: from the innermost picker to company, then from company to
        // top, each level finishing with what it received.
        shadowOf(company).receiveResult(selector.getIntent(), shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
        shadowOf(top).receiveResult(company.getIntent(), shadowOf(company).getResultCode(), shadowOf(company).getResultIntent());
        // (the pickers' intents are alike, so Robolectric can't tell whose result is whose)
        seals.onActivityResult(1002, shadowOf(top).getResultCode(), shadowOf(top).getResultIntent());
        // Expected "1,2,": user 1 from the starting selection plus user 2, each followed by a
        // comma.
        assertTrue(waitFor(() -> first("BizProjectFileDownload").get("download_authority_users").getAsString().equals("1,2,"), 30000));
        assertTrue(first("BizProjectFileDownload").get("is_download").getAsBoolean());
        // The authority update leaves project_id as it was.
        assertEquals(1, first("BizProjectFileDownload").get("project_id").getAsInt());

        // The record's numbered page text turns the row's action into the seam seal.
        assertEquals("盖骑缝章", ((TextView) Views.near(root, "正式报告.pdf", R.id.tvTgqz)).getText().toString());
        Views.near(root, "正式报告.pdf", R.id.tvTgqz).performClick();
        Activity pdf = waitForStarted(seals, 30000);
        assertTrue(pdf instanceof PdfWebViewActivity);
        assertEquals(backend().baseUrl() + "/UploadFiles/formal.pdf", pdf.getIntent().getStringExtra("url"));
        // Opening the seam seal is expected to have stored is_ride_seal true by the time the PDF
        // viewer starts.
        assertTrue(first("BizProjectFileDownload").get("is_ride_seal").getAsBoolean());

        // Deleting asks for confirmation; only 确定 removes the record from the backend.
        Views.near(root, "正式报告.pdf", R.id.iv_delete).performClick();
        Views.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        assertTrue(waitFor(() -> backend().records("BizProjectFileDownload").isEmpty(), 30000));
    }

    @Test
    public void authoritySelectorLoadsThePageAfterTheFirst() {
        login("admin", "123456");
        // 200 users in department 102 are enough to fill more than one page of search results.
        for (int k = 1; k <= 200; k++) {
            backend().insert("SysUser", JsonParser.parseString("{work_no:'yg" + k + "',real_name:'员工" + k + "',dept_ids:'102',status:0}").getAsJsonObject());
        }
        backend().insert("BizProjectFileDownload", JsonParser.parseString("{project_no:'XM0003',project_id:1,file_name_user:'分页报告.pdf',"
                + "file_name_project:'XM0003-分页报告.pdf',is_download:false,islast:true,download_authority_users:'1'}").getAsJsonObject());
        SealAuthorityActivity seals = Robolectric.buildActivity(SealAuthorityActivity.class).setup().get();
        View root = seals.getWindow().getDecorView();
        assertTrue(waitFor(() -> Views.shows(root, "分页报告.pdf"), 30000));
        Views.near(root, "分页报告.pdf", R.id.content).performLongClick();
        StatisticsGzSelectorActivity selector = (StatisticsGzSelectorActivity) waitForStarted(seals, 30000);
        RecyclerView list = selector.findViewById(R.id.mRecyclerView);
        DepartmentGzSelectorAdpter people = (DepartmentGzSelectorAdpter) list.getAdapter();
        // Before any search, the selector shows only its top row.
        assertTrue(waitFor(() -> people.getData().size() == 1, 30000));   // 总公司
        selector.tvKeyword.setText("员工");
        // The search runs on the IME search action, as the keyboard would send it.
        selector.tvKeyword.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        // 总公司, 评估部 and the 200 people: 200 rows a page, the end of the list loads the other 2
        assertTrue(waitFor(() -> people.getData().size() == 200, 30000));
        // Scrolling to the last row triggers loading the next page: 200 + 2 = 202 rows.
        list.scrollToPosition(people.getItemCount() - 1);
        assertTrue(waitFor(() -> people.getData().size() == 202, 30000));
    }

    @Test
    public void aCountRangeFiltersTheSealList() {
        SealAuthorityActivity seals = filtered("1", "5");   // the record's count, 0, is out of it
        // The row must disappear once the filter reloads the list.
        assertTrue(waitFor(() -> !Views.shows(seals.getWindow().getDecorView(), "计数报告.pdf"), 30000));
    }

    @Test
    public void resetAfterAReloadClearsTheFilterSent() {
        SealAuthorityActivity seals = filtered("1", "5");   // confirming reloads the list and its filter rows
        View root = seals.getWindow().getDecorView();
        assertTrue(waitFor(() -> !Views.shows(root, "计数报告.pdf"), 30000));
        // The popup is opened again after the reload, so its rows are rebuilt.
        View popup = popup(seals);
        // Reset followed by confirm must send no count range, so the row comes back.
        popup.findViewById(R.id.tv_reset).performClick();
        popup.findViewById(R.id.tv_confirm).performClick();
        assertTrue(waitFor(() -> Views.shows(root, "计数报告.pdf"), 30000));
    }

    /** Opens the seal list on one record (download count 0), confirms the filter's count range min to max. */
    private static SealAuthorityActivity filtered(String min, String max) {
        login("admin", "123456");
        backend().insert("BizProjectFileDownload", JsonParser.parseString("{project_no:'XM0004',project_id:1,file_name_user:'计数报告.pdf',"
                + "file_name_project:'XM0004-计数报告.pdf',is_download:false,islast:true,download_authority_users:'1'}").getAsJsonObject());
        SealAuthorityActivity seals = Robolectric.buildActivity(SealAuthorityActivity.class).setup().get();
        // Waiting for the refresh to become idle keeps the filter from racing the list's second
        // load.
        assertTrue(waitFor(() -> Views.shows(seals.getWindow().getDecorView(), "计数报告.pdf") && seals.mSmartRefresh.getState() == RefreshState.None, 30000));
        View popup = popup(seals);
        ((TextView) Views.near(popup, "下载次数", R.id.tv_min_money)).setText(min);
        ((TextView) Views.near(popup, "下载次数", R.id.tv_max_money)).setText(max);
        // Confirming applies the range typed into the row labelled 下载次数.
        popup.findViewById(R.id.tv_confirm).performClick();
        return seals;
    }

    /** Taps the filter icon; returns the popup's view with its rows laid out. */
    private static View popup(SealAuthorityActivity seals) {
        // Tapping the icon shows a PopupWindow, fetched here through the application's shadow.
        seals.ivFiltrate.performClick();
        View popup = shadowOf((Application) context()).getLatestPopupWindow().getContentView();
        RecyclerView rows = popup.findViewById(R.id.recycler_person);
        // The popup's RecyclerView is never laid out by a window here, so it is measured and laid
        // out by hand; only then do its row views exist for Views.near.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        return popup;
    }

    /** Taps 下级 on the picker's department row named {@code name}; returns the picker of that level. */
    private static StatisticsGzSelectorActivity into(StatisticsGzSelectorActivity level, String name) {
        RecyclerView rows = level.findViewById(R.id.mRecyclerView);
        DepartmentGzSelectorAdpter adapter = (DepartmentGzSelectorAdpter) rows.getAdapter();
        // The wait assumes the wanted department is row 0 of this level; only that row's 下级 is
        // tapped.
        assertTrue(waitFor(() -> !adapter.getData().isEmpty() && adapter.getData().get(0).getName().equals(name), 30000));
        // Settling lets row 0's view holder bind before its 下级 button is clicked.
        settle(200);
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.llXiaji).performClick();
        // The picker for the next level is the activity this level starts.
        return (StatisticsGzSelectorActivity) waitForStarted(level, 30000);
    }
}
