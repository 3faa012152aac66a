package com.welnerix.appraisal_assistant.main.management.contract;

import com.welnerix.appraisal_assistant.base.BasePresenter;
import com.welnerix.appraisal_assistant.base.BaseView;
import com.welnerix.appraisal_assistant.main.management.entity.FieldEntity;
import com.welnerix.appraisal_assistant.request.PageReqRes;

import io.reactivex.ObservableTransformer;

import java.util.List;

/**
 * Contract for the field lookup list. A failed request reaches the view through getListError.
 */
public interface FieldContract {
    interface View extends BaseView{
        /**获取列表*/
        void getListSuccess(List<FieldEntity> list,int total);
        /**获取列表失败*/
        void getListError(String msg);
        /**绑定生命周期，这个是消除数据绑定的工具，防止内存泄漏*/
        <T> ObservableTransformer<T, T> bindLifecycle();
    }
    abstract class Presenter extends BasePresenter<View> {
        /**获取列表*/
        public abstract void getList(PageReqRes request);
    }
}
