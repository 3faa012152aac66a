/*
 * Shows a user's profile in one of two modes picked by the "uesrid" extra: the signed-in user's
 * own profile, which can be edited, or another user's details, which are read-only. Phone, WeChat
 * and email edits go through a dialog that writes the new value into its TextView. update() then
 * builds a request from the displayed texts plus signUrl and headPicUrl and hands it to the
 * presenter. A new avatar goes from the picker result to an MD5 check, then either reuses the
 * returned URL or uploads the image, and both paths end in update(). A new signature arrives as
 * request 1002 and is saved the same way.
 */
package com.welnerix.appraisal_assistant.main.my;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.ibooker.ztextviewlib.MarqueeTextView;

import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.base.BaseActivity;
import com.welnerix.appraisal_assistant.main.PhotoView2Activity;
import com.welnerix.appraisal_assistant.main.login.PasswordActivity;
import com.welnerix.appraisal_assistant.main.management.adapter.DepartmentAdapter;
import com.welnerix.appraisal_assistant.main.management.entity.UploadMd5Entity;
import com.welnerix.appraisal_assistant.main.my.entity.UserEntity;
import com.welnerix.appraisal_assistant.main.survey.PhotoActivity;
import com.welnerix.appraisal_assistant.main.survey.SurveySignActivity;
import com.welnerix.appraisal_assistant.request.AllFileUploadReq;
import com.welnerix.appraisal_assistant.request.DeptUserRes;
import com.welnerix.appraisal_assistant.request.FileCheckReq;
import com.welnerix.appraisal_assistant.request.UserContactsRes;
import com.welnerix.appraisal_assistant.request.UserUpdateInfoReq;
import com.welnerix.appraisal_assistant.utils.FileUtils;
import com.welnerix.appraisal_assistant.utils.MyClickListener;
import com.welnerix.appraisal_assistant.utils.PreferencesManager;
import com.welnerix.appraisal_assistant.utils.StringUtils;
import com.welnerix.appraisal_assistant.utils.ToastUtil;
import com.welnerix.appraisal_assistant.weight.CharAvatarView;
import com.welnerix.appraisal_assistant.weight.CircleImageView;
import com.welnerix.appraisal_assistant.weight.FlowLayoutManager;
import com.welnerix.appraisal_assistant.weight.pictureSelector.GlideEngine;
import com.squareup.picasso.Picasso;

import io.reactivex.ObservableTransformer;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 个人资料
 */
public class UserInfoActivity extends BaseActivity<UserInfoContract.View, UserInfoContract.Presenter> implements UserInfoContract.View {

