package com.welnerix.appraisal_assistant.main.management.contract;

import com.welnerix.appraisal_assistant.base.BasePresenter;
import com.welnerix.appraisal_assistant.base.BaseView;
import com.welnerix.appraisal_assistant.main.management.entity.CaseManagementDetailEntity;

import io.reactivex.ObservableTransformer;

import java.util.List;

/**
 * Contract for the parameters of one case. add and edit both answer through getSuccess.
 */
public interface CaseManageDetailContract {
    interface View extends BaseView{
        /**获取参数列表*/
        void getIdSuccess(List<CaseManagementDetailEntity> data);
        /**删除成功*/
        void getDeleteSuccess(String msg);
        /**新增/编辑成功*/
        void getSuccess(String msg);
        /**绑定生命周期，这个是消除数据绑定的工具，防止内存泄漏*/
        <T> ObservableTransformer<T, T> bindLifecycle();
    }
    abstract class Presenter extends BasePresenter<View> {
        /**根据案例id获取参数*/
        public abstract void getById(int id);
        /**删除*/
        public abstract void deleteId(int id);
        /**新增*/
        public abstract void add(CaseManagementDetailEntity entity);
        /**编辑*/
        public abstract void edit(CaseManagementDetailEntity entity);
    }
}
