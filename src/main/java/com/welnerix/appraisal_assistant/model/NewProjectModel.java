/*
 * Sends project, survey, seal, bank, invoice and finance requests. Every method is a one-line
 * pass-through: it calls one ApiService method with the request object and the token from
 * getToken(context). It then hands the observable, listener and lifecycle transformer to
 * BaseModel.subscribe with two flags and a waiting text. Methods differ only in the service call,
 * the request type and those three arguments. Changing a flag pair or a text here therefore
 * changes how subscribe runs that request, without touching any presenter.
 */
package com.welnerix.appraisal_assistant.model;

import android.content.Context;

import com.welnerix.appraisal_assistant.api.Api;
import com.welnerix.appraisal_assistant.base.BaseModel;
import com.welnerix.appraisal_assistant.base.ObserverResponseListener;
import com.welnerix.appraisal_assistant.main.home.entity.UpdateProjectType;
import com.welnerix.appraisal_assistant.request.AddSurveyRes;
import com.welnerix.appraisal_assistant.request.BankReqRes;
import com.welnerix.appraisal_assistant.request.BizProjectGenerateNoReqRes;
import com.welnerix.appraisal_assistant.request.BizProjectPaidMoneyReqRes;
import com.welnerix.appraisal_assistant.request.BizProjectReqRes;
import com.welnerix.appraisal_assistant.request.BizProjectStatusReqRes;
import com.welnerix.appraisal_assistant.request.IdReqRes;
import com.welnerix.appraisal_assistant.request.KeywordReqRes;
import com.welnerix.appraisal_assistant.request.PageReqRes;

import io.reactivex.ObservableTransformer;

public class NewProjectModel<T> extends BaseModel {
    /**
     * 新增项目
     */
    public void new_project_add(final Context context, BizProjectReqRes reqRes, ObservableTransformer<T, T> lifecycleTransformer, final ObserverResponseListener listener) {
        // Uses true, true with "正在提交...". new_project_add, add_survey, project_edit, person_edit,
        // updatePaidMoney, project_Delete and financial_Delete share this pattern.
        subscribe(context, Api.getApiService().new_project_add(reqRes, getToken(context)), listener, lifecycleTransformer, true, true, "正在提交...");
    }


