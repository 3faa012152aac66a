/*
 * Forwards survey requests to the shared API service, with one method for each endpoint: object
 * fields and lists, surveyor changes, sign-in, location marks, area conditions, case lists and
 * survey submission. Every method obtains the service observable from the request and the token
 * that getToken reads from the Context. It then passes that observable, the caller's transformer
 * and the listener to the inherited subscribe, and results come back only through the listener.
 * Methods that take an int build the IdReqRes themselves. The two boolean flags and the progress
 * text differ between some methods, so new endpoints should copy them on purpose.
 */
package com.welnerix.appraisal_assistant.model;

import android.content.Context;

import com.welnerix.appraisal_assistant.api.Api;
import com.welnerix.appraisal_assistant.base.BaseModel;
import com.welnerix.appraisal_assistant.base.ObserverResponseListener;
import com.welnerix.appraisal_assistant.entitys.SurveyListEntity;
import com.welnerix.appraisal_assistant.main.project.entity.CopyObjectFieldRes;
import com.welnerix.appraisal_assistant.main.project.entity.ObjectFieldRes;
import com.welnerix.appraisal_assistant.main.survey.entity.bizSurveyByResReq;
import com.welnerix.appraisal_assistant.main.survey.entity.biz_object_son_entity;
import com.welnerix.appraisal_assistant.request.AppraiserReqRes;
import com.welnerix.appraisal_assistant.request.BaiDuMapLocationReqRes;
import com.welnerix.appraisal_assistant.request.BizObjectReqRes;
import com.welnerix.appraisal_assistant.request.BizSurveyAreaConditionReqRes;
import com.welnerix.appraisal_assistant.request.BizSurveyByReqRes;
import com.welnerix.appraisal_assistant.request.BizSurveyLocaLatLngReqRes;
import com.welnerix.appraisal_assistant.request.BizSurveyOrReqRes;
import com.welnerix.appraisal_assistant.request.BizSurveyReqRes;
import com.welnerix.appraisal_assistant.request.BizSurveySigReqRes;
import com.welnerix.appraisal_assistant.request.BizSurveySignInReqRes;
import com.welnerix.appraisal_assistant.request.BizUpdateReportUserIdReqRes;
import com.welnerix.appraisal_assistant.request.EvaluationReqRes;
import com.welnerix.appraisal_assistant.request.HistoryPageReqRes;
import com.welnerix.appraisal_assistant.request.IdReqRes;
import com.welnerix.appraisal_assistant.request.PageReqRes;
import com.welnerix.appraisal_assistant.request.keywordReq;

import io.reactivex.ObservableTransformer;

import java.util.List;

/**
 * T only links the transformer's input and output types, and the raw listener means no response
 * type is checked here. The class holds no fields.
 */
public class SurveyModel<T> extends BaseModel {

    /**
     * 采集项目管理列表编辑项目勘察表
     *
     * @param activity
     * @param res
     * @param observableTransformer
     * @param observerResponseListener
     */
    public void edit_object_field(Context activity, ObjectFieldRes res, ObservableTransformer<T, T> observableTransformer, ObserverResponseListener observerResponseListener) {
        // edit_object_field, copy_object_field and edit_object_son each send their request type
        // unchanged with false and true as the flags.
        subscribe(activity, Api.getApiService().edit_object_field(res, getToken(activity)), observerResponseListener, observableTransformer, false, true, "正在提交...");
    }

    /**
     * 拷贝动产清单到不动产
     *
     * @param activity
     * @param res
     * @param observableTransformer
     * @param observerResponseListener
     */
    public void copy_object_field(Context activity, CopyObjectFieldRes res, ObservableTransformer<T, T> observableTransformer, ObserverResponseListener observerResponseListener) {
        subscribe(activity, Api.getApiService().copy_object_field(res, getToken(activity)), observerResponseListener, observableTransformer, false, true, "正在提交...");
    }

    /**
     * 编辑动产清单及权证枚举
     *
     * @param activity
     * @param res
     * @param observableTransformer
     * @param observerResponseListener
     */
    public void edit_object_son(Context activity, biz_object_son_entity res, ObservableTransformer<T, T> observableTransformer, ObserverResponseListener observerResponseListener) {
        // res is a biz_object_son_entity and is sent straight through as the request.
        subscribe(activity, Api.getApiService().edit_object_son(res, getToken(activity)), observerResponseListener, observableTransformer, false, true, "正在提交...");
    }

