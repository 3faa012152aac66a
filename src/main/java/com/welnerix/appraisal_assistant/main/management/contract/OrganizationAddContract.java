package com.welnerix.appraisal_assistant.main.management.contract;

import com.welnerix.appraisal_assistant.base.BasePresenter;
import com.welnerix.appraisal_assistant.base.BaseView;
import com.welnerix.appraisal_assistant.main.management.entity.OrganizationListEntity;
import com.welnerix.appraisal_assistant.request.DeptAddReq;
import com.welnerix.appraisal_assistant.request.DeptReq;
import com.welnerix.appraisal_assistant.request.DeptUserRes;

import io.reactivex.ObservableTransformer;

import java.util.List;

/**
 * Contract for adding or editing one department. dept_user_list hands the request code and the
 * already checked people back unchanged with the members it read.
 */
public interface OrganizationAddContract {
    interface View extends BaseView{
        /**新增成功*/
        void dept_add_success(String data);
        /**编辑成功*/
        void dept_edit_success(String data);
        /**id获取*/
        void getIdSuccess(OrganizationListEntity data);
        /**获取部门成员*/
        void dept_user_list(List<DeptUserRes> data, int requestCode, List<DeptUserRes> checkList);
        /**绑定生命周期，这个是消除数据绑定的工具，防止内存泄漏*/
        <T> ObservableTransformer<T, T> bindLifecycle();
    }
    abstract class Presenter extends BasePresenter<View> {
        /**新增*/
        public abstract void dept_add(DeptAddReq request);
        /**编辑*/
        public abstract void dept_edit(DeptAddReq request);
        /**根据id获取信息*/
        public abstract void getById(int id);
        /**获取部门成员*/
        public abstract void dept_user_list(DeptReq request, int code, List<DeptUserRes> deptUserResList);
    }
}
