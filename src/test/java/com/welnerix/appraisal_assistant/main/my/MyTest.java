/*
 * Walks the "mine" tab screens as the admin against the test backend. It covers profile fields and
 * passwords, head picture and signature uploads, contact search and profiles, switching account,
 * salary slips with sign-for and paging, and attendance groups from creation through renaming to
 * deletion. Each test logs in, reaches its screens through MyTab, and checks saves by reading
 * tables back with record() or admin(). It polls with waitFor because loads and saves are
 * asynchronous. Where a flow depends on a screen's result, the result is handed back by hand with
 * receiveResult.
 */
package com.welnerix.appraisal_assistant.main.my;

import static com.welnerix.appraisal_assistant.AppTestSupport.backend;
import static com.welnerix.appraisal_assistant.AppTestSupport.login;
import static com.welnerix.appraisal_assistant.AppTestSupport.relogin;
import static com.welnerix.appraisal_assistant.AppTestSupport.waitFor;
import static com.welnerix.appraisal_assistant.AppTestSupport.waitForStarted;
import static com.welnerix.appraisal_assistant.main.my.MyTab.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welnerix.appraisal_assistant.MainActivity;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.main.ChangeAccountActivity;
import com.welnerix.appraisal_assistant.main.login.LoginActivity;
import com.welnerix.appraisal_assistant.main.login.SettingActivity;
import com.welnerix.appraisal_assistant.main.PhotoView2Activity;
import com.welnerix.appraisal_assistant.main.login.PasswordActivity;
import com.welnerix.appraisal_assistant.main.management.UserManagementAddActivity;
import com.welnerix.appraisal_assistant.main.my.entity.UserEntity;
import com.welnerix.appraisal_assistant.main.survey.SurveySignActivity;
import com.welnerix.appraisal_assistant.utils.PreferencesManager;
import com.welnerix.appraisal_assistant.utils.StringUtils;
import com.welnerix.appraisal_assistant.weight.ui.CaptionInputView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionSelectView;

import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

/** The "mine" tab's profile, password, contacts, salary slip and attendance groups. */
@RunWith(RobolectricTestRunner.class)
public class MyTest {

    /**
     * Returns the first matching record of the table, or null when none matches. It reads afresh
     * on every call.
     */
    private static JsonObject record(String table, Predicate<JsonObject> which) {
        return backend().records(table).stream().filter(which).findFirst().orElse(null);
    }

    private static JsonObject admin() {
        // The admin is the user with id 1.
        return record("SysUser", u -> u.get("id").getAsInt() == 1);
    }

