/*
 * Pairs a department-management view with its presenter in an MVP contract. The presenter declares
 * delete and department-list requests, and the view declares callbacks that take a success message
 * or a DeptListRes.DataDTO.
 */
package com.welnerix.appraisal_assistant.main.management.contract;

import com.welnerix.appraisal_assistant.base.BasePresenter;
import com.welnerix.appraisal_assistant.base.BaseView;
import com.welnerix.appraisal_assistant.request.DeptListRes;

import io.reactivex.ObservableTransformer;

public interface OrganizationContract {
    interface View extends BaseView{

        /**删除成功*/
        void getDeleteSuccess(String message);
        /**获取部门列表成功*/
        void dept_list_ok(DeptListRes.DataDTO data);
        /**绑定生命周期，这个是消除数据绑定的工具，防止内存泄漏*/
        <T> ObservableTransformer<T, T> bindLifecycle();

    }
    /**
     * The presenter is tied to this contract's View through the BasePresenter type argument.
     */
    abstract class Presenter extends BasePresenter<View> {
        /**删除*/
        public abstract void deleteId(int id);
        /**获取部门列表*/
        public abstract void dept_list(int id,int son_dept_flag);
    }
}
