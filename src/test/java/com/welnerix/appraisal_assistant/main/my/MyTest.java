package com.welnerix.appraisal_assistant.main.my;

import static com.welnerix.appraisal_assistant.AppTestSupport.backend;
import static com.welnerix.appraisal_assistant.AppTestSupport.login;
import static com.welnerix.appraisal_assistant.AppTestSupport.waitFor;
import static com.welnerix.appraisal_assistant.AppTestSupport.waitForStarted;
import static com.welnerix.appraisal_assistant.main.my.MyTab.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welnerix.appraisal_assistant.MainActivity;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.main.login.PasswordActivity;
import com.welnerix.appraisal_assistant.main.my.entity.UserEntity;
import com.welnerix.appraisal_assistant.utils.StringUtils;
import com.welnerix.appraisal_assistant.weight.ui.CaptionInputView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionSelectView;

import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 7, 38, 39, 42 and 43: the "mine" tab's profile, password, contacts, salary slip and attendance groups. */
@RunWith(RobolectricTestRunner.class)
public class MyTest {

    private static JsonObject record(String table, Predicate<JsonObject> which) {
        return backend().records(table).stream().filter(which).findFirst().orElse(null);
    }

    private static JsonObject admin() {
        return record("SysUser", u -> u.get("id").getAsInt() == 1);
    }

    @Test
    public void editPhoneInProfileThenChangePassword() {
        MainActivity main = login("admin", "123456");
        UserInfoActivity info = (UserInfoActivity) MyTab.tap(main, R.id.mCharAvatarView);

        click(info.findViewById(R.id.rlPhone));
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.edit_result)).setText("13912345678");
        edit.findViewById(R.id.tvSure).performClick();
        assertTrue(waitFor(() -> "13912345678".equals(admin().get("phone").getAsString()), 30000));

        click(info.findViewById(R.id.rlPassword));
        PasswordActivity password = (PasswordActivity) waitForStarted(info, 5000);
        ((EditText) password.findViewById(R.id.tvOldPassword)).setText("654321");
        ((EditText) password.findViewById(R.id.tvPassword)).setText("Abcd1234");
        ((EditText) password.findViewById(R.id.tvPasswordConfirm)).setText("Abcd1234");
        click(password.findViewById(R.id.btnSubmit));
        assertTrue(waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()), 30000));

        ((EditText) password.findViewById(R.id.tvOldPassword)).setText("123456");
        click(password.findViewById(R.id.btnSubmit));
        assertTrue(waitFor(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()), 30000));
        assertEquals(StringUtils.md5("Abcd1234"), admin().get("password").getAsString());
    }

    @Test
    public void contactsListAndSearch() {
        MainActivity main = login("admin", "123456");
        MyTab.open(main);

        click(main.findViewById(R.id.tvKeyword));
        Dialog search = ShadowDialog.getLatestDialog();
        ((EditText) search.findViewById(R.id.etKeyword)).setText("张");
        search.findViewById(R.id.tvSearch).performClick();
        BaseQuickAdapter<?, ?> found = (BaseQuickAdapter<?, ?>) ((RecyclerView) search.findViewById(R.id.rvResult)).getAdapter();
        assertEquals(1, found.getData().size());
        assertEquals("张评估", ((UserEntity) found.getData().get(0)).getReal_name());
    }

    @Test
    public void salarySlipSignForAndHistory() {
        MainActivity main = login("admin", "123456");
        backend().insert("SysUserSalary", JsonParser.parseString("{\"user_id\":1,\"salary_date\":\"2026-11\","
                + "\"basci_pay\":\"6000\",\"performance\":\"2000\",\"payable\":\"8000\",\"actual_pay\":\"7500\",\"is_sign_for\":false}").getAsJsonObject());
        MyPayActivity pay = (MyPayActivity) MyTab.tap(main, R.id.llMyPay);
        TextView amount = pay.findViewById(R.id.tvAmount);
        assertTrue(waitFor(() -> amount.getText().toString().startsWith("7500"), 30000));

        click(pay.findViewById(R.id.tvRead));
        assertTrue(waitFor(() -> "签收成功！".equals(ShadowToast.getTextOfLatestToast()), 30000));
        assertTrue(record("SysUserSalary", s -> true).get("is_sign_for").getAsBoolean());

        click(pay.findViewById(R.id.mTvConfirm));
        MyPayListActivity history = (MyPayListActivity) waitForStarted(pay, 5000);
        BaseQuickAdapter<?, ?> slips = (BaseQuickAdapter<?, ?>) ((RecyclerView) history.findViewById(R.id.mRecyclerView)).getAdapter();
        assertTrue(waitFor(() -> slips.getData().size() == 1, 30000));
    }

    @Test
    public void addAnAttendanceGroup() {
        MainActivity main = login("admin", "123456");
        KqMessageListActivity groups = (KqMessageListActivity) MyTab.tap(main, R.id.llEditKq);
        RecyclerView list = groups.findViewById(R.id.mRecyclerView);
        assertTrue(waitFor(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1, 30000));

        click(groups.findViewById(R.id.mTvConfirm));
        KqAddListActivity add = (KqAddListActivity) waitForStarted(groups, 5000);
        ((CaptionInputView) add.findViewById(R.id.ci_kq_id)).setValue("2");
        ((CaptionInputView) add.findViewById(R.id.ci_name)).setValue("分部考勤组");
        ((CaptionInputView) add.findViewById(R.id.ci_fix_time)).setValue("5分");
        ((CaptionInputView) add.findViewById(R.id.ci_range)).setValue("300米");
        ((TextView) add.findViewById(R.id.et_lat)).setText("31.2300");
        ((TextView) add.findViewById(R.id.et_lng)).setText("121.4700");
        int[] times = {R.id.ci_start_time, R.id.ci_end_time, R.id.ci_work_time, R.id.ci_noon_work_off_time, R.id.ci_noon_work_time, R.id.ci_work_off_time};
        String[] values = {"2026-01-01", "2026-12-31", "09:00", "12:00", "13:00", "18:00"};
        for (int i = 0; i < times.length; i++) {
            ((CaptionSelectView) add.findViewById(times[i])).setValue(values[i]);
        }
        click(add.findViewById(R.id.btn_kq));
        assertTrue(waitFor(add::isFinishing, 30000));
        JsonObject kept = record("OfficeKqGroup", g -> "分部考勤组".equals(g.get("name").getAsString()));
        assertEquals(300, kept.get("kq_range").getAsInt());
        assertEquals("09:00", kept.get("work_time").getAsString());
    }
}
