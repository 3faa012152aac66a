/*
 * Defines the contract between the map search view and its presenter. The presenter sends a range
 * request or a paged request, and the view receives a list of sys_district_contentEntity for each.
 * The view also provides a lifecycle transformer for the presenter's observables.
 */
package com.welnerix.appraisal_assistant.main.survey;

import com.welnerix.appraisal_assistant.base.BasePresenter;
import com.welnerix.appraisal_assistant.base.BaseView;
import com.welnerix.appraisal_assistant.main.survey.entity.sys_district_contentEntity;
import com.welnerix.appraisal_assistant.request.DistrictContentLatlngReq;
import com.welnerix.appraisal_assistant.request.PageReqRes;

import io.reactivex.ObservableTransformer;

import java.util.List;

public interface SurveySearchMapContract {
    interface View extends BaseView {
        void getLatLngRangeData(List<sys_district_contentEntity> data);

        void getDistrictContentList(List<sys_district_contentEntity> data);

        <T> ObservableTransformer<T, T> bindLifecycle();

    }

    /**
     * Concrete presenters get mView from BasePresenter and deliver results through the View
     * methods of the same name.
     */
    abstract class Presenter extends BasePresenter<SurveySearchMapContract.View> {
        public abstract void getLatLngRangeData(DistrictContentLatlngReq req);

        public abstract void getDistrictContentList(PageReqRes fragmentDistrict2ReqRes);


    }
}
