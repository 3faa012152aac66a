/*
 * Observer that wraps an ObserverResponseListener. It shows a loading dialog through a
 * ProgressDialogHandler when subscribed, forwards each item and error to the listener, and closes
 * the dialog on completion or error. On error it also shows a toast chosen by the exception type.
 * As a ProgressCancelListener, it disposes its subscription when the dialog is cancelled.
 */
package com.welnerix.appraisal_assistant.base;

import android.content.Context;

import com.google.gson.JsonSyntaxException;
import com.welnerix.appraisal_assistant.utils.LogUtils;
import com.welnerix.appraisal_assistant.utils.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLPeerUnverifiedException;

import retrofit2.HttpException;

/**
 * 带加载框的观察者,统一处理请求错误提示
 */
public class ProgressObserver<T> implements Observer<T>, ProgressCancelListener {

    private ObserverResponseListener listener;
    private static final String TAG = "ProgressObserver";
    private Disposable disposable;
    private ProgressDialogHandler mProgressDialogHandler;

    /**
     * With isShow false, no handler is created and every dialog call below does nothing.
     */
    public ProgressObserver(Context context, ObserverResponseListener listener, boolean isShow, boolean cancelable, String title){
        super();
        this.listener = listener;
        if(isShow){
            mProgressDialogHandler = new ProgressDialogHandler(context, this, cancelable, title);
        }
    }


    /**
     * 显示加载框
     */
    private void showProgressDialog() {
        if (mProgressDialogHandler != null) {
            mProgressDialogHandler.obtainMessage(ProgressDialogHandler.SHOW_PROGRESS_DIALOG).sendToTarget();
        }
    }

    /**
     * 隐藏
     */
    private void dismissProgressDialog() {
        if (mProgressDialogHandler != null) {
            mProgressDialogHandler.obtainMessage(ProgressDialogHandler.DISMISS_PROGRESS_DIALOG).sendToTarget();
            // Cleared so that a later terminal event does not post a second DISMISS.
            mProgressDialogHandler = null;
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        this.disposable = d;
        LogUtils.e(TAG, "onSubscribe: ");
        showProgressDialog();
    }

    @Override
    public void onNext(T data) {
        // The dialog stays up through onNext and closes only on onComplete or onError.
        listener.onNext(data);
    }

    @Override
    public void onError(Throwable e) {
        //隐藏
        dismissProgressDialog();
        LogUtils.e(TAG, "onError: " + e);
        // The listener sees the error before the toast. The checks below stop at the first
        // matching type.
        listener.onError(e);
        if (e instanceof UnknownHostException) {
            ToastUtil.showShortToast("\u8bf7\u6c42\u5931\u8d25");
        } else if (e instanceof SocketTimeoutException) {
            ToastUtil.showShortToast("\u8bf7\u6c42\u8d85\u65f6");
        } else if (e instanceof ConnectException) {
            ToastUtil.showShortToast("\u8fde\u63a5\u5931\u8d25");
        } else if (e instanceof HttpException) {
            LogUtils.e(TAG, "onError: " );
            ToastUtil.showShortToast("\u8bf7\u6c42\u8d85\u65f6");
        } else if (e instanceof com.jakewharton.retrofit2.adapter.rxjava2.HttpException) {
            com.jakewharton.retrofit2.adapter.rxjava2.HttpException e1 = (com.jakewharton.retrofit2.adapter.rxjava2.HttpException) e;
            ToastUtil.showShortToast("\u4f20\u53c2\u9519\u8bef");
        } else if (e instanceof JsonSyntaxException) {
            ToastUtil.showShortToast("json\u89e3\u6790\u9519\u8bef");
        } else if(e instanceof SSLPeerUnverifiedException || e instanceof SSLHandshakeException){
            ToastUtil.showShortToast("\u8bc1\u4e66\u5f02\u5e38\u8bf7\u8054\u7cfb\u7ba1\u7406\u5458!");
        } else {
            //其它异常
            ToastUtil.showShortToast("\u8bf7\u6c42\u5931\u8d25");
        }

    }

    @Override
    public void onComplete() {
        dismissProgressDialog();
        LogUtils.e(TAG, "onComplete: ");
    }

    @Override
    public void onCancelProgress() {
        LogUtils.e(TAG, "requestCancel: ");
        // disposable is set in onSubscribe, so this relies on cancellation coming after
        // subscription.
        if (!disposable.isDisposed()) {
            disposable.dispose();
        }
    }


}
