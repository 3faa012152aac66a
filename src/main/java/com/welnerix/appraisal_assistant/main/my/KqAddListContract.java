/*
 * Defines the add/edit screen's pair of roles: the view receives a success message and supplies a
 * lifecycle transformer, and the presenter submits a KqMessageEntity either as a new entry or as
 * an edit.
 */
package com.welnerix.appraisal_assistant.main.my;

import com.welnerix.appraisal_assistant.base.BasePresenter;
import com.welnerix.appraisal_assistant.base.BaseView;
import com.welnerix.appraisal_assistant.main.my.entity.KqMessageEntity;

import io.reactivex.ObservableTransformer;

public interface KqAddListContract {
    interface View extends BaseView{
        void KqSuccess(String message);
        <T> ObservableTransformer<T, T> bindLifecycle();
    }

    abstract class Presenter extends BasePresenter<KqAddListContract.View>{
        public abstract void KqAddList(KqMessageEntity kqml);
        public abstract void KqEditList(KqMessageEntity kqml);
    }
}
