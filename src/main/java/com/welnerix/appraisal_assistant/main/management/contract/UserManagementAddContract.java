/*
 * Declares the user add/edit screen. The presenter sends a UserManagementEntity to add or edit,
 * loads one user by id, looks up office information by name, and handles file upload and MD5
 * checks. Requests and results use different types: add and edit send UserManagementEntity, while
 * the getByID callback receives a UserManagementAddRes.
 */
package com.welnerix.appraisal_assistant.main.management.contract;

import com.welnerix.appraisal_assistant.base.BasePresenter;
import com.welnerix.appraisal_assistant.base.BaseView;
import com.welnerix.appraisal_assistant.entitys.InitializationEntity;
import com.welnerix.appraisal_assistant.main.management.entity.UploadMd5Entity;
import com.welnerix.appraisal_assistant.main.management.entity.UserManagementAddRes;
import com.welnerix.appraisal_assistant.main.management.entity.UserManagementEntity;
import com.welnerix.appraisal_assistant.request.AllFileUploadReq;
import com.welnerix.appraisal_assistant.request.FileCheckReq;

import io.reactivex.ObservableTransformer;

import java.util.List;

public interface UserManagementAddContract {
    interface View extends BaseView{
        /**添加成功*/
        void add_success(String message);
        /**编辑成功*/
        void edit_success(String message);
        /**id获取*/
        void getIdSuccess(UserManagementAddRes entity);
        /**绑定生命周期，这个是消除数据绑定的工具，防止内存泄漏*/
        <T> ObservableTransformer<T, T> bindLifecycle();
        /**获取事务所信息*/
        void get_office_info_ok(InitializationEntity data);
        /**获取事务所信息失败*/
        void get_office_info_error();
        /**文件上传成功*/
        void upload_ok(List<UploadMd5Entity.DataDTO> strList);
        /**获取文件MD5校验结果*/
        void get_md5(List<UploadMd5Entity.DataDTO> arrayList);
    }
    /**
     * get_office_info takes a String name rather than an id, unlike getByID.
     */
    abstract class Presenter extends BasePresenter<View> {
        /**新增*/
        public abstract void add(UserManagementEntity request);
        /**编辑*/
        public abstract void edit(UserManagementEntity request);
        /**根据id获取信息*/
        public abstract void getByID(int id);
        /**获取事务所信息*/
        public abstract void get_office_info(String name);
        /**上传文件*/
        public abstract void upload(AllFileUploadReq request);
        /**获取md5是否已经存在*/
        public abstract void CheckFileMD5(FileCheckReq request);

    }
}