    //现勘
    public void add_survey(final Context context, AddSurveyRes reqRes, ObservableTransformer<T, T> lifecycleTransformer, final ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().add_survey(reqRes, getToken(context)), listener, lifecycleTransformer, true, true, "正在提交...");
    }


    //获取印章流水
    public void get_record_list(final Context context, IdReqRes reqRes, ObservableTransformer<T, T> lifecycleTransformer, final ObserverResponseListener listener) {
        // Same flags as the submit calls, but the text is "正在刷新...".
        subscribe(context, Api.getApiService().get_record_list(reqRes, getToken(context)), listener, lifecycleTransformer, true, true, "正在刷新...");
    }


    //跟换项目类型
    public void update_project_type(final Context context, UpdateProjectType reqRes, ObservableTransformer<T, T> lifecycleTransformer, final ObserverResponseListener listener) {
        // Many calls from here on pass false, true. They keep the text "正在提交..." even for reads
        // such as survey_list and get_by_id.
        subscribe(context, Api.getApiService().update_project_type(reqRes, getToken(context)), listener, lifecycleTransformer, false, true, "正在提交...");
    }

    //项目修改
    public void project_edit(final Context context, BizProjectReqRes reqRes, ObservableTransformer<T, T> lifecycleTransformer, final ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().project_edit(reqRes, getToken(context)), listener, lifecycleTransformer, true, true, "正在提交...");
    }


    //现勘 退单  修改 普通
    public void person_edit(final Context context, BizProjectReqRes reqRes, ObservableTransformer<T, T> lifecycleTransformer, final ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().person_edit(reqRes, getToken(context)), listener, lifecycleTransformer, true, true, "正在提交...");
    }


    //现勘 列表
    public void survey_list(final Context context, PageReqRes reqRes, ObservableTransformer<T, T> lifecycleTransformer, final ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().survey_list(reqRes, getToken(context)), listener, lifecycleTransformer, false, true, "正在提交...");
    }

    //现勘 id
    public void get_by_id(final Context context, IdReqRes reqRes, ObservableTransformer<T, T> lifecycleTransformer, final ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().get_by_id(reqRes, getToken(context)), listener, lifecycleTransformer, false, true, "正在提交...");
    }

    //现勘 delete
    public void DeleteObject(final Context context, IdReqRes reqRes, ObservableTransformer<T, T> lifecycleTransformer, final ObserverResponseListener listener) {
        // DeleteObject and delete both take an IdReqRes but call different service methods.
        subscribe(context, Api.getApiService().DeleteObject(reqRes, getToken(context)), listener, lifecycleTransformer, false, true, "正在提交...");
    }

    //删除项目
    public void delete(final Context context, IdReqRes reqRes, ObservableTransformer<T, T> lifecycleTransformer, final ObserverResponseListener listener) {
        // delete and project_Delete both take an IdReqRes but call different service methods. They
        // also use different flags: false, true here, and true, true in project_Delete.
        subscribe(context, Api.getApiService().delete(reqRes, getToken(context)), listener, lifecycleTransformer, false, true, "正在提交...");
    }

    //印章审核
    public void seal_audit(final Context context, IdReqRes reqRes, ObservableTransformer<T, T> lifecycleTransformer, final ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().seal_audit(reqRes, getToken(context)), listener, lifecycleTransformer, false, true, "正在提交...");
    }


    //下载印章
    public void get_by_download(final Context context, IdReqRes reqRes, ObservableTransformer<T, T> lifecycleTransformer, final ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().get_by_download(reqRes, getToken(context)), listener, lifecycleTransformer, false, true, "正在提交...");
    }


    //获取项目实体
    public void project_get(final Context context, IdReqRes reqRes, ObservableTransformer<T, T> lifecycleTransformer, final ObserverResponseListener listener) {
        // project_get and project_get_refresh call the same service method with the same request.
        // Only the first flag differs: true here, false in the refresh variant; the second flag is
        // false in both.
        subscribe(context, Api.getApiService().project_get(reqRes, getToken(context)), listener, lifecycleTransformer, true, false, "正在加载...");
    }

    //获取项目实体刷新
    public void project_get_refresh(final Context context, IdReqRes reqRes, ObservableTransformer<T, T> lifecycleTransformer, final ObserverResponseListener listener) {
        // Identical to project_get except that the first flag is false.
        subscribe(context, Api.getApiService().project_get(reqRes, getToken(context)), listener, lifecycleTransformer, false, false, "正在加载...");
    }

    //项目执行人员接单
    public void updatestatus(final Context context, BizProjectStatusReqRes reqRes, ObservableTransformer<T, T> lifecycleTransformer, final ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().project_updatestatus(reqRes, getToken(context)), listener, lifecycleTransformer, false, true, "正在提交...");
    }

    //项目来源
    public void getbizsourcelist(final Context context, ObservableTransformer<T, T> lifecycleTransformer, final ObserverResponseListener listener) {
        // Sends no request body, only the token.
        subscribe(context, Api.getApiService().GetBizSourceList(getToken(context)), listener, lifecycleTransformer, false, true, "正在提交...");
    }

    //获取订单编号
    public void generateNo(final Context context, BizProjectGenerateNoReqRes reqRes, ObservableTransformer<T, T> lifecycleTransformer, final ObserverResponseListener listener) {
        // The generated number is handed to the listener as received; nothing is stored here.
        subscribe(context, Api.getApiService().GenerateNo(reqRes, getToken(context)), listener, lifecycleTransformer, false, true, "正在提交...");
    }

    //修改已收
    public void updatePaidMoney(final Context context, BizProjectPaidMoneyReqRes reqRes, ObservableTransformer<T, T> lifecycleTransformer, final ObserverResponseListener listener) {
        // One of the few update calls that uses true, true.
        subscribe(context, Api.getApiService().UpdatePaidMoney(reqRes, getToken(context)), listener, lifecycleTransformer, true, true, "正在提交...");
    }

    //营业部客户  列表
    public void getClientList(final Context context, ObservableTransformer<T, T> lifecycleTransformer, final ObserverResponseListener listener) {
        // Takes no request from the caller: a new, empty KeywordReqRes is sent each time, so no
        // filter can be passed through this method.
        subscribe(context, Api.getApiService().NewGetClientList(new KeywordReqRes(), getToken(context)), listener, lifecycleTransformer, false, true, "正在提交...");
    }

    //营业部-银行详情
    public void GetBankList(final Context context, KeywordReqRes reqRes, boolean isClose, ObservableTransformer<T, T> lifecycleTransformer, final ObserverResponseListener listener) {
        // The first flag is the caller's isClose, as in HomeModel's data methods. This is the only
        // method in this class with that parameter.
        subscribe(context, Api.getApiService().GetBankList(reqRes, getToken(context)), listener, lifecycleTransformer, isClose, true, "正在提交...");
    }

    //银行编辑
    public void EditBank(final Context context, BankReqRes reqRes, ObservableTransformer<T, T> lifecycleTransformer, final ObserverResponseListener listener) {
        // Bank edit and bank delete use false, true, unlike project_Delete and financial_Delete.
        subscribe(context, Api.getApiService().EditBank(reqRes, getToken(context)), listener, lifecycleTransformer, false, true, "正在提交...");
    }

    //银行删除
    public void DeleteBank(final Context context, IdReqRes reqRes, ObservableTransformer<T, T> lifecycleTransformer, final ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().DeleteBank(reqRes, getToken(context)), listener, lifecycleTransformer, false, true, "正在提交...");
    }

    //  开票信息
    public void GetInvoiceList(final Context context, KeywordReqRes reqRes, ObservableTransformer<T, T> lifecycleTransformer, final ObserverResponseListener listener) {
        // Uses the text "正在检索...", which no other method in this class uses.
        subscribe(context, Api.getApiService().GetInvoiceList(reqRes, getToken(context)), listener, lifecycleTransformer, false, true, "正在检索...");
    }


    //删除项目
    public void project_Delete(final Context context, IdReqRes reqRes, ObservableTransformer<T, T> lifecycleTransformer, final ObserverResponseListener listener) {
        // Shares the true, true pair and the "正在提交..." text with financial_Delete below.
        subscribe(context, Api.getApiService().project_Delete(reqRes, getToken(context)), listener, lifecycleTransformer, true, true, "正在提交...");
    }


    //收支删除
    public void financial_Delete(final Context context, IdReqRes reqRes, ObservableTransformer<T, T> lifecycleTransformer, final ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().financial_Delete(reqRes, getToken(context)), listener, lifecycleTransformer, true, true, "正在提交...");
    }


}
