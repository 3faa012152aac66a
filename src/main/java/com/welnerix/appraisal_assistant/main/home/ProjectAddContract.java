/*
 * Declares the two halves of a presenter pattern for adding and editing a project. View lists the
 * callbacks a screen implements to receive results such as project data, dictionary entries,
 * invoices, MD5 check lists, upload outcomes and user lists. Presenter is an abstract
 * BasePresenter bound to that View, and its abstract methods take request objects for the same
 * operations. View also requires bindLifecycle, an RxJava transformer that implementers supply so
 * streams can be composed with the screen's lifecycle.
 */
package com.welnerix.appraisal_assistant.main.home;

import com.welnerix.appraisal_assistant.base.BasePresenter;
import com.welnerix.appraisal_assistant.base.BaseView;
import com.welnerix.appraisal_assistant.entitys.DictEntity;
import com.welnerix.appraisal_assistant.entitys.DictListEntity;
import com.welnerix.appraisal_assistant.entitys.FileDownloadEntity;
import com.welnerix.appraisal_assistant.entitys.InvoiceEntity;
import com.welnerix.appraisal_assistant.entitys.ProjectAttachmentEntity;
import com.welnerix.appraisal_assistant.main.home.entity.UpdateProjectType;
import com.welnerix.appraisal_assistant.main.management.entity.UploadMd5Entity;
import com.welnerix.appraisal_assistant.main.survey.entity.SurveyPersonEntity;
import com.welnerix.appraisal_assistant.request.AllFileUploadReq;
import com.welnerix.appraisal_assistant.request.BizProjectGenerateNoReqRes;
import com.welnerix.appraisal_assistant.request.BizProjectInvoiceReqRes;
import com.welnerix.appraisal_assistant.request.BizProjectPaidMoneyReqRes;
import com.welnerix.appraisal_assistant.request.BizProjectReqRes;
import com.welnerix.appraisal_assistant.request.BizProjectStatusReqRes;
import com.welnerix.appraisal_assistant.request.ChargeCalculateReqRes;
import com.welnerix.appraisal_assistant.request.DeptReq;
import com.welnerix.appraisal_assistant.request.DeptUserRes;
import com.welnerix.appraisal_assistant.request.FileCheckReq;
import com.welnerix.appraisal_assistant.request.FileDownloadReq;
import com.welnerix.appraisal_assistant.request.GroupPersonnelUserReqRes;
import com.welnerix.appraisal_assistant.request.IdReqRes;
import com.welnerix.appraisal_assistant.request.KeywordReqRes;
import com.welnerix.appraisal_assistant.request.ProjectIdReqRes;
import com.welnerix.appraisal_assistant.weight.listDailog.ListItem;

import io.reactivex.ObservableTransformer;

import java.util.List;

public interface ProjectAddContract {
    /**
     * Screen side of the contract. It extends BaseView, so implementers must also provide that
     * base's members.
     */
    interface View extends BaseView {
        /**
         * Delivers the result string together with an int isBasic, so the implementer must branch
         * on that flag itself.
         */
        void generateNo(String data, int isBasic);

        void changeFile_ok();

        void project_get(BizProjectReqRes entity);

        <T> ObservableTransformer<T, T> bindLifecycle();

        void project_add_ok();

        void project_delect_ok();

        void upload_ok(List<UploadMd5Entity.DataDTO> dataDTOList);

        void upload_change_ok(List<UploadMd5Entity.DataDTO> dataDTOList);

        /**
         * MD5 results arrive through two separate callbacks: get_md5 for plain uploads and
         * get_md5_change for changed files. Each carries a list of UploadMd5Entity.DataDTO
         * entries.
         */
        void get_md5(List<UploadMd5Entity.DataDTO> projectFileCheckList);

        void get_md5_change(List<UploadMd5Entity.DataDTO> projectFileCheckList);

        /**
         * Delivers both a raw result string and the DictEntity list. get_project_popup_ok has the
         * same shape.
         */
        void get_dict(String result, List<DictEntity> dictEntityList);

        void get_dict_by_id_ok(DictListEntity entity);

        void get_dict_init_id(DictListEntity entity);

        void getChargeCalculate(String data);

