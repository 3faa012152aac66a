package com.welnerix.appraisal_assistant.main.management;

import static com.welnerix.appraisal_assistant.AppTestSupport.waitFor;
import static com.welnerix.appraisal_assistant.main.management.ManagementTest.openEntry;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.welnerix.appraisal_assistant.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Jobs 51, 53, 55, 58, 61: each grid entry opens its screen and lists what the backend holds. */
@RunWith(RobolectricTestRunner.class)
public class ManagementListsTest {

    @Test
    public void entriesListWhatTheBackendHolds() {
        Object[][] screens = {
                {"数据字典", R.id.recycler_dictionary},
                {"编号规则", R.id.recycler_report},
                {"薪酬管理", R.id.recycler_user},
                {"银行网点", R.id.mRecyclerView},
        };
        List<String> empty = new ArrayList<>();
        for (Object[] s : screens) {
            Activity a = openEntry((String) s[0]);
            RecyclerView list = a.findViewById((Integer) s[1]);
            if (!waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0, 20000)) {
                empty.add((String) s[0]);
            }
        }
        assertEquals(new ArrayList<String>(), empty);
    }

    @Test
    public void operationLogIsListed() {
        Activity log = openEntry("操作日志", () -> com.welnerix.appraisal_assistant.AppTestSupport.backend().insert("SysOperLog",
                com.google.gson.JsonParser.parseString("{\"title\":\"账号管理\",\"method\":\"Add\",\"business_type\":1,"
                        + "\"operator_type\":2,\"oper_user_name\":\"管理员\",\"oper_time\":\"2026-12-01 10:00:00\"}").getAsJsonObject()));
        RecyclerView logs = log.findViewById(R.id.mRecyclerView);
        assertTrue(waitFor(() -> logs.getAdapter().getItemCount() > 0, 30000));
    }

    @Test
    public void districtPathLeadsToItsAreas() {
        BgAnalysisActivity top = (BgAnalysisActivity) openEntry("背景分析");
        RecyclerView cities = top.findViewById(R.id.mRecyclerView);
        assertTrue(waitFor(() -> cities.getAdapter().getItemCount() > 0, 30000));
        top.onclick(0);
        BgAnalysisActivity city = (BgAnalysisActivity) ManagementTest.next(top);
        RecyclerView districts = city.findViewById(R.id.mRecyclerView);
        assertTrue(waitFor(() -> districts.getAdapter().getItemCount() > 0, 30000));
        city.onLeftClick(0);
        Activity areas = ManagementTest.next(city);
        assertEquals("示例市-中心区", areas.getIntent().getStringExtra("name"));
        RecyclerView rows = areas.findViewById(R.id.recycler_list);
        assertTrue(waitFor(() -> rows.getAdapter().getItemCount() > 0, 30000));
    }

    @Test
    public void salaryIsAddedForAUser() {
        CompensationActivity salaries = (CompensationActivity) openEntry("薪酬管理");
        RecyclerView users = salaries.findViewById(R.id.recycler_user);
        assertTrue(waitFor(() -> users.getAdapter().getItemCount() >= 2, 30000));
        java.util.List<com.welnerix.appraisal_assistant.main.management.entity.CompensationEntity> rows =
                ((com.welnerix.appraisal_assistant.main.management.adapter.CompensationHeadAdapter) users.getAdapter()).getData();
        int row = 0;
        while (!rows.get(row).getUsermodel().getReal_name().equals("张评估")) row++;
        ManagementTest.clickInRow(users, row, R.id.tv_add);
        CompensationAddActivity add = (CompensationAddActivity) ManagementTest.next(salaries);
        RecyclerView form = add.findViewById(R.id.recycler_input);
        for (int i = 0; i < form.getChildCount(); i++) {
            android.view.View field = form.getChildAt(i);
            if (field.findViewById(R.id.csSelect).getVisibility() == android.view.View.VISIBLE) {
                ((com.welnerix.appraisal_assistant.weight.ui.CaptionSelectView) field.findViewById(R.id.csSelect)).setValue("2026-11-01");
            } else {
                ((com.welnerix.appraisal_assistant.weight.ui.CaptionInputView) field.findViewById(R.id.ciInput)).setValue("100");
            }
        }
        add.findViewById(R.id.mTvConfirm).performClick();
        assertTrue(waitFor(add::isFinishing, 30000));
        com.google.gson.JsonObject slip = com.welnerix.appraisal_assistant.AppTestSupport.backend().records("SysUserSalary").get(0);
        assertEquals(2, slip.get("user_id").getAsInt());
        assertEquals("2026-11-01", slip.get("salary_date").getAsString());

        // the user sees it on his pay slip screen (My tab)
        com.welnerix.appraisal_assistant.MainActivity mine =
                (com.welnerix.appraisal_assistant.MainActivity) ManagementTest.logInAgain("user1", "123456");
        Activity pay = com.welnerix.appraisal_assistant.main.my.MyTab.tap(mine, R.id.llMyPay);
        android.widget.TextView amount = pay.findViewById(R.id.tvAmount);
        assertTrue(waitFor(() -> amount.getText().toString().startsWith("100"), 30000));
    }
}
