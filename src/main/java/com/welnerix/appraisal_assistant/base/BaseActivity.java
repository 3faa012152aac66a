/*
 * Supplies the shared lifecycle for the app's screens. onCreate sets the layout, binds views,
 * builds and attaches a presenter and view pair, then calls the subclass hooks initViews,
 * initListeners and initData in that order, and onDestroy undoes the attachment. Around that it
 * offers navigation helpers guarded by a 500 ms same-target jump filter, keyboard hiding, readers
 * for the launching intent's extras, a 1500 ms double-click filter, and two separate progress
 * mechanisms. The SVProgressHUD path posts its delayed show and timeout tasks on one handler, and
 * progressDismiss and onDestroy clear that handler in one step.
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
import com.welnerix.appraisal_assistant.weight.barLibrary.ImmersionBar;
import com.welnerix.appraisal_assistant.weight.svprogresshud.SVProgressHUD;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.annotations.Nullable;

/**
 * V and P are tied so the presenter accepts exactly this screen's view type; subclasses supply
 * both through createPresenter and createView.
 */
public abstract class BaseActivity<V extends BaseView, P extends BasePresenter<V>> extends RxAppCompatActivity {

    protected ImmersionBar mImmersionBar;
    /**
     * Wall-clock time of the last click seen by checkDoubleClick; 0 means no click has been seen
     * yet.
     */
    private long mClickTime;
    public InputMethodManager inputMethodManager;
    protected Context mContext;
    public P mPresenter;
    public V mView;
    public View mNoDataView;
    public View mErrorView;

    public P getPresenter() {
        return mPresenter;
    }

    public abstract P createPresenter();

    public abstract V createView();

    /**
     * Target and uptime of the last jump attempt, recorded by startActivitySelfCheck whether or
     * not that jump went ahead.
     */
    private String mActivityJumpTag;
    private long mActivityJumpTime;

    /**
     * Subclasses return false to skip initImmersionBar; mImmersionBar then stays null and
     * onDestroy skips its destroy call.
     */
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        ActivityCollector.addActivity(this,getClass());
        // The layout must be set before ButterKnife.bind, which looks up the annotated views in
        // it.
        setContentView(getLayoutId());
        inputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        ButterKnife.bind(this);

        mSVProgressHUD = new SVProgressHUD(this);

