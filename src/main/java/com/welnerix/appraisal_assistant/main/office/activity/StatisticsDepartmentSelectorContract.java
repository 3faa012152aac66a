/*
 * Declares the contract between the department selector screen and its presenter. The Presenter
 * side sends requests built from DeptReq or IdReqRes. The View side receives the parsed lists with
 * their totals, or the seal entity. The presenter passes the transformer returned by bindLifecycle
 * into each model call.
 */
package com.welnerix.appraisal_assistant.main.office.activity;

import com.welnerix.appraisal_assistant.base.BasePresenter;
import com.welnerix.appraisal_assistant.base.BaseView;
import com.welnerix.appraisal_assistant.entitys.SealEntity;
import com.welnerix.appraisal_assistant.request.DeptReq;
import com.welnerix.appraisal_assistant.request.DeptUserRes;
import com.welnerix.appraisal_assistant.request.IdReqRes;

import io.reactivex.ObservableTransformer;

import java.util.List;

public interface StatisticsDepartmentSelectorContract {

    abstract class Presenter extends BasePresenter<View> {
        //获取当前用户可见的项目的查询部门列表
        public abstract void getUserViewDeptList(DeptReq req);
        /**
         * Takes the same request type as getUserViewDeptList. Its result goes to the View's
         * getUserGzDeptList, which expects a different item type.
         */
        public abstract void getGzDeptList(DeptReq req);
        //查询这些部门的用户
        public abstract void dept_user_list(DeptReq req);
        //根据id集合取签章
        public abstract void get_by_download(IdReqRes req);

    }
    interface View extends BaseView {
        //获取当前用户可见的项目的查询部门列表
        void getUserViewDeptList(List<DeptUserRes> data, int total);
        /**
         * Receives the parsed items and the response's count as the total.
         */
        void getUserGzDeptList(List<SealEntity.DownloadAuthorityUsersObj> data, int total);
        //根据id集合取签章
        void get_by_download(SealEntity data);
        <T> ObservableTransformer<T, T> bindLifecycle();

    }

}
