/*
 * Contract for the web page screen. The View takes upload results and supplies a lifecycle
 * transformer, and the Presenter offers files_upload.
 */
package com.welnerix.appraisal_assistant.main;

import com.welnerix.appraisal_assistant.base.BasePresenter;
import com.welnerix.appraisal_assistant.base.BaseView;

import io.reactivex.ObservableTransformer;

public interface WebViewContract {
    interface View extends BaseView {
        void imageUpload(String json);

        <T> ObservableTransformer<T, T> bindLifecycle();
    }

    abstract class Presenter extends BasePresenter<WebViewContract.View> {
        public abstract void files_upload(String files);
    }
}
