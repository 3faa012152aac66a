/*
 * Shared navigation helpers for the management tests, plus tests of the Management tab's grid and
 * finance header, of roles, accounts and departments. openEntry logs in, opens the tab through
 * managementGrid, taps a named entry and returns the screen it starts. next waits for each
 * following screen, clickInRow and tapText tap rows and text, choose drives the 本人/用户/全部 pickers,
 * and record looks rows up in the shared backend. logInAgain builds a fresh login screen without
 * resetting the backend, which is how tests check that a change is seen on the next login.
 */
package com.welnerix.appraisal_assistant.main.management;

import static com.welnerix.appraisal_assistant.AppTestSupport.backend;
import static com.welnerix.appraisal_assistant.AppTestSupport.login;
import static com.welnerix.appraisal_assistant.AppTestSupport.returnResult;
import static com.welnerix.appraisal_assistant.AppTestSupport.settle;
import static com.welnerix.appraisal_assistant.AppTestSupport.waitFor;
import static com.welnerix.appraisal_assistant.AppTestSupport.waitForStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welnerix.appraisal_assistant.MainActivity;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.main.login.LoginActivity;
import com.welnerix.appraisal_assistant.main.management.adapter.ManagementAdapter;
import com.welnerix.appraisal_assistant.main.my.MyTab;
import com.welnerix.appraisal_assistant.main.office.activity.DepartmentSelectorActivity;
import com.welnerix.appraisal_assistant.main.office.activity.OfficeDepartSelectorActivity;
import com.welnerix.appraisal_assistant.weight.listDailog.ListItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The Management tab's grid and finance header, accounts, organisation, roles. */
@RunWith(RobolectricTestRunner.class)
public class ManagementTest {

    /** Opens the Management tab of a main screen and waits for its role-filtered grid. */
    static RecyclerView managementGrid(MainActivity main) {
        // Tapping rbLock shows the tab that holds recyclerManagement; that list may not exist yet,
        // so its presence is awaited before it is read.
        main.findViewById(R.id.rbLock).performClick();
        assertTrue(waitFor(() -> main.findViewById(R.id.recyclerManagement) != null, 30000));
        RecyclerView grid = main.findViewById(R.id.recyclerManagement);
        assertTrue(waitFor(() -> grid.getAdapter().getItemCount() > 0, 30000));
        // Lets the grid's first layout finish before callers look up row views.
        settle(300);
        return grid;
    }

    /** Logs in as admin, opens the Management tab and taps the grid entry with the given name. */
    static Activity openEntry(String name) {
        return openEntry(name, () -> { });
    }

