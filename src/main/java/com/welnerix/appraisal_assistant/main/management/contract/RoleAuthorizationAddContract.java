/*
 * Declares the add/edit screen for role authorization. The presenter sends a
 * RoleAuthorizationEntity to add or edit and loads one by id. The view gets a message after add or
 * edit, and the fetched entity after getByID.
 */
package com.welnerix.appraisal_assistant.main.management.contract;

import com.welnerix.appraisal_assistant.base.BasePresenter;
import com.welnerix.appraisal_assistant.base.BaseView;
import com.welnerix.appraisal_assistant.main.management.entity.RoleAuthorizationEntity;

import io.reactivex.ObservableTransformer;

public interface RoleAuthorizationAddContract {
    interface View extends BaseView{
        /**添加成功*/
        void add_success(String message);
        /**编辑成功*/
        void edit_success(String message);
        /**id获取*/
        void getIdSuccess(RoleAuthorizationEntity entity);
        /**绑定生命周期，这个是消除数据绑定的工具，防止内存泄漏*/
        <T> ObservableTransformer<T, T> bindLifecycle();
    }
    /**
     * RoleAuthorizationEntity is used both as the request for add and edit and as the result of
     * getByID.
     */
    abstract class Presenter extends BasePresenter<View> {
        /**新增*/
        public abstract void add(RoleAuthorizationEntity request);
        /**编辑*/
        public abstract void edit(RoleAuthorizationEntity request);
        /**根据id获取信息*/
        public abstract void getByID(int id);
    }
}
