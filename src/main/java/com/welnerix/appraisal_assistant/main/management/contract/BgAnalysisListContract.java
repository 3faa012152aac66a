/*
 * Reads the content entries under one district id and hands them to the view as a single list,
 * with no total count.
 */
package com.welnerix.appraisal_assistant.main.management.contract;

import com.welnerix.appraisal_assistant.base.BasePresenter;
import com.welnerix.appraisal_assistant.base.BaseView;
import com.welnerix.appraisal_assistant.main.management.entity.BgAnalysisListEntity;

import io.reactivex.ObservableTransformer;

import java.util.List;

/**
 * Contract for the content entries of one district.
 */
public interface BgAnalysisListContract {
    /**
     * Only a success callback is declared here.
     */
    interface View extends BaseView{
        /**获取列表*/
        void getListSuccess(List<BgAnalysisListEntity> list);
        /**绑定生命周期，这个是消除数据绑定的工具，防止内存泄漏*/
        <T> ObservableTransformer<T, T> bindLifecycle();
    }
    /**
     * getList takes the district's int id.
     */
    abstract class Presenter extends BasePresenter<View> {
        /**获取列表*/
        public abstract void getList(int Id);
    }
}
