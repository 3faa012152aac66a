package com.welnerix.appraisal_assistant.main.project;

import static com.welnerix.appraisal_assistant.AppTestSupport.backend;
import static com.welnerix.appraisal_assistant.AppTestSupport.login;
import static com.welnerix.appraisal_assistant.AppTestSupport.settle;
import static com.welnerix.appraisal_assistant.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.weight.ui.CaptionInputView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionSelectView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Create a new project from the home "+" menu. */
@RunWith(RobolectricTestRunner.class)
public class NewProjectTest {

    static NewProjectAddActivity open(String type) {
        Intent intent = new Intent(com.welnerix.appraisal_assistant.AppTestSupport.context(), NewProjectAddActivity.class);
        intent.putExtra("project_type", type);
        NewProjectAddActivity add = Robolectric.buildActivity(NewProjectAddActivity.class, intent).setup().get();
        settle(3000);
        return add;
    }

    static void type(NewProjectAddActivity add, int id, String text) {
        ((CaptionInputView) add.findViewById(id)).getEditText().setText(text);
    }

    @Test
    public void newFormalProjectIsKeptWithMeAsAuthor() {
        login("admin", "123456");
        NewProjectAddActivity add = open("zp");
        // saving without a client name is refused
        CaptionSelectView category = add.findViewById(R.id.csYWLX);
        category.setValue("房地产评估");
        category.setVid("1");
        ShadowToast.reset();
        add.findViewById(R.id.mTvConfirm).performClick();
        assertEquals("请输入姓名/单位名称", ShadowToast.getTextOfLatestToast());

        type(add, R.id.ciName, "李委托");
        type(add, R.id.ctSck, "12");   // 法定优先受偿款
        ((CaptionSelectView) add.findViewById(R.id.ciProjectName)).setValue("人民路1号住宅评估");
        CaptionSelectView kind = add.findViewById(R.id.csPJLX);
        kind.setValue("住宅");
        kind.setVid("5");
        ShadowToast.reset();
        settle(100);   // the bound click listener takes one tap per looper turn
        add.findViewById(R.id.mTvConfirm).performClick();
        AlertDialog mine = null;
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof AlertDialog) mine = (AlertDialog) d;
        assertTrue(ShadowToast.getTextOfLatestToast(), mine != null);
        mine.getButton(AlertDialog.BUTTON_POSITIVE).performClick();   // 是: I write the report
        assertTrue(waitFor(() -> backend().records("BizProject").size() == 1, 30000));
        JsonObject p = backend().records("BizProject").get(0);
        assertEquals("人民路1号住宅评估", p.get("project_name").getAsString());
        assertEquals("李委托", p.get("client_name").getAsString());
        assertEquals(12, p.get("statutory_priority_compensation").getAsDouble(), 0);
        assertEquals(0, p.get("realization_expenses").getAsDouble(), 0);
        assertEquals("房地产评估", p.get("project_type").getAsString());
        assertEquals(1, p.get("author_id").getAsInt());
        assertEquals(1, p.get("project_to_do_status").getAsInt());
        assertTrue(waitFor(add::isFinishing, 30000));
    }

    @Test
    public void typeFromTheWheelsAndTheCheckedMethodsAreKept() {
        login("admin", "123456");
        NewProjectAddActivity add = open("zp");
        // only the form's own button shows, with its word
        assertTrue(add.findViewById(R.id.btnButton2).isShown());
        assertEquals("提交", ((android.widget.Button) add.findViewById(R.id.btnButton2)).getText().toString());
        for (int id : new int[]{R.id.btnButton1, R.id.btnStop, R.id.btnArchive}) assertFalse(add.findViewById(id).isShown());

        CaptionSelectView category = add.findViewById(R.id.csYWLX);
        category.setValue("房地产评估");
        category.setVid("1");
        type(add, R.id.ciName, "王委托");
        ((CaptionSelectView) add.findViewById(R.id.ciProjectName)).setValue("解放路2号商铺评估");
        CaptionSelectView kind = add.findViewById(R.id.csPJLX);
        kind.findViewById(R.id.llRoot).performClick();
        android.app.Dialog wheels = ShadowDialog.getLatestDialog();
        ((com.welnerix.appraisal_assistant.weight.wheel.WheelView) wheels.findViewById(R.id.wheelView1)).setCurrentItem(1);
        settle(1000);
        wheels.findViewById(R.id.tvConfirm).performClick();
        assertEquals("土地评估-市场价值", kind.getValue());
        assertTrue(add.findViewById(R.id.ciLandFiling).isShown());   // the land filing row of 土地评估
        ((android.widget.CheckBox) add.findViewById(R.id.chkBJF)).setChecked(true);
        ((android.widget.CheckBox) add.findViewById(R.id.chkCBF)).setChecked(true);
        add.findViewById(R.id.btnButton2).performClick();
        AlertDialog mine = null;
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof AlertDialog) mine = (AlertDialog) d;
        assertTrue(ShadowToast.getTextOfLatestToast(), mine != null);
        mine.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(waitFor(() -> backend().records("BizProject").size() == 1, 30000));
        JsonObject p = backend().records("BizProject").get(0);
        assertEquals("土地评估", p.get("appraisal_type").getAsString());
        assertEquals("比较法,成本法,", p.get("calc_type").getAsString());
    }
}
