/*
 * Runs the main screen, where a bottom radio group switches among home, approval, personal and
 * management fragments inside one container by hiding the current one and showing the chosen one.
 * Tab changes and fragment refresh callbacks store filter values in fields, build first-page
 * requests from them and hand them to the presenter. Results come back through the
 * MainContract.View callbacks, which push data into the fragments and set the three badge
 * counters. initViews reads the account and update entities from the intent, registers a push
 * broadcast receiver and shows account-status, profile and update dialogs. The EventBus
 * registration made in onCreate and the receiver are both released in onDestroy.
 */
package com.welnerix.appraisal_assistant;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.welnerix.appraisal_assistant.base.BaseActivity;
import com.welnerix.appraisal_assistant.entitys.AccountEntity;
import com.welnerix.appraisal_assistant.entitys.LoginUpdateEntity;
import com.welnerix.appraisal_assistant.event.ChangeUserEvent;
import com.welnerix.appraisal_assistant.main.home.HomeFragment;
import com.welnerix.appraisal_assistant.main.login.LoginActivity;
import com.welnerix.appraisal_assistant.main.management.ManagementFragment;
import com.welnerix.appraisal_assistant.main.my.MyFragment;
import com.welnerix.appraisal_assistant.main.my.UserInfoActivity;
import com.welnerix.appraisal_assistant.main.office.OfficeFragment;
import com.welnerix.appraisal_assistant.main.survey.SurveyFragment;
import com.welnerix.appraisal_assistant.request.HomeDataRes;
import com.welnerix.appraisal_assistant.request.HomeReqRes;
import com.welnerix.appraisal_assistant.utils.PreferencesManager;
import com.welnerix.appraisal_assistant.utils.StringUtils;
import com.welnerix.appraisal_assistant.utils.UpdateManager;
import com.welnerix.appraisal_assistant.weight.MultiLineRadioGroup;
import com.welnerix.appraisal_assistant.weight.jpush.pushReceiver;

