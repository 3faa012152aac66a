/*
 * Carries server state from CoreService to whichever screen started sharing. It uses a broadcast
 * with action "jnp" and an int status extra: 1 started, 2 stopped, 3 error. The static helpers
 * send these broadcasts. An instance holding OfficeAddActivity updates its start button and
 * isRunning flag, while one holding only SettingActivity reacts to a start alone. On a start, both
 * paths submit the sharing address, the local IP plus CoreService.port, through the screen's
 * presenter.
 */
package com.welnerix.appraisal_assistant.appservice.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.main.login.SettingActivity;
import com.welnerix.appraisal_assistant.main.office.activity.OfficeAddActivity;
import com.welnerix.appraisal_assistant.utils.LogUtils;
import com.welnerix.appraisal_assistant.utils.NetUtils;

public class MybroadcastReceiver extends BroadcastReceiver {

    /**
     * Either may be null; a non-null office activity takes precedence, and otherwise the setting
     * activity must be non-null.
     */
    private OfficeAddActivity mOfficeAddActivity;
    private SettingActivity mSettingActivity;


    public MybroadcastReceiver(OfficeAddActivity officeAddActivity, SettingActivity settingActivity) {
        mOfficeAddActivity = officeAddActivity;
        mSettingActivity = settingActivity;
    }

    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("jnp")) {
            // Defaults to 0 when the extra is missing, which falls to the default branch and does
            // nothing.
            int status = intent.getIntExtra("status", 0);

            if (mOfficeAddActivity != null) {
                switch (status) {
                    case 1:
                        mOfficeAddActivity.TvStartService.setBackgroundResource(R.drawable.button_normal_red);
                        mOfficeAddActivity.TvStartService.setText("停止服务器");

                        //提交共享地址
                        mOfficeAddActivity.mPresenter.FileIp(NetUtils.getLocalIPAddress().toString().substring(1)+":"+CoreService.port);
                        // isRunning is set to false on start and to true on stop or error; the
                        // activity's own code decides what that value means.
                        mOfficeAddActivity.isRunning = false;
                        LogUtils.logD("MybroadcastReceiver：", "服务器已经启动，访问地址是：\n" + "http://" + NetUtils.getLocalIPAddress().toString().substring(1)+":"+CoreService.port);
                        break;
                    case 2:
                        mOfficeAddActivity.TvStartService.setBackgroundResource(R.drawable.button_normal_blue);
                        mOfficeAddActivity.TvStartService.setText("启动服务器");
                        mOfficeAddActivity.isRunning = true;
                        break;
                    // An error resets the button in the same way as a stop.
                    case 3:
                        mOfficeAddActivity.TvStartService.setText("启动服务器");
                        mOfficeAddActivity.TvStartService.setBackgroundResource(R.drawable.button_normal_blue);
                        mOfficeAddActivity.isRunning = true;
                        break;
                    default:
                        break;
                }
            }
            else {
                switch (status) {
                    case 1:
                        //提交共享地址
                        mSettingActivity.mPresenter.FileIp(NetUtils.getLocalIPAddress().toString().substring(1)+":"+CoreService.port);
                        LogUtils.logD("MybroadcastReceiver：", "服务器已经启动，访问地址是：\n" + "http://" + NetUtils.getLocalIPAddress().toString().substring(1)+":"+CoreService.port);
                        break;
                            default:
                        break;
                }
            }
    }
    }

    public static void onServerStart(Context context, String data) {
        sendBroadcast(context, 1, data);
    }

    public static void onServerStop(Context context) {
        sendBroadcast(context, 2);
    }

    public static void onServerError(Context context, String error) {
        sendBroadcast(context, 3, error);
    }


    /**
     * The msg extra carries the host address for status 1 or the error message for status 3.
     */
    private static void sendBroadcast(Context context, int status, String msg) {
        Intent intent = new Intent("jnp");
        intent.putExtra("status", status);
        intent.putExtra("msg", msg);
        context.sendBroadcast(intent);
    }

    private static void sendBroadcast(Context context, int status) {
        Intent intent = new Intent("jnp");
        intent.putExtra("status", status);
        context.sendBroadcast(intent);
    }
}
