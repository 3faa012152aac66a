package com.welnerix.appraisal_assistant.main.management.contract;

import com.welnerix.appraisal_assistant.base.BasePresenter;
import com.welnerix.appraisal_assistant.base.BaseView;
import com.welnerix.appraisal_assistant.main.management.entity.BgAnalysisEntity;
import com.welnerix.appraisal_assistant.request.AddReqRes;

import io.reactivex.ObservableTransformer;

import java.util.List;

/**
 * Contract for the district (area) tree: list the children of a parent id, add, edit and delete.
 */
public interface BgAnalysisContract {
    interface View extends BaseView{
        /**获取列表*/
        void getListSuccess(List<BgAnalysisEntity> list);
        /**删除成功*/
        void deleteSuccess(String msg);
        /**新增成功*/
        void addSuccess(String msg);
        /**编辑成功*/
        void editSuccess(String msg);
        /**绑定生命周期，这个是消除数据绑定的工具，防止内存泄漏*/
        <T> ObservableTransformer<T, T> bindLifecycle();
    }
    abstract class Presenter extends BasePresenter<View> {
        /**获取列表*/
        public abstract void getList(int Id);
        /**删除*/
        public abstract void deleteId(int Id);
        /**编辑*/
        public abstract void editId(AddReqRes res);
        /**新增*/
        public abstract void addId(AddReqRes res);
    }
}