import io.reactivex.ObservableTransformer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity<MainContract.View, MainContract.Presenter> implements MainContract.View {
    @BindView(R.id.main_frag)
    FrameLayout mainFrag;
    @BindView(R.id.rbHome)
    RadioButton rbHome;
    @BindView(R.id.rl_management)
    RelativeLayout rlManagement;
    @BindView(R.id.tvHomeNum)
    TextView tvHomeNum;
    @BindView(R.id.rbOffice)
    RadioButton rbOffice;
    @BindView(R.id.tvOfficeNum)
    TextView tvOfficeNum;
    @BindView(R.id.tvMyNum)
    TextView tvMyNum;
    @BindView(R.id.rbMine)
    RadioButton rbMine;
    @BindView(R.id.rbLock)
    RadioButton rbLock;
    @BindView(R.id.button_rg)
    MultiLineRadioGroup buttonRg;
    @BindView(R.id.bar_0_view)
    View bar0View;
    private FragmentManager mManager;
    public HomeFragment mFragment1;
    private SurveyFragment mFragment2;
    private OfficeFragment mFragment3;
    private MyFragment mFragment4;
    private ManagementFragment mManagementFragment;
    /**
     * Fragment now shown in main_frag; it starts as mFragment1, and showFragment hides it before
     * showing another and then replaces it.
     */
    private Fragment currentFragment;
    /**
     * Counts behind the three badges, written by home_mark_data and the office refresh callback
     * and read by showNumBtn.
     */
    private int home_count, office_count, mine_count;
    private AccountEntity account;
    private LoginUpdateEntity entity;
    private boolean is_update;
    private MsgReceiver msgReceiver;

    /**
     * Static, so it keeps its value across activity instances for the whole process; MsgReceiver
     * clears it, and info() shows nothing once it is false.
     */
    public static boolean isNotification = true;
    /**
     * Filter state: mTime, mDeptIds and mType feed home and personal tab requests, while
     * mOfficeTime, mOfficeDeptIds and mOfficeType are shared by office and management requests;
     * both types start at 3.
     */
    private String mTime = "", mOfficeTime = "", mOfficeDeptIds = "";
    private int mOfficeType = 3, mType = 3;
    private String mDeptIds = "";

    //当前页号   0：首页   2：审批   3：我的   4：管理
    private int page = 0;

    /**
     * Passed to the home fragment with each home result; it starts true and any ChangeUserEvent
     * sets it to false.
     */
    private boolean is_open = true;

    /**
     * Registering here lets onEvent receive ChangeUserEvent; onDestroy unregisters, so the two
     * must stay paired.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public MainContract.View createView() {
        return this;
    }

    @Override
    public MainContract.Presenter createPresenter() {
        return new MainPresenter(mContext);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initViews() {
        // Loads home data with the initial filter values (type 3, empty time and department ids)
        // and clears first, before any intent extra is read.
        initHomeList(true);
        Intent intent = getIntent();
        account = (AccountEntity) intent.getSerializableExtra("data");
        entity = (LoginUpdateEntity) intent.getSerializableExtra("entity");

        startService(new Intent(this, pushReceiver.class));

        // Listens for the "PUSH_MESSAGE" action; onDestroy unregisters this receiver.
        msgReceiver = new MsgReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("PUSH_MESSAGE");
        registerReceiver(msgReceiver, intentFilter);


        // New fragment instances are made here, and the listeners below are attached to these
        // instances.
        mManager = getSupportFragmentManager();
        mFragment1 = new HomeFragment();
        mFragment2 = new SurveyFragment();
        mFragment3 = new OfficeFragment();
        mFragment4 = new MyFragment();
        mManagementFragment = new ManagementFragment();

        currentFragment = mFragment1;

        FragmentTransaction transaction = mManager.beginTransaction();
        // Adds the home fragment to the container only if it is not already added; otherwise it is
        // just shown.
        if (!mFragment1.isAdded()) {
            // 提交事务
            transaction.add(R.id.main_frag, mFragment1).show(mFragment1).commit();
        } else {
            transaction.show(mFragment1).commit();
        }
        buttonRg.check(R.id.rbHome);

        //接收首页数据监听
        mFragment1.setOnRefreshListener(new HomeFragment.OnRefreshListener() {
            @Override
            public void onRefresh(String time, String ids, int type, boolean isClear) {
                // Stores the home filter and reloads without clearing; onHomeRefresh below does
                // the same but clears.
                mTime = time;
                mDeptIds = ids;
                mType = type;
                initHomeList(false);
            }

            @Override
            public void onHomeRefresh(String time, String ids, int type, boolean isClear) {
                mTime = time;
                mDeptIds = ids;
                mType = type;
                initHomeList(true);
            }
        });
        //审批数据监听
        mFragment3.setOnRefreshListener(new OfficeFragment.OnRefreshListener() {
            @Override
            public void onRefresh(int count) {
                // The badge shows the raw count up to 999, e.g. 5 shows "5" and 1200 shows "999+",
                // after which badge visibility is recomputed for the current page.
                office_count = count;
                tvOfficeNum.setText(office_count + "");
                if (count > 999) {
                    tvOfficeNum.setText("999+");
                }
                showNumBtn(page);
            }

            @Override
            public void onRefresh(String time, String ids, int type, boolean isClear) {
                // This overload reloads the office list with clearing, while onOfficeRefresh below
                // reloads it without.
                mOfficeTime = time;
                mOfficeDeptIds = ids;
                mOfficeType = type;
                initOfficeList(true);
            }

            @Override
            public void onOfficeRefresh(String time, String ids, int type, boolean isClear) {
                mOfficeTime = time;
                mOfficeDeptIds = ids;
                mOfficeType = type;
                initOfficeList(false);
            }
        });

        //管理接口监听
        mManagementFragment.setOnManageRefreshListener(new ManagementFragment.OnManageRefreshListener() {
            @Override
            public void onManageRefresh(String time, String ids, int type, boolean isClear) {
                // The management filter writes the same fields the office list reads, so a change
                // made here also applies to the next initOfficeList call and the reverse.
                mOfficeTime = time;
                mOfficeDeptIds = ids;
                mOfficeType = type;
                initManageList(isClear);
            }
        });

        // Status "0" warns only when fewer than 7 days remain, e.g. 6 days warns and 7 does not;
        // status "1" always warns; any other status shows nothing.
        if (PreferencesManager.getInstance(this).getStatus().equals("0")) {
            //  在职
            int day = PreferencesManager.getInstance(this).getAccountDay(); //离有效期剩余天数
            if (day < 7) {
                //有效期不足7天，需提醒
                new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("您的账号有效使用时间已不足7天，请尽快联系管理员处理！")
                        .setConfirmText("确定")
                        .showCancelButton(false)
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.dismiss();
                            }
                        })
                        .show();
            }
        } else if (PreferencesManager.getInstance(this).getStatus().equals("1")) {
            //  离职申请已通过
            new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("您的离职申请已通过，当前账号将在离职生效日失效")
                    .setConfirmText("确定")
                    .showCancelButton(false)
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            sDialog.dismiss();
                        }
                    })
                    .show();
        }

        //是否更新
        is_update = getBundleBoolValue("is_update");
        if (account != null) {
            String phone = account.getPhone();
            String head_portrait = account.getHead_portrait();
            String weixin = account.getWeixin();
            String email = account.getEmail();

            // With the "info" flag true, the profile-completion prompt is skipped.
            boolean isUserInfo = getBundleBoolValue("info");
            //是否有管理权限
            rlManagement.setVisibility(account.isIs_admin() ? View.VISIBLE : View.GONE);

            if (!isUserInfo) {
                if (phone == null | head_portrait == null | weixin == null | email == null) {
                    //系统提示
                    String msg = getTitle(phone, head_portrait, weixin, email);
                    info(msg);
                } else if (phone.equals("") | head_portrait.equals("") | weixin.equals("") | email.equals("")) {
                    String msg = getTitle(phone, head_portrait, weixin, email);
                    info(msg);
                }
            }
        } else {
            //是否有管理权限
            rlManagement.setVisibility(PreferencesManager.getInstance().getIsAdmin() ? View.VISIBLE : View.GONE);
        }

        // 更新
        if (entity != null) {
            String version = entity.getAndroid_vername();
            String android_explain = entity.getAndroid_explain();
            String android_fileurl = entity.getAndroid_fileurl();
            boolean android_isMust = entity.getAndroid_isMust();

            // Offers the update only when no update flag was passed and the version name,
            // explanation and file URL are all present; the version name is passed twice around
            // the app's own version string.
            if (!is_update && (version != null & android_explain != null & android_fileurl != null)) {
                String code = StringUtils.getVersion(MainActivity.this);
                new UpdateManager(MainActivity.this).showNoticeDialog(MainActivity.this,
                        version, code, version, android_explain, android_fileurl, android_isMust);
            }
        }
        //显示数量小红点
        showNumBtn(page);
    }

    /**
     * Each field that is null or empty adds one line to the header text; e.g. a null phone and an
     * empty email give the header plus the phone and email lines.
     */
    public String getTitle(String phone, String head_portrait, String weixin, String email) {
        String title = "请完善个人资料信息！";
        if (phone == null ? phone == null : phone.equals("")) {
            title = title + "\n您的手机号未填写!       ";
        }
        if (head_portrait == null ? head_portrait == null : head_portrait.equals("")) {
            title = title + "\n您的头像未设置!           ";
        }
        if (weixin == null ? weixin == null : weixin.equals("")) {
            title = title + "\n您的微信号未填写!       ";
        }
        if (email == null ? email == null : email.equals("")) {
            title = title + "\n您的邮箱未填写!           ";
        }
        return title;
    }

    /**
     * Shows nothing while isNotification is false; outside touches do not close the dialog, and
     * confirming opens UserInfoActivity and then dismisses it.
     */
    public void info(String title) {
        if (isNotification) {
            SweetAlertDialog dialog = new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setTitleText(title);
            dialog.setConfirmText("确定");
            dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog dialog1) {
                    startActivity(UserInfoActivity.class);
                    dialog1.dismiss();
                }
            });
            dialog.show();
        }
    }

    /**
     * Runs on the main thread; both branches set is_open to false, the management tab follows the
     * event's admin flag, and the personal fragment rebuilds its views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChangeUserEvent event) {
        if (event.isIs_admin()) {
            is_open = false;
            rlManagement.setVisibility(View.VISIBLE);
        } else {
            is_open = false;
            rlManagement.setVisibility(View.GONE);
        }
        mFragment4.initViews();
        Log.e("MainActivity", "onEvent: ");
    }

    /**
     * The null check and reset keep the receiver from being unregistered twice.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (msgReceiver != null) {
            unregisterReceiver(msgReceiver);
            msgReceiver = null;
        }
    }

    /**
     * 恢复已添加的Fragment引用
     */
    @Override
    public void onAttachFragment(Fragment fragment) {
        // Only a field that is still null is filled, so instances already created in initViews are
        // never replaced.
        if (mFragment1 == null && fragment instanceof HomeFragment) {
            mFragment1 = (HomeFragment) fragment;
        }
        if (mFragment2 == null && fragment instanceof SurveyFragment) {
            mFragment2 = (SurveyFragment) fragment;
        }
        if (mFragment3 == null && fragment instanceof OfficeFragment) {
            mFragment3 = (OfficeFragment) fragment;
        }
        if (mFragment4 == null && fragment instanceof MyFragment) {
            mFragment4 = (MyFragment) fragment;
        }
        if (mManagementFragment == null && fragment instanceof ManagementFragment) {
            mManagementFragment = (ManagementFragment) fragment;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Overwrites the saved entry under this key with null, so whatever state it held is not
        // carried into a recreated instance.
        outState.putParcelable("android:support:fragments", null);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Uses bar_0_view as the status-bar placeholder and sets a light status-bar font.
        mImmersionBar.statusBarView(R.id.bar_0_view)
                .statusBarDarkFont(false, 0.2f)//状态栏字体为浅色
                .init();
    }

    @Override
    public void initListeners() {
        // Sets the group's public listener field directly; each case records page and shows its
        // fragment, home and personal both request home data without clearing using the home
        // filter, and management loads its list before it is shown.
        buttonRg.mOnCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rbHome:
                        showFragment(mFragment1);
                        page = 0;
                        HomeReqRes reqRes = new HomeReqRes();
                        reqRes.setPage(1);
                        reqRes.setPagesize(10);
                        reqRes.setKeyword("");
                        reqRes.setType(mType);
                        reqRes.setTime(mTime);
                        reqRes.setDept_ids(mDeptIds);
                        reqRes.setApp_code(StringUtils.getVersion(MainActivity.this));
                        mPresenter.home_mark_data(reqRes, false);
                        break;
                    case R.id.rbOffice:
                        page = 2;
                        showFragment(mFragment3);
                        initOfficeList(false);
                        break;
                    case R.id.rbMine:
                        page = 3;
                        showFragment(mFragment4);
                        HomeReqRes req = new HomeReqRes();
                        req.setPage(1);
                        req.setPagesize(10);
                        req.setKeyword("");
                        req.setType(mType);
                        req.setTime(mTime);
                        req.setDept_ids(mDeptIds);
                        req.setApp_code(StringUtils.getVersion(MainActivity.this));
                        mPresenter.home_mark_data(req, false);
                        break;
                    case R.id.rbLock:
                        page = 4;     //为对应 管理 模块fragment所设值
                        initManageList(false);
                        showFragment(mManagementFragment);
                        break;
                }
            }
        };
    }

    /**
     * Hides the badge of the tab being viewed and shows the others only when their count is above
     * zero; e.g. page 2 with home_count 3 and mine_count 0 shows only the home badge; for page 4
     * no case matches and the badges stay as they were.
     */
    public void showNumBtn(int page) {
        switch (page) {
            case 0:     //首页fragment
                tvHomeNum.setVisibility(View.GONE);
                tvOfficeNum.setVisibility(office_count > 0 ? View.VISIBLE : View.GONE);
                tvMyNum.setVisibility(mine_count > 0 ? View.VISIBLE : View.GONE);
                break;
            case 1:
                tvHomeNum.setVisibility(home_count > 0 ? View.VISIBLE : View.GONE);
                tvOfficeNum.setVisibility(office_count > 0 ? View.VISIBLE : View.GONE);
                tvMyNum.setVisibility(mine_count > 0 ? View.VISIBLE : View.GONE);
                break;
            case 2:
                tvHomeNum.setVisibility(home_count > 0 ? View.VISIBLE : View.GONE);
                tvOfficeNum.setVisibility(View.GONE);
                tvMyNum.setVisibility(mine_count > 0 ? View.VISIBLE : View.GONE);
                break;
            case 3:
                tvHomeNum.setVisibility(home_count > 0 ? View.VISIBLE : View.GONE);
                tvOfficeNum.setVisibility(office_count > 0 ? View.VISIBLE : View.GONE);
                tvMyNum.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Does nothing when the target is already current; otherwise hides the current fragment, adds
     * the target if needed, shows it and commits all in one transaction.
     */
    private void showFragment(Fragment to) {
        if (currentFragment != to) {
            FragmentTransaction transaction = mManager.beginTransaction();

            //先隐藏当前Fragment
            transaction.hide(currentFragment);
            currentFragment = to;

            if (!to.isAdded()) {
                transaction.add(R.id.main_frag, to).show(to).commit();
            } else {
                transaction.show(to).commit();
            }
        }
    }

    /**
     * Asks for page 1 with 10 rows, an empty keyword and the office filter; isClear goes straight
     * to the presenter.
     */
    public void initOfficeList(boolean isClear) {
        //审批数据
        HomeReqRes officeReq = new HomeReqRes();
        officeReq.setPage(1);
        officeReq.setPagesize(10);
        officeReq.setKeyword("");
        officeReq.setType(mOfficeType);
        officeReq.setTime(mOfficeTime);
        officeReq.setDept_ids(mOfficeDeptIds);
        officeReq.setApp_code(StringUtils.getVersion(this));
        mPresenter.office_data(officeReq, isClear);
    }

    /**
     * Uses the same office filter fields as initOfficeList but calls the management endpoint.
     */
    public void initManageList(boolean isClear) {
        //管理数据
        HomeReqRes manageReq = new HomeReqRes();
        manageReq.setPage(1);
        manageReq.setPagesize(10);
        manageReq.setKeyword("");
        manageReq.setType(mOfficeType);
        manageReq.setTime(mOfficeTime);
        manageReq.setDept_ids(mOfficeDeptIds);
        manageReq.setApp_code(StringUtils.getVersion(this));
        mPresenter.management_data(manageReq, isClear);
    }

    /**
     * Same request shape as the office list, but built from the home filter fields.
     */
    public void initHomeList(boolean isClear) {
        HomeReqRes reqRes = new HomeReqRes();
        reqRes.setPage(1);
        reqRes.setPagesize(10);
        reqRes.setKeyword("");
        reqRes.setType(mType);
        reqRes.setTime(mTime);
        reqRes.setDept_ids(mDeptIds);
        reqRes.setApp_code(StringUtils.getVersion(this));
        mPresenter.home_mark_data(reqRes, isClear);
    }

    /**
     * Static, so the double-press state is shared process-wide.
     */
    private static boolean isExit = false;

    /**
     * Any message resets the exit flag; exit() uses this as a 2-second timer.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExit = false;
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes to exit() instead of the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * First press at 0 ms sets the flag, shows the toast and schedules a reset at 2000 ms; a
     * second press before then finishes the activity and ends the process, and one after the reset
     * starts over.
     */
    private void exit() {
        if (!isExit) {
            isExit = true;
            Toast.makeText(getApplicationContext(), "再按一退出程序", Toast.LENGTH_SHORT).show();
            // 利用handler延迟发送更改状态信息
            handler.sendEmptyMessageDelayed(0, 2000);
        } else {
            finish();
            System.exit(0);
        }
    }

    @Override
    public void initData() {
    }

    /**
     * Feeds the approval fragment its chart data, then has it refresh without clearing.
     */
    @Override
    public void office_data(HomeDataRes res) {
        //审批
        mFragment3.initBarData(res);
        mFragment3.onRefresh(false);
    }

    @Override
    public void management_data(HomeDataRes res) {
        //管理
        mManagementFragment.initHbViewData(res);
    }

    /**
     * One home response feeds the home fragment, the approval fragment when visible, and all three
     * badges.
     */
    @Override
    public void home_mark_data(HomeDataRes res) {
        if (mFragment3.isVisible()) {
            mFragment3.initOfficeData(res);
        }
        //首页
        mFragment1.home_data(res, is_open);
        home_count = res.getShouYe();
        tvHomeNum.setText(home_count + "");
        if (home_count > 999) {
            tvHomeNum.setText("999+");
        }
        // The approval badge is the sum of the two pending counts, e.g. 3 and 4 give 7, capped in
        // display at "999+".
        office_count = res.getSDaiShenPi() + res.getFDaiShenPi();
        tvOfficeNum.setText(office_count + "");
        if (office_count > 999) {
            tvOfficeNum.setText("999+");
        }
        mine_count = res.getNoticeCount();
        tvMyNum.setText(mine_count + "");
        if (mine_count > 999) {
            tvMyNum.setText("999+");
        }
        //显示数量小红点
        showNumBtn(page);
        // When the response flags an update, the dialog is built from the version data nested in
        // the response.
        if (res.getUpdate()) {
            String code = StringUtils.getVersion(this);
            //检测更新
            new UpdateManager(MainActivity.this).showNoticeDialog(MainActivity.this,
                    res.getLst().getAndroid_vername(), code, res.getLst().getAndroid_vername(),
                    res.getLst().getAndroid_explain(),
                    res.getLst().getAndroid_fileurl(), res.getLst().getAndroid_isMust());
        }
    }

    /**
     * Sends the stored work number and password to LoginActivity as extras and then finishes this
     * activity.
     */
    @Override
    public void login_err() {
        String no = PreferencesManager.getInstance(this).getWorkNo();
        String pwd = PreferencesManager.getInstance(this).getPassword();
        Bundle bundle = new Bundle();
        bundle.putString("username", no);
        bundle.putString("password", pwd);
        Intent intent = new Intent();
        intent.putExtras(bundle);
        intent.setClass(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Hands the base activity's bindToLifecycle transformer to the presenter through the view
     * contract.
     */
    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return this.bindToLifecycle();
    }

    @Override
    public void getError(int CODE) {

    }

    @Override
    public void getTokenError() {

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        initData();
    }

    /**
     * On a "PUSH_MESSAGE" broadcast it clears the static isNotification flag, so later info()
     * calls show no dialog.
     */
    public class MsgReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("PUSH_MESSAGE")) {
                isNotification = false;
            }
        }
    }
}
