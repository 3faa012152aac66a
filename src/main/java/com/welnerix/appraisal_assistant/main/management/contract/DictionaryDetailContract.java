package com.welnerix.appraisal_assistant.main.management.contract;

import com.welnerix.appraisal_assistant.base.BasePresenter;
import com.welnerix.appraisal_assistant.base.BaseView;
import com.welnerix.appraisal_assistant.main.management.entity.DictionaryDetailEntity;

import io.reactivex.ObservableTransformer;

import java.util.List;

/**
 * Contract for the entries of one dictionary type. detailId(String) reads them by type key and
 * answers through getDetailSuccess; detailId(int) reads them by type id and answers through
 * getListSuccess.
 */
public interface DictionaryDetailContract {
    interface View extends BaseView{
        /**按类型获取明细*/
        void getDetailSuccess(List<DictionaryDetailEntity> list);
        /**按id获取明细*/
        void getListSuccess(List<DictionaryDetailEntity> list);
        /**删除成功*/
        void getDeleteSuccess(String msg);
        /**绑定生命周期，这个是消除数据绑定的工具，防止内存泄漏*/
        <T> ObservableTransformer<T, T> bindLifecycle();
    }
    abstract class Presenter extends BasePresenter<View> {
        /**按类型获取明细*/
        public abstract void detailId(String key);
        /**按id获取明细*/
        public abstract void detailId(int id);
        /**删除*/
        public abstract void deleteId(int id);
    }
}