    /**
     * 添加勘察人员
     *
     * @param activity
     * @param res
     * @param observableTransformer
     * @param observerResponseListener
     */
    public void biz_survey_add(Context activity, bizSurveyByResReq res, ObservableTransformer<T, T> observableTransformer, ObserverResponseListener observerResponseListener) {
        subscribe(activity, Api.getApiService().biz_survey_add(res, getToken(activity)), observerResponseListener, observableTransformer, false, true, "正在提交...");
    }

    /**
     * 删除勘察人员
     *
     * @param activity
     * @param res
     * @param observableTransformer
     * @param observerResponseListener
     */
    public void biz_survey_delete(Context activity, IdReqRes res, ObservableTransformer<T, T> observableTransformer, ObserverResponseListener observerResponseListener) {
        subscribe(activity, Api.getApiService().biz_survey_delete(res, getToken(activity)), observerResponseListener, observableTransformer, false, true, "正在提交...");
    }

    /**
     * 收款分配编辑获取详情
     *
     * @param activity
     * @param idReqRes
     * @param observableTransformer
     * @param observerResponseListener
     */
    public void survey_get_id(Context activity, IdReqRes idReqRes, ObservableTransformer<T, T> observableTransformer, ObserverResponseListener observerResponseListener) {
        // Takes an IdReqRes that the caller has already built, unlike survey_object_data and
        // method_get_id, which build it from an int.
        subscribe(activity, Api.getApiService().survey_get_id(idReqRes, getToken(activity)), observerResponseListener, observableTransformer, false, true, "正在提交...");
    }

    /**
     * 分页获取参与勘察人员
     *
     * @param activity
     * @param res
     * @param observableTransformer
     * @param observerResponseListener
     */
    public void survey_get_fy(Context activity, keywordReq res, ObservableTransformer<T, T> observableTransformer, ObserverResponseListener observerResponseListener) {
        // Takes keywordReq, a different type from the KeywordReqRes used in ProjectModel.
        subscribe(activity, Api.getApiService().survey_get_fy(res, getToken(activity)), observerResponseListener, observableTransformer, false, true, "正在提交...");
    }

    /**
     * 勘察-确认无误并再次勘察
     *
     * @param activity
     * @param res
     * @param observableTransformer
     * @param observerResponseListener
     */
    public void resurvey(Context activity, IdReqRes res, ObservableTransformer<T, T> observableTransformer, ObserverResponseListener observerResponseListener) {
        subscribe(activity, Api.getApiService().resurvey(res, getToken(activity)), observerResponseListener, observableTransformer, false, true, "正在提交...");
    }

    /**
     * 获取业绩信息
     *
     * @param activity
     * @param res
     * @param observableTransformer
     * @param observerResponseListener
     */
    public void performance_info(Context activity, IdReqRes res, ObservableTransformer<T, T> observableTransformer, ObserverResponseListener observerResponseListener) {
        subscribe(activity, Api.getApiService().performance_info(res, getToken(activity)), observerResponseListener, observableTransformer, false, true, "正在提交...");
    }

    /**
     * 修改估价师
     *
     * @param activity
     * @param res
     * @param observableTransformer
     * @param observerResponseListener
     */
    public void update_appraiser(Context activity, AppraiserReqRes res, ObservableTransformer<T, T> observableTransformer, ObserverResponseListener observerResponseListener) {
        subscribe(activity, Api.getApiService().update_appraiser(res, getToken(activity)), observerResponseListener, observableTransformer, false, true, "正在提交...");
    }

    /**
     * 根据业务编号获取项目信息
     *
     * @param activity
     * @param res
     * @param observableTransformer
     * @param observerResponseListener
     */
    public void project_info(Context activity, IdReqRes res, ObservableTransformer<T, T> observableTransformer, ObserverResponseListener observerResponseListener) {
        subscribe(activity, Api.getApiService().project_info(res, getToken(activity)), observerResponseListener, observableTransformer, false, true, "正在提交...");
    }

    /**
     * 勘察签到
     *
     * @param activity
     * @param res
     * @param observableTransformer
     * @param observerResponseListener
     */
    public void survey_sign_in(Context activity, BizSurveySignInReqRes res, ObservableTransformer<T, T> observableTransformer, ObserverResponseListener observerResponseListener) {
        subscribe(activity, Api.getApiService().survey_sign_in(res, getToken(activity)), observerResponseListener, observableTransformer, false, true, "正在提交...");
    }

