package com.welnerix.appraisal_assistant.main.office.activity;

import com.welnerix.appraisal_assistant.base.BasePresenter;
import com.welnerix.appraisal_assistant.base.BaseView;

import io.reactivex.ObservableTransformer;

/**
 * MVP contract for the department/person selector screens. The screens work on the department
 * tree they are handed, so the presenter sends no requests of its own.
 */
public interface DepartmentSelectorContract {
    interface View extends BaseView {
        /**
         * 绑定生命周期
         */
        <T> ObservableTransformer<T, T> bindLifecycle();
    }

    abstract class Presenter extends BasePresenter<View> {
    }
}
