/*
 * Runs a request Observable on an IO thread and delivers its results on the main thread through a
 * ProgressObserver, which shows a loading dialog and forwards results to a listener; it also
 * builds a bearer authorization value from the stored token.
 */
package com.welnerix.appraisal_assistant.base;

import android.content.Context;

import com.welnerix.appraisal_assistant.utils.PreferencesManager;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BaseModel<T> {

    /**
     * threadTransform is applied first, then subscription moves to Schedulers.io() and delivery to
     * the main thread. The ProgressObserver shows its dialog on subscribe and passes onNext and
     * onError on to data.
     */
    public void subscribe(Context mContext, Observable observable, ObserverResponseListener<T> data, ObservableTransformer<T, T> threadTransform, boolean isShow, boolean isCancel, String litleStr) {
        //创建观察者Observer对象，并通过ProgressDialogHandler显示进度框
        ProgressObserver<T> progressObserver = new ProgressObserver<>(mContext, data, isShow, isCancel, litleStr);

        observable.compose(threadTransform)
                .subscribeOn(Schedulers.io())//Schedulers.io()代表io操作的线程
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//调度器,指定Observer在主线程接收
                .subscribe(progressObserver);//产生关联
    }

    public String getToken(Context context){
        PreferencesManager preferencesManager = PreferencesManager.getInstance(context);
        // A stored token "abc" yields "Bearer abc".
        return "Bearer " + preferencesManager.getToken();
    }

}
