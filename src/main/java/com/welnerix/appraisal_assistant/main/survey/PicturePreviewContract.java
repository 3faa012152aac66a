/*
 * Defines the two sides of the picture-preview sorting exchange: the presenter takes a group-list
 * request, and the view is told to refresh once the change succeeds.
 */
package com.welnerix.appraisal_assistant.main.survey;

import com.welnerix.appraisal_assistant.base.BasePresenter;
import com.welnerix.appraisal_assistant.base.BaseView;
import com.welnerix.appraisal_assistant.request.GroupListReq;

import io.reactivex.ObservableTransformer;

public interface PicturePreviewContract {
    interface View extends BaseView {
        void changeGroupList();
        <T> ObservableTransformer<T, T> bindLifecycle();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void changeGroupList(GroupListReq req);
    }
}
