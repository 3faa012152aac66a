package com.welnerix.appraisal_assistant.main.management.contract;

import com.welnerix.appraisal_assistant.base.BasePresenter;
import com.welnerix.appraisal_assistant.base.BaseView;
import com.welnerix.appraisal_assistant.main.management.entity.CaseManagementEntity;
import com.welnerix.appraisal_assistant.request.PageReqRes;

import io.reactivex.ObservableTransformer;

import java.util.List;

/**
 * Contract for the case list: one page of cases with the total count, and delete by id.
 */
public interface CaseManagementContract {
    interface View extends BaseView{
        /**获取列表*/
        void getListSuccess(List<CaseManagementEntity> list, int count);
        /**删除成功*/
        void getDeleteSuccess(String message);
        /**绑定生命周期，这个是消除数据绑定的工具，防止内存泄漏*/
        <T> ObservableTransformer<T, T> bindLifecycle();
    }
    abstract class Presenter extends BasePresenter<View> {
        /**获取列表*/
        public abstract void getList(PageReqRes request);
        /**删除*/
        public abstract void deleteId(int id);
    }
}
