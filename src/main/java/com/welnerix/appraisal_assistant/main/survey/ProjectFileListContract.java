/*
 * Declares the pairing between a screen that lists a project's attachments and the presenter that
 * loads, edits, deletes and uploads them. Each presenter method starts one request, and the view
 * hears the outcome through a matching callback. The upload steps carry a paramType and a ListItem
 * from the presenter call through to the view callback, so the view can tie each reply to the item
 * that started it.
 */
package com.welnerix.appraisal_assistant.main.survey;

import com.welnerix.appraisal_assistant.base.BasePresenter;
import com.welnerix.appraisal_assistant.base.BaseView;
import com.welnerix.appraisal_assistant.entitys.DictEntity;
import com.welnerix.appraisal_assistant.entitys.NewProjectAttachmentEntity;
import com.welnerix.appraisal_assistant.main.management.entity.UploadMd5Entity;
import com.welnerix.appraisal_assistant.request.AllFileUploadReq;
import com.welnerix.appraisal_assistant.request.BizProjectReqRes;
import com.welnerix.appraisal_assistant.request.FileCheckReq;
import com.welnerix.appraisal_assistant.request.IdReqRes;
import com.welnerix.appraisal_assistant.weight.listDailog.ListItem;

import io.reactivex.ObservableTransformer;

import java.util.List;

public interface ProjectFileListContract {
    interface View extends BaseView {
        <T> ObservableTransformer<T, T> bindLifecycle();
        void getFileListSuccess(List<NewProjectAttachmentEntity> list);
        void change_file_success(String message);
        void delete_delete_success(String message);

        void get_dict(String paramType,List<DictEntity> list);
        /**
         * Receives the checksum-check result together with the same paramType and ListItem that
         * were passed to get_md5.
         */
        void get_md5_success(List<UploadMd5Entity.DataDTO> list,String paramType,ListItem entity);
        /**
         * Gets the same paramType and ListItem that were passed to upload_file, alongside the
         * server's list.
         */
        void upload_file_success(List<UploadMd5Entity.DataDTO> list,String paramType,ListItem entity);
        void upload_attachment_success(String message);
        void project_get(BizProjectReqRes bizProjectReq);
    }

    /**
     * Implementations reach the view through BasePresenter and give its bindLifecycle transformer
     * to each request.
     */
    abstract class Presenter extends BasePresenter<View> {
        public abstract void project_get(IdReqRes idReq);
        public abstract void get_dict(String paramType);
        public abstract void getFileList(int id);
        public abstract void editFile(NewProjectAttachmentEntity entity);
        /**
         * Takes the attachment id; success comes back through delete_delete_success with the
         * server's message.
         */
        public abstract void deleteFile(int id);
        public abstract void get_md5(FileCheckReq req, String paramType, ListItem listItem);
        public abstract void upload_file(AllFileUploadReq req, String paramType, ListItem listItem);
        public abstract void upload_attachment(NewProjectAttachmentEntity attachmentEntity);
    }
}
