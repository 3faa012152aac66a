/*
 * Splash screen that waits one second, then either sends the user to the login screen or re-checks
 * the saved credentials through SplashPresenter. The wait is a Handler message posted in initData
 * and removed in onDestroy, and its handler calls suggestLaunch. The presenter answers through one
 * of three View callbacks. loginResult stores the account and token in PreferencesManager and
 * opens MainActivity. isMustUpdate opens MainActivity with only the update data. login_err returns
 * to LoginActivity with the saved work number and password attached. Each of these exits, and
 * getError, calls finish() so the splash leaves the back stack.
 */
package com.welnerix.appraisal_assistant.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.welnerix.appraisal_assistant.Constants;
import com.welnerix.appraisal_assistant.MainActivity;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.base.BaseActivity;
import com.welnerix.appraisal_assistant.entitys.AccountEntity;
import com.welnerix.appraisal_assistant.entitys.LoginUpdateEntity;
import com.welnerix.appraisal_assistant.entitys.TokenEntity;
import com.welnerix.appraisal_assistant.main.login.LoginActivity;
import com.welnerix.appraisal_assistant.utils.DateUtils;
import com.welnerix.appraisal_assistant.utils.PlayerUtil;
import com.welnerix.appraisal_assistant.utils.PreferencesManager;
import com.welnerix.appraisal_assistant.utils.ToastUtil;

import io.reactivex.ObservableTransformer;

public class SplashActivity extends BaseActivity<SplashContract.View, SplashContract.Presenter> implements SplashContract.View {

    /**
     * The Message.what value the handler reacts to; onDestroy removes pending messages with this
     * value.
     */
    private static final int MSG_LOADING_TIMEOUT = 0;
    /**
     * Delay in milliseconds before suggestLaunch runs, so the splash layout shows for about one
     * second.
     */
    private static final int LOADING_DELAYED = 1_000;


    /**
     * Runs on the main thread's looper; only MSG_LOADING_TIMEOUT triggers suggestLaunch, and any
     * other what value is ignored.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_LOADING_TIMEOUT:
                    suggestLaunch();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public SplashContract.View createView() {
        return this;
    }

    @Override
    public SplashContract.Presenter createPresenter() {
        return new SplashPresenter(mContext);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.fitsSystemWindows(true)//使用该属性,必须指定状态栏颜色
                .statusBarColor(R.color.translucent_00_color)
                .navigationBarColor(R.color.translucent_00_color)
                .statusBarDarkFont(true, 0.2f)//原理：如果当前设备支持状态栏字体变色，会设置状态栏字体为黑色，如果当前设备不支持状态栏字体变色，会使当前状态栏加上透明度，否则不执行透明度
                .init();
    }

    @Override
    public void initViews() {

    }

    /**
     * Only starts the one-second timer; the launch decision itself is made later in suggestLaunch.
     */
    @Override
    public void initData() {
        mHandler.sendEmptyMessageDelayed(MSG_LOADING_TIMEOUT, LOADING_DELAYED);
    }

    @Override
    public void initListeners() {

    }

    /**
     * A non-empty stored user id is taken to mean an earlier login, so the saved work number and
     * password are sent to the server again. Otherwise the user goes straight to LoginActivity and
     * the splash finishes.
     */
    private void suggestLaunch() {
        if (!(PreferencesManager.getInstance().getUserId().equals(""))) {
            mPresenter.checkLogin(PreferencesManager.getInstance(this).getWorkNo(),
                    PreferencesManager.getInstance(this).getPassword());
        } else {
            startActivity(LoginActivity.class);
            finish();
        }
    }

    /**
     * Any error code, whatever its value, leads back to the login screen.
     */
    @Override
    public void getError(int errno) {
        startActivity(LoginActivity.class);
        finish();
    }


    /**
     * Zero and positive statuses do nothing, and any negative status plays the raw kq sound. A
     * status of -1 then shows a toast with the name, today's date and the work time; -2 shows the
     * same with the off-work time. Both of these are followed by a beep and vibration, while other
     * negative values only play the sound. For example, status -2 with OffTime "18:00" shows the
     * name, the date, "18:00" and the fixed message.
     */
    public void officeStatus(int OfficeKqStatus, String Username, String Time, String OffTime) {
        if (OfficeKqStatus < 0) {
            PlayerUtil.playPush(R.raw.kq);
            if (OfficeKqStatus == -1) {
                ToastUtil.showShortToast(Username + " " + DateUtils.getSystemDate() + " " + Time + " " + "上班极速打卡成功");
                PlayerUtil.playBeepSoundAndVibrate(this);
            } else if (OfficeKqStatus == -2) {
                ToastUtil.showShortToast(Username + " " + DateUtils.getSystemDate() + " " + OffTime + " " + "下班极速打卡成功");
                PlayerUtil.playBeepSoundAndVibrate(this);
            }
        }
    }

