package com.welnerix.appraisal_assistant.main.management.contract;

import com.welnerix.appraisal_assistant.base.BasePresenter;
import com.welnerix.appraisal_assistant.base.BaseView;

import io.reactivex.ObservableTransformer;

/**
 * Contract for the district map. getList takes a map uid and answers with the raw boundary data.
 */
public interface BgAnalysisMapContract {
    interface View extends BaseView{
        /**获取边界*/
        void getListSuccess(String bean);
        /**绑定生命周期，这个是消除数据绑定的工具，防止内存泄漏*/
        <T> ObservableTransformer<T, T> bindLifecycle();
    }
    abstract class Presenter extends BasePresenter<View> {
        /**获取边界*/
        public abstract void getList(String uuid);
    }
}
