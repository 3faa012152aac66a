package com.welnerix.appraisal_assistant.main.management.contract;

import com.welnerix.appraisal_assistant.base.BasePresenter;
import com.welnerix.appraisal_assistant.base.BaseView;
import com.welnerix.appraisal_assistant.entitys.DictListEntity;
import com.welnerix.appraisal_assistant.main.management.entity.GroupPersonnelEntity;
import com.welnerix.appraisal_assistant.main.management.entity.GroupSettingEntity;
import com.welnerix.appraisal_assistant.request.DeptReq;
import com.welnerix.appraisal_assistant.request.DeptUserRes;
import com.welnerix.appraisal_assistant.request.GroupAddReqRes;
import com.welnerix.appraisal_assistant.request.PageReqRes;

import io.reactivex.ObservableTransformer;

import java.util.List;

/**
 * Contract for the review group screen: the groups, their members, adding members in a batch and
 * the popup dictionaries. get_project_popup_ok hands back the dict_type it was asked with.
 */
public interface GroupSettingContract {
    interface View extends BaseView{
        /**获取分组列表*/
        void getListSuccess(List<GroupSettingEntity> list);
        /**获取分组人员*/
        void getPersonnelSuccess(List<GroupPersonnelEntity> list);
        /**删除成功*/
        void getDeleteSuccess(String msg);
        /**批量添加成功*/
        void BatchAddSuccess(String msg);
        /**获取部门成员*/
        void dept_user_list(List<DeptUserRes> list);
        /**获取弹窗字典*/
        void get_project_popup_ok(DictListEntity res, String dict_type);
        /**新增成功*/
        void dept_add_success(String msg);
        /**编辑成功*/
        void dept_edit_success(String msg);
        /**绑定生命周期，这个是消除数据绑定的工具，防止内存泄漏*/
        <T> ObservableTransformer<T, T> bindLifecycle();
    }
    abstract class Presenter extends BasePresenter<View> {
        /**获取分组列表*/
        public abstract void getList(PageReqRes request);
        /**获取分组人员*/
        public abstract void getPersonnelList(PageReqRes request);
        /**批量添加人员*/
        public abstract void BatchAdd(GroupAddReqRes request);
        /**删除*/
        public abstract void getDeleteList(int id);
        /**获取部门成员*/
        public abstract void dept_user_list(DeptReq request);
        /**获取弹窗字典*/
        public abstract void get_project_popup(int type, String dict_type);
        /**新增*/
        public abstract void dept_add(GroupSettingEntity entity);
        /**编辑*/
        public abstract void dept_edit(GroupSettingEntity entity);
    }
}
