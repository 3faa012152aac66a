/*
 * Declares the department screen's view and presenter pair: the presenter's dept_list fetches
 * departments and answers through the view's dept_list_ok or its error callback.
 */
package com.welnerix.appraisal_assistant.main.office.activity;

import com.welnerix.appraisal_assistant.base.BasePresenter;
import com.welnerix.appraisal_assistant.base.BaseView;
import com.welnerix.appraisal_assistant.request.DeptUserRes;
import com.welnerix.appraisal_assistant.request.PageReqRes;

import io.reactivex.ObservableTransformer;

import java.util.List;

public interface OfficeDepartmentSelectorContract {
    interface View extends BaseView {

        /**
         * 部门请求成功
         */
        void dept_list_ok(List<DeptUserRes> datas);
        /**
         * 绑定生命周期
         */
        <T> ObservableTransformer<T, T> bindLifecycle();
    }
    /**
     * Subclasses reach the view through the mView field inherited from BasePresenter.
     */
    abstract class Presenter extends BasePresenter<View> {

        /**
         * 部门请求
         */
        public abstract void dept_list(PageReqRes pageReqRes);

    }

}
