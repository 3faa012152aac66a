package com.welnerix.appraisal_assistant.main.management.contract;

import com.welnerix.appraisal_assistant.base.BasePresenter;
import com.welnerix.appraisal_assistant.base.BaseView;
import com.welnerix.appraisal_assistant.main.management.entity.CompensationEntity;
import com.welnerix.appraisal_assistant.main.management.entity.CompensationHorizontalEntity;
import com.welnerix.appraisal_assistant.main.management.entity.IdRes;
import com.welnerix.appraisal_assistant.request.PageTimeReqRes;

import io.reactivex.ObservableTransformer;

import java.util.List;

/**
 * Contract for the salary list. The same page is read either per user (getUserCompensationList)
 * or as the horizontal table (getHorizonList), as the boolean of getCompensationList says.
 */
public interface CompensationContract {
    interface View extends BaseView{
        /**按人员的列表*/
        void getUserCompensationList(List<CompensationEntity> list, int total);
        /**表格形式的列表*/
        void getHorizonList(List<CompensationHorizontalEntity> list, int total);
        /**删除成功*/
        void getDeleteListSuccess(String msg);
        /**绑定生命周期，这个是消除数据绑定的工具，防止内存泄漏*/
        <T> ObservableTransformer<T, T> bindLifecycle();
    }
    abstract class Presenter extends BasePresenter<View> {
        /**获取列表*/
        public abstract void getCompensationList(PageTimeReqRes request, boolean isHorizon);
        /**删除*/
        public abstract void getDeleteList(IdRes idRes);
    }
}
