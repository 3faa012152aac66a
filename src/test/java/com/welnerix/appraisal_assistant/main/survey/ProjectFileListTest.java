/*
 * Drives the project attachment screen end to end against the test backend: it seeds a project,
 * one object and one old attachment, then adds a picked file, renames it, replaces its content and
 * deletes the old attachment. Every step is checked twice, in the backend's BizProjectAttachment
 * records and in the row count of the screen's RecyclerView. Picked files reach the activity
 * through onActivityResult, and dialogs are found with ShadowDialog.getLatestDialog, so each step
 * depends on which dialog opened last.
 */
package com.welnerix.appraisal_assistant.main.survey;

import static com.welnerix.appraisal_assistant.AppTestSupport.backend;
import static com.welnerix.appraisal_assistant.AppTestSupport.context;
import static com.welnerix.appraisal_assistant.AppTestSupport.login;
import static com.welnerix.appraisal_assistant.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.weight.ui.CaptionInputView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionSelectView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** Add a file to a project's attachments, rename it, and delete another one. */
@RunWith(RobolectricTestRunner.class)
public class ProjectFileListTest {

    /**
     * Builds a JsonObject from alternating keys and values, so obj("a", "1", "b", "2") gives
     * {"a":"1","b":"2"}. Every value is stored as a string, which is why ids are passed as "" +
     * pid. An odd count of arguments throws ArrayIndexOutOfBoundsException at kv[i + 1].
     */
    static JsonObject obj(String... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1]);
        return o;
    }

    /**
     * Reads the records again on each call, so the waits below see rows the screen adds or
     * deletes.
     */
    static List<JsonObject> attachments() {
        return backend().records("BizProjectAttachment");
    }

    /** The laid-out row of the attachment with the given name. */
    static View row(RecyclerView rv, String name) {
        // Measuring and laying out at 1000x2000 makes the RecyclerView bind its holders; without
        // this, findViewHolderForAdapterPosition would have nothing to return.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        List<Object> rows = ((com.welnerix.appraisal_assistant.main.home.adapter.RvListAdapter) rv.getAdapter()).getData();
        int at = 0;
        // The adapter mixes group rows with FileContentEntity rows, so the scan skips everything
        // else and stops at the first file with the name. Its only exit is a match, so a missing
        // name ends in IndexOutOfBoundsException from rows.get.
        while (!(rows.get(at) instanceof com.welnerix.appraisal_assistant.main.home.entity.FileContentEntity)
                || !name.equals(((com.welnerix.appraisal_assistant.main.home.entity.FileContentEntity) rows.get(at)).getFile_name())) at++;
        return rv.findViewHolderForAdapterPosition(at).itemView;
    }

    @Test
    public void addAFileRenameItAndDeleteAnAttachment() throws Exception {
        login("admin", "123456");
        int pid = backend().insert("BizProject", obj("project_name", "附件项目", "project_no", "P-21")).get("id").getAsInt();
        JsonObject o = backend().insert("BizProjectObject", obj("project_id", "" + pid, "appraiser_address", "人民路1号"));
        // Counted before the old attachment is inserted, so later checks of before + 2 cover both
        // the old attachment and the added file.
        int before = attachments().size();
        JsonObject old = backend().insert("BizProjectAttachment", obj("project_id", "" + pid, "project_object_id", "" + o.get("id").getAsInt(),
                "file_name", "旧附件", "file_type", ".string", "file_url", "旧内容"));
        Intent intent = new Intent(context(), ProjectFileListActivity.class).putExtra("project_id", pid);
        // setup() takes the activity through create, start and resume, so it can load the
        // project's attachments by the project_id extra.
        ProjectFileListActivity a = Robolectric.buildActivity(ProjectFileListActivity.class, intent).setup().get();
        RecyclerView rv = a.findViewById(R.id.recyclerFile);
        assertTrue(waitFor(() -> rv.getAdapter().getItemCount() == 2, 30000));   // group + old file

        // add: pick a file, choose the object, name it, submit
        a.findViewById(R.id.mTvConfirm).performClick();
        // The file is not chosen in this dialog. The picked path is handed to onActivityResult
        // below instead.
        ShadowDialog.getLatestDialog().dismiss();
        // The .docx suffix is what the added record's file_type is later checked against.
        File f = File.createTempFile("report", ".docx");
        Files.write(f.toPath(), "report body".getBytes("UTF-8"));
        ArrayList<String> paths = new ArrayList<>();
        paths.add(f.getPath());
        // Feeds the pick result with request code 1004 and a "paths" list, the same pair used
        // again when the content is replaced.
        a.onActivityResult(1004, Activity.RESULT_OK, new Intent().putStringArrayListExtra("paths", paths));
        Dialog edit = ShadowDialog.getLatestDialog();
        assertEquals("提交", ((android.widget.TextView) edit.findViewById(R.id.btnSubmit)).getText().toString());
        ((CaptionSelectView) edit.findViewById(R.id.csPGDX)).findViewById(R.id.llRoot).performClick();
        // The object selector opens its own dialog. Position 0 is the only object seeded, o.
        ListView objects = ShadowDialog.getLatestDialog().findViewById(R.id.lstItem);
        objects.performItemClick(null, 0, 0);
        ((CaptionInputView) edit.findViewById(R.id.etNewName)).getEditText().setText("评估报告");
        edit.findViewById(R.id.btnSubmit).performClick();
        assertTrue(waitFor(() -> attachments().size() == before + 2, 30000));
        // The newest record is taken as the added one, which depends on the backend listing
        // records in insertion order.
        JsonObject added = attachments().get(attachments().size() - 1);
        assertEquals("评估报告", added.get("file_name").getAsString());
        assertEquals(".docx", added.get("file_type").getAsString());
        assertEquals(o.get("id").getAsInt(), added.get("project_object_id").getAsInt());
        // the kept file is the picked file's content
        assertEquals(com.welnerix.appraisal_assistant.utils.FileUtils.getFileMD51(f).toLowerCase(), added.get("MD5").getAsString().toLowerCase());
        // Three rows: the group, the old file and the new one.
        assertTrue(waitFor(() -> rv.getAdapter().getItemCount() == 3, 30000));

        // rename it: a tap on its row opens the edit dialog; the same record takes the new name
        long t = SystemClock.uptimeMillis();
        View report = row(rv, "评估报告").findViewById(R.id.rl_item);
        // A real down/up touch pair at (5,5), 50 ms apart, runs the row's touch handling, which
        // performClick would bypass.
        report.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        report.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        // Waits for a dialog other than the add dialog that has a submit button, which is the edit
        // dialog for this row.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != edit && ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit) != null, 30000));
        Dialog rename = ShadowDialog.getLatestDialog();
        ((CaptionInputView) rename.findViewById(R.id.etNewName)).getEditText().setText("评估报告终稿");
        rename.findViewById(R.id.btnSubmit).performClick();
        assertTrue(waitFor(() -> attachments().get(attachments().size() - 1).get("file_name").getAsString().equals("评估报告终稿"), 30000));
        // An unchanged count together with an unchanged id shows the existing record was renamed,
        // not a second one added.
        assertEquals(before + 2, attachments().size());
        assertEquals(added.get("id").getAsInt(), attachments().get(attachments().size() - 1).get("id").getAsInt());

        // a new file for it, picked from its edit dialog, goes to the same record
        assertTrue(waitFor(() -> { rv.measure(0, 0); rv.layout(0, 0, 1000, 2000); return Views.shows(rv, "评估报告终稿"); }, 30000));
        long t2 = SystemClock.uptimeMillis();
        View again = row(rv, "评估报告终稿").findViewById(R.id.rl_item);
        again.dispatchTouchEvent(MotionEvent.obtain(t2, t2, MotionEvent.ACTION_DOWN, 5, 5, 0));
        again.dispatchTouchEvent(MotionEvent.obtain(t2, t2 + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != rename && ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit) != null, 30000));
        // Only the dialog's file pick is needed here. The new content then arrives through
        // onActivityResult, as with the add.
        ShadowDialog.getLatestDialog().dismiss();
        // New content gives the file a different MD5 from the first upload, so the wait below can
        // tell the replacement apart.
        Files.write(f.toPath(), "report body, second draft".getBytes("UTF-8"));
        a.onActivityResult(1004, Activity.RESULT_OK, new Intent().putStringArrayListExtra("paths", new ArrayList<>(java.util.Collections.singletonList(f.getPath()))));
        Dialog replace = ShadowDialog.getLatestDialog();
        ((CaptionSelectView) replace.findViewById(R.id.csPGDX)).findViewById(R.id.llRoot).performClick();
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lstItem)).performItemClick(null, 0, 0);
        replace.findViewById(R.id.btnSubmit).performClick();
        String md5 = com.welnerix.appraisal_assistant.utils.FileUtils.getFileMD51(f);
        assertTrue(waitFor(() -> md5.equalsIgnoreCase(attachments().get(attachments().size() - 1).get("MD5").getAsString()), 30000));
        // The count stays at before + 2, so the new content replaced the record's file rather than
        // adding an attachment.
        assertEquals(before + 2, attachments().size());

        // delete the old attachment
        row(rv, "旧附件").findViewById(R.id.iv_delete).performClick();
        // The delete icon asks for confirmation in a SweetAlert dialog. Nothing is deleted until
        // its confirm button is clicked.
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        assertTrue(waitFor(() -> attachments().stream().noneMatch(x -> x.get("id").getAsInt() == old.get("id").getAsInt()), 30000));
        // Back to two rows: the group and the renamed file.
        assertTrue(waitFor(() -> rv.getAdapter().getItemCount() == 2, 30000));
    }
}
