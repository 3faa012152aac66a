/*
 * Gives the app's fragments the same scaffold as the activity base. onCreateView inflates the
 * layout, binds it, creates and attaches a presenter and view pair, then calls initViews and
 * initListeners; onDestroyView detaches, unbinds and cancels pending work. It adds navigation
 * helpers, keyboard hiding on pause, user preference readers, a 1500 ms double-click filter and
 * readers for the host activity's intent extras. HUD progress runs on one handler whose delayed
 * tasks show the HUD at 100 ms and later dismiss it, either silently or with a timeout toast.
 */
package com.welnerix.appraisal_assistant.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.utils.PreferencesManager;
import com.welnerix.appraisal_assistant.utils.ToastUtil;
import com.welnerix.appraisal_assistant.weight.barLibrary.ImmersionBar;
import com.welnerix.appraisal_assistant.weight.svprogresshud.SVProgressHUD;
import com.trello.rxlifecycle2.components.support.RxFragment;

/**
 * Unlike the activity base there is no initData hook and no jump filter on navigation.
 */
public abstract class BaseFragment<V extends BaseView, P extends BasePresenter<V>> extends RxFragment {

    public Context mContext;
    /**
     * 黄油刀框架
     */
    private Unbinder unbinder;
    public InputMethodManager inputMethodManager;

