/*
 * Pairs a view that receives one survey object with a presenter that loads it by integer id; the
 * view also supplies the lifecycle transformer used for requests.
 */
package com.welnerix.appraisal_assistant.main.survey;

import com.welnerix.appraisal_assistant.base.BasePresenter;
import com.welnerix.appraisal_assistant.base.BaseView;
import com.welnerix.appraisal_assistant.main.survey.entity.biz_survey_objectEntity;

import io.reactivex.ObservableTransformer;

public interface SurveyObjectInfoContract {
    interface View extends BaseView {
        void survey_object_data(biz_survey_objectEntity obj);
        <T> ObservableTransformer<T, T> bindLifecycle();
    }
    abstract class Presenter extends BasePresenter<View> {
        public abstract void survey_object_data(int id);
    }
}