    /**
     * Built from PhotoActivity's class name, so the picker logs in onActivityResult appear under
     * that tag.
     */
    private static final String TAG = PhotoActivity.class.getSimpleName();
    private DepartmentAdapter groupPersonAdapter;
    @BindView(R.id.rlUserName)
    RelativeLayout rlUserName;
    @BindView(R.id.rlName)
    RelativeLayout rlName;
    @BindView(R.id.rlPhone)
    RelativeLayout rlPhone;
    @BindView(R.id.rlWeixin)
    RelativeLayout rlWeixin;
    @BindView(R.id.rlEmail)
    RelativeLayout rlEmail;
    @BindView(R.id.rlPassword)
    RelativeLayout rlPassword;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mTvConfirm)
    TextView mTvConfirm;
    @BindView(R.id.mLayTitle)
    LinearLayout mLayTitle;
    @BindView(R.id.mIvTitle)
    ImageView mIvTitle;
    @BindView(R.id.tvWeixin)
    TextView tvWeixin;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvEmail)
    TextView tvEmail;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.image)
    CircleImageView image;
    @BindView(R.id.mCharAvatarView)
    CharAvatarView mCharAvatarView;
    @BindView(R.id.llUpdateSign)
    LinearLayout llUpdateSign;
    @BindView(R.id.tvSign)
    TextView tvSign;
    @BindView(R.id.rlSign)
    RelativeLayout rlSign;
    @BindView(R.id.rlHeadImage)
    RelativeLayout rlHeadImage;
    @BindView(R.id.tv_version)
    TextView tv_version;
    @BindView(R.id.tv_android_code)
    TextView tv_android_code;
    @BindView(R.id.tv_code_name)
    TextView tv_code_name;
    /**
     * Signed-in user's model, assigned only in the own-profile branch of initData.
     */
    private UserContactsRes.Usermodel account;
    @BindView(R.id.llUpdatePassword)
    LinearLayout llUpdatePassword;
    /**
     * Comma-separated role string checked for ",1," on a double tap. The empty default keeps that
     * check from failing when the account model has no role key.
     */
    private String role_key="";
    /**
     * Sent with every update() call, together with headPicUrl, so each save carries the current
     * signature and avatar URLs even when only a text field changed.
     */
    private String signUrl = "";//签名
    private String headPicUrl = "";//头像
    /**
     * file_base64 and file_name hold the picked avatar between onActivityResult and get_md5, which
     * reads them only when the MD5 check returns no URL.
     */
    private String file_base64 = "";
    private String file_name = "";
    /**
     * Set to false only by the read-only branch of initData; it blocks the avatar, phone, WeChat
     * and email rows, while signature, password and the tv_pc row still respond.
     */
    private boolean isEditMode = true; //是否是修改模式
    @BindView(R.id.rvBm)
    RecyclerView rvBm;
    @BindView(R.id.tvMessage)
    MarqueeTextView tvMessage;
    @BindView(R.id.rl_pc)
    RelativeLayout rl_pc;
    @BindView(R.id.tv_pc)
    TextView tvClearPc;
    @BindView(R.id.tv_last_time)
    TextView tv_last_time;
    @BindView(R.id.tv_communication_time)
    TextView tv_communication_time;
    /**
     * Id of the displayed user, passed to clearId when the version text is double-tapped.
     */
    private int id;

    /**
     * Backing list shared with groupPersonAdapter; initData appends one entry per department id.
     */
    public List<DeptUserRes> deptUserRes = new ArrayList<>();
    @BindView(R.id.bar_0_view)
    View bar0View;
    @BindView(R.id.lin_dept)
    LinearLayout lin_dept ;

    @BindView(R.id.mToolbar)
    Toolbar mToolbar;


    @BindView(R.id.ibAdd)
    ImageButton ibAdd;
    @BindView(R.id.ibHome)
    ImageButton ibHome;
    @BindView(R.id.ibSearch)
    ImageButton ibSearch;
    @BindView(R.id.llTitle)
    LinearLayout llTitle;
    @BindView(R.id.llButton)
    LinearLayout llButton;
    @BindView(R.id.imgRight)
    ImageView imgRight;

    @Override
    public UserInfoContract.Presenter createPresenter() {
        return new UserInfoPresenter(mContext);
    }

    @Override
    public UserInfoContract.View createView() {
        return this;
    }

    /**
     * Pads the toolbar below the status bar with light status bar text, and turns the title icon
     * into a white back arrow that closes the screen.
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar
                .titleBar(mToolbar)
                .statusBarDarkFont(false, 0.2f)
                .init();
        mIvTitle.setVisibility(View.VISIBLE);
        mIvTitle.setImageResource(R.drawable.back_white);
        mIvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void getError(int statusCode) {

    }

    /**
     * The flow layout wraps department chips onto several rows, and nested scrolling is off so the
     * list moves with the enclosing page.
     */
    @Override
    public void initViews() {
        groupPersonAdapter = new DepartmentAdapter(deptUserRes);
        rvBm.setLayoutManager(new FlowLayoutManager(mContext, true));
        rvBm.setNestedScrollingEnabled(false);
        rvBm.setAdapter(groupPersonAdapter);
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void initData() {
        // A value of 0 selects the editable own-profile branch; any other value shows another
        // user's details read-only.
        int userid=getBundleIntValue("uesrid");
        Log.w("JNP", "userid="+userid);
        if (userid==0){
            mTvTitle.setText("个人资料");
            rl_pc.setVisibility(View.VISIBLE);
            // When opened as "mine" the model comes from the "user" extra; otherwise it is parsed
            // with Gson from the user JSON kept by PreferencesManager.
            if (getBundleValue("type").equals("mine")){
                account = (UserContactsRes.Usermodel) getIntent().getSerializableExtra("user");
            }else {
                account = new Gson().fromJson(PreferencesManager.getInstance().getUserInfo(), UserContactsRes.Usermodel.class);
            }

            tvUserName.setText(account.getWork_no());
            tvName.setText(account.getReal_name());
            tvEmail.setText(account.getEmail());
            tvPhone.setText(account.getPhone());
            tvWeixin.setText(account.getWeixin());
            id=account.getId();
            if (account.getRole_key()!=null){
                role_key=account.getRole_key();
            }
            // The app and PC codes show a placeholder when null or empty; see checkInfo.
            checkInfo(account.getApp_code(),tv_android_code);
            checkInfo(account.getPc_code(),tv_code_name);

            signUrl = account.getSign_url();
            tvSign.setText(!TextUtils.isEmpty(signUrl) ? "已有签名" : "");
            // With a portrait URL Picasso fills the round image and the letter avatar is hidden.
            // Without one the letter avatar shows the real name instead.
            if (!TextUtils.isEmpty(account.getHead_portrait())) {
                Picasso.with(mContext).load(account.getHead_portrait()).placeholder(R.mipmap.ic_launcher).into(image);
                image.setVisibility(View.VISIBLE);
                mCharAvatarView.setVisibility(View.GONE);
            } else {
                Picasso.with(mContext).load(R.mipmap.ic_launcher).into(image);
                image.setVisibility(View.GONE);
                mCharAvatarView.setVisibility(View.VISIBLE);
                mCharAvatarView.setText(account.getReal_name());
            }

            headPicUrl = account.getHead_portrait();
            // Splits dept_ids on commas; for example "3,7" adds two DeptUserRes entries.
            String [] dep_id = StringUtils.stringAnalytical(account.getDept_ids(), ",");
            for (int i=0;i<dep_id.length;i++){
                deptUserRes.add(new DeptUserRes(dep_id[i]));
            }
            tv_last_time.setText(account.getLastlogin_time());
            tv_communication_time.setText(account.getLast_Communication_time());
            // Only this branch makes the password and signature rows visible; the read-only branch
            // leaves them as the layout defines.
            llUpdatePassword.setVisibility(View.VISIBLE);
            llUpdateSign.setVisibility(View.VISIBLE);
        }else {
            // Read-only branch: the edit drawables are stripped from the three contact rows, and
            // the row click handlers return early because isEditMode is false.
            mTvTitle.setText("详细资料");
            rl_pc.setVisibility(View.GONE);
            isEditMode = false; //只是查看不可修改
            tvWeixin.setCompoundDrawables(null, null, null, null);
            tvEmail.setCompoundDrawables(null, null, null, null);
            tvPhone.setCompoundDrawables(null, null, null, null);

            // In read-only mode a tap on either avatar view opens headPicUrl full screen. Only a
            // null or empty URL is turned away with a toast.
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(headPicUrl)){
                        ToastUtil.showShortToast("当前头像为空");
                    }else {
                        Intent intent = new Intent(UserInfoActivity.this, PhotoView2Activity.class);
                        intent.putExtra("url", headPicUrl);
                        intent.putExtra("type", "head");
                        startActivity(intent);
                    }

                }
            });
            mCharAvatarView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(headPicUrl)){
                        ToastUtil.showShortToast("当前头像为空");
                    }else {
                        Intent intent = new Intent(UserInfoActivity.this, PhotoView2Activity.class);
                        intent.putExtra("url", headPicUrl);
                        intent.putExtra("type", "head");
                        startActivity(intent);
                    }

                }
            });
            // Here the model is a UserEntity from the "user" extra, not the Usermodel used for
            // one's own profile.
            UserEntity entity = (UserEntity) getIntent().getSerializableExtra("user");
            id=entity.getId();
            tvUserName.setText(entity.getWork_no());
            tvName.setText(entity.getReal_name());
            tvEmail.setText(entity.getEmail());
            tvPhone.setText(entity.getPhone());
            tvWeixin.setText(entity.getWeixin());
            checkInfo(entity.getApp_code(),tv_android_code);
            checkInfo(entity.getPc_code(),tv_code_name);
            signUrl = entity.getSign_url();
            tvSign.setText(!TextUtils.isEmpty(signUrl) ? "已有签名" : "");
            if (!TextUtils.isEmpty(entity.getHead_portrait())) {
                Picasso.with(mContext).load(entity.getHead_portrait()).placeholder(R.mipmap.ic_launcher).into(image);
                image.setVisibility(View.VISIBLE);
                mCharAvatarView.setVisibility(View.GONE);
            } else {
                Picasso.with(mContext).load(R.mipmap.ic_launcher).into(image);
                image.setVisibility(View.GONE);
                mCharAvatarView.setVisibility(View.VISIBLE);
                mCharAvatarView.setText(entity.getReal_name());
            }
            String [] dep_id = StringUtils.stringAnalytical(entity.getDept_ids(), ",");
            for (int i=0;i<dep_id.length;i++){
                deptUserRes.add(new DeptUserRes(dep_id[i]));
            }
            tv_last_time.setText(entity.getLastlogin_time());
            tv_communication_time.setText(entity.getLast_Communication_time());
            headPicUrl = entity.getHead_portrait();
            // The role string comes from the bundle, not from the displayed entity.
            role_key = getBundleValue("role_key");

        }

        // A single tap on the version text does nothing; a double tap clears the user's code
        // through the presenter.
        tv_version.setOnTouchListener(new MyClickListener(new MyClickListener.MyClickCallBack() {
            @Override
            public void oneClick() {

            }

            @Override
            public void doubleClick() {
                // The commas must appear on both sides, so ",1,4," matches while "1,4" or ",11,"
                // does not.
                if (role_key.contains(",1,")){
                    mPresenter.clearId(id);
                }
            }
        }));

    }
