package com.welnerix.appraisal_assistant.main.management;

import static com.welnerix.appraisal_assistant.AppTestSupport.backend;
import static com.welnerix.appraisal_assistant.AppTestSupport.login;
import static com.welnerix.appraisal_assistant.AppTestSupport.settle;
import static com.welnerix.appraisal_assistant.AppTestSupport.waitFor;
import static com.welnerix.appraisal_assistant.AppTestSupport.waitForStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.welnerix.appraisal_assistant.App;
import com.welnerix.appraisal_assistant.MainActivity;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.main.login.LoginActivity;
import com.welnerix.appraisal_assistant.main.management.adapter.ManagementAdapter;
import com.welnerix.appraisal_assistant.request.DeptUserRes;
import com.welnerix.appraisal_assistant.weight.listDailog.ListItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Jobs 47-50: the Management tab's grid and finance header, accounts, organisation, roles. */
@RunWith(RobolectricTestRunner.class)
public class ManagementTest {

    /** Opens the Management tab of a main screen and waits for its role-filtered grid. */
    static RecyclerView managementGrid(MainActivity main) {
        main.findViewById(R.id.rbLock).performClick();
        assertTrue(waitFor(() -> main.findViewById(R.id.recyclerManagement) != null, 30000));
        RecyclerView grid = main.findViewById(R.id.recyclerManagement);
        assertTrue(waitFor(() -> grid.getAdapter().getItemCount() > 0, 30000));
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
        seed.run();
        RecyclerView grid = managementGrid(main);
        ManagementAdapter adapter = (ManagementAdapter) grid.getAdapter();
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).getName().equals(name)) {
                grid.scrollToPosition(i);
                settle(200);
                grid.findViewHolderForAdapterPosition(i).itemView.performClick();
                return next(main);
            }
        }
        throw new AssertionError("no grid entry " + name);
    }

    static Activity next(Activity from) {
        Activity a = waitForStarted(from, 30000);
        assertNotNull("nothing started from " + from, a);
        settle(500);
        return a;
    }

    /** Taps the view with the given id in row {@code pos} of a list. */
    static void clickInRow(RecyclerView list, int pos, int id) {
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > pos, 30000));
        list.scrollToPosition(pos);
        settle(200);
        View row = list.findViewHolderForAdapterPosition(pos).itemView;
        (id == 0 ? row : row.findViewById(id)).performClick();
    }

    /** Logs in through the login screen again, keeping what the backend holds. */
    static Activity logInAgain(String workNo, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.etAccount)).setText(workNo);
        ((EditText) login.findViewById(R.id.etPassword)).setText(password);
        ((CheckBox) login.findViewById(R.id.chkAgreement)).setChecked(true);
        login.findViewById(R.id.btLogin).performClick();
        return next(login);
    }

    static JsonObject record(String table, String key, String value) {
        for (JsonObject o : backend().records(table)) {
            if (o.has(key) && o.get(key).getAsString().equals(value)) return o;
        }
        return null;
    }

    @Test
    public void gridFollowsRoleKeyAndShowsFinanceHeader() {
        MainActivity main = login("admin", "123456");
        RecyclerView grid = managementGrid(main);
        assertEquals(21, grid.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, main.findViewById(R.id.rlFinance).getVisibility());
        assertTrue(waitFor(() -> grid.getChildCount() > 0, 5000));
        View tab = (View) grid.getParent().getParent();
        androidx.viewpager.widget.ViewPager pager = tab.findViewById(R.id.viewpager);
        pager.setCurrentItem(0);
        androidx.fragment.app.Fragment page = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(0);
        assertTrue(waitFor(() -> page.getView() != null
                && ((android.widget.TextView) page.getView().findViewById(R.id.tvCQDays)).getText().length() > 0, 30000));
    }

    @Test
    public void roleEditChangesTheGrid() throws Exception {
        Activity roles = openEntry("角色权限");
        clickInRow(roles.findViewById(R.id.recycler_role), 0, R.id.tv_edit);
        RoleAuthorizationAddActivity edit = (RoleAuthorizationAddActivity) next(roles);
        assertTrue(waitFor(() -> edit.edJSMC.getValue().equals("管理员"), 30000));
        java.lang.reflect.Field f = RoleAuthorizationAddActivity.class.getDeclaredField("listItems2");
        f.setAccessible(true);
        for (ListItem item : (List<ListItem>) f.get(edit)) {
            item.setSelected(item.getId().equals("1") || item.getId().equals("4"));
        }
        edit.mTvConfirm.performClick();
        assertTrue(waitFor(edit::isFinishing, 30000));
        assertEquals(",1,4,", record("SysRole", "id", "1").get("role_key").getAsString());

        MainActivity main = (MainActivity) logInAgain("admin", "123456");
        RecyclerView grid = managementGrid(main);
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals(View.GONE, main.findViewById(R.id.rlFinance).getVisibility());
    }

    @Test
    public void addedUserCanLogIn() {
        Activity users = openEntry("账号管理");
        users.findViewById(R.id.mTvConfirm).performClick();
        UserManagementAddActivity add = (UserManagementAddActivity) next(users);
        add.etUserName.setText("zhang3");
        add.edName.setValue("张三");
        add.edZW.setValue("评估师");
        add.csJBGZ.setValue("5000");
        add.edPhone.setValue("13800000003");
        add.edPassword.setValue("654321");
        add.edPasswords.setValue("654321");
        App.SelectData = new ArrayList<>();
        App.SelectData.add(new DeptUserRes(2, "评估部"));
        add.onActivityResult(1000, Activity.RESULT_OK, new Intent().putExtra("userid", "2,*评估部"));
        add.mTvConfirm.performClick();
        assertTrue(waitFor(add::isFinishing, 30000));
        JsonObject u = record("SysUser", "real_name", "张三");
        assertNotNull(u);
        assertEquals("2", u.get("dept_ids").getAsString());
        assertTrue(logInAgain(u.get("work_no").getAsString(), "654321") instanceof MainActivity);
    }

    @Test
    public void departmentIsAddedUnderAnother() {
        OrganizationActivity top = (OrganizationActivity) openEntry("组织架构");
        assertTrue(waitFor(() -> top.mOrganizationAdapter.getData().size() > 0, 30000));
        top.onLeftClick(0);
        OrganizationActivity child = (OrganizationActivity) next(top);
        child.mTvConfirm.performClick();
        OrganizationAddActivity add = (OrganizationAddActivity) next(child);
        add.edBMMC.setValue("估价二部");
        add.mTvConfirm.performClick();
        assertTrue(waitFor(add::isFinishing, 30000));
        JsonObject d = record("SysDept", "dept_name", "估价二部");
        assertNotNull(d);
        assertEquals(top.mOrganizationAdapter.getData().get(0).getId(), d.get("parent_id").getAsInt());
    }
}
