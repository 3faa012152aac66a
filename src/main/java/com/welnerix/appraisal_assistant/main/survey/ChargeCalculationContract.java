/*
 * Links the charge-calculation presenter to its view. The presenter exposes two requests, and the
 * view receives each result through a method of the same name. bindLifecycle lets the presenter
 * tie each request to the view's lifecycle.
 */
package com.welnerix.appraisal_assistant.main.survey;

import com.welnerix.appraisal_assistant.base.BasePresenter;
import com.welnerix.appraisal_assistant.base.BaseView;
import com.welnerix.appraisal_assistant.entitys.DictEntity;
import com.welnerix.appraisal_assistant.request.ChargeCalculateReqRes;

import io.reactivex.ObservableTransformer;

import java.util.List;

public interface ChargeCalculationContract {
    abstract class Presenter extends BasePresenter<View> {
        public abstract void get_dict(String code);
        public abstract void getChargeCalculate(ChargeCalculateReqRes chargeCalculateReqRes);
    }

    interface View extends BaseView {
        <T> ObservableTransformer<T, T> bindLifecycle();
        /**
         * data echoes the dictionary code that was requested, so one callback can tell apart
         * answers to different codes.
         */
        void get_dict(String data, List<DictEntity> chargeList);
        /**
         * standard and charge are the first and second entries of the server's result list.
         */
        void getChargeCalculate(String standard, String charge);
    }
}
