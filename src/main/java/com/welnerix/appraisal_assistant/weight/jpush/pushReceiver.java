/*
 * Handles JPush broadcasts by their action string. A registration broadcast stores the device id
 * in Constants.registration_id. A delivered notification plays sounds and sends a "PUSH_MESSAGE"
 * broadcast, and an opened notification launches the screen that matches its payload. Both
 * notification paths decode the "cn.jpush.android.EXTRA" JSON into jpushEntity and branch on its
 * type, and for some types also on sort or on phrases in the alert text. printBundle only builds
 * the diagnostic string logged at the start of each broadcast, and the remaining actions are only
 * logged.
 */
package com.welnerix.appraisal_assistant.weight.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.helper.Logger;

import com.google.gson.Gson;
import com.welnerix.appraisal_assistant.Constants;
import com.welnerix.appraisal_assistant.MainActivity;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.main.my.MessageDetailActivity;
import com.welnerix.appraisal_assistant.main.my.MyPayActivity;
import com.welnerix.appraisal_assistant.main.office.activity.OfficeInfoActivity;
import com.welnerix.appraisal_assistant.main.office.activity.OfficeStatisticsActivity;
import com.welnerix.appraisal_assistant.main.survey.SurveyInfoActivity;
import com.welnerix.appraisal_assistant.utils.PlayerUtil;
import com.welnerix.appraisal_assistant.utils.PreferencesManager;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class pushReceiver extends BroadcastReceiver {
    private Context mContext ;

    private static final String TAG = pushReceiver.class.getSimpleName();
    private OnPushListener onPushListener;
    @Override
    public void onReceive(Context context, Intent intent) {

        // A missing extra or unparsable EXTRA throws an exception that is caught below. When that
        // happens, the steps after the throw for this broadcast are skipped and the error is logged.
        try {
            // Saved first so that the branches below, which start activities and send broadcasts
            // through mContext, act on this broadcast's context.
            mContext = context;
            Bundle bundle = intent.getExtras();

        // This runs before any action check, so every broadcast is logged with its full extras,
        // whether it is handled or not.
        Log.d(TAG, "通知==============来了"+ "+action" + intent.getAction() + ", extras: " + printBundle(bundle)
                +"\n"+
                ", extra_alert: " + bundle.getString("cn.jpush.android.ALERT"));


            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                // The id lives in a static field, so each later registration broadcast replaces it
                // and it does not outlive the process.
                Constants.registration_id = regId;
                Log.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);

            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));

            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 接收到推送下来的通知");

                int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                Logger.d(TAG, "[MyReceiver] 接收到推送下来的通知的notifactionId: " + notifactionId);

                //收到推送
                String json = bundle.getString("cn.jpush.android.EXTRA");
                Gson gson = new Gson();
                // Gson maps the EXTRA JSON keys onto jpushEntity fields by name. Keys missing from
                // the JSON leave the ints at 0 and time at null, so a payload without "type"
                // matches no case.
                jpushEntity jp = gson.fromJson(json,jpushEntity.class);

                // The beep and vibration run for every delivered notification, before the type is
                // examined.
                PlayerUtil.playBeepSoundAndVibrate(context);
                switch (jp.type) {
                    case 1:
                        Log.w("TAG","push1=============: ====");

                        break;
                    case 2://项目详情
                        // The voice prompt plays only when the user preference allows it, while
                        // the broadcast below is sent either way.
                        if (PreferencesManager.getInstance().isPlay()) {
                            PlayerUtil.playPush(R.raw.project);
                        }

                        // The broadcast carries no extras, so a receiver registered for
                        // "PUSH_MESSAGE" learns only that a type 2 or type 3 push arrived.
                        mContext.sendBroadcast(new Intent("PUSH_MESSAGE"));
                        Log.w("TAG","push2=============: ===="+json);

                        break;
                    case 3://支付回调
                        mContext.sendBroadcast(new Intent("PUSH_MESSAGE"));
                        Log.w(TAG,"push3=============: ===="+json);
                        break;
                    case 4://考勤
                        String alert = bundle.getString("cn.jpush.android.ALERT");
                        // The attendance sound needs both the phrase "上班时间" in the alert and the
                        // play preference. The alert text comes from the bundle, not from the
                        // JSON.
                        if (alert.contains("上班时间") && PreferencesManager.getInstance().isPlay()) {
                            PlayerUtil.playPush(R.raw.kq);
                        }
                        Log.w(TAG,"push4=============: ===="+alert);

                        break;

                }

                // Called after the switch for every type value, including values with no case,
                // such as 0.
                PlayerUtil.onDestroy();


            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {

                Log.w(TAG,"用户点击打开了通知");

                String json = bundle.getString("cn.jpush.android.EXTRA");
                Gson gson = new Gson();
                jpushEntity jp = gson.fromJson(json,jpushEntity.class);



                Log.w(TAG,"time==============来了"+jp.time);

                switch (jp.type) {
                    case 1:
                        Intent intent3 = new Intent(mContext, MessageDetailActivity.class);
                        intent3.putExtra("id", jp.id);
                        intent3.putExtra("is_edit",1);
                        // NEW_TASK is needed because the receiver's context is not an Activity.
                        // CLEAR_TOP removes any screens above an existing instance of the target
                        // in that task.
                        intent3.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent3);


                        break;
                    case 2:
                        // sort chooses the screen for type 2: 2 opens an office approval, 1 opens
                        // a survey, and any other value opens nothing.
                        if (jp.sort==2) {
                            int actionType;
                            String alert = bundle.getString("cn.jpush.android.ALERT");
                            // The first phrase found wins, so an alert that contains both "待办审批"
                            // and "待读抄送" gets actionType 1. An alert with neither phrase gets 2.
                            if (alert.contains("待办审批")){
                                actionType=1;
                            }else if (alert.contains("待读抄送")){
                                actionType=3;
                            }else {
                                actionType=2;
                            }

                            Intent intent1 = new Intent(mContext, OfficeInfoActivity.class);
                            intent1.putExtra("id", jp.id);
                            intent1.putExtra("actionType",actionType);
                            // Only actionType 2 carries a status, again chosen by first match:
                            // "审核通过" gives 1, "驳回" gives 2, "撤销" gives 3, and none gives 0. For
                            // example, an alert containing only "驳回" yields actionType 2 and
                            // status 2.
                            if (actionType==2) {
                                int tag = 0;
                                if (alert.contains("审核通过")) {
                                    tag = 1;
                                } else if (alert.contains("驳回")) {
                                    tag = 2;
                                } else if (alert.contains("撤销")) {
                                    tag = 3;
                                }
                                intent1.putExtra("status", tag);
                            }
                            intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |Intent.FLAG_ACTIVITY_NEW_TASK);
                            mContext.startActivity(intent1);
                        }else if (jp.sort==1){
                            Intent intent1 = new Intent(mContext, SurveyInfoActivity.class);
                            // The survey screen gets jp.id as project_id, jp.status as
                            // project_status, the survey id and count, and the fixed "pr_push"
                            // extra.
                            intent1.putExtra("project_id", jp.id);
                            intent1.putExtra("project_status",jp.status);
                            intent1.putExtra("survey_id",jp.getSurvey_id());
                            intent1.putExtra("pr_push","pr_push");
                            intent1.putExtra("survey_count",jp.getSurvey_count());
                            intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |Intent.FLAG_ACTIVITY_NEW_TASK);
                            mContext.startActivity(intent1);
                        }
                        break;
                    case 3:
                        Intent intent2 = new Intent(mContext, MyPayActivity.class);
                        intent2.putExtra("id", jp.id);
                        intent2.putExtra("push","push");
                        intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent2);
                        break;
                    case 4:
                        String alert = bundle.getString("cn.jpush.android.ALERT");
                        // MainActivity starts first only when the alert contains this exact
                        // phrase. OfficeStatisticsActivity is started after it in every type 4
                        // case.
                        if (alert.contains("下班了，确认是否打卡?")) {
                            Intent it = new Intent(mContext, MainActivity.class);
                            it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |Intent.FLAG_ACTIVITY_NEW_TASK);
                            mContext.startActivity(it);
                        }

                        Intent intent4 = new Intent(mContext, OfficeStatisticsActivity.class);
                        intent4.putExtra("time", jp.time);
                        // time needs at least 7 characters. For a value shaped like yyyy-MM-dd,
                        // year is characters 0–3 and month is characters 5–6. A shorter or null
                        // time throws here, after any MainActivity start above.
                        intent4.putExtra("year", jp.time.substring(0, 4));
                        intent4.putExtra("month", jp.time.substring(5, 7));
                        intent4.putExtra("kq_push", "kq_push");
                        intent4.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent4);


                        break;


                }

            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

            } else if("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // Defaults to false when the extra is absent.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                Log.w(TAG, "[MyReceiver]" + intent.getAction() +" connected state change to "+connected);
            } else {
                Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e){
            Log.e(TAG, "[MyReceiver] Failed to handle push broadcast", e);
        }

    }

    public void setOnPushListener(OnPushListener onPushListener ){
        this.onPushListener = onPushListener;
    }

    public interface OnPushListener{
            void getData();

    }

    /**
     * Plain holder for the EXTRA JSON, filled by Gson. onReceive reads its private fields
     * directly, which Java allows from the enclosing class.
     */
    public class jpushEntity{
        // 推送类型：1消息 2项目/审批 3支付 4考勤
        private int type;
        /**
         * Read only when a type 2 notification is opened, to choose between the office and survey
         * screens.
         */
        private int sort;
        /**
         * Forwarded as project_status to the survey screen.
         */
        private int status;
        /**
         * Passed as the id extra, or as project_id for surveys, to whichever screen is opened.
         */
        private int id;
        /**
         * Read only for type 4, where its first seven characters give the year and month.
         */
        private String time;
        private int userid;
        /**
         * Forwarded unchanged to the survey screen, like survey_id below.
         */
        private int survey_count;
        private int survey_id;

        public int getSurvey_id() {
            return survey_id;
        }

        public void setSurvey_id(int survey_id) {
            this.survey_id = survey_id;
        }

        public int getUserid() {
            return userid;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }

        public void setId(int id){
            this.id = id;
        }
        public int getId(){
            return id;
        }

        public int getSurvey_count() {
            return survey_count;
        }

        public void setSurvey_count(int survey_count) {
            this.survey_count = survey_count;
        }

        public void setSort(int sort){
            this.sort = sort;
        }
        public int getSort(){
            return sort;
        }

        public void setStatus(int status){
            this.status = status;
        }
        public int getStatus(){
            return status;
        }

        public void setType(int type){
            this.type = type;
        }
        public int getType(){
            return type;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        // Builds one line per bundle key. A null bundle makes keySet throw, which the catch in
        // onReceive absorbs.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            // The notification id and the connection flag are read as int and boolean. Every other
            // key apart from EXTRA falls through to bundle.get.
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if(key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty or missing EXTRA is logged and skipped, leaving no line for that key.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    Logger.i(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it =  json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next();
                        // Each JSON field gets its own line labelled with the outer EXTRA key. For
                        // example, {"type":2,"id":5} yields lines such as
                        // "key:cn.jpush.android.EXTRA, value: [type - 2]".
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " +json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // A malformed EXTRA adds no lines, and lines already appended for other keys
                    // are kept.
                    Logger.e(TAG, "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.get(key));
            }
        }
        return sb.toString();
    }
}
