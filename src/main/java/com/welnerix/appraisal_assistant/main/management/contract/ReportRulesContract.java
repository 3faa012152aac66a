/*
 * Declares the report rule list screen. The presenter deletes by int id and fetches pages with a
 * PageReqRes. The view receives either a delete message or one page of ReportRulesEntity together
 * with a count.
 */
package com.welnerix.appraisal_assistant.main.management.contract;

import com.welnerix.appraisal_assistant.base.BasePresenter;
import com.welnerix.appraisal_assistant.base.BaseView;
import com.welnerix.appraisal_assistant.main.management.entity.ReportRulesEntity;
import com.welnerix.appraisal_assistant.request.PageReqRes;

import io.reactivex.ObservableTransformer;

import java.util.List;

public interface ReportRulesContract {
    interface View extends BaseView{
        /**删除成功*/
        void getDeleteSuccess(String message);
        /**获取列表*/
        void getListSuccess(List<ReportRulesEntity> list,int count);
        /**绑定生命周期，这个是消除数据绑定的工具，防止内存泄漏*/
        <T> ObservableTransformer<T, T> bindLifecycle();
    }
    abstract class Presenter extends BasePresenter<View> {
        /**删除*/
        public abstract void deleteId(int id);
        /**获取列表*/
        public abstract void getList(PageReqRes request);
    }
}