    /**
     * Removing the pending timeout first keeps suggestLaunch from starting a login or a new
     * activity after this screen is gone. PlayerUtil is released after the base teardown.
     */
    @Override
    protected void onDestroy() {
        mHandler.removeMessages(MSG_LOADING_TIMEOUT);
        super.onDestroy();
        PlayerUtil.onDestroy();
    }

    /**
     * Called after a code-0 reply. It first announces any quick check-in and sets the push alias
     * to the work number joined with Constants.registration_id. It then copies the account and
     * token fields into preferences, so all values are written before MainActivity starts.
     */
    @Override
    public void loginResult(AccountEntity mEntity, TokenEntity tokenEntity, LoginUpdateEntity entity) {
        officeStatus(mEntity.getOfficeKqStatus(), mEntity.getReal_name(), mEntity.getWorkTime(), mEntity.getOffWorkTime());
        JPushInterface.setAlias(getApplicationContext(), 0, mEntity.getWork_no() + Constants.registration_id);
        PreferencesManager.getInstance(this).setCurrentTime(mEntity.getLastlogin_time());
        PreferencesManager.getInstance(this).setPhone(mEntity.getPhone());
        PreferencesManager.getInstance(this).setUserId(mEntity.getId());
        PreferencesManager.getInstance(this).setActiveTime(mEntity.getActive_time());
        PreferencesManager.getInstance(this).setWorkNo(mEntity.getWork_no());
        PreferencesManager.getInstance(this).setStartTime(mEntity.getStarttime());
        PreferencesManager.getInstance(this).setWorkTime(mEntity.getWorkTime());
        PreferencesManager.getInstance(this).setOffWorkTime(mEntity.getOffWorkTime());
        PreferencesManager.getInstance(this).setIsWorkDay(mEntity.isIsweekdays());
        PreferencesManager.getInstance(this).setHeadPortrait(mEntity.getHead_portrait());
        PreferencesManager.getInstance(this).setUserName(mEntity.getReal_name());
        PreferencesManager.getInstance(this).setAppUserId(mEntity.getId());
        PreferencesManager.getInstance(this).setToken(tokenEntity.getAccess_token());
        PreferencesManager.getInstance(this).setExpireTime(tokenEntity.getExpires_in());
        PreferencesManager.getInstance(this).setStatus(mEntity.getStatus());
        PreferencesManager.getInstance(this).setKqStatus(mEntity.getOfficeKqStatus());
        // The group model is stored as Gson JSON, or as an empty string when the account has none.
        PreferencesManager.getInstance(this).setOfficeKqGroup(mEntity.getOfficeKqGroupModel() != null ? new Gson().toJson(mEntity.getOfficeKqGroupModel()) : "");
        PreferencesManager.getInstance(this).setUserInfo(new Gson().toJson(mEntity));
        PreferencesManager.getInstance(this).setAccountDay(mEntity.getAccount_times_day());
        PreferencesManager.getInstance(this).setRoleId(mEntity.getRole_id());
        PreferencesManager.getInstance(this).setRoleKey(mEntity.getRole_key());
        // Work and off-work times come from the group model when there is one; without it the
        // fixed defaults 08:00 and 18:00 are stored.
        if (mEntity.getOfficeKqGroupModel() != null) {
            PreferencesManager.getInstance(this).setWorkDate(mEntity.getOfficeKqGroupModel().getWork_time());
            PreferencesManager.getInstance(this).setWorkOffDate(mEntity.getOfficeKqGroupModel().getWork_off_time());
        } else {
            PreferencesManager.getInstance(this).setWorkDate("08:00");
            PreferencesManager.getInstance(this).setWorkOffDate("18:00");
        }
        // The extras carry the account and the update data; info false with is_update true marks
        // the normal login path, the reverse of isMustUpdate.
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("data", mEntity);
        intent.putExtra("entity", entity);
        intent.putExtra("info", false);
        intent.putExtra("is_update", true);
        startActivity(intent);
        finish();
    }

    /**
     * Called for reply code -2. It opens MainActivity with only the update data, info true and
     * is_update false, and stores nothing in preferences.
     */
    @Override
    public void isMustUpdate(LoginUpdateEntity entity) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("entity", entity);
        intent.putExtra("info", true);
        intent.putExtra("is_update", false);
        startActivity(intent);
        finish();
    }

    /**
     * Shows the server or error message, then passes the saved work number and password to
     * LoginActivity as extras named username and password.
     */
    @Override
    public void login_err(String msg) {
        ToastUtil.showShortToast(msg);
        Bundle b = new Bundle();
        b.putString("username",
                PreferencesManager.getInstance(this).getWorkNo());
        b.putString("password",
                PreferencesManager.getInstance(this).getPassword());
        Intent intent = new Intent();
        intent.putExtras(b);
        intent.setClass(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Hands the base activity's bindToLifecycle transformer to the presenter, which passes it into
     * the login request.
     */
    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return this.<T>bindToLifecycle();
    }
}
