/*
 * MVP contract for the survey screens. View extends BaseView and lists the callbacks a presenter
 * uses to deliver results; following its own comments, the first group carries returned data and
 * the second reports only success or failure. Presenter is an abstract BasePresenter typed to this
 * View, and each of its abstract methods takes a request object or id to send.
 */
package com.welnerix.appraisal_assistant.main.survey;

import com.welnerix.appraisal_assistant.base.BasePresenter;
import com.welnerix.appraisal_assistant.base.BaseView;
import com.welnerix.appraisal_assistant.entitys.DictEntity;
import com.welnerix.appraisal_assistant.main.project.entity.BaseFieldEntity;
import com.welnerix.appraisal_assistant.main.project.entity.CopyObjectFieldRes;
import com.welnerix.appraisal_assistant.main.project.entity.ObjectFieldRes;
import com.welnerix.appraisal_assistant.main.survey.entity.SurveyPersonEntity;
import com.welnerix.appraisal_assistant.main.survey.entity.bizSurveyByResReq;
import com.welnerix.appraisal_assistant.main.survey.entity.biz_object_son_entity;
import com.welnerix.appraisal_assistant.main.survey.entity.sys_field_configEntity;
import com.welnerix.appraisal_assistant.request.BizSurveyByReqRes;
import com.welnerix.appraisal_assistant.request.BizSurveyReqRes;
import com.welnerix.appraisal_assistant.request.BizSurveySignInReqRes;
import com.welnerix.appraisal_assistant.request.BizUpdateReportUserIdReqRes;
import com.welnerix.appraisal_assistant.request.DeptReq;
import com.welnerix.appraisal_assistant.request.DeptUserRes;
import com.welnerix.appraisal_assistant.request.GroupPersonnelUserReqRes;
import com.welnerix.appraisal_assistant.request.IdReqRes;
import com.welnerix.appraisal_assistant.request.KeywordReqRes;
import com.welnerix.appraisal_assistant.request.keywordReq;

import io.reactivex.ObservableTransformer;

import java.util.List;

public interface SurveyInfoContract{
    /**
     * Implemented by the screen; the presenter calls these methods to hand back results.
     */
    interface View extends BaseView {
        //回调同时返回数据
        void get_by_locationno(BizSurveyReqRes res);

        void biz_survey_add_success(String res);

        void edit_object_son_success(String res);

        void survey_get(BizSurveyReqRes res);

        /**
         * The view receives an int type with the list, while the presenter's get_dict takes the
         * type as a String plus a separate int flag.
         */
        void get_dict(int type, List<DictEntity> res);

        void biz_survey_delete_success(String res);

        void field_config_data(List<sys_field_configEntity> res);

        void edit_object_field_success(String res);

        void copy_object_field_success(List<BaseFieldEntity> res);

        void survey_sign_in_ok(BizSurveySignInReqRes res);

        void get_realize_cost(String res);

        void updatesurveyby_ok(String res);

        void resurvey_ok(String res);

        void dept_user_list(List<DeptUserRes> res);

        void survey_fy_get(BizSurveyReqRes res);

        /**
         * Carries an int type alongside the list; the presenter's request takes an int flag.
         */
        void get_groupperson_list(List<SurveyPersonEntity> res, int type);


        //回调数据为当前状态
        void survey_add_ok();

        /**
         * The failure callbacks carry an int flag together with a message string.
         */
        void survey_add_err(int flag, String msg);
        void submitSurvey_ok();

        void submitSurvey_err(int flag, String msg);

        <T> ObservableTransformer<T, T> bindLifecycle();
    }

    /**
     * Concrete presenters subclass this and implement every request below.
     */
    abstract class Presenter extends BasePresenter<View> {

        public abstract void biz_survey_add(bizSurveyByResReq requestDto);

        public abstract void get_groupperson_list(GroupPersonnelUserReqRes requestDto, int flag);

        public abstract void get_dict(String type, int flag);

        public abstract void dept_user_list( DeptReq requestDto);

        public abstract void edit_object_son(biz_object_son_entity requestDto);

        public abstract void biz_survey_delete(IdReqRes requestDto);

        /**
         * Unlike the other requests, this takes a bare int rather than a request object.
         */
        public abstract void fieldconfig_get_list_by_dictdataid(int requestDto);

        public abstract void edit_object_field(ObjectFieldRes requestDto);

        public abstract void copy_object_field(CopyObjectFieldRes requestDto);

        public abstract void survey_sign_in(BizSurveySignInReqRes requestDto);

        public abstract void get_realize_cost(KeywordReqRes requestDto);

        public abstract void resurvey(IdReqRes requestDto);

        public abstract void updatesurveyby(BizSurveyByReqRes requestDto);

        public abstract void project_info(IdReqRes requestDto);

        public abstract void survey_get_no( keywordReq requestDto);

        public abstract void survey_add(BizSurveyReqRes requestDto);

        public abstract void submitSurvey(BizUpdateReportUserIdReqRes requestDto);
    }


}
