/*
 * Declares the contract for the project list screen, which serves several kinds of list, among
 * them projects, surveys, revenue, invoices and office bills, along with staffing, status and
 * invoice edits. Each presenter method starts one request, and the view learns the outcome through
 * a callback that shares its name or adds an _ok suffix. Some callbacks take back a position, tag
 * or BizProjectReqRes that was passed to the request, so the view can place the result without
 * keeping its own record of the call.
 */
package com.welnerix.appraisal_assistant.main.survey;

import com.welnerix.appraisal_assistant.base.BasePresenter;
import com.welnerix.appraisal_assistant.base.BaseView;
import com.welnerix.appraisal_assistant.entitys.InvoiceEntity;
import com.welnerix.appraisal_assistant.main.survey.entity.FiltrateEntity;
import com.welnerix.appraisal_assistant.main.survey.entity.FinanceListEntity;
import com.welnerix.appraisal_assistant.main.survey.entity.ProjectSurveyEntity;
import com.welnerix.appraisal_assistant.main.survey.entity.SurveyPersonEntity;
import com.welnerix.appraisal_assistant.request.BizProjectPersonnelReqRes;
import com.welnerix.appraisal_assistant.request.BizProjectReqRes;
import com.welnerix.appraisal_assistant.request.BizProjectStatusReqRes;
import com.welnerix.appraisal_assistant.request.BizReqRes;
import com.welnerix.appraisal_assistant.request.DeptReq;
import com.welnerix.appraisal_assistant.request.DeptUserRes;
import com.welnerix.appraisal_assistant.request.GroupPersonnelUserReqRes;
import com.welnerix.appraisal_assistant.request.HomeBizProjectReqRes;
import com.welnerix.appraisal_assistant.request.HomeReqRes;
import com.welnerix.appraisal_assistant.request.IdReqRes;
import com.welnerix.appraisal_assistant.request.KeywordReqRes;
import com.welnerix.appraisal_assistant.request.OfficeBillRes;
import com.welnerix.appraisal_assistant.request.PageReqRes;
import com.welnerix.appraisal_assistant.request.UndertakeReqRes;
import com.welnerix.appraisal_assistant.request.UpdateInvoiceRes;

import io.reactivex.ObservableTransformer;

import java.util.List;

public interface ProjectListContract {
    interface View extends BaseView {

        <T> ObservableTransformer<T, T> bindLifecycle();

        void update_status_ok(String message);

        void updateUI(String message);

        void getAllDataSuccess(String message);

        /**
         * tag and positon correspond to the arguments given to the presenter's dept_user_list.
         */
        void dept_user_list(List<DeptUserRes> list, String tag, int positon);

        /**
         * Gets back the position and BizProjectReqRes that were given to get_groupperson_list,
         * along with the people found.
         */
        void get_groupperson_list(List<SurveyPersonEntity> result, int position, BizProjectReqRes bizProjectReq);

        /**
         * appendParams are the filter entries that went with the request; an overload below also
         * takes a globalPosition.
         */
        void project_lists(List<BizProjectReqRes> list, List<FiltrateEntity> appendParams);

        void get_dict_ok(List<FinanceListEntity> list);

        void GetInvoiceNoByIDS_ok(List<BizProjectReqRes> list);

        void edit_undertake_docking_ok(String message);

        /**
         * The docking edit has its own failure callback carrying a message, unlike most requests
         * here.
         */
        void edit_undertake_docking_error(String message);

        void financial_Delete_ok(String message);

        void UpdateInvoiceList_ok(String message);

        void reIssue_ok(String message);

        void getInvoiceList_scan_ok(List<InvoiceEntity> list);

        void office_bill_list_ok(List<OfficeBillRes> list);

        void survey_list(List<ProjectSurveyEntity> list, int positon);

        /**
         * The two project_list overloads differ only by the trailing positon argument.
         */
        void project_list(List<HomeBizProjectReqRes> list, List<FiltrateEntity> appendParams, int positon);

        void project_list(List<HomeBizProjectReqRes> list, List<FiltrateEntity> appendParams);

        /**
         * Takes no arguments, so the view gets no error detail.
         */
        void project_list_error();

        void project_lists(List<BizProjectReqRes> list, List<FiltrateEntity> appendParams, int globalPosition);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void updatestatus(BizProjectStatusReqRes bizProjectStatusReq);

        public abstract void updatePersonnel(BizProjectPersonnelReqRes bizProjectPersonnelReq);

        public abstract void GetAllDataByID(BizReqRes bizReq);

        public abstract void dept_user_list(DeptReq deptReq, String tag, int positon);

        public abstract void get_groupperson_list(GroupPersonnelUserReqRes groupPersonnelUserReq, int position, BizProjectReqRes bizProjectReq);

        public abstract void project_list(PageReqRes pageReq, List<FiltrateEntity> appendParams);

        public abstract void revenue_list(PageReqRes pageReq, List<FiltrateEntity> appendParams);

        public abstract void get_dict(String paramType);

        public abstract void GetInvoiceNoByIDS(KeywordReqRes keywordReq);

        /**
         * Takes a position and an int tag, while both docking callbacks receive only a message.
         */
        public abstract void edit_undertake_docking(UndertakeReqRes undertakeReq, int position, int tag);

        public abstract void GetInvoiceList(KeywordReqRes keywordReq);

        public abstract void UpdateInvoiceList(UpdateInvoiceRes updateInvoiceReq);

        public abstract void ReIssue(IdReqRes bills);

        /**
         * Both filters are plain strings.
         */
        public abstract void office_bill_list(String typeCode, String accrual_time);

        /**
         * Takes only a page request, while the survey_list callback also takes a positon.
         */
        public abstract void survey_list(PageReqRes pageReq);

        public abstract void search_list(PageReqRes pageReq, List<FiltrateEntity> appendParams);

        public abstract void getHomeStatisticsInfoList(HomeReqRes homeReq, List<FiltrateEntity> appendParams);

        public abstract void financial_Delete(IdReqRes idReq);
    }
}