        void getInvoiceList_ok(List<InvoiceEntity> data);

        void getInvoiceList_scan_ok(InvoiceEntity data);

        void updateInvoice_ok();

        void updateReceivableMoney(String data);

        /**
         * Both list callbacks hand over ListItem values from the list dialog package rather than
         * raw entities.
         */
        void getBizSourceList(List<ListItem> data);

        void getClientList(List<ListItem> data);

        void get_project_popup_ok(String result, List<DictEntity> dictEntityList);

        void get_groupperson_list(List<SurveyPersonEntity> data);

        /**
         * Both the presenter's dept_user_list and this callback take an int action, so a value
         * sent with a request can be matched against the one a result arrives with.
         */
        void dept_user_list(List<DeptUserRes> data, int action);

        void uploadFile_ok();

        void deleteFile_ok(String data);

        /**
         * project_edit_ok is overloaded, with one form carrying a result string and one carrying
         * nothing. Every implementer must provide both.
         */
        void project_edit_ok(String data);

        void reIssue_ok();

        void reRreview_ok();

        void project_edit_ok();

        void downloadFile(FileDownloadEntity entity);

        void update_status_ok();

        void update_project_type_ok(String data);

        /**
         * Failure counterpart of update_status_ok, carrying an int status alongside the error
         * text.
         */
        void update_status_err(int status, String error);
    }


    /**
     * Extends BasePresenter typed to this View. Every concrete presenter is tied to that View type
     * and must implement all of the request methods below.
     */
    abstract class Presenter extends BasePresenter<View> {
        public abstract void generateNo(BizProjectGenerateNoReqRes entity);

        public abstract void project_add(BizProjectReqRes entity);

        public abstract void project_delect(IdReqRes entity);

        public abstract void upload(AllFileUploadReq entity);

        public abstract void upload_change(AllFileUploadReq entity);

        /**
         * Plain MD5 check. The changed-file variant that follows takes the same FileCheckReq
         * argument.
         */
        public abstract void CheckFileMD5(FileCheckReq entity);
        //更新文件时校验MD5
        public abstract void CheckChangeFileMD5(FileCheckReq entity);
        public abstract void get_dict(String dictType);

        public abstract void project_get(IdReqRes entity);

        public abstract void project_survey_get(IdReqRes entity);

        /**
         * Takes a numeric id and a boolean isGetDate. The View exposes two DictListEntity
         * callbacks, get_dict_by_id_ok and get_dict_init_id, for such lookups.
         */
        public abstract void get_dict_by_id(int id,boolean isGetDate);

        public abstract void getChargeCalculate(ChargeCalculateReqRes entity);

//查询发票
        public abstract void GetInvoiceList(KeywordReqRes req);
        /**
         * Takes the same KeywordReqRes as GetInvoiceList. The View has a single-entity callback,
         * getInvoiceList_scan_ok, besides the list one.
         */
        public abstract void GetScanInvoiceList(KeywordReqRes req);

        //更新发票信息
        public abstract void updateInvoice(BizProjectInvoiceReqRes req);

        public abstract void updateReceivableMoney(BizProjectPaidMoneyReqRes req);

    /**
     * These two take no arguments, unlike the other requests here.
     */
    public abstract void getBizSourceList();
    public abstract void getClientList();

        public abstract void get_project_popup(String dictType);

        public abstract void get_groupperson_list(GroupPersonnelUserReqRes entity);

        public abstract void dept_user_list(DeptReq req, int action);

        public abstract void uploadFile(ProjectAttachmentEntity it);

        /**
         * Deletion takes only an int, while upload and edit each take a whole
         * ProjectAttachmentEntity.
         */
        public abstract void deleteFile(int it);

        public abstract void editFile(ProjectAttachmentEntity it);

        public abstract void project_edit(BizProjectReqRes entity);

        public abstract void downloadFile(FileDownloadReq entity);

        public abstract void ReIssue(ProjectIdReqRes entity);

        public abstract void ReRreview(ProjectIdReqRes entity);
//修改进度
        public abstract void updatestatus(BizProjectStatusReqRes entity);
       public abstract void update_project_type(UpdateProjectType entity);
    }
}
