/*
 * Declares the view and presenter sides of the qualification attachment screen. It covers add,
 * edit, delete and list of QualificationEntity records, dictionary lookups, file upload with MD5
 * checks, and a department member lookup. Each presenter request has a view callback with a
 * related name, such as get_dict_by_id and get_dict_by_id_ok. The view also supplies bindLifecycle
 * as an RxJava ObservableTransformer.
 */
package com.welnerix.appraisal_assistant.main.management.contract;

import com.welnerix.appraisal_assistant.base.BasePresenter;
import com.welnerix.appraisal_assistant.base.BaseView;
import com.welnerix.appraisal_assistant.entitys.DictEntity;
import com.welnerix.appraisal_assistant.entitys.DictListEntity;
import com.welnerix.appraisal_assistant.main.management.entity.IdRes;
import com.welnerix.appraisal_assistant.main.management.entity.QualificationAddRequest;
import com.welnerix.appraisal_assistant.main.management.entity.QualificationEntity;
import com.welnerix.appraisal_assistant.main.management.entity.QualificationRequest;
import com.welnerix.appraisal_assistant.main.management.entity.UploadMd5Entity;
import com.welnerix.appraisal_assistant.request.AllFileUploadReq;
import com.welnerix.appraisal_assistant.request.DeptReq;
import com.welnerix.appraisal_assistant.request.DeptUserRes;
import com.welnerix.appraisal_assistant.request.FileCheckReq;

import io.reactivex.ObservableTransformer;

import java.util.List;

public interface QualificationManagementContract {
    interface View extends BaseView{
        /**新增成功*/
        void getAddSuccess(String message);
        /**编辑成功*/
        void getEditSuccess(String message);
        /**删除成功*/
        void getDeleteSuccess(String message);
        /**获取列表*/
        void getListSuccess(List<List<QualificationEntity>> list);
        /**绑定生命周期，这个是消除数据绑定的工具，防止内存泄漏*/
        <T> ObservableTransformer<T, T> bindLifecycle();
        /**获取字典*/
        void get_dict(List<DictEntity> list);
        /**获取字典明细*/
        void get_dict_by_id_ok(DictListEntity dictEntity);
        /**文件上传成功*/
        void upload_ok(List<UploadMd5Entity.DataDTO> strList);
        /**获取文件MD5校验结果*/
        void get_md5(List<UploadMd5Entity.DataDTO> arrayList);
        /**获取部门成员*/
        void dept_user_list(List<DeptUserRes> list);
    }
    /**
     * Typed to this View through BasePresenter<View>.
     */
    abstract class Presenter extends BasePresenter<View> {
        /**新增*/
        public abstract void System_Accessories_Add(QualificationAddRequest request);
        /**编辑*/
        public abstract void System_Accessories_Edit(QualificationAddRequest request);
        /**获取列表*/
        public abstract void getList(QualificationRequest request);
        /**删除*/
        public abstract void System_Accessories_Delete(IdRes ids);
        /**获取字典*/
        public abstract void get_dict(String code);
        /**获取字典明细*/
        public abstract void get_dict_by_id(int id);
        /**上传文件*/
        public abstract void upload(AllFileUploadReq request);
        /**获取md5是否已经存在*/
        public abstract void CheckFileMD5(FileCheckReq request);
        /**获取部门成员*/
        public abstract void dept_user_list(DeptReq bean);

    }
}