    @Test
    public void editPhoneInProfileThenChangePassword() {
        MainActivity main = login("admin", "123456");
        UserInfoActivity info = (UserInfoActivity) MyTab.tap(main, R.id.mCharAvatarView);

        // The phone row opens an edit dialog, and tvSure in that dialog sends the save.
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
        // With a wrong old password, the change is refused with the 原密码错误 toast and nothing is
        // stored.
        click(password.findViewById(R.id.btnSubmit));
        assertTrue(waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()), 30000));

        ((EditText) password.findViewById(R.id.tvOldPassword)).setText("123456");
        click(password.findViewById(R.id.btnSubmit));
        assertTrue(waitFor(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()), 30000));
        // The backend keeps the MD5 hash of the new password, not the password itself.
        assertEquals(StringUtils.md5("Abcd1234"), admin().get("password").getAsString());

        // an administrator sets a colleague's password from account management
        UserManagementAddActivity account = Robolectric.buildActivity(UserManagementAddActivity.class,
                new Intent(main, UserManagementAddActivity.class).putExtra("id", 2).putExtra("type", "edit")).setup().get();
        // Opened from account management for user 2 in edit mode, the password screen changes the
        // colleague's password.
        click(account.findViewById(R.id.rlPassword));
        PasswordActivity reset = (PasswordActivity) waitForStarted(account, 5000);
        // The same value goes into all three fields, the old-password field included.
        for (int f : new int[]{R.id.tvOldPassword, R.id.tvPassword, R.id.tvPasswordConfirm}) {
            ((EditText) reset.findViewById(f)).setText("Efgh5678");
        }
        click(reset.findViewById(R.id.btnSubmit));
        // The colleague's stored hash becomes that of Efgh5678.
        assertTrue(waitFor(() -> StringUtils.md5("Efgh5678").equals(record("SysUser", u -> u.get("id").getAsInt() == 2).get("password").getAsString()), 30000));
        // Resetting a colleague leaves the admin's locally saved password as the hash of Abcd1234,
        // set earlier in this test.
        assertTrue(waitFor(() -> reset.isFinishing() && StringUtils.md5("Abcd1234").equals(PreferencesManager.getInstance(main).getPassword()), 30000));
    }

    @Test
    public void headPictureSignatureAndClearingTheDevices() throws Exception {
        MainActivity main = login("admin", "123456");
        UserInfoActivity info = (UserInfoActivity) MyTab.tap(main, R.id.mCharAvatarView);
        click(info.findViewById(R.id.rlHeadImage));
        // Answers the picture picker that the head-image row opened. The upload then stores a URL
        // under the backend base in head_portrait.
        MyTab.pickImage(info);
        assertTrue(waitFor(() -> admin().get("head_portrait").getAsString().startsWith(backend().baseUrl()), 30000));

        sign(info);

        // Clearing the devices reports 清除成功 once the backend accepts the request.
        click(info.findViewById(R.id.tv_pc));
        assertTrue(waitFor(() -> "清除成功".equals(ShadowToast.getTextOfLatestToast()), 30000));
    }

    /** 签名 from the profile: the signature screen's submit, its result handed back, the stand-in keeping the upload. */
    private static void sign(UserInfoActivity info) {
        click(info.findViewById(R.id.rlSign));
        SurveySignActivity sign = (SurveySignActivity) waitForStarted(info, 5000);
        // Submits without drawing anything, then waits for the signature screen to finish with its
        // result.
        click(sign.findViewById(R.id.btnSubmit));
        assertTrue(waitFor(sign::isFinishing, 30000));
        // The result goes back under the signature screen's own intent, so the profile treats it
        // as the reply to the start it made.
        shadowOf(info).receiveResult(sign.getIntent(), shadowOf(sign).getResultCode(), shadowOf(sign).getResultIntent());
        assertTrue(waitFor(() -> admin().get("sign_url").getAsString().startsWith(backend().baseUrl()), 30000));
    }

    @Test
    public void signatureKeptAcrossANewLoginAndAProfileSave() {
        MainActivity main = login("admin", "123456");
        UserInfoActivity info = (UserInfoActivity) MyTab.tap(main, R.id.mCharAvatarView);
        sign(info);
        // Kept for the final check that saving another profile field leaves the signature
        // untouched.
        String kept = admin().get("sign_url").getAsString();

        // a new login: its prompt (no email yet) opens the profile from the stored user
        MainActivity again = relogin("admin", "123456");
        // Picks the last SweetAlertDialog shown whose title starts with 请完善, using reduce to keep
        // the latest. String.valueOf covers a null title, and get() fails the test if no such
        // prompt appeared.
        Dialog prompt = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof cn.pedant.SweetAlert.SweetAlertDialog
                && String.valueOf(((cn.pedant.SweetAlert.SweetAlertDialog) d).getTitleText()).startsWith("请完善")).reduce((a, b) -> b).get();
        prompt.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        UserInfoActivity mine = (UserInfoActivity) waitForStarted(again, 5000);
        // The profile opened from the prompt already shows that a signature exists.
        assertEquals("已有签名", ((TextView) mine.findViewById(R.id.tvSign)).getText().toString());
        click(mine.findViewById(R.id.rlEmail));
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.edit_result)).setText("admin@example.com");
        edit.findViewById(R.id.tvSure).performClick();
        assertTrue(waitFor(() -> "admin@example.com".equals(admin().get("email").getAsString()), 30000));
        // Saving the email left sign_url unchanged.
        assertEquals(kept, admin().get("sign_url").getAsString());
    }

    @Test
    public void contactsListAndSearch() {
        MainActivity main = login("admin", "123456");
        String picture = backend().baseUrl() + "/UploadFiles/li.png";
        // A second user with a head picture, inserted before the tab opens, so the contact load
        // includes it.
        backend().insert("SysUser", JsonParser.parseString("{work_no:'user2',real_name:'李估价',dept_ids:'102',status:0,head_portrait:'"
                + picture + "'}").getAsJsonObject());
        // Opening the tab after the insert loads the contacts, including the new user.
        MyTab.open(main);

        click(main.findViewById(R.id.tvKeyword));
        Dialog search = ShadowDialog.getLatestDialog();
        ((EditText) search.findViewById(R.id.etKeyword)).setText("张");
        search.findViewById(R.id.tvSearch).performClick();
        BaseQuickAdapter<?, ?> found = (BaseQuickAdapter<?, ?>) ((RecyclerView) search.findViewById(R.id.rvResult)).getAdapter();
        // Searching '张' finds exactly the one matching contact.
        assertEquals(1, found.getData().size());
        assertEquals("张评估", ((UserEntity) found.getData().get(0)).getReal_name());

        // a person found opens their profile, read-only, then their picture
        ((EditText) search.findViewById(R.id.etKeyword)).setText("李");
        search.findViewById(R.id.tvSearch).performClick();
        RecyclerView rows = search.findViewById(R.id.rvResult);
        // Without measure and layout, the dialog's list binds no holders, and the lookup for
        // position 0 would return null.
        rows.measure(0, 0);
        rows.layout(0, 0, 800, 800); // a dialog's list is not laid out here
        // Tapping a found person's cover opens their profile.
        click(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.mIvCover));
        UserInfoActivity profile = (UserInfoActivity) waitForStarted(main, 5000);
        assertEquals("李估价", ((TextView) profile.findViewById(R.id.tvName)).getText().toString());
        click(profile.findViewById(R.id.image));
        // Tapping the profile picture opens the viewer with that picture's URL.
        assertEquals(picture, ((PhotoView2Activity) waitForStarted(profile, 5000)).getIntent().getStringExtra("url"));
    }

    @Test
    public void searchFindsContactsAsReloaded() {
        MainActivity main = login("admin", "123456");
        // my new number, saved in my profile; back on the tab the contacts load again
        UserInfoActivity info = (UserInfoActivity) MyTab.tap(main, R.id.mCharAvatarView);
        click(info.findViewById(R.id.rlPhone));
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.edit_result)).setText("13912345678");
        edit.findViewById(R.id.tvSure).performClick();
        // The profile sets RESULT_OK after the save. Handing that result to the main screen makes
        // the tab reload its contacts.
        assertTrue(waitFor(() -> shadowOf(info).getResultCode() == android.app.Activity.RESULT_OK, 30000));
        shadowOf(main).receiveResult(info.getIntent(), shadowOf(info).getResultCode(), shadowOf(info).getResultIntent());

        click(main.findViewById(R.id.tvKeyword));
        Dialog search = ShadowDialog.getLatestDialog();
        EditText keyword = search.findViewById(R.id.etKeyword);
        BaseQuickAdapter<?, ?> found = (BaseQuickAdapter<?, ?>) ((RecyclerView) search.findViewById(R.id.rvResult)).getAdapter();
        // Each poll retypes the number and searches again, because the contacts reload
        // asynchronously and one early search could miss the new number.
        assertTrue(waitFor(() -> {
            keyword.setText("13912345678");
            search.findViewById(R.id.tvSearch).performClick();
            return found.getData().size() == 1;
        }, 30000));
        // A number that no contact has gives an empty result.
        keyword.setText("13800000000");
        search.findViewById(R.id.tvSearch).performClick();
        assertEquals(0, found.getData().size());
    }

    @Test
    public void switchingAccountShowsTheNewUser() {
        MainActivity main = login("admin", "123456");
        SettingActivity settings = (SettingActivity) MyTab.tap(main, R.id.ivSetting);
        // Before the switch, the tab's header shows the admin.
        assertEquals("管理员", ((TextView) main.findViewById(R.id.tvNickName)).getText().toString());
        click(settings.findViewById(R.id.rlChangeAccount));
        ChangeAccountActivity change = (ChangeAccountActivity) waitForStarted(settings, 5000);
        click(change.findViewById(R.id.mTvConfirm));
        LoginActivity add = (LoginActivity) waitForStarted(change, 5000);
        ((EditText) add.findViewById(R.id.etAccount)).setText("admin001");
        ((EditText) add.findViewById(R.id.etPassword)).setText("123456");
        ((CheckBox) add.findViewById(R.id.chkAgreement)).setChecked(true);
        click(add.findViewById(R.id.btLogin));
        assertTrue(waitFor(add::isFinishing, 30000));
        // After the second login finishes, the main screen's header shows the new user's name.
        assertTrue(waitFor(() -> "张评估".equals(((TextView) main.findViewById(R.id.tvNickName)).getText().toString()), 30000));
    }

    @Test
    public void salarySlipSignForAndHistory() {
        MainActivity main = login("admin", "123456");
        backend().insert("SysUserSalary", JsonParser.parseString("{\"user_id\":1,\"salary_date\":\"2026-11\","
                + "\"basci_pay\":\"6000\",\"performance\":\"2000\",\"payable\":\"8000\",\"actual_pay\":\"7500\",\"is_sign_for\":false}").getAsJsonObject());
        MyPayActivity pay = (MyPayActivity) MyTab.tap(main, R.id.llMyPay);
        TextView amount = pay.tvAmount; // the slip's rows, now given room, have a tvAmount too
        // The slip shows the actual pay of 7500, not the payable 8000.
        assertTrue(waitFor(() -> amount.getText().toString().startsWith("7500"), 30000));

        click(pay.findViewById(R.id.tvRead));
        assertTrue(waitFor(() -> "签收成功！".equals(ShadowToast.getTextOfLatestToast()), 30000));
        // The only salary record is now marked as signed for.
        assertTrue(record("SysUserSalary", s -> true).get("is_sign_for").getAsBoolean());

        click(pay.findViewById(R.id.mTvConfirm));
        MyPayListActivity history = (MyPayListActivity) waitForStarted(pay, 5000);
        RecyclerView slips = history.findViewById(R.id.mRecyclerView);
        assertTrue(waitFor(() -> slips.findViewHolderForAdapterPosition(0) != null, 30000));
        click(slips.findViewHolderForAdapterPosition(0).itemView);
        MyPayActivity slip = (MyPayActivity) waitForStarted(history, 5000);
        // The history row opens the same slip screen, which shows 7500 again.
        assertTrue(waitFor(() -> slip.tvAmount.getText().toString().startsWith("7500"), 30000)); // rows have a tvAmount too
    }

    @Test
    public void salaryHistoryLoadsItsSecondPage() {
        MainActivity main = login("admin", "123456");
        for (int y = 2022; y < 2034; y++) { // twelve slips: a full first page of ten, then two more
            backend().insert("SysUserSalary", JsonParser.parseString("{\"user_id\":1,\"salary_date\":\"" + y + "-05\","
                    + "\"actual_pay\":\"7500\",\"is_sign_for\":false}").getAsJsonObject());
        }
        MyPayActivity pay = (MyPayActivity) MyTab.tap(main, R.id.llMyPay);
        click(pay.findViewById(R.id.mTvConfirm));
        MyPayListActivity history = (MyPayListActivity) waitForStarted(pay, 5000);
        RecyclerView slips = history.findViewById(R.id.mRecyclerView);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) slips.getAdapter();
        // The first page stops at ten of the twelve slips.
        assertTrue(waitFor(() -> adapter.getData().size() == 10, 30000));
        slips.scrollToPosition(adapter.getItemCount() - 1); // the load-more row comes into view
        // The second page adds the other two: 10 + 2 = 12.
        assertTrue(waitFor(() -> adapter.getData().size() == 12, 30000));
    }

    @Test
    public void addAnAttendanceGroupAndRenameItKeepsItsStatus() {
        MainActivity main = login("admin", "123456");
        KqMessageListActivity groups = (KqMessageListActivity) MyTab.tap(main, R.id.llEditKq);
        RecyclerView list = groups.findViewById(R.id.mRecyclerView);
        // The list starts with the one existing group.
        assertTrue(waitFor(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1, 30000));

        click(groups.findViewById(R.id.mTvConfirm));
        KqAddListActivity add = (KqAddListActivity) waitForStarted(groups, 5000);
        ((CaptionInputView) add.findViewById(R.id.ci_kq_id)).setValue("2");
        ((CaptionInputView) add.findViewById(R.id.ci_name)).setValue("分部考勤组");
        // the status: 仅上班打卡, not the default 上班及下班打卡
        click(add.findViewById(R.id.ciKqStatus).findViewById(R.id.llRoot));
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lstItem)).performItemClick(null, 1, 1);
        // The status field now shows the option picked at position 1.
        assertTrue(MyTab.shows(add.findViewById(R.id.ciKqStatus), "仅上班打卡"));
        ((CaptionInputView) add.findViewById(R.id.ci_fix_time)).setValue("5分");
        ((CaptionInputView) add.findViewById(R.id.ci_range)).setValue("300米");
        // the place, picked on the map (it starts where the phone is), and the phone's Wi-Fi
        click(add.findViewById(R.id.frame_map));
        MapActivity map = (MapActivity) waitForStarted(add, 5000);
        // The map screen reports its position in a toast starting with 经度 once it has located the
        // phone.
        assertTrue(waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("经度"), 30000));
        click(map.findViewById(R.id.mTvConfirm));
        // The map's result is handed to the add screen by hand under the map's own intent.
        shadowOf(add).receiveResult(map.getIntent(), shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setBSSID("0a:1b:2c:3d:4e:5f");
        // The shadow Wi-Fi manager returns this connection, so the BSSID button reads the BSSID
        // set here.
        shadowOf((WifiManager) add.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
        click(add.findViewById(R.id.btn_bss_id));
        // The six time fields are set in pairs with values, matched by index.
        int[] times = {R.id.ci_start_time, R.id.ci_end_time, R.id.ci_work_time, R.id.ci_noon_work_off_time, R.id.ci_noon_work_time, R.id.ci_work_off_time};
        String[] values = {"2026-01-01", "2026-12-31", "09:00", "12:00", "13:00", "18:00"};
        for (int i = 0; i < times.length; i++) {
            ((CaptionSelectView) add.findViewById(times[i])).setValue(values[i]);
        }
        click(add.findViewById(R.id.btn_kq));
        assertTrue(waitFor(add::isFinishing, 30000));
        JsonObject kept = record("OfficeKqGroup", g -> "分部考勤组".equals(g.get("name").getAsString()));
        // The value "300米" entered above is stored as the number 300.
        assertEquals(300, kept.get("kq_range").getAsInt());
        // Option 1 in the status list is stored as status 1.
        assertEquals(1, kept.get("status").getAsInt());
        assertEquals("09:00", kept.get("work_time").getAsString());
        // The latitude comes from the map screen's result.
        assertEquals("28.689578", kept.get("lat").getAsString());
        assertEquals("0a:1b:2c:3d:4e:5f", kept.get("bssid").getAsString());

        // edit it from its row, then delete it
        shadowOf(groups).receiveResult(add.getIntent(), shadowOf(add).getResultCode(), null);
        // After the add screen's result is handed back, the list reloads and shows the new group.
        assertTrue(waitFor(() -> MyTab.shows(list, "分部考勤组"), 30000)); // newest first
        // the list may still re-bind its rows after the refresh: tap again until the edit screen opens
        KqAddListActivity[] opened = {null};
        // Each pass taps row 0 if it is bound and gives the tap 500 ms to start the editor. The
        // one-element array lets the lambda hand the opened screen out.
        assertTrue(waitFor(() -> {
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
            if (row != null) click(row.itemView);
            return (opened[0] = (KqAddListActivity) waitForStarted(groups, 500)) != null;
        }, 30000));
        KqAddListActivity edit = opened[0];
        // The edit screen opens with the saved status.
        assertTrue(MyTab.shows(edit.findViewById(R.id.ciKqStatus), "仅上班打卡"));
        ((CaptionInputView) edit.findViewById(R.id.ci_name)).setValue("分部考勤组B");
        click(edit.findViewById(R.id.btn_kq));
        assertTrue(waitFor(edit::isFinishing, 30000));
        // The same id shows that the edit updated the group rather than adding one.
        JsonObject renamed = record("OfficeKqGroup", g -> g.get("id").equals(kept.get("id")));
        assertEquals("分部考勤组B", renamed.get("name").getAsString());
        assertEquals("only the name was edited: the status stays 仅上班打卡", 1, renamed.get("status").getAsInt());
        // The delete icon sits on row 0, the renamed group, since the newest comes first.
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_delete));
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        // Only the original group remains, so the count returns to one.
        assertTrue(waitFor(() -> backend().records("OfficeKqGroup").size() == 1, 30000));
    }
}
