/*
 * Declares the MVP pair for the photo screen. The View side lists the callbacks a presenter calls
 * with results, and the Presenter side lists the abstract operations the screen calls. Those
 * operations check file MD5s, upload files, list and add survey photos, update a mark, delete a
 * photo and change the group list. BasePresenter binds the Presenter to this View type. View
 * exposes bindLifecycle so presenters can tie their requests to the screen's lifecycle.
 */
package com.welnerix.appraisal_assistant.main.survey;

import com.welnerix.appraisal_assistant.base.BasePresenter;
import com.welnerix.appraisal_assistant.base.BaseView;
import com.welnerix.appraisal_assistant.main.management.entity.UploadMd5Entity;
import com.welnerix.appraisal_assistant.request.AllFileUploadReq;
import com.welnerix.appraisal_assistant.request.BizSurveyImageReq;
import com.welnerix.appraisal_assistant.request.BizSurveyImageReqRes;
import com.welnerix.appraisal_assistant.request.FileCheckReq;
import com.welnerix.appraisal_assistant.request.GroupListReq;
import com.welnerix.appraisal_assistant.request.ImageGroupUpdateRes;

import io.reactivex.ObservableTransformer;

import java.util.List;

/**
 * MVP 合同类
 * view层和presenter层接口的封装
 */
public interface PhotoContract {
    interface View extends BaseView{
        <T> ObservableTransformer<T, T> bindLifecycle();
        /**
         * The plain and the "_add" variants of the MD5 check and the upload report through
         * separate callbacks, each with a list of UploadMd5Entity.DataDTO entries.
         */
        void get_md5(List<UploadMd5Entity.DataDTO> dataDTOList);
        void upload_ok(List<UploadMd5Entity.DataDTO> dataDTOList);
        void upload_add_ok(List<UploadMd5Entity.DataDTO> dataDTOList);
        void get_md5_add(List<UploadMd5Entity.DataDTO> dataDTOList);
        void survey_photo_list(List<BizSurveyImageReqRes> bizSurveyImageReqResList);
        void survey_photo_add_ok();
        void update_mark_ok(String msg);
        void delete_ok(String msg);
        void changeGroupList();

    }

    /**
     * Each abstract operation takes the request object that the matching server call needs.
     */
    abstract class Presenter extends BasePresenter<View>{
        abstract public void CheckFileMD5(FileCheckReq fileCheckReq);
        abstract public void upload(AllFileUploadReq allFileUploadReq);
        abstract public void upload_add(AllFileUploadReq allFileUploadReq);
        abstract public void CheckFileMD5_add(FileCheckReq fileCheckReq);
        abstract public void survey_photo_list(BizSurveyImageReq bizSurveyImageReq);
        abstract public void survey_photo_add(BizSurveyImageReqRes bizSurveyImageReqRes);
        abstract public void update_mark(ImageGroupUpdateRes imageGroupUpdateRes);
        /**
         * Unlike the other operations, delete takes a bare numeric photo id instead of a request
         * object.
         */
        abstract public void delete(int id);
        abstract public void changeGroupList(GroupListReq groupListReq);

    }
}
