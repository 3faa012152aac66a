/*
 * Settings screen that shows the user's avatar from bundle values and keeps a play flag in
 * preferences. It starts or stops the file-sharing CoreService from a checkbox and sends row
 * clicks to web pages, other screens, cache clearing, logout or an update check. The update check
 * goes through SettingContract.Presenter.update_ok, and its answer comes back in updateOk.
 * updateOk stores the server's release data in static Constants fields and compares the version
 * name with the installed one. Leaving by the title back icon or the hardware back key stops
 * CoreService first. The receiver registered in initViews is unregistered in onDestroy.
 */
package com.welnerix.appraisal_assistant.main.login;

import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import cc.ibooker.ztextviewlib.MarqueeTextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.welnerix.appraisal_assistant.App;
import com.welnerix.appraisal_assistant.Constants;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.appservice.receiver.CoreService;
import com.welnerix.appraisal_assistant.appservice.receiver.MybroadcastReceiver;
import com.welnerix.appraisal_assistant.base.BaseActivity;
import com.welnerix.appraisal_assistant.entitys.UpdateEntity;
import com.welnerix.appraisal_assistant.main.ChangeAccountActivity;
import com.welnerix.appraisal_assistant.main.SplashActivity;
import com.welnerix.appraisal_assistant.main.WebViewActivity;
import com.welnerix.appraisal_assistant.main.management.FieldActivity;
import com.welnerix.appraisal_assistant.main.management.LoginLogActivity;
import com.welnerix.appraisal_assistant.main.survey.ChargeCalculationActivity;
import com.welnerix.appraisal_assistant.utils.CleanMessageUtil;
import com.welnerix.appraisal_assistant.utils.PermissionsUtil;
import com.welnerix.appraisal_assistant.utils.PreferencesManager;
import com.welnerix.appraisal_assistant.utils.StringUtils;
import com.welnerix.appraisal_assistant.utils.ToastUtil;
import com.welnerix.appraisal_assistant.weight.CharAvatarView;
import com.welnerix.appraisal_assistant.weight.CircleImageView;
import com.squareup.picasso.Picasso;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;

import io.reactivex.ObservableTransformer;

/**
 * 系统设置
 */
public class SettingActivity extends BaseActivity<SettingContract.View, SettingContract.Presenter> implements SettingContract.View {
    /**
     * Filled from PreferencesManager in initViews; they start as empty strings so they are never
     * null before then.
     */
    private String mLanguage = "";
    private String mDeviceType = "";
    /**
     * Each BindView field is assigned by SettingActivity_ViewBinding from the layout ids and set
     * back to null by its unbind, so these fields are only valid between the two.
     */
    @BindView(R.id.aboutUs)
    RelativeLayout aboutUs;
    @BindView(R.id.cleanPicture)
    RelativeLayout cleanPicture;
    @BindView(R.id.registerProtocol)
    RelativeLayout registerProtocol;
    @BindView(R.id.privacyPolicy)
    RelativeLayout privacyPolicy;
    @BindView(R.id.tvVersion)
    TextView tvVersion;


    @BindView(R.id.ivHead)
    CircleImageView ivHead;
    @BindView(R.id.mCharAvatarView)
    CharAvatarView mCharAvatarView;
    @BindView(R.id.rlLoginLog)
    RelativeLayout rlLoginLog;
    @BindView(R.id.logout)
    LinearLayout logout;

    @BindView(R.id.bar_0_view)
    View bar0View;
    @BindView(R.id.llTitle)
    LinearLayout llTitle;
    @BindView(R.id.tvMessage)
    MarqueeTextView tvMessage;

    @BindView(R.id.ibHome)
    ImageButton ibHome;
    @BindView(R.id.llButton)
    LinearLayout llButton;


