/*
 * Declares the two sides of the survey list screens. One side is an abstract Presenter whose
 * methods each take a request object and start one operation. The other is a View interface whose
 * methods receive the results. SurveyListActivity implements View and creates a
 * SurveyListPresenter; the only presenter calls it makes are search_list and updatesurveyby.
 */
package com.welnerix.appraisal_assistant.main.survey;

import com.welnerix.appraisal_assistant.base.BasePresenter;
import com.welnerix.appraisal_assistant.base.BaseView;
import com.welnerix.appraisal_assistant.main.survey.entity.FiltrateEntity;
import com.welnerix.appraisal_assistant.main.survey.entity.HomeSurveyListEntity;
import com.welnerix.appraisal_assistant.main.survey.entity.ProjectSurveyEntity;
import com.welnerix.appraisal_assistant.main.survey.entity.SurveyPersonEntity;
import com.welnerix.appraisal_assistant.main.survey.entity.SurveySearchEntity;
import com.welnerix.appraisal_assistant.main.survey.entity.biz_object_list_Entity;
import com.welnerix.appraisal_assistant.request.BizProjectPersonnelReqRes;
import com.welnerix.appraisal_assistant.request.BizProjectReqRes;
import com.welnerix.appraisal_assistant.request.BizSurveyByReqRes;
import com.welnerix.appraisal_assistant.request.BizSurveyOrReqRes;
import com.welnerix.appraisal_assistant.request.GroupPersonnelUserReqRes;
import com.welnerix.appraisal_assistant.request.IdReqRes;
import com.welnerix.appraisal_assistant.request.PageReqRes;

import io.reactivex.ObservableTransformer;

import java.util.List;

public interface SurveyListContract {
    /**
     * Tied to the View type through BasePresenter. The filter list passed to search_list may be
     * null, which is how SurveyListActivity calls it.
     */
    abstract class Presenter extends BasePresenter<View> {
        public abstract void search_list(PageReqRes bean, List<FiltrateEntity> filtrateList);
        public abstract void survey_list(PageReqRes bean);
        public abstract void updatesurveyby(BizSurveyByReqRes bizSurveyByReqRes);
        public abstract void get_groupperson_list(GroupPersonnelUserReqRes groupPersonnelUserReqRes);
        public abstract void search_object_list(PageReqRes bean);
        public abstract void home_survey_list(PageReqRes bean);
        public abstract void update_surveyor(BizSurveyOrReqRes bizSurveyOrReqRes);
        public abstract void survey_search_list(PageReqRes bean);
        public abstract void updatePersonnel(BizProjectPersonnelReqRes bizProjectPersonnelReqRes);
        public abstract void get_by_id(IdReqRes bean);
        public abstract void end_survey(IdReqRes bean);
        public abstract void ReIssue(IdReqRes bean);
        }

/**
 * Several results come in two overloads. SurveyListActivity fills its list from the form with a
 * trailing int and shows that int as a total count.
 */
public interface View extends BaseView {
    /**
     * Lets the presenter tie its Rx streams to the lifecycle of the view.
     */
    public <T> ObservableTransformer<T, T> bindLifecycle();
    public void updateUI(String userName);
    public void survey_list(List<BizProjectReqRes> s);
    public void survey_list(List<BizProjectReqRes> s, List<FiltrateEntity> f,int i);
    public void updatesurveyby_ok(String s);
    public void get_groupperson_list(List<SurveyPersonEntity> s);
    public void biz_object_list(List<biz_object_list_Entity> s, List<FiltrateEntity> f);
    public void biz_object_list(List<biz_object_list_Entity> s, List<FiltrateEntity> f,int i);
    public void home_survey_list(List<HomeSurveyListEntity> s, List<FiltrateEntity> f);
    public void home_survey_list(List<HomeSurveyListEntity> s, List<FiltrateEntity> f,int i);
    public void survey_project_list(List<ProjectSurveyEntity> s, List<FiltrateEntity> f);
    public void survey_project_list(List<ProjectSurveyEntity> s, List<FiltrateEntity> f,int i);
    public void update_surveyor_ok(String s);
    public void get_by_id(SurveySearchEntity s);
    public void reIssue_ok(String s);
    public void end_survey_ok(String s);
    }
}