    /**
     * 添加/更新勘察批次
     *
     * @param activity
     * @param res
     * @param observableTransformer
     * @param observerResponseListener
     */
    public void survey_add(Context activity, BizSurveyReqRes res, ObservableTransformer<T, T> observableTransformer, ObserverResponseListener observerResponseListener) {
        // The only method in this class that passes true for both flags.
        subscribe(activity, Api.getApiService().survey_add(res, getToken(activity)), observerResponseListener, observableTransformer, true, true, "正在提交...");
    }

    /**
     * 标记到当前位置（本地打点）
     *
     * @param activity
     * @param res
     * @param observableTransformer
     * @param observerResponseListener
     */
    public void survey_add_lacal_latlng(Context activity, BizSurveyLocaLatLngReqRes res, ObservableTransformer<T, T> observableTransformer, ObserverResponseListener observerResponseListener) {
        // Sends the BizSurveyLocaLatLngReqRes unchanged through the service method of the same
        // spelling.
        subscribe(activity, Api.getApiService().survey_add_lacal_latlng(res, getToken(activity)), observerResponseListener, observableTransformer, false, true, "正在提交...");
    }

    /**
     * 编辑 勘察处
     *
     * @param activity
     * @param res
     * @param observableTransformer
     * @param observerResponseListener
     */
    public void EditObject(Context activity, BizObjectReqRes res, ObservableTransformer<T, T> observableTransformer, ObserverResponseListener observerResponseListener) {
        subscribe(activity, Api.getApiService().EditObject(res, getToken(activity)), observerResponseListener, observableTransformer, false, true, "正在提交...");
    }

    /**
     * POI列表查询的地址搜索
     *
     * @param activity
     * @param res
     * @param observableTransformer
     * @param observerResponseListener
     */
    public void survey_poi_search(Context activity, BaiDuMapLocationReqRes res, ObservableTransformer<T, T> observableTransformer, ObserverResponseListener observerResponseListener) {
        // Uses a progress text that no other method in this class uses.
        subscribe(activity, Api.getApiService().survey_poi_search(res, getToken(activity)), observerResponseListener, observableTransformer, false, true, "正在加载...");
    }

    /**
     * 更新POI区域条件列表
     *
     * @param activity
     * @param observableTransformer
     * @param observerResponseListener
     */
    public void survey_poi_update(Context activity, List<BizSurveyAreaConditionReqRes> list, ObservableTransformer<T, T> observableTransformer, ObserverResponseListener observerResponseListener) {
        // Sends the list itself as the request rather than wrapping it, and is the only method
        // here that passes an empty progress text.
        subscribe(activity, Api.getApiService().survey_poi_update(list, getToken(activity)), observerResponseListener, observableTransformer, false, true, "");
    }

    /**
     * 分页获取勘察处列表
     *
     * @param activity
     * @param res
     * @param observableTransformer
     * @param observerResponseListener
     */
    public void survey_object_list(Context activity, PageReqRes res, ObservableTransformer<T, T> observableTransformer, ObserverResponseListener observerResponseListener) {
        subscribe(activity, Api.getApiService().survey_object_list(res, getToken(activity)), observerResponseListener, observableTransformer, false, true, "正在提交...");
    }

    /**
     * 作业记录列表
     *
     * @param activity
     * @param res
     * @param observableTransformer
     * @param observerResponseListener
     */
    public void get_list(Context activity, HistoryPageReqRes res, ObservableTransformer<T, T> observableTransformer, ObserverResponseListener observerResponseListener) {
        // Takes a HistoryPageReqRes rather than the PageReqRes used by the other list calls.
        subscribe(activity, Api.getApiService().get_list(res, getToken(activity)), observerResponseListener, observableTransformer, false, true, "正在提交...");
    }

    /**
     * 获取调查资料,调查信息接口
     *
     * @param activity
     * @param id
     * @param observableTransformer
     * @param observerResponseListener
     */
    public void survey_object_data(Context activity, int id, ObservableTransformer<T, T> observableTransformer, ObserverResponseListener observerResponseListener) {
        // Builds the IdReqRes from the int, so any value, including zero or a negative one, is
        // sent as given.
        subscribe(activity, Api.getApiService().survey_object_data(new IdReqRes(id), getToken(activity)), observerResponseListener, observableTransformer, false, true, "正在提交...");
    }

    /**
     * 第一步 获取第一步数据详情
     *
     * @param activity
     * @param id
     * @param observableTransformer
     * @param observerResponseListener
     */
    public void method_get_id(Context activity, int id, ObservableTransformer<T, T> observableTransformer, ObserverResponseListener observerResponseListener) {
        // Passes false for both flags, the same as update_surveyor and submitSurvey.
        subscribe(activity, Api.getApiService().method_get_id(new IdReqRes(id), getToken(activity)), observerResponseListener, observableTransformer, false, false, "正在提交...");
    }