        if (isImmersionBarEnabled()) {
            initImmersionBar();
        }
        // Presenter and view are only created when still null, so a subclass may assign them
        // earlier; attachView runs only when both exist.
        if (mPresenter == null) {
            mPresenter = createPresenter();
        }
        if (mView == null) {
            mView = createView();
        }
        if (mPresenter != null && mView != null) {
            mPresenter.attachView(mView);
        }
        // Inflated with no parent, so these placeholder views can be added to any container later.
        mNoDataView = LayoutInflater.from(this).inflate(R.layout.empty_view, null);
        mErrorView = LayoutInflater.from(this).inflate(R.layout.error_view, null);
        // The hooks run last, after the presenter is attached, so initData can already call into
        // it.
        initViews();
        initListeners();
        initData();
    }

    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(false);
        mImmersionBar.navigationBarColor(R.color.translucent_00_color);
        mImmersionBar.init();
    }

    public abstract int getLayoutId();

    public abstract void initViews();

    public abstract void initListeners();

    public abstract void initData();

    /**
     * The cast is unchecked: T is inferred from the caller's target type, and a mismatch fails
     * with ClassCastException at that assignment.
     */
    protected <T extends View> T getView(int id) {
        return (T) findViewById(id);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending HUD show or timeout task, so none of them runs against a destroyed
        // activity.
        mTimeOutHandler.removeCallbacksAndMessages(null);
        ActivityCollector.removeActivity(this);
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
    }

    /**
     * Hides the keyboard for whichever view still has focus as the activity finishes.
     */
    public void finish() {
        super.finish();
        hideSoftKeyBoard();
    }

    /**
     * Re-fetches the input manager if the field is null; does nothing when no view has focus.
     */
    public void hideSoftKeyBoard() {
        View localView = getCurrentFocus();
        if (inputMethodManager == null) {
            inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        if (localView != null && inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(localView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public void startActivity(Class<?> clazz) {
        startActivity(new Intent(this, clazz));
    }

    public void startActivityForResult(Class<?> clazz, int requestCode) {
        startActivityForResult(new Intent(this, clazz), requestCode);
    }

    /**
     * A non-null bundle is nested under the extra key "bundle" rather than merged into the
     * top-level extras.
     */
    public void startActivity(Class<?> clazz, Bundle bundle) {
        Intent it = new Intent(this, clazz);
        if (bundle != null)
            it.putExtra("bundle", bundle);
        startActivity(it);
    }

    public void startActivityForResult(Class<?> clazz, int requestCode, Bundle bundle) {
        Intent it = new Intent(this, clazz);
        if (bundle != null)
            it.putExtra("bundle", bundle);
        startActivityForResult(it, requestCode);
    }

    /**
     * In the platform Activity, startActivity and the shorter startActivityForResult forms forward
     * to this overload, so they pass the jump filter too; a refused launch is dropped without any
     * callback.
     */
    @Override
    public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
        if (startActivitySelfCheck(intent)) {
            super.startActivityForResult(intent, requestCode, options);
        }
    }

    /**
     * 防止在500毫秒内重复跳转到同一目标
     */
    protected boolean startActivitySelfCheck(Intent intent) {
        // Key for the filter: the target class name for explicit intents, else the action; an
        // intent with neither is never blocked and leaves the record unchanged.
        ComponentName componentName = intent.getComponent();
        String tag = "";
        if (null != componentName) {
            tag = intent.getComponent().getClassName();
        } else if (null != intent.getAction()) {
            tag = intent.getAction();
        } else {
            return true;
        }
        boolean result = true;
        // Example: two launches of the same class at uptime 1000 and 1300 give 1000 >= 800, so the
        // second is refused; because the record is updated even on refusal, a third at 1700 (1300
        // >= 1200) is refused too.
        if (tag.equals(mActivityJumpTag) && mActivityJumpTime >= (SystemClock.uptimeMillis() - 500)) {
            result = false;
        }
        mActivityJumpTag = tag;
        mActivityJumpTime = SystemClock.uptimeMillis();
        return result;
    }

    private ProgressDialogHandler mProgressDialogHandler;

    /**
     * This dialog path is separate from the SVProgressHUD methods below; showProgressDialog does
     * nothing until this has run.
     */
    public void initProgressDialog(ProgressCancelListener listener, boolean cancelable, String content) {
        mProgressDialogHandler = new ProgressDialogHandler(mContext, listener, cancelable, content);
    }

    public void showProgressDialog() {
        if (mProgressDialogHandler != null) {
            mProgressDialogHandler.obtainMessage(ProgressDialogHandler.SHOW_PROGRESS_DIALOG).sendToTarget();
        }
    }

    /**
     * Clearing the handler after queuing the dismiss makes the next showProgressDialog a no-op
     * until initProgressDialog runs again.
     */
    public void dismissProgressDialog() {
        if (mProgressDialogHandler != null) {
            mProgressDialogHandler.obtainMessage(ProgressDialogHandler.DISMISS_PROGRESS_DIALOG).sendToTarget();
            mProgressDialogHandler = null;
        }
    }

    protected String getBundleValue(String key) {
        return getBundleValue(key, "");
    }

    /**
     * Reads the top-level extras of the launching intent. The default is returned only when there
     * are no extras or the key is absent; a key stored with null or with a non-String value yields
     * null.
     */
    protected String getBundleValue(String key, String defaultValue) {
        String resultValue = defaultValue;

        Bundle b = getIntent().getExtras();
        if (b != null && b.containsKey(key)) {
            resultValue = b.getString(key);
        }

        return resultValue;
    }

    /**
     * Yields 0 when extras or key are missing; Bundle.getInt also gives 0 for a key holding
     * another type.
     */
    protected int getBundleIntValue(String key) {
        int resultValue = 0;

        Bundle b = getIntent().getExtras();
        if (b != null && b.containsKey(key)) {
            resultValue = b.getInt(key);
        }

        return resultValue;
    }

    protected double getBundleDoubleValue(String key) {
        double resultValue = 0;

        Bundle b = getIntent().getExtras();
        if (b != null && b.containsKey(key)) {
            resultValue = b.getDouble(key);
        }

        return resultValue;
    }

    protected int getBundleIntValue(String key, int defaultValue) {
        int resultValue = defaultValue;

        Bundle b = getIntent().getExtras();
        if (b != null && b.containsKey(key)) {
            resultValue = b.getInt(key);
        }

        return resultValue;
    }

    /**
     * False when extras or key are missing, and also for a key holding another type.
     */
    protected boolean getBundleBoolValue(String key) {
        boolean resultValue = false;

        Bundle b = getIntent().getExtras();
        if (b != null && b.containsKey(key)) {
            resultValue = b.getBoolean(key);
        }

        return resultValue;
    }

    /**
     * Reads the stored user id from PreferencesManager using the application context.
     */
    protected String getUserId_2() {
        return PreferencesManager.getInstance(getApplicationContext()).getUserId();
    }

    /**
     * Unlike hideSoftKeyBoard, this always fetches a fresh input manager and ignores the cached
     * field.
     */
    protected void closeInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (getCurrentFocus() != null)
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }


    private SVProgressHUD mSVProgressHUD;

    /**
     * Single handler shared by every delayed HUD show and timeout task; removing all its callbacks
     * is how pending work is cancelled.
     */
    private Handler mTimeOutHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
        }

    };

    /**
     * Posted by each show method with its own delay and dismisses the HUD without any message.
     */
    private Runnable mTimeOutRunnable = new Runnable() {
        @Override
        public void run() {
            progressDismiss();
        }
    };

    /**
     * Removes every pending show and timeout task, so an earlier timer cannot dismiss a HUD shown
     * later.
     */
    protected void progressDismiss() {
        // The isShowing check skips the dismiss when the HUD has not appeared yet, such as when
        // this runs within the first 100 ms.
        if (mSVProgressHUD != null && mSVProgressHUD.isShowing()) {
            mSVProgressHUD.dismissImmediately();
        }
        mTimeOutHandler.removeCallbacksAndMessages(null);
    }

    protected void showProgress() {
        showProgress("正在加载数据...");
    }

    protected void showProgressTime(int time) {
        showProgressTime("正在加载数据...", time);
    }

    /**
     * Shows the HUD after 100 ms and hides it 2000 ms after the call, so it stays up about 1.9 s
     * unless progressDismiss runs sooner; a dismiss within the first 100 ms cancels the show
     * entirely.
     */
    protected void showProgress(final String message) {
        mTimeOutHandler.postDelayed(this.mTimeOutRunnable, 2000L);
        mTimeOutHandler.postDelayed(new Runnable() {
            public void run() {
                BaseActivity.this.mSVProgressHUD.showWithStatus(message);
            }
        }, 100L);
    }

    /**
     * time is in milliseconds; 5000 keeps the HUD up from 100 ms to 5000 ms, while a time under
     * 100 fires the timeout first, which removes the pending show so the HUD never appears.
     */
    protected void showProgressTime(final String message, int time) {
        mTimeOutHandler.postDelayed(this.mTimeOutRunnable, time);
        mTimeOutHandler.postDelayed(new Runnable() {
            public void run() {
                BaseActivity.this.mSVProgressHUD.showWithStatus(message);
            }
        }, 100L);
    }

    protected void showLongProgress(final String message) {
        // Same pattern with a 180000 ms, three-minute, ceiling.
        mTimeOutHandler.postDelayed(this.mTimeOutRunnable, 180000L);
        mTimeOutHandler.postDelayed(new Runnable() {
            public void run() {
                BaseActivity.this.mSVProgressHUD.showWithStatus(message);
            }
        }, 100L);
    }

    /**
     * With autoDismiss false the HUD appears at once with no timeout, so only progressDismiss
     * hides it.
     */
    protected void showProgress(final String message, boolean autoDismiss) {
        if (autoDismiss) {
            this.showProgress(message);
        } else {
            mSVProgressHUD.showWithStatus(message);
        }
    }

    protected void showProgress(final String message, int timeoutInSec) {
        // Seconds become milliseconds: timeoutInSec 30 posts the timeout at 30000 ms.
        mTimeOutHandler.postDelayed(this.mTimeOutRunnable, timeoutInSec * 1000);
        mTimeOutHandler.postDelayed(new Runnable() {
            public void run() {
                BaseActivity.this.mSVProgressHUD.showWithStatus(message);
            }
        }, 100L);
    }

    /**
     * 防止快速重复点击
     */
    public boolean checkDoubleClick() {
        // Returns true for the first click and for any click 1500 ms or more after the previous
        // one. Every call, refused or not, resets the timestamp, so taps at t, t+1000, t+2000 and
        // t+3600 ms return true, false, false, true.
        if (mClickTime == 0) {
            mClickTime = System.currentTimeMillis();
            return true;
        } else {
            long millis = System.currentTimeMillis();
            if (millis - mClickTime < 1500) {
                mClickTime = System.currentTimeMillis();
                return false;
            } else {
                mClickTime = System.currentTimeMillis();
            }

        }
        return true;
    }
}
