package com.welnerix.appraisal_assistant.main.management.contract;

import com.welnerix.appraisal_assistant.base.BasePresenter;
import com.welnerix.appraisal_assistant.base.BaseView;
import com.welnerix.appraisal_assistant.entitys.DictListEntity;
import com.welnerix.appraisal_assistant.main.management.entity.DictionarySelectEntity;
import com.welnerix.appraisal_assistant.main.management.entity.UploadMd5Entity;
import com.welnerix.appraisal_assistant.request.AllFileUploadReq;
import com.welnerix.appraisal_assistant.request.DictionaryAddReqRes;
import com.welnerix.appraisal_assistant.request.FileCheckReq;
import com.welnerix.appraisal_assistant.request.PageReqRes;

import io.reactivex.ObservableTransformer;

import java.util.List;

/**
 * Contract for adding or editing one dictionary entry (also used by the page setting screen).
 * upload_ok and get_md5 take the same DataDTO list, which holds each file's MD5 and file_url.
 */
public interface DictionaryAddContract {
    interface View extends BaseView{
        /**新增成功*/
        void getAddSuccess(String msg);
        /**编辑成功*/
        void getEditSuccess(String msg);
        /**获取字典明细*/
        void get_dict_by_id_ok(DictListEntity entity);
        /**获取下拉选择列表*/
        void getListSuccess(List<DictionarySelectEntity> res);
        /**获取文件MD5校验结果*/
        void get_md5(List<UploadMd5Entity.DataDTO> res);
        /**文件上传成功*/
        void upload_ok(List<UploadMd5Entity.DataDTO> res);
        /**绑定生命周期，这个是消除数据绑定的工具，防止内存泄漏*/
        <T> ObservableTransformer<T, T> bindLifecycle();
    }
    abstract class Presenter extends BasePresenter<View> {
        /**获取字典明细*/
        public abstract void get_dict_by_id(int id);
        /**上传文件*/
        public abstract void upload(AllFileUploadReq request);
        /**获取md5是否已经存在*/
        public abstract void CheckFileMD5(FileCheckReq request);
        /**新增*/
        public abstract void addId(DictionaryAddReqRes request);
        /**编辑*/
        public abstract void editId(DictionaryAddReqRes request);
        /**获取下拉选择列表*/
        public abstract void getList(PageReqRes request);
    }
}