    /** As above, with records put into the backend after logging in. */
    static Activity openEntry(String name, Runnable seed) {
        MainActivity main = login("admin", "123456");
        // Seeding after login but before the tab opens means the screen loads the seeded records
        // on its first fetch.
        seed.run();
        RecyclerView grid = managementGrid(main);
        ManagementAdapter adapter = (ManagementAdapter) grid.getAdapter();
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).getName().equals(name)) {
                // findViewHolderForAdapterPosition returns null for rows that are not laid out, so
                // the grid scrolls to the row and settles first.
                grid.scrollToPosition(i);
                settle(200);
                grid.findViewHolderForAdapterPosition(i).itemView.performClick();
                return next(main);
            }
        }
        // A name missing from the role-filtered grid fails the test here instead of causing a null
        // tap.
        throw new AssertionError("no grid entry " + name);
    }

    static Activity next(Activity from) {
        // Waits up to 30 s for the activity started from `from`, then settles 500 ms so the new
        // screen's first loads can start.
        Activity a = waitForStarted(from, 30000);
        assertNotNull("nothing started from " + from, a);
        settle(500);
        return a;
    }

    /** Taps the view with the given id in row {@code pos} of a list. */
    static void clickInRow(RecyclerView list, int pos, int id) {
        // The row must exist, so pos has to be below the item count; a position that never appears
        // fails after 30 s.
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > pos, 30000));
        list.scrollToPosition(pos);
        settle(200);
        View row = list.findViewHolderForAdapterPosition(pos).itemView;
        (id == 0 ? row : row.findViewById(id)).performClick();
    }

    /** Logs in through the login screen again, keeping what the backend holds. */
    static Activity logInAgain(String workNo, String password) {
        // A freshly built LoginActivity: only the screen is new, and the records saved so far stay
        // in the backend.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.etAccount)).setText(workNo);
        ((EditText) login.findViewById(R.id.etPassword)).setText(password);
        ((CheckBox) login.findViewById(R.id.chkAgreement)).setChecked(true);
        login.findViewById(R.id.btLogin).performClick();
        return next(login);
    }

    static JsonObject record(String table, String key, String value) {
        // Returns the first record whose field, read as a string, equals value, or null if none
        // does; numeric fields match by their text, so id 1 matches "1".
        for (JsonObject o : backend().records(table)) {
            if (o.has(key) && o.get(key).getAsString().equals(value)) return o;
        }
        return null;
    }

    /** Taps the words a row shows, as a finger does: the nearest view around them that takes taps. */
    static void tapText(View root, String text) {
        View v = MyTab.withText(root, text);
        assertNotNull("nothing shows " + text, v);
        // Climbs from the matched view to its parents until one takes taps, and fails if the climb
        // reaches root.
        while (!v.isClickable()) {
            assertTrue("\"" + text + "\" can't be tapped", v != root);
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** Opens a 本人/用户/全部 picker with {@code opener} and taps one of its rows. */
    static void choose(View opener, String who) {
        opener.performClick();
        // The latest dialog's decor view is searched, so the picker must be the most recent dialog
        // shown.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(waitFor(() -> MyTab.shows(dialog, who), 5000));
        tapText(dialog, who);
    }

    @Test
    public void financeTotalsAndBarFollowTheChosenPeople() {
        MainActivity main = login("admin", "123456");
        // Stamping the projects with the current time places them in the current month's totals.
        String now = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
        // Sponsor 1's 1000 and sponsor 2's 500 make 1500 for 全部, and 本人 later narrows this to
        // 1000.
        backend().insert("BizProject", JsonParser.parseString("{sponsor_id:1,paid_money:1000,initial_time:'" + now + "'}").getAsJsonObject());
        backend().insert("BizProject", JsonParser.parseString("{sponsor_id:2,paid_money:500,initial_time:'" + now + "'}").getAsJsonObject());
        // A project step for user 2 gives the bar data only when 全部 is chosen.
        backend().insert("BizProjectRecord", JsonParser.parseString("{project_id:2,user_id:2,stage:0}").getAsJsonObject());
        // 管理, left for 首页 before it is laid out: the role arrives while the pager has no pages
        main.findViewById(R.id.rbLock).performClick();
        // Leaves the tab at once, so the grid and totals must still fill in when the tab arrives
        // unbuilt.
        main.findViewById(R.id.rbHome).performClick();
        assertTrue(waitFor(() -> main.findViewById(R.id.recyclerManagement) != null
                && ((RecyclerView) main.findViewById(R.id.recyclerManagement)).getAdapter().getItemCount() > 0, 30000));
        RecyclerView grid = managementGrid(main);
        // The admin role is expected to see all 21 grid entries and the finance header.
        assertEquals(21, grid.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, main.findViewById(R.id.rlFinance).getVisibility());

        // the monthly page the pager opens on loads its totals (全部) once built, without being swiped to
        View tab = (View) grid.getParent().getParent();
        ViewPager pager = tab.findViewById(R.id.viewpager);
        // Page 2 is the monthly page that the pager opens on.
        Fragment month = ((FragmentPagerAdapter) pager.getAdapter()).getItem(2);
        assertTrue(waitFor(() -> month.getView() != null
                && "1500.00".contentEquals(((TextView) month.getView().findViewById(R.id.tvCQDays)).getText()), 30000));
        choose(month.getView().findViewById(R.id.tvAllDays), "本人");
        assertTrue(waitFor(() -> "1000.00".contentEquals(((TextView) month.getView().findViewById(R.id.tvCQDays)).getText()), 30000));
        // a page switch reads 全部 again, figures included; each figure has its caption
        pager.setCurrentItem(1);
        // Switching away and back resets the picker to 全部 and restores the 1500.00 total.
        pager.setCurrentItem(2);
        assertEquals("全部", ((TextView) month.getView().findViewById(R.id.tvAllDays)).getText().toString());
        assertTrue(waitFor(() -> "1500.00".contentEquals(((TextView) month.getView().findViewById(R.id.tvCQDays)).getText()), 30000));
        assertTrue(MyTab.shows(month.getView(), "总收入") && MyTab.shows(month.getView(), "净利润"));

        // the tab's own bar: nothing the admin did himself, the colleague's step for 全部
        View bar = tab.findViewById(R.id.HbView);
        // The bar starts hidden, because the default choice covers only the admin's own steps and
        // there are none.
        assertTrue(waitFor(() -> bar.getVisibility() == View.GONE, 30000));
        choose(tab.findViewById(R.id.tvHZDX), "全部");
        assertTrue(waitFor(() -> bar.getVisibility() == View.VISIBLE, 30000));
    }

    @Test
    public void roleEditChangesTheGrid() throws Exception {
        Activity roles = openEntry("角色权限");
        clickInRow(roles.findViewById(R.id.recycler_role), 0, R.id.tv_edit);
        RoleAuthorizationAddActivity edit = (RoleAuthorizationAddActivity) next(roles);
        assertTrue(waitFor(() -> edit.edJSMC.getValue().equals("管理员"), 30000));
        // The private listItems2 field is reached by reflection so that only the items with ids 1
        // and 4 are selected.
        java.lang.reflect.Field f = RoleAuthorizationAddActivity.class.getDeclaredField("listItems2");
        f.setAccessible(true);
        for (ListItem item : (List<ListItem>) f.get(edit)) {
            item.setSelected(item.getId().equals("1") || item.getId().equals("4"));
        }
        edit.mTvConfirm.performClick();
        assertTrue(org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), waitFor(edit::isFinishing, 30000));
        // The chosen ids are stored with commas on both ends, ",1,4,".
        assertEquals(",1,4,", record("SysRole", "id", "1").get("role_key").getAsString());

        MainActivity main = (MainActivity) logInAgain("admin", "123456");
        RecyclerView grid = managementGrid(main);
        // After a new login, the narrowed role shows only 2 grid entries and hides the finance
        // header.
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals(View.GONE, main.findViewById(R.id.rlFinance).getVisibility());
    }

    @Test
    public void roleSavedUntouchedKeepsItsStatusAndScope() {
        Activity roles = openEntry("角色权限");
        JsonObject before = record("SysRole", "id", "1");
        clickInRow(roles.findViewById(R.id.recycler_role), 0, R.id.tv_edit);
        RoleAuthorizationAddActivity edit = (RoleAuthorizationAddActivity) next(roles);
        assertTrue(waitFor(() -> edit.edJSMC.getValue().equals("管理员"), 30000));
        assertTrue("the active role shows its 状态 switch on", edit.chkZT.isChecked());
        edit.mTvConfirm.performClick();
        assertTrue(org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), waitFor(edit::isFinishing, 30000));
        JsonObject after = record("SysRole", "id", "1");
        // An active role with its switch on is saved with status "0".
        assertEquals("0", after.get("status").getAsString());
        // String.valueOf compares the JSON forms, so a data_scope that is absent before and after
        // reads "null" both times and still matches.
        assertEquals(String.valueOf(before.get("data_scope")), String.valueOf(after.get("data_scope")));
    }

    @Test
    @Config(qualifiers = "h2000dp") // room for the picker's rows under its flat header
    public void addedUserCanLogIn() {
        Activity users = openEntry("账号管理");
        users.findViewById(R.id.mTvConfirm).performClick();
        UserManagementAddActivity add = (UserManagementAddActivity) next(users);
        add.etUserName.setText("zhang3");
        add.edName.setValue("张三");
        add.edZW.setValue("评估师");
        add.csJBGZ.setValue("5000");
        add.edPhone.setValue("13800000003");
        // the department picker: into 总公司, then pick 评估部
        add.csSSBM.findViewById(R.id.llRoot).performClick();
        // Keeps the request code used to open the department picker, so its result can be
        // delivered by hand later.
        int asked = shadowOf(add).getNextStartedActivityForResult().requestCode;
        OfficeDepartSelectorActivity top = (OfficeDepartSelectorActivity) next(add);
        RecyclerView rows = top.findViewById(R.id.mRecyclerView);
        assertTrue(waitFor(() -> MyTab.shows(rows, "总公司"), 30000));
        clickInRow(rows, 0, R.id.llXiaji);
        OfficeDepartSelectorActivity sub = (OfficeDepartSelectorActivity) next(top);
        RecyclerView subRows = sub.findViewById(R.id.mRecyclerView);
        // The sub-level must list 评估部 and no longer list 总公司, which shows the list has switched
        // levels.
        assertTrue(waitFor(() -> MyTab.shows(subRows, "评估部") && !MyTab.shows(subRows, "总公司"), 30000));
        clickInRow(subRows, 0, 0);
        sub.findViewById(R.id.btnConfirm).performClick();
        // Passes the sub-picker's result to the top picker, which then finishes with its own
        // result for the form.
        shadowOf(top).receiveResult(sub.getIntent(), shadowOf(sub).getResultCode(), shadowOf(sub).getResultIntent());
        // (both pickers' intents are alike, so Robolectric can't tell whose result is whose)
        add.onActivityResult(asked, shadowOf(top).getResultCode(), shadowOf(top).getResultIntent());
        // Confirm with no password must stop at a toast that asks for one.
        add.mTvConfirm.performClick(); // no password typed: the form asks for one, none is made up
        assertEquals("请输入密码", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        add.edPassword.setValue("654321");
        add.edPasswords.setValue("654321");
        add.mTvConfirm.performClick();
        assertTrue(org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), waitFor(add::isFinishing, 30000));
        JsonObject u = record("SysUser", "real_name", "张三");
        assertNotNull(u);
        // 评估部 is saved as dept_ids "102".
        assertEquals("102", u.get("dept_ids").getAsString());
        // The work number saved is "adminzhang3", the user name with "admin" in front, and it is
        // also the name used to log in below.
        assertEquals("adminzhang3", u.get("work_no").getAsString());
        assertTrue(logInAgain(u.get("work_no").getAsString(), "654321") instanceof MainActivity);
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void seededUserIsEdited() {
        Activity users = openEntry("账号管理");
        RecyclerView list = users.findViewById(R.id.recycler_user);
        // the seeded accounts' rows show together, each its own height
        assertTrue(waitFor(() -> MyTab.shows(list, "张评估") && MyTab.shows(list, "管理员"), 30000));
        int row = 0;
        while (!MyTab.shows(list.findViewHolderForAdapterPosition(row).itemView, "张评估")) row++;
        clickInRow(list, row, R.id.tv_edit);
        UserManagementAddActivity edit = (UserManagementAddActivity) next(users);
        assertTrue(waitFor(() -> edit.edName.getValue().equals("张评估"), 30000));
        assertTrue(waitFor(() -> MyTab.shows(edit.findViewById(R.id.rvBm), "评估部"), 30000)); // the account's department
        edit.edZW.setValue("高级评估师");
        edit.mTvConfirm.performClick();
        assertTrue(org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), waitFor(edit::isFinishing, 30000));
        JsonObject u = record("SysUser", "id", "2");
        assertEquals("高级评估师", u.get("job").getAsString());
        // Editing the job must keep the account's work number admin001.
        assertEquals("admin001", u.get("work_no").getAsString());
    }

    @Test
    public void departmentIsAddedUnderAnother() {
        OrganizationActivity top = (OrganizationActivity) openEntry("组织架构");
        assertTrue(waitFor(() -> top.mOrganizationAdapter.getData().size() > 0, 30000));
        // onLeftClick(0) opens the child level of the first department, and the new department is
        // added on that level.
        top.onLeftClick(0);
        OrganizationActivity child = (OrganizationActivity) next(top);
        child.mTvConfirm.performClick();
        OrganizationAddActivity add = (OrganizationAddActivity) next(child);
        add.edBMMC.setValue("估价二部");
        add.csFZR.findViewById(R.id.llRoot).performClick();   // the first tap picks one 负责人
        DepartmentSelectorActivity selector = (DepartmentSelectorActivity) next(add);
        EditText keyword = selector.findViewById(R.id.tvKeyword);
        keyword.setText("张评估");
        // The search action filters the selector to 张评估, which then becomes the first row.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        clickInRow(selector.findViewById(R.id.mRecyclerView), 0, 0);
        selector.findViewById(R.id.btnConfirm).performClick();
        returnResult(add, selector);
        add.edLXDH.setValue("13900000002");
        add.edYX.setValue("gj2@example.com");
        add.chkBMZT.setChecked(true);
        add.mTvConfirm.performClick();
        assertTrue(org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), waitFor(add::isFinishing, 30000));
        JsonObject d = record("SysDept", "dept_name", "估价二部");
        assertNotNull(d);
        // The new department's parent_id is the id of the department whose level it was added on.
        assertEquals(top.mOrganizationAdapter.getData().get(0).getId(), d.get("parent_id").getAsInt());
        // reopened, the form shows what was saved
        returnResult(child, add);
        assertTrue(waitFor(() -> child.mOrganizationAdapter.getData().size() == 2, 30000));
        // Index 1 is the newly added department, and its edit form must show every saved field.
        child.editContent(1);
        OrganizationAddActivity edit = (OrganizationAddActivity) next(child);
        assertTrue(waitFor(() -> edit.edBMMC.getValue().equals("估价二部"), 30000));
        assertEquals("张评估", edit.csFZR.getValue());
        assertEquals("13900000002", edit.edLXDH.getValue());
        assertEquals("gj2@example.com", edit.edYX.getValue());
        assertTrue(edit.chkBMZT.isChecked());
    }
}
