/*
 * Declares the MVP pair for deleting a single survey photo: the presenter's survey_photo_del(int)
 * operation, the view's survey_photo_del_ok() callback, and bindLifecycle to tie the request to
 * the view.
 */
package com.welnerix.appraisal_assistant.main.survey;

import com.welnerix.appraisal_assistant.base.BasePresenter;
import com.welnerix.appraisal_assistant.base.BaseView;

import io.reactivex.ObservableTransformer;

public interface PhotoListContract {
    interface View extends BaseView {
        <T> ObservableTransformer<T, T> bindLifecycle();
        void survey_photo_del_ok();
    }

    abstract class Presenter extends BasePresenter<PhotoListContract.View> {
        abstract public void survey_photo_del(int id);

    }
}
