package com.welnerix.appraisal_assistant.main.office.activity;

import static com.welnerix.appraisal_assistant.AppTestSupport.backend;
import static com.welnerix.appraisal_assistant.AppTestSupport.login;
import static com.welnerix.appraisal_assistant.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.main.project.PdfWebViewActivity;
import com.welnerix.appraisal_assistant.main.survey.Views;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 23: a seal record audited on the seal list, then opened as a PDF. */
@RunWith(RobolectricTestRunner.class)
public class SealAuthorityTest {

    static JsonObject first(String table) {
        return backend().records(table).get(0);
    }

    @Test
    public void auditedSealRecordBecomesReadable() {
        login("admin", "123456");
        int project = backend().insert("BizProject", JsonParser.parseString(
                "{project_name:'城南住宅评估',project_no:'XM0001',project_to_do_status:4,sponsor_id:1}").getAsJsonObject())
                .get("project_id").getAsInt();
        String url = backend().baseUrl() + "/UploadFiles/report.pdf";
        // the record an uploaded report leaves (BizProjectFileDownload/UploadProjectFile)
        backend().insert("BizProjectFileDownload", JsonParser.parseString("{project_no:'XM0001',project_id:" + project
                + ",file_name_user:'城南住宅评估报告.pdf',file_name_project:'XM0001-城南住宅评估报告.pdf',download_url:'" + url
                + "',is_download:false,islast:true,download_authority_users:'1',page:'成功：暂未取号，经检验无误！',status:0}").getAsJsonObject());
        // as the management grid's seal entry opens it
        SealAuthorityActivity seals = Robolectric.buildActivity(SealAuthorityActivity.class).setup().get();
        View root = seals.getWindow().getDecorView();
        assertTrue(waitFor(() -> Views.shows(root, "城南住宅评估报告.pdf"), 30000));
        assertTrue(Views.shows(root, "通过签章"));

        Views.near(root, "城南住宅评估报告.pdf", R.id.tvTgqz).performClick();
        assertTrue(waitFor(() -> first("BizProject").has("is_seal") && first("BizProject").get("is_seal").getAsBoolean(), 30000));
        assertTrue(first("BizProjectFileDownload").get("is_download").getAsBoolean());
        assertTrue(waitFor(() -> ((CheckBox) Views.near(root, "城南住宅评估报告.pdf", R.id.chkCJSBG)).isChecked(), 30000));

        Views.near(root, "城南住宅评估报告.pdf", R.id.content).performClick();
        Intent pdf = shadowOf(seals).getNextStartedActivity();
        assertEquals(PdfWebViewActivity.class.getName(), pdf.getComponent().getClassName());
        assertEquals(url, pdf.getStringExtra("url"));
    }
}
