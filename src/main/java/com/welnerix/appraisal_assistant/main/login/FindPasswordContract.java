/*
 * Declares what the view and the presenter for the password screen must provide. Every presenter
 * method returns void, so results can only come back through View methods. method_edit and
 * get_evaluation take a caller-chosen flag string, and editSuccess and get_evaluation on the View
 * also receive a string flag.
 */
package com.welnerix.appraisal_assistant.main.login;

import com.welnerix.appraisal_assistant.base.BasePresenter;
import com.welnerix.appraisal_assistant.base.BaseView;
import com.welnerix.appraisal_assistant.entitys.CaseListEntity;
import com.welnerix.appraisal_assistant.entitys.SurveyListEntity;
import com.welnerix.appraisal_assistant.main.my.entity.UserEntity;
import com.welnerix.appraisal_assistant.request.BizProjectReqRes;
import com.welnerix.appraisal_assistant.request.EvaluationReqRes;
import com.welnerix.appraisal_assistant.request.IdReqRes;
import com.welnerix.appraisal_assistant.request.PageReqRes;

import java.util.List;

import io.reactivex.ObservableTransformer;

/**
 * Contract of FindPasswordPresenter; its views also load user, survey method, case and project data.
 */
public interface FindPasswordContract {
    /**
     * Beyond BaseView, the view supplies a transformer for compose() on presenter streams, plus
     * one callback for each kind of result.
     */
    interface View extends BaseView {
        <T> ObservableTransformer<T, T> bindLifecycle();

        void updateUI();

        void send_sms(String msg);

        void user_info(UserEntity userEntity);

        void getById(List<SurveyListEntity> list);

        void getByType(SurveyListEntity entity);

        void getCaseList(List<CaseListEntity> list);

        void editSuccess(String flag);

        void get_evaluation(String result, String flag);

        void project_get(BizProjectReqRes res);
    }

    /**
     * Bound to this contract's View through BasePresenter's type parameter; implementations fill
     * in each request.
     */
    abstract class Presenter extends BasePresenter<View> {
        public abstract void do_forget(String phone, String code, String password);

        public abstract void user_info(int user_id);

        public abstract void send_sms(String phone);

        public abstract void getById(int id);

        public abstract void getByType(int survey_id, int case_type);

        public abstract void getCaseList(PageReqRes pageReqRes);

        public abstract void method_edit(SurveyListEntity surveyListEntity, String flag);

        public abstract void get_evaluation(EvaluationReqRes evaluationReqRes, String flag);

        public abstract void project_get(IdReqRes idReqRes);

        public abstract void project_survey_get(IdReqRes idReqRes);
    }
}
