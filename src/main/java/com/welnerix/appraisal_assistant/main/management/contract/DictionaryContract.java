/*
 * Lists dictionary types from a PageReqRes and adds, edits or deletes them. Add and edit take a
 * DictionaryReqRes, while delete needs only the int id. Each presenter action answers through its
 * own success callback.
 */
package com.welnerix.appraisal_assistant.main.management.contract;

import com.welnerix.appraisal_assistant.base.BasePresenter;
import com.welnerix.appraisal_assistant.base.BaseView;
import com.welnerix.appraisal_assistant.main.management.entity.DictionaryEntity;
import com.welnerix.appraisal_assistant.request.DictionaryReqRes;
import com.welnerix.appraisal_assistant.request.PageReqRes;

import io.reactivex.ObservableTransformer;

import java.util.List;

/**
 * Contract for the dictionary types list (also used by the page setting screen).
 */
public interface DictionaryContract {
    /**
     * Write callbacks receive only a message string, not the changed entry. The list callback has
     * no total count.
     */
    interface View extends BaseView{
        /**获取列表*/
        void getListSuccess(List<DictionaryEntity> list);
        /**删除成功*/
        void getDeleteSuccess(String msg);
        /**编辑成功*/
        void getEditSuccess(String msg);
        /**新增成功*/
        void getAddSuccess(String msg);
        /**绑定生命周期，这个是消除数据绑定的工具，防止内存泄漏*/
        <T> ObservableTransformer<T, T> bindLifecycle();
    }
    /**
     * addId and editId share one request type.
     */
    abstract class Presenter extends BasePresenter<View> {
        /**获取列表*/
        public abstract void getList(PageReqRes request);
        /**删除*/
        public abstract void deleteId(int id);
        /**编辑*/
        public abstract void editId(DictionaryReqRes request);
        /**新增*/
        public abstract void addId(DictionaryReqRes request);
    }
}
