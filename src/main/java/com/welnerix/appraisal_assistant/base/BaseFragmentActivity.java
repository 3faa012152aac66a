/*
 * Base activity that gives screens one startup sequence, presenter/view wiring, activity-start
 * helpers, Intent-extra getters and two kinds of loading indicator. onCreate registers the
 * activity with ActivityCollector, sets the layout, binds views, creates and attaches the
 * presenter and view, and then calls the subclass hooks initViews, initListeners and initData in
 * that order. onDestroy reverses the registration, detaches the presenter and drops pending
 * handler work. One indicator is a dialog driven by messages to a ProgressDialogHandler. The other
 * is an SVProgressHUD whose display and timeout are both posted to mTimeOutHandler. Every activity
 * start passes a check that drops a repeat jump to the same target within 500 ms.
 */
package com.welnerix.appraisal_assistant.base;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;

import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.utils.PreferencesManager;
import com.welnerix.appraisal_assistant.utils.StringUtils;
import com.welnerix.appraisal_assistant.utils.ToastUtil;
import com.welnerix.appraisal_assistant.weight.barLibrary.ImmersionBar;
import com.welnerix.appraisal_assistant.weight.svprogresshud.SVProgressHUD;
import com.trello.rxlifecycle2.components.support.RxFragmentActivity;

import io.reactivex.annotations.Nullable;

public abstract class BaseFragmentActivity<V extends BaseView,P extends BasePresenter<V>> extends RxFragmentActivity {

    /**
     * Set only when isImmersionBarEnabled returns true, so it can be null in onDestroy.
     */
    protected ImmersionBar mImmersionBar;

    public P mPresenter;
    public V mView;
    public View mNoDataView;
    public View mErrorView;

    protected Context mContext;

    public InputMethodManager inputMethodManager;

    private SVProgressHUD mSVProgressHUD;

    /**
     * Target class name or action of the last start attempt, and its uptime;
     * startActivitySelfCheck reads and rewrites both.
     */
    private String mActivityJumpTag;
    private long mActivityJumpTime;

    public P getPresenter(){
        return mPresenter;
    }


    //lifecycle
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = this;
        // Paired with removeActivity in onDestroy.
        ActivityCollector.addActivity(this, getClass());

        // The layout must be in place before ButterKnife.bind, which looks up the bound views in
        // it.
        setContentView(getLayoutId());

        inputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);

        ButterKnife.bind(this);

        // The showProgress methods use this HUD, so they must not run before onCreate reaches this
        // point.
        mSVProgressHUD = new SVProgressHUD(this);

        if (isImmersionBarEnabled()) {
            initImmersionBar();
        }

        //Presenter为空就创建
        if (mPresenter == null) {
            // A presenter already assigned in a subclass field initializer exists before onCreate
            // runs, so it is kept rather than replaced.
            mPresenter = createPresenter();
        }
        //View为空就创建
        if (mView == null) {
            mView = createView();
        }
        //View、Presenter不为空就绑定
        if (mPresenter != null && mView != null) {
            // If either factory returns null, no binding happens and the presenter's view stays
            // null.
            mPresenter.attachView(mView);
        }

        // Both views are inflated with no parent, so they stay detached until a subclass places
        // them.
        mNoDataView = LayoutInflater.from(this).inflate(R.layout.empty_view, null);
        mErrorView = LayoutInflater.from(this).inflate(R.layout.error_view, null);

        // The hooks run after the presenter is attached, so they can already call into it.
        initViews();
        initListeners();
        initData();

    }

    /**
     * A subclass returns false here to skip initImmersionBar and leave mImmersionBar null.
     */
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    protected void initImmersionBar() {

        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(false);
        mImmersionBar.navigationBarColor(R.color.translucent_00_color);
        mImmersionBar.init();

    }

    /**
     * Unchecked cast: if the found view is not the type the caller assigns it to, a
     * ClassCastException is thrown at the caller.
     */
    protected <T extends View> T getView(int viewId) {
        return (T) findViewById(viewId);
    }

    //　创建Presenter
    public abstract P createPresenter();

    //　创建View
    public abstract V createView();

    //绑定布局
    public abstract int getLayoutId();

    //初始化View
    public abstract void initViews();

    //初始化监听器
    public abstract void initListeners();

    //初始化数据
    public abstract void initData();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityCollector.removeActivity(this);

        if (mPresenter != null) {
            mPresenter.detachView();
        }

        if (mImmersionBar != null){
            mImmersionBar.destroy();
        }

        // Removes the pending timeout and any delayed HUD show, so neither runs after the activity
        // is destroyed.
        mTimeOutHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish, while the current focus is still there to give a window token.
        hideSoftKeyBoard();
    }

    //隐藏软件盘
    public void hideSoftKeyBoard() {
        View localView = this.getCurrentFocus();
        // Fallback that fetches the manager if it is called before onCreate has set the field.
        if(inputMethodManager == null){
            inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        if (localView != null && inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(localView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public void startActivity(Class<?> clz) {
        startActivity(new Intent(this, clz));
    }

    public void startActivityForResult(Class<?> clz, int requestCode) {
        startActivityForResult(new Intent(this, clz), requestCode);
    }

    /**
     * 携带数据的页面跳转
     * @param clz
     * @param bundle
     */
    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(this, clz);
        if (bundle != null) {
            // The bundle travels nested under the key "bundle", so a receiving screen reads it
            // with getBundleExtra on that key.
            intent.putExtra("bundle",bundle);
        }
        startActivity(intent);
    }

    /**
     * 携带数据的页面跳转
     * @param clz
     * @param bundle
     */
    public void startActivityForResult(Class<?> clz, int requestCode, Bundle bundle) {
        Intent intent = new Intent(this, clz);
        if (bundle != null) {
            intent.putExtra("bundle",bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    // 防止短时间内重复跳转同一页面
    @Override
    public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
        // The platform sends startActivity and the two-argument startActivityForResult through
        // this method, so every jump gets the same repeat check.
        if(startActivitySelfCheck(intent)) {
            super.startActivityForResult(intent, requestCode, options);
        }
    }

    /**
     * Example: a jump to X at uptime 1000, then again at 1300, is blocked because 1000 >= 1300 -
     * 500. The time becomes 1300, so another try at 1700 is also blocked because 1300 >= 1200.
     */
    protected boolean startActivitySelfCheck(Intent intent) {
        boolean canJump = true;
        String cmdString = "";
        if (intent.getComponent() != null) {
            cmdString = intent.getComponent().getClassName();
        } else if (intent.getAction() != null){
            cmdString = intent.getAction();
        } else {
            // An intent with neither a component nor an action is always allowed and is not
            // recorded.
            return canJump;
        }

        if (cmdString.equals(mActivityJumpTag) && mActivityJumpTime >= (SystemClock.uptimeMillis() - 500)){
            canJump = false;
        }

        // Recorded even when the jump is blocked, so quick repeated taps keep pushing the 500 ms
        // window forward.
        mActivityJumpTag = cmdString;
        mActivityJumpTime = SystemClock.uptimeMillis();

        return canJump;
    }

    /**
     * Null until initProgressDialog runs, and null again after dismissProgressDialog.
     */
    private ProgressDialogHandler mProgressDialogHandler;

    //初始化Dialog弹出框
    public void initProgressDialog(ProgressCancelListener listener, boolean isShow , String litleStr) {
        // The handler is bound to the Looper of the thread that calls this, so the dialog is shown
        // and dismissed on that thread.
        mProgressDialogHandler = new ProgressDialogHandler(mContext, listener, isShow, litleStr);
    }

    public void initProgressDialog(boolean isShow , String litleStr) {
        mProgressDialogHandler = new ProgressDialogHandler(mContext, isShow, litleStr);
    }

    //显示Dialog弹出框
    public void showProgressDialog() {
        if (mProgressDialogHandler != null) {
            mProgressDialogHandler.obtainMessage(ProgressDialogHandler.SHOW_PROGRESS_DIALOG).sendToTarget();
        }
    }

    //隐藏
    public void dismissProgressDialog() {
        if (mProgressDialogHandler != null) {
            mProgressDialogHandler.obtainMessage(ProgressDialogHandler.DISMISS_PROGRESS_DIALOG).sendToTarget();
            // Cleared so that a later showProgressDialog does nothing until initProgressDialog is
            // called again.
            mProgressDialogHandler = null;
        }
    }

    /**
     * Returns 0 when there are no extras or the key is absent.
     */
    protected double getBundleDoubleValue(String key) {
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {

            if (bundle.containsKey(key)) {
                return bundle.getDouble(key);
            }
        }

        return 0;
    }

    protected String getBundleValue(String key) {
        return getBundleValue(key, "");
    }

    protected String getBundleValue(String key, String defaultValue) {
        Bundle bundle = getIntent().getExtras();
        String value;
        if (bundle != null) {
            if (bundle.containsKey(key)) {
                value = bundle.getString(key);
                // The value is passed through StringUtils.getString. The default is returned only
                // when the extras or the key are absent.
                return StringUtils.getString(value);
            } else {
                return defaultValue;
            }
        } else {
            return defaultValue;
        }
    }

    /**
     * Returns 0 when there are no extras or the key is absent.
     */
    protected int getBundleIntValue(String key) {
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {

            if (bundle.containsKey(key)) {
                return bundle.getInt(key);
            }
        }

        return 0;
    }

    /**
     * Returns false when there are no extras or the key is absent.
     */
    protected boolean getBundleBoolValue(String key) {
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            if (bundle.containsKey(key)) {
                return bundle.getBoolean(key);
            }
        }

        return false;
    }

    /**
     * 获取UserID
     */
    protected String getUserId_2() {
        return PreferencesManager.getInstance(getApplicationContext()).getUserId();
    }

    /**
     * 获取UserName
     */
    protected String getUserName(){
        return PreferencesManager.getInstance(getApplicationContext()).getUserName();
    }


    protected void closeInput(){
        InputMethodManager imm =(InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Used only to post runnables. handleMessage ignores every message.
     */
    private Handler mTimeOutHandler = new Handler(){
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            switch (message.what) {
                default:
                    break;
            }
        }
    };

    /**
     * Runs when a timeout armed by showProgress elapses before progressDismiss cancels it.
     */
    private Runnable mTimeOutRunnable = new Runnable() {
        @Override
        public void run() {
            //超时  关闭进度条
            progressDismiss();


            //超时  提示用户
            ToastUtil.showShortToast("\u5904\u7406\u8d85\u65f6\uff0c\u8bf7\u91cd\u8bd5\uff01");


        }
    };

    /**
     * 隐藏进度条
     */
    protected void progressDismiss(){
        // Dismisses only a HUD that is showing. Removing every callback afterwards also cancels a
        // show posted less than 100 ms earlier.
        if (mSVProgressHUD != null && mSVProgressHUD.isShowing()){
            mSVProgressHUD.dismissImmediately();
        }

        //记得去除超时处理
        mTimeOutHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 加载进度条
     */
    protected void showProgress() {
        showProgress("\u6b63\u5728\u52a0\u8f7d\u6570\u636e...");
    }

    /**
     * Shows the HUD after 100 ms and arms a 15 s timeout. Each call posts another timeout, and one
     * call in progressDismiss clears all of them along with any pending show.
     */
    protected void showProgress(String value){
        //15s超时时间
        mTimeOutHandler.postDelayed(mTimeOutRunnable, 15000);

        mTimeOutHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mSVProgressHUD.showWithStatus(value);
            }
        },100);
    }

    /**
     * When delay is false, the HUD shows at once and no timeout is armed.
     */
    protected void showProgress(String show, boolean delay){
        if (delay){
            showProgress(show);
        } else {
            mSVProgressHUD.showWithStatus(show);
        }
    }

    protected void showProgress(String value,int out_time){
        // out_time is in seconds, so 20 arms a timeout of 20000 ms.
        mTimeOutHandler.postDelayed(mTimeOutRunnable, out_time * 1000);//out_time秒超时时间

        mTimeOutHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mSVProgressHUD.showWithStatus(value);
            }
        },100);
    }
}
