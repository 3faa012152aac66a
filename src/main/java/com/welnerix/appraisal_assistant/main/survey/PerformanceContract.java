/*
 * Declares how the performance screen and its presenter talk to each other. The presenter loads a
 * project by id and updates its appraisers, then reports back through the view's two callbacks.
 * The view supplies a lifecycle transformer for the presenter's streams.
 */
package com.welnerix.appraisal_assistant.main.survey;

import com.welnerix.appraisal_assistant.base.BasePresenter;
import com.welnerix.appraisal_assistant.base.BaseView;
import com.welnerix.appraisal_assistant.main.project.entity.summaryListEntity;
import com.welnerix.appraisal_assistant.request.AppraiserReqRes;
import com.welnerix.appraisal_assistant.request.IdReqRes;

import io.reactivex.ObservableTransformer;

import java.util.List;

public interface PerformanceContract {
    interface View extends BaseView{
        <T> ObservableTransformer<T, T> bindLifecycle();
        void get_by_id_ok(List<summaryListEntity> list);
        /**
         * Receives a message text. PerformanceFragment shows it in a toast after requesting the
         * project again.
         */
        void update_appraiser_ok(String res);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void get_by_id(IdReqRes idRes);
        public abstract void update_appraiser(AppraiserReqRes appraiserReq);
    }
}
