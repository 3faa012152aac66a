/*
 * Declares the project-info screen's view callbacks and a presenter that fetches dictionary
 * entries and a project by id. The presenter is typed with ProjectAddContract.View from the home
 * package, so mView in an implementation has that type rather than the View declared here.
 */
package com.welnerix.appraisal_assistant.main.survey;

import com.welnerix.appraisal_assistant.base.BasePresenter;
import com.welnerix.appraisal_assistant.base.BaseView;
import com.welnerix.appraisal_assistant.entitys.DictEntity;
import com.welnerix.appraisal_assistant.main.home.ProjectAddContract;
import com.welnerix.appraisal_assistant.request.BizProjectReqRes;
import com.welnerix.appraisal_assistant.request.IdReqRes;

import io.reactivex.ObservableTransformer;

import java.util.List;

public interface ProjectInfoContract {
    interface View extends BaseView {
        <T> ObservableTransformer<T, T> bindLifecycle();
        void upload_ok(String path,String type);
        void get_dict(String paramType,List<DictEntity> list);
        void project_get(BizProjectReqRes bizProjectReq);
    }

    abstract class Presenter extends BasePresenter<ProjectAddContract.View> {

        public abstract void get_dict(String paramType);

        public abstract void project_get(IdReqRes idReq);

    }
}