    @BindView(R.id.mIvTitle)
    ImageView mIvTitle;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.ibSearch)
    ImageButton ibSearch;
    @BindView(R.id.ibAdd)
    ImageButton ibAdd;
    @BindView(R.id.mTvConfirm)
    TextView mTvConfirm;

    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mLayTitle)
    LinearLayout mLayTitle;

    @BindView(R.id.rlUpdate)
    RelativeLayout rlUpdate;
    @BindView(R.id.tvVersionNow)
    TextView tvVersionNow;
    /**
     * Unlike chkPlay, this box is not set from stored preferences in initViews, so it opens
     * unchecked; its click listener there starts or stops CoreService.
     */
    @BindView(R.id.chk_service)
    CheckBox mChkService;
    /**
     * Mirrors PreferencesManager's play flag: initViews reads it, and every click writes it back.
     */
    @BindView(R.id.chkPlay)
    CheckBox chkPlay;

    /**
     * Returns the activity itself as the contract view, so presenter results arrive in updateOk
     * and file_ip_ok below.
     */
    @Override
    public SettingContract.View createView() {
        return this;
    }

    @Override
    public SettingContract.Presenter createPresenter() {
        return new SettingPresenter(mContext);
    }

    @Override
    public void getError(int code) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    /**
     * Besides the immersion bar, this turns the title icon into a back button and fills the
     * upgrade line from Bugly's cached upgrade info.
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(mToolbar)
                .statusBarDarkFont(false, 0.2f)
                .init();
        mIvTitle.setVisibility(View.VISIBLE);
        mIvTitle.setImageResource(R.drawable.back_white);
        // 返回
        mIvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The service is stopped before finish so that file sharing does not keep running
                // after the screen is left this way; the hardware back key gets the same treatment
                // in onKeyDown.
                stopService(new Intent(SettingActivity.this, CoreService.class));
                finish();
            }
        });
        // 设置标题
        mTvTitle.setText(getResources().getString(R.string.系统设置));
        loadUpgradeInfo();
    }

    @Override
    public void initViews() {
        // TextUtils.isEmpty treats null and "" alike. With a head_portrait value, Picasso loads it
        // into the round image; otherwise the round image is hidden and the character avatar shows
        // real_name.
        if (!TextUtils.isEmpty(getBundleValue("head_portrait"))) {
            Picasso.with(mContext).load(getBundleValue("head_portrait")).placeholder(R.mipmap.ic_launcher).into(ivHead);
            ivHead.setVisibility(View.VISIBLE);
            mCharAvatarView.setVisibility(View.GONE);
        } else {
            Picasso.with(mContext).load(R.mipmap.ic_launcher).into(ivHead);
            ivHead.setVisibility(View.GONE);
            mCharAvatarView.setVisibility(View.VISIBLE);
            mCharAvatarView.setText(getBundleValue("real_name"));
        }
        // The receiver instance is kept in mMybroadcastReceiver because onDestroy must unregister
        // that same object.
        IntentFilter intentFilter = new IntentFilter("jnp");
        mMybroadcastReceiver = new MybroadcastReceiver(null, this);
        registerReceiver(mMybroadcastReceiver, intentFilter);
        mLanguage = PreferencesManager.getInstance().getLanguage();
        mDeviceType = PreferencesManager.getInstance().getDeviceType();
        chkPlay.setChecked(PreferencesManager.getInstance().isPlay());
        chkPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onClick runs after the box has toggled, so isChecked already holds the new state
                // and the stored flag matches what the user sees.
                PreferencesManager.getInstance().setPlay(chkPlay.isChecked());
            }
        });
        mChkService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Storage permission is requested on every click, whatever the network state turns
                // out to be.
                PermissionsUtil.RequestPermissions(SettingActivity.this, "android.permission.WRITE_EXTERNAL_STORAGE");
                // Status 2 refuses sharing: the box is forced back to unchecked and the service
                // is stopped if it is running.
                if (StringUtils.getNetworkStatus(getApplicationContext()) == 2) {
                    ToastUtil.showShortToast("当前网络为数据流量请使用WiFi");
                    mChkService.setChecked(false);
                    stopService(new Intent(SettingActivity.this, CoreService.class));
                } else {
                    // As with chkPlay, isChecked is the state after the click: checked starts
                    // CoreService, unchecked stops it.
                    if (mChkService.isChecked()) {
                        ToastUtil.showShortToast("巨能评文件共享启动");
                        startService(new Intent(SettingActivity.this, CoreService.class));
                    } else {
                        ToastUtil.showShortToast("巨能评文件共享停止");
                        stopService(new Intent(SettingActivity.this, CoreService.class));
                    }

                }
            }
        });
    }

    @Override
    public void initData() {
        // The version label is a fixed string here; updateOk compares the server version against
        // StringUtils.getVersion instead, not against this text.
        tvVersion.setText("v2.6.5");
    }

    @Override
    public void initListeners() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the registerReceiver call in initViews.
        unregisterReceiver(mMybroadcastReceiver);
    }

    MybroadcastReceiver mMybroadcastReceiver;
    public boolean isRunning = true;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the down event of the back key stops CoreService. The event still goes to super, so
        // the normal back handling runs afterwards.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            stopService(new Intent(SettingActivity.this, CoreService.class));
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * One handler for the ten ids bound in SettingActivity_ViewBinding, chosen by view id. The web
     * rows open WebViewActivity with url and title extras.
     */
    @OnClick({R.id.aboutUs, R.id.cleanPicture, R.id.logout, R.id.privacyPolicy, R.id.registerProtocol, R.id.rlLoginLog, R.id.rlUpdate, R.id.rlCharge, R.id.rlField, R.id.rlChangeAccount})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.aboutUs://关于我们
                intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("url", "http://api.appraisal.example/protocol/aboutUs%20.html");
                intent.putExtra("title", "关于我们");
                startActivity(intent);
                break;
            case R.id.cleanPicture://清理缓存
                // The toast is shown right after the call, without checking any result from it.
                CleanMessageUtil.clearAllCache(mContext);
                ToastUtil.showShortToast("清理完成~");
                break;
            case R.id.logout://退出登录
                // Confirming sets the global App.IsExit flag, returns RESULT_OK to the activity
                // that started this one, and closes; cancelling only closes the dialog.
                new SweetAlertDialog(mContext, SweetAlertDialog.NORMAL_TYPE)
                        .setTitleText("确认退出登录吗？")
                        .setCancelText("取消")
                        .setConfirmText("确认")
                        .showCancelButton(true)
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismiss();
                                App.IsExit = true;
                                setResult(RESULT_OK);
                                finish();
                            }
                        })
                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.cancel();
                            }
                        })
                        .show();
                break;
            case R.id.privacyPolicy:
                intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("url", "http://api.appraisal.example/protocol/privacyPolicyAndroid230320.html");
                intent.putExtra("title", "隐私策略");
                startActivity(intent);
                break;
            case R.id.registerProtocol:
                intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("url", "http://api.appraisal.example/protocol/registerProtocol.html");
                intent.putExtra("title", "用户协议");
                startActivity(intent);
                break;
            case R.id.rlChangeAccount:
                // Request code 1001 is matched in onActivityResult, where a RESULT_OK from the
                // account screen also closes this one.
                startActivityForResult(ChangeAccountActivity.class, 1001);
                break;
            case R.id.rlCharge:
                startActivity(ChargeCalculationActivity.class);
                break;
            case R.id.rlField:
                startActivity(FieldActivity.class);
                break;
            case R.id.rlUpdate:
                // This only starts the check; the outcome is shown later by updateOk.
                mPresenter.update_ok();
                break;
            case R.id.rlLoginLog:
                intent = new Intent(this, LoginLogActivity.class);
                intent.putExtra("id", 0);
                startActivity(intent);
                break;
        }
    }

    /**
     * 加载升级信息
     */
    private void loadUpgradeInfo() {
        // Returns early while the binding has not set the view or after unbind has cleared it.
        if (tvVersionNow == null) return;
        // Bugly returns null when it knows of no upgrade strategy; otherwise its versionName is
        // shown after the "最新版本: " prefix.
        UpgradeInfo upgradeInfo = Beta.getUpgradeInfo();
        if (upgradeInfo == null) {//没有版本更新
            tvVersionNow.setText("无升级信息");
        } else {//有版本更新
            StringBuilder info = new StringBuilder();
            info.append("最新版本: ");
            info.append(upgradeInfo.versionName);
            tvVersionNow.setText(info);
        }
    }

    @Override
    public void updateOk(UpdateEntity data) {
        // Null data is ignored. Otherwise the server's version name, notes, file URL and
        // must-update flag are copied into Constants before the comparison, so they are stored in
        // both branches.
        if (data != null) {
            String version = StringUtils.getVersion(this);
            Constants.VERSION = data.getAndroid_vername();
            Constants.BBSM = data.getAndroid_explain();
            Constants.URL = data.getAndroid_fileurl();
            Constants.IS_MUST = data.getAndroid_isMust();
            // The comparison is exact string equality, so "1.0" against "1.0.0", or an older
            // server version, still counts as an upgrade.
            if (data.getAndroid_vername().equals(version)) {
                ToastUtil.showShortToast("当前已经是最新版");
            } else {
                tvVersionNow.setText("有升级信息");
            }
        }
    }

    @Override
    public void file_ip_ok(String data) {
        // Only shows the sharing-started toast.
        ToastUtil.showShortToast("巨能评文件共享启动");
    }

    /**
     * 绑定生命周期
     */
    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }

    /**
     * 应用程序重启
     */
    private void initAndRestartApp(String language) {
        Intent intent = new Intent(this, SplashActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("action", "language");
        startActivity(intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the change-account request with RESULT_OK closes this screen; any other result is
        // ignored.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            finish();
        }

    }


}
