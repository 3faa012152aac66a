/*
 * Adds or edits one review group from a GroupSettingEntity and loads a dictionary list for the
 * form, each answer going to its own view callback.
 */
package com.welnerix.appraisal_assistant.main.management.contract;

import com.welnerix.appraisal_assistant.base.BasePresenter;
import com.welnerix.appraisal_assistant.base.BaseView;
import com.welnerix.appraisal_assistant.entitys.DictEntity;
import com.welnerix.appraisal_assistant.main.management.entity.GroupSettingEntity;

import io.reactivex.ObservableTransformer;

import java.util.List;

/**
 * Contract for adding or editing one review group.
 */
public interface GroupAddContract {
    /**
     * get_dict here receives only the list, not the dict_type that was requested, unlike the
     * get_dict of the case form.
     */
    interface View extends BaseView{
        /**新增成功*/
        void dept_add_success(String message);
        /**编辑成功*/
        void dept_edit_success(String message);
        /**获取字典*/
        void get_dict(List<DictEntity> list);
        /**绑定生命周期，这个是消除数据绑定的工具，防止内存泄漏*/
        <T> ObservableTransformer<T, T> bindLifecycle();
    }
    /**
     * dept_add and dept_edit take the same entity; get_dict takes a dict_type string.
     */
    abstract class Presenter extends BasePresenter<View> {
        /**新增*/
        public abstract void dept_add(GroupSettingEntity entity);
        /**编辑*/
        public abstract void dept_edit(GroupSettingEntity entity);
        /**获取字典*/
        public abstract void get_dict(String dict_type);
    }
}
