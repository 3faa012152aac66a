/*
 * Declares the contract between a view and its presenter. The presenter takes office_kq, with
 * coordinates, an address, a machine code and an is_out flag, and survey_poi_data, with a map
 * location request. It answers through the view's kq_ok and survey_poi_search_data callbacks,
 * while bindLifecycle lets the presenter tie its RxJava streams to the view's lifecycle.
 */
package com.welnerix.appraisal_assistant.main.office.activity;

import com.welnerix.appraisal_assistant.base.BasePresenter;
import com.welnerix.appraisal_assistant.base.BaseView;
import com.welnerix.appraisal_assistant.entitys.AddressEntity;
import com.welnerix.appraisal_assistant.entitys.KqEntity;
import com.welnerix.appraisal_assistant.request.BaiDuMapLocationReqRes;

import io.reactivex.ObservableTransformer;

public interface OfficeKqContract {

    interface View extends BaseView {

        <T> ObservableTransformer<T, T> bindLifecycle();

        void kq_ok(KqEntity entity);

        void survey_poi_search_data(AddressEntity entity);
    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void office_kq(String lat, String lng, String address, String machine_code, int is_out);

        public abstract void survey_poi_data(BaiDuMapLocationReqRes req);
    }

}
