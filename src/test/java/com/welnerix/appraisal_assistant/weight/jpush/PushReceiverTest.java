package com.welnerix.appraisal_assistant.weight.jpush;

import static com.welnerix.appraisal_assistant.AppTestSupport.backend;
import static com.welnerix.appraisal_assistant.AppTestSupport.context;
import static com.welnerix.appraisal_assistant.AppTestSupport.login;
import static com.welnerix.appraisal_assistant.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.main.my.MessageDetailActivity;
import com.welnerix.appraisal_assistant.main.my.MyPayActivity;
import com.welnerix.appraisal_assistant.main.office.activity.OfficeInfoActivity;
import com.welnerix.appraisal_assistant.main.office.activity.OfficeStatisticsActivity;
import com.welnerix.appraisal_assistant.main.survey.SurveyInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** An opened notification of each type starts its screen. */
@RunWith(RobolectricTestRunner.class)
public class PushReceiverTest {

    private static Intent open(String extra, String alert) {
        Intent push = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED");
        push.putExtra("cn.jpush.android.EXTRA", extra);
        push.putExtra("cn.jpush.android.ALERT", alert);
        new pushReceiver().onReceive(context(), push);
        Intent started = shadowOf((Application) context()).getNextStartedActivity();
        assertNotNull("nothing started for " + extra, started);
        return started;
    }

    @Test
    public void openedNotificationsStartTheirScreens() {
        login("admin", "123456");
        JsonObject notice = backend().insert("SysNotice", JsonParser.parseString(
                "{\"title\":\"放假通知\",\"content\":\"元旦放假一天\",\"notice_type\":0,\"read_by\":\"1\"}").getAsJsonObject());
        int id = notice.get("id").getAsInt();

        Intent message = open("{\"type\":1,\"id\":" + id + "}", "放假通知");
        assertEquals(MessageDetailActivity.class.getName(), message.getComponent().getClassName());
        MessageDetailActivity detail = Robolectric.buildActivity(MessageDetailActivity.class, message).setup().get();
        TextView title = detail.findViewById(R.id.tvMessageTitle);
        assertTrue(waitFor(() -> "放假通知".contentEquals(title.getText()), 30000));

        Intent bill = open("{\"type\":2,\"sort\":2,\"id\":7}", "您有一条待办审批");
        assertEquals(OfficeInfoActivity.class.getName(), bill.getComponent().getClassName());
        assertEquals(7, bill.getIntExtra("id", 0));
        assertEquals(1, bill.getIntExtra("actionType", 0));
        Intent passed = open("{\"type\":2,\"sort\":2,\"id\":7}", "您的请假审核通过");
        assertEquals(2, passed.getIntExtra("actionType", 0));
        assertEquals(1, passed.getIntExtra("status", 0));

        Intent project = open("{\"type\":2,\"sort\":1,\"id\":5,\"status\":3,\"survey_id\":9}", "项目待查勘");
        assertEquals(SurveyInfoActivity.class.getName(), project.getComponent().getClassName());
        assertEquals(5, project.getIntExtra("project_id", 0));
        assertEquals(9, project.getIntExtra("survey_id", 0));

        Intent pay = open("{\"type\":3,\"id\":4}", "您有新的工资单");
        assertEquals(MyPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(4, pay.getIntExtra("id", 0));

        Intent kq = open("{\"type\":4,\"time\":\"2026-12-17\"}", "今日考勤提醒");
        assertEquals(OfficeStatisticsActivity.class.getName(), kq.getComponent().getClassName());
        assertEquals("2026", kq.getStringExtra("year"));
        assertEquals("12", kq.getStringExtra("month"));
    }
}
