package com.welnerix.appraisal_assistant.main.management.contract;

import com.welnerix.appraisal_assistant.base.BasePresenter;
import com.welnerix.appraisal_assistant.base.BaseView;
import com.welnerix.appraisal_assistant.request.AddListReqRes;

import io.reactivex.ObservableTransformer;

/**
 * Contract for one district content entry (price area): add, edit and delete.
 */
public interface BgAnalysisDetailsContract {
    interface View extends BaseView{
        /**删除成功*/
        void getDeleteSuccess(String data);
        /**编辑成功*/
        void getEditSuccess(String data);
        /**新增成功*/
        void getAddSuccess(String data);
        /**绑定生命周期，这个是消除数据绑定的工具，防止内存泄漏*/
        <T> ObservableTransformer<T, T> bindLifecycle();
    }
    abstract class Presenter extends BasePresenter<View> {
        /**删除*/
        public abstract void deleteId(int Id);
        /**编辑*/
        public abstract void editId(AddListReqRes res);
        /**新增*/
        public abstract void addId(AddListReqRes res);
    }
}
