/*
 * Links the signature screen with its presenter, pairing each request with a view callback.
 * CheckFileMD5 answers through get_md5, upload answers through upload_ok, and UpdateSurveySig
 * answers through the no-argument UpdateSurveySig(). The activity chains these calls: it checks,
 * then uploads if needed, then updates the record in survey mode.
 */
package com.welnerix.appraisal_assistant.main.survey;

import com.welnerix.appraisal_assistant.base.BasePresenter;
import com.welnerix.appraisal_assistant.base.BaseView;
import com.welnerix.appraisal_assistant.main.management.entity.UploadMd5Entity;
import com.welnerix.appraisal_assistant.request.AllFileUploadReq;
import com.welnerix.appraisal_assistant.request.BizSurveySigReqRes;
import com.welnerix.appraisal_assistant.request.FileCheckReq;

import io.reactivex.ObservableTransformer;

import java.util.List;

public interface SurveySignContract {
    /**
     * Each method starts one server request; the outcome goes to the matching View method.
     */
    abstract class Presenter extends BasePresenter<View> {

        public abstract void UpdateSurveySig(BizSurveySigReqRes request);

        public abstract void upload(AllFileUploadReq request);

        public abstract void CheckFileMD5(FileCheckReq request);
    }

    interface View extends BaseView {

        void UpdateSurveySig();

        <T> ObservableTransformer<T, T> bindLifecycle();

        /**
         * Receives the server's record for each MD5 sent; a null file URL means no file yet.
         */
        void get_md5(List<UploadMd5Entity.DataDTO> data);

        void upload_ok(List<UploadMd5Entity.DataDTO> data);
    }
}
