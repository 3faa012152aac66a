/*
 * Declares the contract between a project-editing presenter and its view. It pairs an abstract
 * Presenter, which has one request method per operation, with a View interface that holds the
 * result methods for those operations. Presenter extends BasePresenter parameterised with this
 * contract's own View, so an implementation works against exactly these callbacks. Several request
 * methods take a trailing int or String that reappears as a parameter of a View method, so a value
 * given with the request can be handed back alongside its result. View also declares a generic
 * bindLifecycle transformer that keeps a stream's element type unchanged.
 */
package com.welnerix.appraisal_assistant.main.project.interdface;

import com.welnerix.appraisal_assistant.base.BasePresenter;
import com.welnerix.appraisal_assistant.base.BaseView;
import com.welnerix.appraisal_assistant.entitys.AppraiserProjectRecordEntity;
import com.welnerix.appraisal_assistant.entitys.DictEntity;
import com.welnerix.appraisal_assistant.entitys.DictListEntity;
import com.welnerix.appraisal_assistant.entitys.FileDownloadEntity;
import com.welnerix.appraisal_assistant.entitys.InvoiceEntity;
import com.welnerix.appraisal_assistant.entitys.bizObjectList;
import com.welnerix.appraisal_assistant.main.home.entity.UpdateProjectType;
import com.welnerix.appraisal_assistant.main.project.entity.BankInfoRes;
import com.welnerix.appraisal_assistant.main.project.entity.enquiryEntity;
import com.welnerix.appraisal_assistant.main.survey.entity.SurveyPersonEntity;
import com.welnerix.appraisal_assistant.request.AddSurveyRes;
import com.welnerix.appraisal_assistant.request.BizProjectGenerateNoReqRes;
import com.welnerix.appraisal_assistant.request.BizProjectPaidMoneyReqRes;
import com.welnerix.appraisal_assistant.request.BizProjectReqRes;
import com.welnerix.appraisal_assistant.request.BizProjectStatusReqRes;
import com.welnerix.appraisal_assistant.request.ChargeCalculateReqRes;
import com.welnerix.appraisal_assistant.request.DeptReq;
import com.welnerix.appraisal_assistant.request.DeptUserRes;
import com.welnerix.appraisal_assistant.request.FileDownloadReq;
import com.welnerix.appraisal_assistant.request.GroupPersonnelUserReqRes;
import com.welnerix.appraisal_assistant.request.IdReqRes;
import com.welnerix.appraisal_assistant.request.KeywordReqRes;
import com.welnerix.appraisal_assistant.weight.listDailog.ListItem;

import io.reactivex.ObservableTransformer;

import java.util.List;

public interface NewProjectAddContract {

   /**
    * Declared as an abstract class rather than an interface, so implementations also inherit
    * whatever BasePresenter provides for this View type.
    */
   abstract class Presenter extends BasePresenter<View> {

        public abstract void get_dict_by_id(int parentId,boolean daiji);
        public abstract void get_dict(String id,String name);
        /**
         * type has a matching int parameter in View.dept_user_list, so the same number can
         * accompany the returned user list.
         */
        public abstract void dept_user_list(DeptReq req,int type);
       public abstract void downloadFile(FileDownloadReq req);
        public abstract void new_project_add(BizProjectReqRes req);
        public abstract void project_edit(BizProjectReqRes req);
       public abstract void update_project_type(UpdateProjectType req);
        /**
         * time matches the String parameter of get_project_popup_ok, which carries it next to the
         * returned DictListEntity.
         */
        public abstract void get_project_popup(int type,String time);
       public abstract void get_groupperson_list(GroupPersonnelUserReqRes personnelUserReq);
       public abstract void project_delete(IdReqRes project_res);
       public abstract void updatestatus(BizProjectStatusReqRes status);
      /**
       * type is matched by the String in person_edit_ok, which also takes the same
       * BizProjectReqRes type as this method's first argument.
       */
      public abstract void  person_edit(BizProjectReqRes projectGetRes,String type);
       public abstract void refresh_line(IdReqRes project_survey_get);
       public abstract void GetScanInvoiceList(KeywordReqRes keywordReq);
       public abstract void GetInvoiceList(KeywordReqRes keywordReq);
       public abstract void GetBankList(KeywordReqRes keywordReq);
       public abstract void ReIssue(IdReqRes req);
       public abstract void project_get(IdReqRes req);
       public abstract void project_survey_get(IdReqRes req);

       /**
        * bizObjectList is also a parameter of add_survey_ok, together with its nested
        * SurveyObjectDTO type, so the list sent with the request can accompany the added survey
        * object.
        */
       public abstract void add_survey(AddSurveyRes addSurveyRes, bizObjectList bizObjectList);

       public abstract void delete_object(IdReqRes idReqRes);

       public abstract void getClientList();
       public abstract void getBizSourceList();

       public abstract void getChargeCalculate(ChargeCalculateReqRes chargeCalculateReqRes);

       public abstract void generateNo(BizProjectGenerateNoReqRes bizProjectGenerateNoReqRes);

       public abstract void updateReceivableMoney(BizProjectPaidMoneyReqRes bizProjectPaidMoneyReqRes);
    }



    /**
     * Result methods for the presenter's requests. bindLifecycle is generic per call, so one view
     * can supply a transformer for streams of any element type.
     */
    interface View extends BaseView {
        void  get_dict_by_id_ok(DictListEntity projectType);
        void  get_dict_type(String name,List<DictEntity> dictListEntities);
        void  get_project_popup_ok(DictListEntity projectType,String time);
        void  new_project_add_ok(enquiryEntity listEntity);
        void  get_dict(String name,List<DictEntity> dictListEntities);
        void  get_dict_init_id(DictListEntity projectType);
        void  project_edit_ok(String s);
        void update_project_type_ok(String id);
        void  get_groupperson_list( List<SurveyPersonEntity> appraiserProjectRecordEntities);
        void  project_delete_ok(String s);
        /**
         * Status updates have a separate failure method carrying an int code and a message, unlike
         * most operations here, which declare only a success method.
         */
        void  update_status_ok();
        void  update_status_err(int code,String  message);
        void  person_edit_ok(BizProjectReqRes projectGetRes,String type);
        /**
         * Shares its name with Presenter.downloadFile but takes the FileDownloadEntity result
         * instead of the FileDownloadReq request.
         */
        void downloadFile(FileDownloadEntity res);
        void  dept_user_list( List<DeptUserRes> departmentInfoRes,int type);
        void  refresh_line_success(List<AppraiserProjectRecordEntity> appraiserProjectRecordEntities);
        void  getInvoiceList_scan_ok(InvoiceEntity invoiceList );
        void  getInvoiceList_ok(List<BankInfoRes> bankInfoRes );
        void  reIssue_ok();
        void  project_survey_get(BizProjectReqRes bizListEntity);
        void  add_survey_ok(bizObjectList.SurveyObjectDTO listEntity, bizObjectList bizObjectList);

       void project_get(BizProjectReqRes bizListEntity);

       void delete_object_ok(String message);

       void getClientList(List<ListItem> getClientList);

       void getBizSourceList(List<ListItem> getClientList);

       /**
        * Receives data and orgTaxRate as two separate Strings rather than as numbers.
        */
       void getChargeCalculate(String data, String orgTaxRate);

       void updateReceivableMoney(String message);

       /**
        * createOrEdit is not a parameter of Presenter.generateNo, so the view receives it only
        * through this result method.
        */
       void generateNo(String no, int createOrEdit);

       <T> ObservableTransformer<T, T> bindLifecycle();
   }
}
