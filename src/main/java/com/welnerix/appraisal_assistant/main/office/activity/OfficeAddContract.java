/*
 * Declares both halves of an MVP pair: the Presenter's abstract requests, which take request
 * objects or plain strings, and the View's callbacks that receive their results. Presenter is tied
 * to this View type through BasePresenter<View>. Requests and results pair up by name, such as
 * office_add with office_add_ok, or get_office_info with get_office_info_ok and
 * get_office_info_error.
 */
package com.welnerix.appraisal_assistant.main.office.activity;

import com.welnerix.appraisal_assistant.base.BasePresenter;
import com.welnerix.appraisal_assistant.base.BaseView;
import com.welnerix.appraisal_assistant.entitys.DictEntity;
import com.welnerix.appraisal_assistant.entitys.FileDownloadEntity;
import com.welnerix.appraisal_assistant.entitys.InitializationEntity;
import com.welnerix.appraisal_assistant.entitys.KqEntity;
import com.welnerix.appraisal_assistant.entitys.UploadDownloadEntity;
import com.welnerix.appraisal_assistant.main.management.entity.UploadMd5Entity;
import com.welnerix.appraisal_assistant.main.survey.entity.SurveySearchEntity;
import com.welnerix.appraisal_assistant.request.AllFileUploadReq;
import com.welnerix.appraisal_assistant.request.BizProjectReqRes;
import com.welnerix.appraisal_assistant.request.DeptReq;
import com.welnerix.appraisal_assistant.request.DeptUserRes;
import com.welnerix.appraisal_assistant.request.FileCheckReq;
import com.welnerix.appraisal_assistant.request.FileDownloadReq;
import com.welnerix.appraisal_assistant.request.FileUploadReq;
import com.welnerix.appraisal_assistant.request.IdReqRes;
import com.welnerix.appraisal_assistant.request.KeywordReqRes;
import com.welnerix.appraisal_assistant.request.OfficeBillReq;

import io.reactivex.ObservableTransformer;

import java.util.List;

/**
 * Pairs the presenter and view of the screen that fills in and submits an office bill.
 */
public interface OfficeAddContract {

    /**
     * bindLifecycle returns a transformer with the same type in and out, so it can be applied with
     * compose to any Observable without changing its item type.
     */
    interface View extends BaseView {
        <T> ObservableTransformer<T, T> bindLifecycle();

        void get_office_info_ok(InitializationEntity res);

        /**
         * This is the only failure callback in the View, and no other request reports an error
         * through this interface.
         */
        void get_office_info_error();

        void GetInvoiceNoByIDS_ok(List<BizProjectReqRes> list);

        void office_add_ok();

        void kq_ok(KqEntity res);

        /**
         * requestCode and deptUserResCc come back as they were passed to dept_user_list.
         */
        void dept_user_list_ok(List<DeptUserRes> res, int requestCode, List<DeptUserRes> deptUserResCc);

        void upload_ok(List<UploadMd5Entity.DataDTO> list);

        void get_md5(List<UploadMd5Entity.DataDTO> list);

        void upload_gz_ok(UploadDownloadEntity res);

        void get_gz_md5(List<UploadMd5Entity.DataDTO> list);

        /**
         * type comes with the list, so one callback can serve several dictionary lookups and still
         * tell their results apart.
         */
        void get_dict(String type, List<DictEntity> res);

        void file_ip_ok(String res);

        void downloadFile(FileDownloadEntity res);

        void get_by_id(SurveySearchEntity data);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void GetInvoiceNoByIDS(KeywordReqRes keywordReq);

        public abstract void dept_user_list(DeptReq deptReq, int requestCode, List<DeptUserRes> list);

        public abstract void upload(AllFileUploadReq req);

        public abstract void office_add(OfficeBillReq officeBillReq);

        public abstract void get_office_info(String id);

        public abstract void CheckFileMD5(FileCheckReq fileCheckReq);

        /**
         * MD5 checking and upload come in two parallel sets, plain and Gz. Each set is answered on
         * its own callbacks: get_md5 and upload_ok, or get_gz_md5 and upload_gz_ok.
         */
        public abstract void CheckGzFileMD5(FileCheckReq fileCheckReq);

        public abstract void uploadGz(FileUploadReq fileUploadReq);

        public abstract void downloadFile(FileDownloadReq fileDownloadReq);

        public abstract void get_dict(String code);

        /**
         * The coordinates, address and Wi-Fi BSSID all arrive as strings, so formatting them is
         * left to the caller.
         */
        public abstract void office_kq(String lat, String lng, String address, String bssid);

        public abstract void get_by_id(IdReqRes idReqRes);

        public abstract void FileIp(String id);
    }
}
