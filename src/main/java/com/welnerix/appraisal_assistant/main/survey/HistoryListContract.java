/*
 * Links the history-list presenter to its view. The presenter takes one paged request, and the
 * view receives results through either get_list overload. bindLifecycle lets the presenter tie
 * requests to the view's lifecycle.
 */
package com.welnerix.appraisal_assistant.main.survey;

import com.welnerix.appraisal_assistant.base.BasePresenter;
import com.welnerix.appraisal_assistant.base.BaseView;
import com.welnerix.appraisal_assistant.entitys.SurveyListEntity;
import com.welnerix.appraisal_assistant.request.HistoryPageReqRes;

import io.reactivex.ObservableTransformer;

import java.util.List;

public interface HistoryListContract {
    abstract class Presenter extends BasePresenter<View> {
        public abstract void get_list(HistoryPageReqRes historyPageReqRes);
    }

    interface View extends BaseView {
        <T> ObservableTransformer<T, T> bindLifecycle();
        /**
         * total is the record count across all pages, which the view uses to work out how many
         * pages exist.
         */
        void get_list(List<SurveyListEntity> data, int total);
        /**
         * Delivers a page without a total, so the view keeps its previous page count.
         */
        void get_list(List<SurveyListEntity> data);
    }
}
