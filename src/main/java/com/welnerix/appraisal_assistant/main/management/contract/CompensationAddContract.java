/*
 * Saves one salary record from a CompensationAddEntity, either as new (addList) or as an edit
 * (editList).
 */
package com.welnerix.appraisal_assistant.main.management.contract;

import com.welnerix.appraisal_assistant.base.BasePresenter;
import com.welnerix.appraisal_assistant.base.BaseView;
import com.welnerix.appraisal_assistant.main.management.entity.CompensationAddEntity;

import io.reactivex.ObservableTransformer;

/**
 * Contract for adding or editing one salary record. Both answer through getListSuccess.
 */
public interface CompensationAddContract {
    /**
     * One callback answers both saves, so the message alone does not say which save ran.
     */
    interface View extends BaseView{
        /**保存成功*/
        void getListSuccess(String message);
        /**绑定生命周期，这个是消除数据绑定的工具，防止内存泄漏*/
        <T> ObservableTransformer<T, T> bindLifecycle();
    }
    /**
     * Add and edit take the same entity type.
     */
    abstract class Presenter extends BasePresenter<View> {
        /**新增*/
        public abstract void addList(CompensationAddEntity entity);
        /**编辑*/
        public abstract void editList(CompensationAddEntity entity);
    }
}
