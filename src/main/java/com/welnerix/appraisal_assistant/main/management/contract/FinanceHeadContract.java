package com.welnerix.appraisal_assistant.main.management.contract;

import com.welnerix.appraisal_assistant.base.BasePresenter;
import com.welnerix.appraisal_assistant.base.BaseView;
import com.welnerix.appraisal_assistant.main.management.entity.FinanceEntity;
import com.welnerix.appraisal_assistant.request.HomeReqRes;

import io.reactivex.ObservableTransformer;

/**
 * Contract for the finance totals at the head of the management tab. The boolean of
 * getFinanceList says whether the progress dialog shows.
 */
public interface FinanceHeadContract {
    interface View extends BaseView{
        /**获取财务数据*/
        void getFinanceListSuccess(FinanceEntity entity);
        /**绑定生命周期，这个是消除数据绑定的工具，防止内存泄漏*/
        <T> ObservableTransformer<T, T> bindLifecycle();
    }
    abstract class Presenter extends BasePresenter<View> {
        /**获取财务数据*/
        public abstract void getFinanceList(HomeReqRes request, boolean flag);
    }
}
