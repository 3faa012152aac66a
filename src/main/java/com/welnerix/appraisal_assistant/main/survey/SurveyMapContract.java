/*
 * Declares the contract between the survey map screen and its presenter. Each Presenter method
 * starts one operation from a request object or a district code. Each View callback's name matches
 * one of those methods, and the callback receives its result. The View also supplies
 * bindLifecycle, a transformer for tying request streams to its lifecycle. The pairing of callback
 * and request rests on names only, since the interface does not link them.
 */
package com.welnerix.appraisal_assistant.main.survey;

import com.welnerix.appraisal_assistant.base.BasePresenter;
import com.welnerix.appraisal_assistant.base.BaseView;
import com.welnerix.appraisal_assistant.entitys.bizObjectList;
import com.welnerix.appraisal_assistant.main.survey.entity.HomeSurveyListEntity;
import com.welnerix.appraisal_assistant.main.survey.entity.bizSurveyByResReq;
import com.welnerix.appraisal_assistant.main.survey.entity.sys_attachmentEntity;
import com.welnerix.appraisal_assistant.main.survey.entity.sys_district_contentEntity;
import com.welnerix.appraisal_assistant.request.BaiDuMapAddressRes;
import com.welnerix.appraisal_assistant.request.BaiDuMapLocationReqRes;
import com.welnerix.appraisal_assistant.request.BizObjectReqRes;
import com.welnerix.appraisal_assistant.request.BizSurveyAreaConditionReqRes;
import com.welnerix.appraisal_assistant.request.BizSurveyLocaLatLngReqRes;
import com.welnerix.appraisal_assistant.request.BizSurveySignInReqRes;
import com.welnerix.appraisal_assistant.request.BizUpdateReportUserIdReqRes;
import com.welnerix.appraisal_assistant.request.DeptReq;
import com.welnerix.appraisal_assistant.request.DeptUserRes;
import com.welnerix.appraisal_assistant.request.DistrictContentLatlngReq;
import com.welnerix.appraisal_assistant.request.IdReqRes;
import com.welnerix.appraisal_assistant.request.SysAttachmentTypeReqRes;
import com.welnerix.appraisal_assistant.request.SysDictDataMapSearchReqRes;

import io.reactivex.ObservableTransformer;

import java.util.List;

public interface SurveyMapContract {
    /**
     * All _ok callbacks except resurvey_ok take no arguments. The data-bearing callbacks deliver
     * entities or lists.
     */
    interface View extends BaseView {
        <T> ObservableTransformer<T, T> bindLifecycle();

        void get_address_by_latlng(BaiDuMapAddressRes addressEntity);

        /**
         * Receives the new survey's id as a String after biz_survey_add.
         */
        void biz_survey_add_success(String bizSurveyId);

        void get_content_by_districtid(List<sys_district_contentEntity> data);

        void survey_poi_search_data(List<SysDictDataMapSearchReqRes> data);

        void survey_get_id_success(bizObjectList data);

        void getTemplateListByType(List<sys_attachmentEntity> data);

        void submitSurvey_ok();

        void survey_sign_in_ok();

        void survey_poi_update_ok();

        void survey_add_lacal_latlng_ok();

        void edit_object_success(HomeSurveyListEntity data);

        void dept_user_list(List<DeptUserRes> data);

        void resurvey_ok(String bizSurveyId);

        void biz_survey_delete_success(String bizSurveyId);

        /**
         * Uses the same element type as get_content_by_districtid, but answers a lat/lng range
         * request instead of a district code lookup.
         */
        void getLatLngRangeData(List<sys_district_contentEntity> data);
    }

    /**
     * Typed to SurveyMapContract.View through BasePresenter, so implementations reach the screen
     * through the view held by that base class.
     */
    abstract class Presenter extends BasePresenter<SurveyMapContract.View> {

        public abstract void getLatLngRangeData(DistrictContentLatlngReq districtContentLatlngReq);

        public abstract void get_address_by_latlng(BaiDuMapLocationReqRes baiDuMapLocationReqRes);

        public abstract void biz_survey_add(bizSurveyByResReq bizSurveyByResReq);

        /**
         * The only operation that takes a plain int, the district code, instead of a request
         * object.
         */
        public abstract void get_content_by_districtid(int districtCode);

        public abstract void survey_poi_search(BaiDuMapLocationReqRes req);

        public abstract void survey_get_id(IdReqRes id);

        public abstract void getTemplateListByType(SysAttachmentTypeReqRes attachmentReq);

        public abstract void submitSurvey(BizUpdateReportUserIdReqRes reqRes);

        public abstract void survey_sign_in(BizSurveySignInReqRes req);

        /**
         * Sends a whole list of area conditions in one call. Its callback, survey_poi_update_ok,
         * carries no result for single items.
         */
        public abstract void survey_poi_update(List<BizSurveyAreaConditionReqRes> list);

        public abstract void survey_add_lacal_latlng(BizSurveyLocaLatLngReqRes bizSurveyLocaLatLngReqRes);

        public abstract void edit_object(BizObjectReqRes bizObjectReqRes);

        public abstract void dept_user_list(DeptReq deptReq);

        /**
         * resurvey and biz_survey_delete both take an IdReqRes and report back a bizSurveyId
         * string. survey_get_id also takes an IdReqRes but returns a bizObjectList.
         */
        public abstract void resurvey(IdReqRes req);

        public abstract void biz_survey_delete(IdReqRes req);
    }
}
