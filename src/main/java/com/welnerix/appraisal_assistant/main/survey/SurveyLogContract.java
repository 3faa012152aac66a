/*
 * Pairs the survey log screen with its presenter: the presenter's get_log_list takes a LogReqRes
 * request, and the view receives a SurveyLogEntity list through its own get_log_list.
 */
package com.welnerix.appraisal_assistant.main.survey;

import com.welnerix.appraisal_assistant.base.BasePresenter;
import com.welnerix.appraisal_assistant.base.BaseView;
import com.welnerix.appraisal_assistant.main.survey.entity.SurveyLogEntity;
import com.welnerix.appraisal_assistant.request.LogReqRes;

import io.reactivex.ObservableTransformer;

import java.util.List;

public interface SurveyLogContract {
  interface View extends BaseView {
    void get_log_list(List<SurveyLogEntity> list);
    <T> ObservableTransformer<T, T> bindLifecycle();
  }

  abstract class Presenter extends BasePresenter<View> {
    public abstract void get_log_list(LogReqRes req);
  }
}
