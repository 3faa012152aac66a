package com.welnerix.appraisal_assistant.main.management.contract;

import com.welnerix.appraisal_assistant.base.BasePresenter;
import com.welnerix.appraisal_assistant.base.BaseView;
import com.welnerix.appraisal_assistant.entitys.DictEntity;
import com.welnerix.appraisal_assistant.entitys.DictListEntity;
import com.welnerix.appraisal_assistant.main.management.entity.CaseManagementEntity;

import io.reactivex.ObservableTransformer;

import java.util.List;

/**
 * Contract for adding or editing one case. get_dict answers with the dictionary type it was asked
 * for, so one callback serves several dictionaries.
 */
public interface CaseManagementAddContract {
    interface View extends BaseView{
        /**新增成功*/
        void add_success(String message);
        /**编辑成功*/
        void edit_success(String message);
        /**获取字典*/
        void get_dict(String key, List<DictEntity> list);
        /**获取字典明细*/
        void get_dict_by_id_ok(DictListEntity entity);
        /**id获取*/
        void getIdSuccess(CaseManagementEntity entity);
        /**绑定生命周期，这个是消除数据绑定的工具，防止内存泄漏*/
        <T> ObservableTransformer<T, T> bindLifecycle();
    }
    abstract class Presenter extends BasePresenter<View> {
        /**新增*/
        public abstract void add(CaseManagementEntity entity);
        /**编辑*/
        public abstract void edit(CaseManagementEntity entity);
        /**根据id获取信息*/
        public abstract void getById(int id);
        /**获取字典明细*/
        public abstract void get_dict_by_id(int id);
        /**获取字典*/
        public abstract void get_dict(String type);
    }
}