    /**
     * 编辑 获取第一步数据 请求数据
     *
     * @param activity
     * @param entity
     * @param observableTransformer
     * @param observerResponseListener
     */
    public void method_edit(Context activity, SurveyListEntity entity, ObservableTransformer<T, T> observableTransformer, ObserverResponseListener observerResponseListener) {
        // Sends the SurveyListEntity unchanged as the request body.
        subscribe(activity, Api.getApiService().method_edit(entity, getToken(activity)), observerResponseListener, observableTransformer, false, true, "正在提交...");

    }

    /**
     * 按类型获取列表数据
     *
     * @param activity
     * @param id
     * @param importantType 资料类型
     * @param observableTransformer
     * @param observerResponseListener
     */
    public void get_by_type(Context activity, int id, int importantType, ObservableTransformer<T, T> observableTransformer, ObserverResponseListener observerResponseListener) {
        // Uses the two-argument IdReqRes constructor, so both the id and importantType go in one
        // request.
        subscribe(activity, Api.getApiService().get_by_type(new IdReqRes(id, importantType), getToken(activity)), observerResponseListener, observableTransformer, false, true, "正在提交...");
    }

    /**
     * 案例库列表
     *
     * @param activity
     * @param res
     * @param observableTransformer
     * @param observerResponseListener
     */
    public void sys_case_list(Context activity, PageReqRes res, ObservableTransformer<T, T> observableTransformer, ObserverResponseListener observerResponseListener) {
        subscribe(activity, Api.getApiService().sys_case_list(res, getToken(activity)), observerResponseListener, observableTransformer, false, true, "正在提交...");
    }

    /**
     * 勘察调查详情
     * <p>
     * 编辑信息
     *
     * @param activity
     * @param res
     * @param observableTransformer
     * @param observerResponseListener
     */
    public void updatesurveyby(Context activity, BizSurveyByReqRes res, ObservableTransformer<T, T> observableTransformer, ObserverResponseListener observerResponseListener) {
        // updatesurveyby and UpdateSurveySig are the only methods here that pass true and then
        // false.
        subscribe(activity, Api.getApiService().updatesurveyby(res, getToken(activity)), observerResponseListener, observableTransformer, true, false, "正在提交...");
    }

    /**
     * 更新勘察人员
     *
     * @param activity
     * @param res
     * @param observableTransformer
     * @param observerResponseListener
     */
    public void update_surveyor(Context activity, BizSurveyOrReqRes res, ObservableTransformer<T, T> observableTransformer, ObserverResponseListener observerResponseListener) {
        // Passes false for both flags, unlike survey_add, which passes true for both.
        subscribe(activity, Api.getApiService().update_surveyor(res, getToken(activity)), observerResponseListener, observableTransformer, false, false, "正在提交...");
    }

    /**
     * 更新签字图片
     *
     * @param activity
     * @param res
     * @param observableTransformer
     * @param observerResponseListener
     */
    public void UpdateSurveySig(Context activity, BizSurveySigReqRes res, ObservableTransformer<T, T> observableTransformer, ObserverResponseListener observerResponseListener) {
        subscribe(activity, Api.getApiService().UpdateSurveySig(res, getToken(activity)), observerResponseListener, observableTransformer, true, false, "正在提交...");
    }

    /**
     * 勘察调查-提交
     */
    public void submitSurvey(Context activity, BizUpdateReportUserIdReqRes res, ObservableTransformer<T, T> observableTransformer, ObserverResponseListener observerResponseListener) {
        // Calls the service's SubmitSurvey and passes false for both flags.
        subscribe(activity, Api.getApiService().SubmitSurvey(res, getToken(activity)), observerResponseListener, observableTransformer, false, false, "正在提交...");
    }

    /**
     * 获取坐标数据
     *
     * @param activity
     * @param res
     * @param observableTransformer
     * @param observerResponseListener
     */
    public void get_evaluation(Context activity, EvaluationReqRes res, ObservableTransformer<T, T> observableTransformer, ObserverResponseListener observerResponseListener) {
        // Sends the EvaluationReqRes unchanged with the common flags, false and true.
        subscribe(activity, Api.getApiService().get_evaluation(res, getToken(activity)), observerResponseListener, observableTransformer, false, true, "正在提交...");

    }
}
