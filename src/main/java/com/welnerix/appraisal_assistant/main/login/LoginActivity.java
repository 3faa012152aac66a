/*
 * Login screen that shows which server the app points at, gates login behind an agreement checkbox
 * and a one-time privacy consent dialog, and sends the account with an MD5-hashed password to the
 * presenter. Tapping the right icon of the account field opens a QR scan, and a valid scan
 * replaces the stored server setting with the scanned JSON and switches the API domain. When the
 * presenter calls loginResult, the account and token are written to PreferencesManager and the
 * account is merged into a stored JSON list of past logins keyed by work number. The activity then
 * either opens MainActivity or posts a user-change event and returns a result. The md5Password
 * field carries the hash from the login click to loginResult, so the saved password is the one
 * that was sent.
 */
package com.welnerix.appraisal_assistant.main.login;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.welnerix.appraisal_assistant.App;
import com.welnerix.appraisal_assistant.Constants;
import com.welnerix.appraisal_assistant.MainActivity;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.base.BaseActivity;
import com.welnerix.appraisal_assistant.entitys.AccountEntity;
import com.welnerix.appraisal_assistant.entitys.LoginUpdateEntity;
import com.welnerix.appraisal_assistant.entitys.TokenEntity;
import com.welnerix.appraisal_assistant.event.ChangeUserEvent;
import com.welnerix.appraisal_assistant.main.QRCodeScanActivity;
import com.welnerix.appraisal_assistant.main.WebViewActivity;
import com.welnerix.appraisal_assistant.main.home.entity.ServerIpEntity;
import com.welnerix.appraisal_assistant.utils.DateUtils;
import com.welnerix.appraisal_assistant.utils.PlayerUtil;
import com.welnerix.appraisal_assistant.utils.PreferencesManager;
import com.welnerix.appraisal_assistant.utils.StringUtils;
import com.welnerix.appraisal_assistant.utils.ToastUtil;
import com.welnerix.appraisal_assistant.utils.UpdateManager;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class LoginActivity extends BaseActivity<LoginContract.View, LoginContract.Presenter> implements LoginContract.View {

    private static final String TAG = LoginActivity.class.getSimpleName();
    @BindView(R.id.ivLogo)
    ImageView ivLogo;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.etAccount)
    EditText etAccount;
    @BindView(R.id.etPassword)
    EditText etPassword;
    @BindView(R.id.btLogin)
    Button btLogin;
    @BindView(R.id.tvCompanyName)
    TextView tvCompanyName;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.tv_version)
    TextView tv_version;
    @BindView(R.id.layBottom)
    LinearLayout layBottom;
    @BindView(R.id.chkAgreement)
    CheckBox chkAgreement;
    // 登录发送的密码MD5，登录成功后保存的也是它（不保存明文密码）
    private String md5Password;

    @Override
    public LoginContract.Presenter createPresenter() {
        // The presenter gets the base class's mContext, and createView hands it this activity so
        // results come back into loginResult and isMustUpdate.
        return new LoginPresenter(mContext);
    }

    @Override
    public LoginContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // White status bar with dark status icons so they stay readable on the white login
        // background.
        mImmersionBar.statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    public void initViews() {
        // The stored server setting holds either one of two fixed base URLs, each shown with a
        // fixed company label, or the raw JSON that onActivityResult saved from a scanned QR code.
        if (PreferencesManager.getInstance().getServerIP().equals("https://api.appraisal.example")) {
            tvCompanyName.setText("示例信息技术服务有限公司");
        } else if (PreferencesManager.getInstance().getServerIP().equals("https://consulting.appraisal.example")) {
            tvCompanyName.setText("示例客户");
        } else {
            // Any other value is read as that QR JSON, which relies on onActivityResult storing
            // only barcodes that parsed to a ServerIpEntity.
            ServerIpEntity serverIpEntity = new Gson().fromJson(PreferencesManager.getInstance().getServerIP(), ServerIpEntity.class);
            tvCompanyName.setText(serverIpEntity.getUser());
        }
        tv_version.setText("v " + StringUtils.getVersion(this));
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("  已阅读并同意以下协议:《注册》《隐私策略》《用户协议》");
        // Offsets in the 29-character text: the two leading spaces are indices 0 and 1, so the
        // first 《 is at 13 and 《注册》 spans 13 to 16, and 《隐私策略》 starts at 17.
        int indexOfaboutTheApp = "  已阅读并同意以下协议:《注册》《隐私策略》《用户协议》".indexOf("《");
        int indexOfaboutTheApp1 = "  已阅读并同意以下协议:《注册》《隐私策略》《用户协议》".indexOf("《隐私策略》");
        //关于我们
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("url", "http://api.vendor.example/protocol/aboutUs%20.html");
                intent.putExtra("title", "关于我们");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.title_bg));
                ds.setUnderlineText(false);
            }
        };
        //隐私策略
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("url", "http://api.vendor.example/protocol/privacyPolicyAndroid230320.html");
                intent.putExtra("title", "隐私策略");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.title_bg));
                ds.setUnderlineText(false);
            }
        };
        //用户协议
        ClickableSpan clickableSpan3 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("url", "http://api.vendor.example/protocol/registerProtocol.html");
                intent.putExtra("title", "用户协议");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.title_bg));
                ds.setUnderlineText(false);
            }
        };
        // lastIndexOf gives 23, the start of 《用户协议》, so the end values 13+4=17, 17+6=23 and
        // 23+6=29 each stop exactly after a closing 》; changing the wording means these lengths
        // must change too.
        int indexOfPrivacyPolicy1 = "  已阅读并同意以下协议:《注册》《隐私策略》《用户协议》".lastIndexOf("《");

        //关于我们
        builder.setSpan(clickableSpan1, indexOfaboutTheApp, indexOfaboutTheApp + 4, 0);
        //隐私策略
        builder.setSpan(clickableSpan2, indexOfaboutTheApp1, indexOfaboutTheApp1 + 6, 0);
        //用户协议
        builder.setSpan(clickableSpan3, indexOfPrivacyPolicy1, indexOfPrivacyPolicy1 + 6, 0);

        // The gray span covers indices 0 to 12, the spaces and the lead-in text through the colon,
        // and stops just before the first 《 at 13.
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 0, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView never delivers taps to the ClickableSpans.
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        tvAgreement.setText(builder, TextView.BufferType.SPANNABLE);
        // A transparent highlight removes the colored block a TextView otherwise draws behind a
        // pressed link.
        tvAgreement.setHighlightColor(getResources().getColor(android.R.color.transparent));

        // The consent dialog returns on every visit until the user has accepted once and the flag
        // has been saved.
        if (!PreferencesManager.getInstance(mContext).getPrivacyAgree()) {
            //弹出隐私协议对话框
            permission();
        }

        // Checking the box asks for fine location only when the saved authority flag is already
        // true and the device is on API 23 or later; the reply is handled by request code 123 in
        // onRequestPermissionsResult.
        chkAgreement.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    boolean authority = PreferencesManager.getInstance().getAuthorityStatus();
                    if (authority && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION};
                        ActivityCompat.requestPermissions(LoginActivity.this, perms, 123);
                    }
                }
            }
        });
    }

    @SuppressLint("NeedOnRequestPermissionsResult")
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only code 123, from the agreement checkbox, is handled here, and a denial or an empty
        // result array stores false, so the next checkbox tick asks no more.
        if (requestCode == 123) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                PreferencesManager.getInstance(this).setAuthorityStatus(true);
            } else {
                PreferencesManager.getInstance(this).setAuthorityStatus(false);
            }
        }

    }

    /**
     * Clickable span that opens WebViewActivity for its own URL under one fixed title and draws
     * without an underline; permission() uses it to link text inside the consent dialog.
     */
    public class CustomUrlSpan extends ClickableSpan {

        private String url;
        private Context context;

        public CustomUrlSpan(Context context, String url) {
            this.context = context;
            this.url = url;
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(@NonNull View view) {
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("title", "协议及声明");
            context.startActivity(intent);
        }
    }

    /**
     * Builds the consent dialog from the privacy_content string, turning two fixed character
     * ranges into links, and the user's choice decides whether the activity stays open.
     */
    private void permission() {
        SpannableString spannableString = new SpannableString(getApplicationContext().getString(R.string.privacy_content));
        ClickableSpan span3 = new CustomUrlSpan(LoginActivity.this, "http://api.vendor.example/protocol/registerProtocol.html");
        // 40 to 48 and 49 to 57 are fixed offsets into the string resource, so any edit to that
        // text moves what these spans cover.
        spannableString.setSpan(span3, 40, 48, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan span4 = new CustomUrlSpan(LoginActivity.this, "http://api.vendor.example/protocol/privacyPolicyAndroid230320.html");
        spannableString.setSpan(span4, 49, 57, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        AlertDialog.Builder builder = new AlertDialog.Builder(LoginActivity.this);
        View view = getLayoutInflater().inflate(R.layout.privacy_dialog, null, false);
        TextView tvContent = view.findViewById(R.id.tvContent);
        tvContent.setText(spannableString);
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        builder.setView(view).setTitle(R.string.privacy_hint).setPositiveButton(R.string.agree, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 同意隐私政策，执行相应逻辑
                PreferencesManager.getInstance(getApplicationContext()).setPrivacyAgree(true);
                // After consent the App's onCreate runs again, so application setup that depends
                // on the privacy flag is redone now that it is true.
                App.getInstance().onCreate();
            }
        }).setNegativeButton(R.string.disagree, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Declining stores false and closes the login screen, so the next launch shows the
                // dialog again.
                PreferencesManager.getInstance(getApplicationContext()).setPrivacyAgree(false);
                dialog.dismiss();
                LoginActivity.this.finish();
            }
        });
        AlertDialog alertDialog = builder.create();
        // Both flags off means back and outside taps can't dismiss it, so the user must pick agree
        // or disagree.
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    @Override
    public void getError(int errorCode) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases PlayerUtil's sound state, which officeStatus may have used after a login.
        PlayerUtil.onDestroy();
        // The isRegistered check means only a registered instance is ever unregistered.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }


    @Override
    public void initListeners() {
    }

    @Override
    public void initData() {
        // Extras can carry saved credentials plus pending update details, which the login screen
        // shows on arrival.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String username = bundle.getString("username");
            String password = bundle.getString("password");
            String android_version = bundle.getString("android_version");
            String android_explain = bundle.getString("android_explain");
            String android_fileurl = bundle.getString("android_fileurl");
            boolean android_is_must = bundle.getBoolean("android_is_must");
            String version = StringUtils.getVersion(this);
            UpdateManager updateManager = new UpdateManager(this);
            // Uses non-short-circuit &, so all three nulls are checked, but the result is still
            // true only when the version, the notes and the file URL are all present.
            boolean androidEmpty = (android_version != null) & (android_explain != null) & (android_fileurl != null);
            if (androidEmpty) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    //Android6.0以上版本处理方式
                    int hasWriteStoragePermissionResult = ContextCompat.checkSelfPermission(this,
                            Manifest.permission.READ_EXTERNAL_STORAGE);
                    if (hasWriteStoragePermissionResult != PackageManager.PERMISSION_GRANTED) {
                        // The storage request is asynchronous, so the update dialog below opens
                        // right away without waiting for the answer.
                        ActivityCompat.requestPermissions(this,
                                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                                1);
                    }
                }
                updateManager.showNoticeDialog(this, android_version, version, android_version, android_explain, android_fileurl, android_is_must);
            }
            // A null extra leaves the field empty, since TextView shows null text as an empty
            // string.
            etAccount.setText(username);
            etPassword.setText(password);
        }
        Log.e(TAG, "initData: " + PreferencesManager.getInstance().getServerIP());
        etAccount.setOnTouchListener(new View.OnTouchListener() {
            // Reads taps on the account field's right compound drawable, index 2 of
            // getCompoundDrawables, and opens the QR scanner for request code 1001.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 取得右方向的图片
                Drawable drawable = etAccount.getCompoundDrawables()[2];
                //如果右方向没有图片，就返回
                if (drawable == null) {
                    return false;
                }
                // Only the finger lift counts, so one tap starts the scanner once rather than on
                // both down and up.
                if (event.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                }
                // Hit area is the drawable's width inside the right padding; e.g. width 600,
                // padding 20 and a 48-pixel icon open the scanner only for x above 532.
                if (event.getX() > etAccount.getWidth() - etAccount.getPaddingRight() - drawable.getIntrinsicWidth()) {
                    Intent intent = new Intent(LoginActivity.this, QRCodeScanActivity.class);
                    startActivityForResult(intent, 1001);
                }
                // Returning false in every case lets the EditText keep handling the touch for
                // focus and the keyboard.
                return false;
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled scan returns another result code and changes nothing.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1001) {
                //从二维码获取服务器地址并修改
                String barcode = data.getStringExtra("barcode");
                Gson gson = new Gson();
                ServerIpEntity serverIpEntity;
                try {
                    // A barcode Gson can't parse is caught and treated like one that parses to
                    // null, so both end in the invalid-code toast without touching the settings.
                    serverIpEntity = gson.fromJson(barcode, ServerIpEntity.class);
                } catch (JsonParseException e) {
                    serverIpEntity = null;
                }
                if (serverIpEntity == null) {
                    ToastUtil.showShortToast("二维码无效");
                    return;
                }
                // The raw barcode string, not the entity, is stored, which is why initViews parses
                // the server setting as JSON again on the next visit.
                PreferencesManager.getInstance(this).setServerIP(barcode);
                tvCompanyName.setText(StringUtils.getString(serverIpEntity.getUser()));
                // Switching the API domain now means the next login goes to the scanned server.
                App.getInstance().changeApi(serverIpEntity.getDomain());
            }
        }
    }

    @OnClick({R.id.btLogin, R.id.ivBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.btLogin:
                // Login is blocked until the agreement box is ticked; the box itself is never
                // checked in code.
                if (!chkAgreement.isChecked()) {
                    ToastUtil.showShortToast("请先阅读并同意用户协议以及隐私政策");
                    return;
                }
                String account = etAccount.getText().toString();
                String password = etPassword.getText().toString();
                // 由已保存的密码带入（SplashActivity、MainActivity）时已是MD5，原样发送
                md5Password = password.equals(getBundleValue("password", null)) ? password : StringUtils.md5(password);
                // md5Password is kept in the field because loginResult saves exactly this value
                // when the presenter reports success.
                mPresenter.checkLogin(account, md5Password);
                break;
        }
    }

    /**
     * Plays the check-in sound for any negative status but shows a toast and beep only for -1 or
     * -2, naming the start or end time given; zero or positive statuses do nothing.
     */
    public void officeStatus(int officeKqStatus, String name, String workTime, String offWorkTime) {
        if (officeKqStatus < 0) {//打卡 -1 上班打卡 -2 下班打卡
            PlayerUtil.playPush(R.raw.kq);
            if (officeKqStatus == -1) {

                ToastUtil.showShortToast(name + " " + DateUtils.getSystemDate() + " " + workTime + " 上班极速打卡成功");
                PlayerUtil.playBeepSoundAndVibrate(this);
            } else if (officeKqStatus == -2) {
                ToastUtil.showShortToast(name + " " + DateUtils.getSystemDate() + " " + offWorkTime + " 下班极速打卡成功");
                PlayerUtil.playBeepSoundAndVibrate(this);
            }
        }
    }

    @Override
    public void loginResult(AccountEntity accountEntity, TokenEntity tokenEntity, LoginUpdateEntity entity) {

        Gson gson = new Gson();
        // Check-in feedback comes first, so the sound and toast start before the preferences are
        // written and the screen changes.
        officeStatus(accountEntity.getOfficeKqStatus(), accountEntity.getReal_name(), accountEntity.getWorkTime(), accountEntity.getOffWorkTime());
        // The push alias joins the work number with Constants.registration_id; the 0 is the
        // sequence number the JPush call takes.
        JPushInterface.setAlias(getApplicationContext(), 0, accountEntity.getWork_no() + Constants.registration_id);

        PreferencesManager.getInstance(this).setCurrentTime(accountEntity.getLastlogin_time());
        PreferencesManager.getInstance(this).setPhone(accountEntity.getPhone());
        PreferencesManager.getInstance(this).setUserId(accountEntity.getId());
        PreferencesManager.getInstance(this).setActiveTime(accountEntity.getActive_time());
        PreferencesManager.getInstance(this).setWorkNo(accountEntity.getWork_no());
        PreferencesManager.getInstance(this).setStartTime(accountEntity.getStarttime());
        PreferencesManager.getInstance(this).setWorkTime(accountEntity.getWorkTime());
        PreferencesManager.getInstance(this).setOffWorkTime(accountEntity.getOffWorkTime());
        PreferencesManager.getInstance(this).setIsWorkDay(accountEntity.isIsweekdays());
        PreferencesManager.getInstance(this).setHeadPortrait(accountEntity.getHead_portrait());
        // The locally hashed password is stored, not anything returned by the server.
        PreferencesManager.getInstance(this).setPassword(md5Password);
        PreferencesManager.getInstance(this).setUserName(accountEntity.getReal_name());
        PreferencesManager.getInstance(this).setAppUserId(accountEntity.getId());
        PreferencesManager.getInstance(this).setToken(tokenEntity.getAccess_token());
        PreferencesManager.getInstance(this).setExpireTime(tokenEntity.getExpires_in());
        PreferencesManager.getInstance(this).setUserInfo(gson.toJson(accountEntity));
        // Without a group model an empty string is stored instead of JSON, and the working hours
        // fall back to 08:00 and 18:00 below.
        PreferencesManager.getInstance(this).setOfficeKqGroup(accountEntity
                .getOfficeKqGroupModel() != null ? new Gson().toJson(accountEntity.getOfficeKqGroupModel()) : "");
        PreferencesManager.getInstance(this).setAccountDay(accountEntity.getAccount_times_day());
        PreferencesManager.getInstance(this).setStatus(accountEntity.getStatus());
        PreferencesManager.getInstance(this).setRoleId(accountEntity.getRole_id());
        PreferencesManager.getInstance(this).setRoleKey(accountEntity.getRole_key());

        PreferencesManager.getInstance(this).setKqStatus(accountEntity.getOfficeKqStatus());


        // 是否为管理员
        PreferencesManager.getInstance(this).setIsAdmin(accountEntity.isIs_admin());
        if (accountEntity.getOfficeKqGroupModel() != null) {
            PreferencesManager.getInstance(this).setWorkDate(accountEntity.getOfficeKqGroupModel().getWork_time());
            PreferencesManager.getInstance(this).setWorkOffDate(accountEntity.getOfficeKqGroupModel().getWork_off_time());
        } else {
            PreferencesManager.getInstance(this).setWorkDate("08:00");
            PreferencesManager.getInstance(this).setWorkOffDate("18:00");
        }


        List<AccountEntity> list;
        // Past logins are a JSON array of AccountEntity; an empty or missing value starts a new
        // single-entry list.
        String loginUsers = PreferencesManager.getInstance().getLoginUsers();
        if (TextUtils.isEmpty(loginUsers)) {
            list = new ArrayList<>();
            // Swap rule used in both branches: md5Password gets the password field the server
            // returned, and password gets the local hash.
            accountEntity.setMd5Password(accountEntity.getPassword());
            accountEntity.setPassword(md5Password);
            list.add(accountEntity);
            PreferencesManager.getInstance().setLoginUsers(gson.toJson(list));
        } else {
            list = gson.fromJson(loginUsers, new TypeToken<List<AccountEntity>>() {
            }.getType());
            boolean isOldUser = false;
            // Every entry whose work number matches is refreshed in place, so duplicates already
            // in the list are all updated and none is added.
            for (AccountEntity accountEntity1 : list) {
                if (accountEntity1.getWork_no().equals(accountEntity.getWork_no())) {
                    accountEntity1.setHead_portrait(accountEntity.getHead_portrait());
                    accountEntity1.setSex(accountEntity.getSex());
                    accountEntity1.setMd5Password(accountEntity.getPassword());
                    accountEntity1.setPassword(md5Password);
                    accountEntity1.setWork_no(accountEntity.getWork_no());
                    accountEntity1.setReal_name(accountEntity.getReal_name());
                    isOldUser = true;
                }
            }
            // The fresh entity gets the same swap whether or not it is appended, because it is
            // also passed on to MainActivity below.
            accountEntity.setMd5Password(accountEntity.getPassword());
            accountEntity.setPassword(md5Password);
            if (!isOldUser) {
                list.add(accountEntity);
            }
            PreferencesManager.getInstance().setLoginUsers(gson.toJson(list));
        }

        // When getBundleIntValue gives 0 for "action" this is a fresh login that opens
        // MainActivity with the account and update info; otherwise it is a user switch that
        // reports back and closes.
        if (getBundleIntValue("action") == 0) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("data", accountEntity);
            intent.putExtra("entity", entity);
            intent.putExtra("is_update", true);
            startActivity(intent);
            finish();
        } else {
            // The admin flag travels in the event so listeners can adjust to the new user's role.
            EventBus.getDefault().post(new ChangeUserEvent(accountEntity.isIs_admin()));
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void isMustUpdate(LoginUpdateEntity entity) {
        String version = StringUtils.getVersion(this);
        UpdateManager updateManager = new UpdateManager(this);
        // The server's version name is passed for two parameters, as in initData, next to the
        // installed version from StringUtils.
        updateManager.showNoticeDialog(this, entity.getAndroid_vername(), version, entity.getAndroid_vername(),
                entity.getAndroid_explain(), entity.getAndroid_fileurl(), entity.getAndroid_isMust());
    }

    /**
     * Called by the generated PermissionsDispatcher code when any listed permission is refused
     * through allowPermission's request, and it offers a way to the system settings.
     */
    @OnPermissionDenied({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE})
    void onPermissionDenied() {
        AskForPermission();
    }

    /**
     * 当用户拒绝授权时，弹出选择框，选择前往设置开启权限
     */
    private void AskForPermission() {
        AlertDialog mAlertDialog;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("必要的权限没有允许使用，应用将不可用");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        // Opens this app's details page in system settings, where the user can turn the refused
        // permissions on by hand.
        builder.setPositiveButton("去开启", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivity(intent);
            }
        });
        mAlertDialog = builder.create();
        mAlertDialog.show();
    }

    /**
     * Empty body: the generated request helper only needs this as the target once all listed
     * permissions are granted.
     */
    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE})
    void allowPermission() {
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Gives the presenter the base class's lifecycle transformer, so its observables are tied
        // to this activity's lifecycle.
        return this.bindToLifecycle();
    }


    /**
     * Rationale prompt for a PermissionsDispatcher request: confirm calls proceed and cancel calls
     * cancel, and setCancelable(false) ensures the request is answered by one of the two buttons.
     */
    private void showRationaleDialog(String message, final PermissionRequest request) {
        new android.app.AlertDialog.Builder(this)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(@io.reactivex.annotations.NonNull DialogInterface dialog, int which) {
                        request.proceed();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(@io.reactivex.annotations.NonNull DialogInterface dialog, int which) {
                        request.cancel();
                    }
                })
                .setCancelable(false)
                .setMessage(message)
                .show();
    }
}
