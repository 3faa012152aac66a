/*
 * Ties the survey object list screen to its presenter. The presenter takes a page request and
 * reports a page of rows back through the view. The view also supplies the lifecycle transformer
 * the presenter passes to the model.
 */
package com.welnerix.appraisal_assistant.main.survey;

import com.welnerix.appraisal_assistant.base.BasePresenter;
import com.welnerix.appraisal_assistant.base.BaseView;
import com.welnerix.appraisal_assistant.main.survey.entity.v_survey_objectEntity;
import com.welnerix.appraisal_assistant.request.PageReqRes;

import io.reactivex.ObservableTransformer;

import java.util.List;

public interface SurveyObjectListContract {
    interface View extends BaseView {
        /**
         * Receives one page of rows per request; the fragment decides from its refresh state
         * whether they replace or extend the list.
         */
        void survey_object_list(List<v_survey_objectEntity> list);

        //绑定生命周期
        <T> ObservableTransformer<T, T> bindLifecycle();
    }

    abstract class Presenter extends BasePresenter<SurveyObjectListContract.View> {
        /**
         * Sends one page request; the reply comes back through survey_object_list or, on failure,
         * the view's getError.
         */
        public abstract void survey_object_list(PageReqRes reqRes);
    }
}
