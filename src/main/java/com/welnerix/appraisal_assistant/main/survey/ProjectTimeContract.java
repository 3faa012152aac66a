/*
 * Defines the view and presenter pair for a project's status record: the presenter takes a project
 * id through project_time_record, and the view receives the resulting
 * biz_project_status_recordEntity through its own project_time_record.
 */
package com.welnerix.appraisal_assistant.main.survey;

import com.welnerix.appraisal_assistant.base.BasePresenter;
import com.welnerix.appraisal_assistant.base.BaseView;
import com.welnerix.appraisal_assistant.main.survey.entity.biz_project_status_recordEntity;

import io.reactivex.ObservableTransformer;

public interface ProjectTimeContract {

    interface View extends BaseView {
        <T> ObservableTransformer<T, T> bindLifecycle();

        void project_time_record(biz_project_status_recordEntity demoEntity);
    }

    abstract class Presenter extends BasePresenter<ProjectTimeContract.View> {
        public abstract void project_time_record(int project_id);
    }

}
