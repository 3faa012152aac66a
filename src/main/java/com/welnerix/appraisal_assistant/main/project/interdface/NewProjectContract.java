/*
 * Declares a view-presenter pair for project personnel: the presenter loads a group's people
 * tagged with an int type and updates personnel, while the view gets that tagged list, a success
 * message and a lifecycle transformer for observables.
 */
package com.welnerix.appraisal_assistant.main.project.interdface;

import com.welnerix.appraisal_assistant.base.BasePresenter;
import com.welnerix.appraisal_assistant.base.BaseView;
import com.welnerix.appraisal_assistant.main.survey.entity.SurveyPersonEntity;
import com.welnerix.appraisal_assistant.request.BizProjectPersonnelReqRes;
import com.welnerix.appraisal_assistant.request.GroupPersonnelUserReqRes;

import io.reactivex.ObservableTransformer;

import java.util.List;

public interface NewProjectContract {

    interface View extends BaseView {
        void get_groupperson_list(List<SurveyPersonEntity> entity, int type);


        <T> ObservableTransformer<T, T> bindLifecycle();

        void updatePersonnelSuccess(String msg);

    }

    abstract class Presenter extends BasePresenter<View> {
       public abstract void get_groupperson_list(GroupPersonnelUserReqRes req, int type);

        public abstract void updatePersonnel(BizProjectPersonnelReqRes res);
    }
}
