/*
 * Declares the pair of contracts that the office statistics screen and its presenter implement.
 * The presenter issues two requests, and the view receives their results or an error text.
 */
package com.welnerix.appraisal_assistant.main.office.activity;

import com.welnerix.appraisal_assistant.base.BasePresenter;
import com.welnerix.appraisal_assistant.base.BaseView;
import com.welnerix.appraisal_assistant.entitys.OfficeStatisticsEntity;
import com.welnerix.appraisal_assistant.entitys.lastEntity;
import com.welnerix.appraisal_assistant.request.OfficeKQTimeReq;

import io.reactivex.ObservableTransformer;

public interface OfficeStatisticsContract {
    interface View extends BaseView {
        <T> ObservableTransformer<T, T> bindLifecycle();
        void getStatisticsInfoList(OfficeStatisticsEntity info);
        /**
         * Receives the server message when the statistics request returns a non-zero code.
         */
        void getStatisticsInfoListError(String err);
        void GetKqLatLngById_ok(lastEntity entity);
    }

    abstract class Presenter extends BasePresenter<View> {
         public abstract void getStatisticsInfoList(OfficeKQTimeReq req);
         public abstract void GetKqLatLngById(int userid);
    }
}
