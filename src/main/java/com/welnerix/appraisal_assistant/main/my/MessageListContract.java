/*
 * Defines the MVP contract for the message screens as a View callback interface and an abstract
 * Presenter. Several names pair across the two, such as get_by_id, GetNoticeList, edit_notice and
 * UpdateNoticeStatus. The Presenter side takes request objects or int ids, and the View side
 * receives entities, lists or messages. MessageListActivity, for instance, calls
 * Presenter.get_by_id with an IdReqRes and implements View.get_by_id taking a SurveySearchEntity.
 */
package com.welnerix.appraisal_assistant.main.my;

import com.welnerix.appraisal_assistant.base.BasePresenter;
import com.welnerix.appraisal_assistant.base.BaseView;
import com.welnerix.appraisal_assistant.main.management.entity.UploadMd5Entity;
import com.welnerix.appraisal_assistant.main.my.entity.MessageEntity;
import com.welnerix.appraisal_assistant.main.survey.entity.SurveySearchEntity;
import com.welnerix.appraisal_assistant.request.AllFileUploadReq;
import com.welnerix.appraisal_assistant.request.DeptReq;
import com.welnerix.appraisal_assistant.request.DeptUserRes;
import com.welnerix.appraisal_assistant.request.FileCheckReq;
import com.welnerix.appraisal_assistant.request.IdReqRes;
import com.welnerix.appraisal_assistant.request.PageReqRes;

import io.reactivex.ObservableTransformer;

import java.util.List;

public interface MessageListContract {

    /**
     * Extends BaseView, and bindLifecycle gives whoever holds the view a transformer tied to its
     * lifecycle.
     */
    interface View extends BaseView {
        void get_md5(List<UploadMd5Entity.DataDTO> dataDTOList);

        void checkFilSuccess(List<UploadMd5Entity.DataDTO> dataDTOList);

        void upload_ok(List<UploadMd5Entity.DataDTO> dataDTOList);

        void dept_user_list(List<DeptUserRes> bean);

        /**
         * 推送
         */
        void pushByIdOk(String msg);

        /**
         * 删除
         */
        void deleteByIdOk();

        /**
         * 已读
         */
        void clearByIdOk();

        void get_by_id(SurveySearchEntity data);

        /**
         * 获取公告
         */
        void GetNoticeList(List<MessageEntity> list, int num);

        /**
         * 公告发送
         */

        void edit_notice();

        /**
         * 公告信息获取by_id成功
         */
        void getNoticeByGetByID_ok(MessageEntity messageEntity);

        void getNoticeByGetByID_error(String msg);

        /**
         * Takes no arguments, unlike the Presenter method of the same name, which takes an int
         * nId.
         */
        void UpdateNoticeStatus();

        <T> ObservableTransformer<T, T> bindLifecycle();


    }

    /**
     * An abstract class on BasePresenter, typed to this contract's View.
     */
    abstract class Presenter extends BasePresenter<MessageListContract.View> {
        /**
         * 公告发送
         */
        public abstract void edit_notice(MessageEntity messageEntity);

        public abstract void dept_user_list(DeptReq deptReq);

        public abstract void upload(AllFileUploadReq allFileUploadReq);

        public abstract void CheckFile(FileCheckReq fileCheckReq);

        public abstract void CheckFileMD5(FileCheckReq fileCheckReq);

        public abstract void GetNoticeList(PageReqRes pageReqRes);

        public abstract void UpdateNoticeStatus(int nId);

        /**
         * 获取公告信息by_id
         */
        public abstract void getNoticeByGetByID(int id);

        /**
         * pushById, deleteById and clearById each take a plain int id, and their View counterparts
         * are pushByIdOk, deleteByIdOk and clearByIdOk.
         */
        public abstract void pushById(int i);

        public abstract void deleteById(int i);

        public abstract void clearById(int i);

        public abstract void get_by_id(IdReqRes idReqRes);


    }
}