    protected ImmersionBar mImmersionBar;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);

        unbinder = ButterKnife.bind(this, view);
        // mContext is the host activity and must be set before the HUD and input manager are built
        // from it.
        mContext = getActivity();

        mSVProgressHUD = new SVProgressHUD(mContext);

        inputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);

        if (null == mPresenter) {
            mPresenter = createPresenter();
        }
        // Within this method the bare name view is the inflated layout, while the presenter's view
        // lives in the field this.view.
        if (null == this.view) {
            this.view = createView();
        }
        if (mPresenter != null && view != null) {
            mPresenter.attachView(this.view);
        }
        // Placeholders inflated without a parent so they can be added to any container later.
        mNoDataView = LayoutInflater.from(mContext).inflate(R.layout.empty_view, null);
        mErrorView = LayoutInflater.from(mContext).inflate(R.layout.error_view, null);
        initViews();
        initListeners();
        return view;
    }

    /**
     * View 由创建时传入，注意 view 使用时可能会为 null 的情况
     */
    public V view;
    public P mPresenter;

    public P getPresenter() {
        return mPresenter;
    }

    public abstract P createPresenter();

    public abstract V createView();

    public abstract int getLayoutId();

    public abstract void initViews();


    public abstract void initListeners();

    /**
     * Not called from this class; mImmersionBar stays null unless a subclass calls it, and
     * onDestroyView destroys it only when set.
     */
    protected void initImmersionBar() {

        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar
                .keyboardEnable(true)
                .navigationBarWithKitkatEnable(false)
                .init();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the keyboard each time the fragment leaves the foreground.
        hideSoftKeyBoard();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
        // Cancels pending HUD shows and timeouts, including the timeout toast, so none runs after
        // the view is gone.
        mTimeOutHandler.removeCallbacksAndMessages(null);
    }

    public void startActivity(Class<?> clazz) {
        // The Class-based helpers build intents from mContext, the host activity captured in
        // onCreateView; a non-null bundle is nested under the key "bundle".
        startActivity(new Intent(mContext, clazz));
    }

    public void startActivityForResult(Class<?> clazz, int requestCode) {
        startActivityForResult(new Intent(mContext, clazz), requestCode);
    }

    public void startActivity(Class<?> clazz, Bundle bundle) {
        Intent it = new Intent(mContext, clazz);
        if (bundle != null)
            it.putExtra("bundle", bundle);
        startActivity(it);
    }

    public void startActivityForResult(Class<?> clazz, int requestCode, Bundle bundle) {
        Intent it = new Intent(mContext, clazz);
        if (bundle != null)
            it.putExtra("bundle", bundle);
        startActivityForResult(it, requestCode);
    }

    public void hideSoftKeyBoard() {
        // getActivity() must be non-null here, so this only works while the fragment is attached.
        View localView = getActivity().getCurrentFocus();

        if (inputMethodManager == null) {
            inputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        if (localView != null && inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(localView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    private ProgressDialogHandler mProgressDialogHandler;

    /**
     * Overload without a cancel listener; both forms replace any previous handler.
     */
    public void initProgressDialog(boolean cancel, String content) {
        mProgressDialogHandler = new ProgressDialogHandler(mContext, cancel, content);
    }

    public void initProgressDialog(ProgressCancelListener listener, boolean cancelable, String content) {
        mProgressDialogHandler = new ProgressDialogHandler(mContext, listener, cancelable, content);
    }

    public void showProgressDialog() {
        if (mProgressDialogHandler != null) {
            mProgressDialogHandler.obtainMessage(ProgressDialogHandler.SHOW_PROGRESS_DIALOG).sendToTarget();
        }
    }

    /**
     * Nulling the handler makes later showProgressDialog calls no-ops until initProgressDialog
     * runs again.
     */
    public void dismissProgressDialog() {
        if (mProgressDialogHandler != null) {
            mProgressDialogHandler.obtainMessage(ProgressDialogHandler.DISMISS_PROGRESS_DIALOG).sendToTarget();
            mProgressDialogHandler = null;
        }
    }

    /**
     * Both user readers go through getActivity(), so they need the fragment to be attached.
     */
    protected String getUserId() {
        return PreferencesManager.getInstance(getActivity()).getUserId();
    }

    protected String getUserName() {
        return PreferencesManager.getInstance(getActivity()).getUserName();
    }

    public View mNoDataView;
    public View mErrorView;

    private SVProgressHUD mSVProgressHUD;

    private long mClickTime;

    private Handler mTimeOutHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
        }

    };

    /**
     * Silent dismiss for showMsgProgress and showKqProgress. progressDismiss removes it along
     * with any pending delayed show.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            progressDismiss();
        }
    };
    /**
     * Used by the showProgress forms: dismisses the HUD, then shows a short toast saying
     * processing timed out.
     */
    private Runnable mTimeOutRunnable = new Runnable() {
        @Override
        public void run() {
            progressDismiss();
            ToastUtil.showShortToast("处理超时，请重试！");
        }
    };

    protected void progressDismiss() {
        if (mSVProgressHUD != null && mSVProgressHUD.isShowing()) {
            mSVProgressHUD.dismissImmediately();
        }
        mTimeOutHandler.removeCallbacksAndMessages(null);
    }

    protected void showProgress() {
        showProgress("正在加载数据...");
    }
    /**
     * time is in milliseconds and the dismissal is silent; 3000 shows the HUD from 100 ms to 3000
     * ms, while a value under 100 clears the pending show before it appears.
     */
    protected void showMsgProgress(final String message, int time) {
        mTimeOutHandler.postDelayed(this.mRunnable, time);
        mTimeOutHandler.postDelayed(new Runnable() {
            public void run() {
                BaseFragment.this.mSVProgressHUD.showWithStatus(message);
            }
        }, 100L);
    }

    protected void showProgress(final String message) {
        // Times out after 15000 ms with the toast. Several calls before a dismissal queue several
        // timeouts, but the first to fire clears them all.
        mTimeOutHandler.postDelayed(this.mTimeOutRunnable, 15000L);
        mTimeOutHandler.postDelayed(new Runnable() {
            public void run() {
                BaseFragment.this.mSVProgressHUD.showWithStatus(message);
            }
        }, 100L);
    }

    protected void showKqProgress(final String message) {
        // Fixed silent ceiling of 5000 ms.
        mTimeOutHandler.postDelayed(this.mRunnable, 5000L);
        mTimeOutHandler.postDelayed(new Runnable() {
            public void run() {
                BaseFragment.this.mSVProgressHUD.showWithStatus(message);
            }
        }, 100L);
    }
    /**
     * With autoDismiss false there is no timeout, so only progressDismiss hides the HUD.
     */
    protected void showProgress(final String message, boolean autoDismiss) {
        if (autoDismiss) {
            this.showProgress(message);
        } else {
            mSVProgressHUD.showWithStatus(message);
        }
    }

    protected void showProgress(final String message, int timeoutInSec) {
        // timeoutInSec 20 becomes 20000 ms; this timeout shows the toast, unlike showMsgProgress.
        mTimeOutHandler.postDelayed(this.mTimeOutRunnable, timeoutInSec * 1000);
        mTimeOutHandler.postDelayed(new Runnable() {
            public void run() {
                BaseFragment.this.mSVProgressHUD.showWithStatus(message);
            }
        }, 100L);
    }

    /**
     * 获取bundle传递数据
     */

    protected String getBundleValue(String key) {

        return getBundleValue(key, "");

    }


    /**
     * Reads the host activity's launching intent, not this fragment's arguments; the default
     * applies only when there are no extras or the key is absent, and a non-String value yields
     * null.
     */
    protected String getBundleValue(String key, String defaultValue) {

        String resultValue = defaultValue;


        Bundle b = getActivity().getIntent().getExtras();

        if (b != null && b.containsKey(key)) {

            resultValue = b.getString(key);

        }


        return resultValue;

    }


    /**
     * 0 when extras or key are missing, and also for a key holding another type.
     */
    protected int getBundleIntValue(String key) {

        int resultValue = 0;


        Bundle b = getActivity().getIntent().getExtras();

        if (b != null && b.containsKey(key)) {

            resultValue = b.getInt(key);

        }


        return resultValue;

    }


    protected int getBundleIntValue(String key, int defaultValue) {

        int resultValue = defaultValue;


        Bundle b = getActivity().getIntent().getExtras();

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


        Bundle b = getActivity().getIntent().getExtras();

        if (b != null && b.containsKey(key)) {

            resultValue = b.getBoolean(key);

        }


        return resultValue;

    }

    /**
     * 防止快速重复点击
     */
    public boolean checkDoubleClick() {
        // Same rule as the activity: true on the first click and after any gap of 1500 ms or more;
        // each call resets the timestamp, so steady taps under 1500 ms apart keep being refused.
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