/**
 * Shows the code, or "当前未使用" when it is empty; a null code throws on equals, and the catch shows
 * the same placeholder.
 */
public void checkInfo(String code,TextView tv){
    try {
        if (code.equals("")){
            tv.setText("当前未使用");
        }else {
            tv.setText(code);
        }
    }catch (Exception e){
        tv.setText("当前未使用");
    }
}

    //修改弹窗
    public void modifyInput(TextView tv, String title, String content) {
        // Tapping outside does not close the dialog; it closes only through Save or Cancel.
        final AlertDialog downloadDialog = new AlertDialog.Builder(this, R.style.dialogStyle).create();
        downloadDialog.setCanceledOnTouchOutside(false);
        downloadDialog.show();
        Window window = downloadDialog.getWindow();
        // AlertDialog sets FLAG_ALT_FOCUSABLE_IM by default, which keeps the keyboard from showing
        // for the EditText; clearing it lets showSoftInput below work.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setContentView(R.layout.dialog_nickname);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The dialog is 80% of the short screen side. The division by 10 comes first, so a 1080 px
        // width gives 108 * 8 = 864 px, and 1085 px also gives 864.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            layoutParams.width = (StringUtils.getScreenHeight(getApplicationContext()) / 10) * 8;
        } else {
            layoutParams.width = (StringUtils.getScreenWidth(getApplicationContext()) / 10) * 8;
        }
        window.setAttributes(layoutParams);
        TextView mTvTitle = window.findViewById(R.id.tvTitle);
        mTvTitle.setText(title);
        EditText et = window.findViewById(R.id.edit_result);
        et.setText(content);
        et.setFocusable(true);
        et.setFocusableInTouchMode(true);
        et.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(et, 0);
        // Phone entry is capped at 12 characters; together with the 11-character minimum on Save,
        // only 11 or 12 characters are accepted.
        if (title.equals("修改手机")) {
            et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
        }

        TextView mTvSave = window.findViewById(R.id.tvSure);
        mTvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(downloadDialog.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                // Whitespace-only input is not empty, so it passes this check.
                if (et.getText().toString().isEmpty()){
                    ToastUtil.showShortToast("填写信息不能为空");
                }else {
                    // 号码位数只对手机号校验
                    if (title.equals("修改手机") && et.getText().length()<11){
                        ToastUtil.showShortToast("您的输入的号码位数不正确，请检查输入的座机号码（含区号）或手机号码！");
                    }else {
                        // The value must go into the TextView before update(), because update()
                        // reads phone, email and WeChat from the TextViews.
                        tv.setText(et.getText().toString());
                        update();
                        downloadDialog.dismiss();
                    }
                }

            }
        });

        TextView mTvCancel = window.findViewById(R.id.tvcancel);
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(downloadDialog.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                downloadDialog.dismiss();
            }
        });
    }

    /**
     * The name and work number are not part of the request; only contact fields and the two URLs
     * are sent through EditUser.
     */
    private void update(){
        UserUpdateInfoReq req = new UserUpdateInfoReq();
        req.setPhone(tvPhone.getText().toString());
        req.setEmail(tvEmail.getText().toString());
        req.setWeixin(tvWeixin.getText().toString());
        req.setSign_url(signUrl);
        req.setHead_portrait(headPicUrl);
        mPresenter.EditUser(req);
    }

    /**
     * The handlers are bound by ButterKnife in onCreate. Rows that edit data return early when
     * isEditMode is false.
     */
    @OnClick({R.id.rlSign, R.id.rlWeixin, R.id.rlPhone, R.id.rlPassword, R.id.rlEmail, R.id.rlHeadImage,R.id.tv_pc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlHeadImage:
                // Opens a single-image picker with a 1:1 crop; the result comes back in
                // onActivityResult under PictureConfig.CHOOSE_REQUEST.
                if (!isEditMode) return;
                //先选择自己要上传的图片
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                        .imageEngine(GlideEngine.createGlideEngine())
                        .isUseCustomCamera(false)
                        .isWithVideoImage(false)
                        .maxSelectNum(9)// 最大图片选择数量
                        .minSelectNum(1)// 最小选择数量
                        .maxVideoSelectNum(1)// 视频
                        .imageSpanCount(4)// 每行显示个数 int
                        .isReturnEmpty(false)
                        .closeAndroidQChangeWH(true)
                        .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())
                        .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .selectionMode(PictureConfig.SINGLE)
                        .isPreviewImage(true)
                        .isPreviewVideo(true)
                        .isCamera(true)
                        .isZoomAnim(true)
                        .imageFormat(getImageFormat())
                        .isEnableCrop(true)
                        .compressQuality(50)
                        .synOrAsy(false)//同步true或异步false 压缩
                        .withAspectRatio(1, 1)
                        .recordVideoSecond(60)//录制视频秒数 int
                        .cutOutQuality(90)// 裁剪输出质量 int
                        .minimumCompressSize(100)// 小于100kb的图片不压缩
                        .videoQuality(1)// 视频录制质量 0 or 1 int
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                //结果回调onActivityResult code
                break;
            // Passes the current signature URL and work number; the new URL returns in
            // onActivityResult under request code 1002.
            case R.id.rlSign:
                Intent intent = new Intent(this, SurveySignActivity.class);
                intent.putExtra("action", getLocalClassName());
                intent.putExtra("signUrl", signUrl);
                intent.putExtra("workno", tvUserName.getText().toString());
                startActivityForResult(intent, 1002);
                break;
            case R.id.rlPhone:
                if (!isEditMode) return;
                //弹出对话框进行修改
                modifyInput(tvPhone, "修改手机", tvPhone.getText().toString());
                break;
            case R.id.rlWeixin:
                if (!isEditMode) return;
                //弹出对话框进行修改
                modifyInput(tvWeixin, "修改微信", tvWeixin.getText().toString());
                break;
            case R.id.rlEmail:
                if (!isEditMode) return;
                //弹出对话框进行修改
                modifyInput(tvEmail, "修改邮箱", tvEmail.getText().toString());
                break;
            case R.id.rlPassword:
                startActivity(PasswordActivity.class); //修改密码
                break;
            // Clears with id 0, whereas the version-text double tap passes the displayed user's
            // id.
            case R.id.tv_pc:
                mPresenter.clearId(0);
                break;
        }
    }

    /**
     * Picks the PNG format constant that matches the picker's Android Q handling.
     */
    private String getImageFormat() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return PictureMimeType.PNG_Q;
        }
        return PictureMimeType.PNG;
    }

    /**
     * When opened as "mine" the result is set to RESULT_OK so the caller can tell a change was
     * saved; the signature label is refreshed from signUrl.
     */
    @Override
    public void updateUI() {
        if (getBundleValue("type").equals("mine")){
            setResult(RESULT_OK);
        }
        tvSign.setText(TextUtils.isEmpty(signUrl) ? "" : "已有签名");
    }

    @Override
    public void clear_ok(String msg) {
        ToastUtil.showShortToast(msg);
    }

    @Override
    public void user_info(UserEntity res) {
    }

    /**
     * Reads only the first entry of the MD5 check result.
     */
    @Override
    public void get_md5(List<UploadMd5Entity.DataDTO> res) {
        // With no file_url returned, an upload is built from that MD5, type 4 and the file_name
        // and file_base64 saved in onActivityResult, and upload_ok continues the flow.
        if (res.get(0).getFile_url()==null){
            List<AllFileUploadReq.MultiFileDTO> mList = new ArrayList<>();
            mList.add(new AllFileUploadReq.MultiFileDTO(StringUtils.getString(res.get(0).getMD5()), 4, file_name, file_base64));
            AllFileUploadReq allFileUploadReq = new AllFileUploadReq();
            allFileUploadReq.setMultiFile(mList);
            mPresenter.upload(allFileUploadReq);
        }else {
            // A returned URL is used as it is, so no upload is made and the profile is saved at
            // once.
            headPicUrl = res.get(0).getFile_url();
            Picasso.with(mContext).load(headPicUrl)
                    .placeholder(R.mipmap
                            .ic_launcher).into(image);
            update();
        }
    }

    /**
     * The uploaded file's URL becomes the avatar, is shown, and is saved through update().
     */
    @Override
    public void upload_ok(List<UploadMd5Entity.DataDTO> res) {
        headPicUrl = res.get(0).getFile_url();
        Picasso.with(mContext).load(headPicUrl)
                .placeholder(R.mipmap
                        .ic_launcher).into(image);
        update();
    }

    /**
     * Ties the presenter's observables to this activity's lifecycle.
     */
    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Both request codes need RESULT_OK and non-null data; a cancelled picker or signature screen
     * changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                Iterator<LocalMedia> iterator = PictureSelector.obtainMultipleResult(data).iterator();
                // 只处理第一张选中的图片
                if (iterator.hasNext()) {
                    LocalMedia media = iterator.next();
                    Log.i(TAG, "是否压缩:" + media.isCompressed());
                    Log.i(TAG, "压缩:" + media.getCompressPath());
                    Log.i(TAG, "原图:" + media.getPath());
                    Log.i(TAG, "是否裁剪:" + media.isCut());
                    Log.i(TAG, "裁剪:" + media.getCutPath());
                    Log.i(TAG, "是否开启原图:" + media.isOriginal());
                    Log.i(TAG, "原图路径:" + media.getOriginalPath());
                    Log.i(TAG, "Android Q 特有Path:" + media.getAndroidQToPath());
                    Log.i(TAG, "宽高: " + media.getWidth() + "x" + media.getHeight());
                    Log.i(TAG, "Size: " + media.getSize());
                    Log.i(TAG, "真实路径: " + media.getRealPath());
                    String photoPath;
                    // Path order: the real path, else the plain path, and a crop path overrides
                    // both. For example, an empty real path, path A and crop path B give B.
                    if (TextUtils.isEmpty(media.getRealPath())) {
                        photoPath = media.getPath();
                    } else {
                        photoPath = media.getRealPath();
                    }
                    if (!TextUtils.isEmpty(media.getCutPath())) {
                        photoPath = media.getCutPath();
                    }
                    // The image is decoded within 1024x1024 before it is Base64-encoded, while the
                    // MD5 below is taken from the file on disk.
                    file_base64 = StringUtils.getImageBase64(StringUtils.getBitmapFromFile(photoPath, 1024, 1024));
                    file_name = TextUtils.isEmpty(media.getFileName()) ? StringUtils.getFileName(photoPath) : media.getFileName();
                    // Only this MD5 is sent first; get_md5 decides from the reply whether the
                    // Base64 data is uploaded.
                    String md5 = FileUtils.getFileMD51(new File(photoPath));
                    List<String> mList = new ArrayList<>();
                    mList.add(md5);
                    FileCheckReq req = new FileCheckReq();
                    req.setMultiFileMD5(mList);
                    mPresenter.CheckFileMD5(req);
                }
            } else if (requestCode == 1002) {
                    //签名类型图片
                    signUrl = data.getStringExtra("url");
                    update();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_userinfo;
    }
}
