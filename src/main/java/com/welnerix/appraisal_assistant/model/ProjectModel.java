/*
 * Forwards project, survey-summary, seal, revenue, client and invoice requests to the shared API
 * service, with one method for each endpoint. Each method gets the service observable from the
 * request object and the token that getToken reads from the given Context. It then hands that
 * observable, the caller's transformer and the listener to the inherited subscribe, and the
 * response comes back through that listener. No method returns a value or keeps state of its own.
 * Some methods first copy a filter list onto the request with setScreen, or build the request
 * themselves from an int id or an empty keyword object. The two boolean flags and the progress
 * text passed to subscribe are chosen separately for each method.
 */
package com.welnerix.appraisal_assistant.model;

import android.content.Context;

import com.welnerix.appraisal_assistant.api.Api;
import com.welnerix.appraisal_assistant.base.BaseModel;
import com.welnerix.appraisal_assistant.base.ObserverResponseListener;
import com.welnerix.appraisal_assistant.main.home.entity.UpdateProjectType;
import com.welnerix.appraisal_assistant.main.survey.entity.FiltrateEntity;
import com.welnerix.appraisal_assistant.request.BizProjectGenerateNoReqRes;
import com.welnerix.appraisal_assistant.request.BizProjectInvoiceReqRes;
import com.welnerix.appraisal_assistant.request.BizProjectPaidMoneyReqRes;
import com.welnerix.appraisal_assistant.request.BizProjectPersonnelReqRes;
import com.welnerix.appraisal_assistant.request.BizProjectReqRes;
import com.welnerix.appraisal_assistant.request.BizProjectStatusReqRes;
import com.welnerix.appraisal_assistant.request.BizReqRes;
import com.welnerix.appraisal_assistant.request.HomeReqRes;
import com.welnerix.appraisal_assistant.request.IdReqRes;
import com.welnerix.appraisal_assistant.request.KeywordReqRes;
import com.welnerix.appraisal_assistant.request.LogReqRes;
import com.welnerix.appraisal_assistant.request.PageReqRes;
import com.welnerix.appraisal_assistant.request.UndertakeReqRes;
import com.welnerix.appraisal_assistant.request.UpdateInvoiceRes;

import io.reactivex.ObservableTransformer;

import java.util.List;

/**
 * T is only used to tie the transformer's input and output types together, while the listener is
 * raw, so nothing in this class checks the real type of a response. The class declares no fields
 * and uses only the inherited getToken and subscribe.
 */
public class ProjectModel<T> extends BaseModel {

    /**
     * 获取项目树节点
     *
     * @param activity
     * @param res
     * @param observableTransformer
     * @param observerResponseListener
     */
    public void GetAllDataByID(Context activity, BizReqRes res, ObservableTransformer<T, T> observableTransformer, ObserverResponseListener observerResponseListener) {
        // Passes true for the first flag and a progress text that no other method in this class
        // uses; when adding an endpoint, copy the flag and text pairing from the sibling method
        // whose behaviour you want, not blindly from the nearest one.
        subscribe(activity, Api.getApiService().GetAllDataByID(res, getToken(activity)), observerResponseListener, observableTransformer, true, true, "正在下载...");
    }

    /**
     * 更新项目类型
     *
     * @param activity
     * @param res
     * @param observableTransformer
     * @param observerResponseListener
     */
    public void update_project_type(Context activity, UpdateProjectType res, ObservableTransformer<T, T> observableTransformer, ObserverResponseListener observerResponseListener) {
        // getToken is called again on every request rather than cached here, so each call carries
        // whatever token the Context yields at that moment.
        subscribe(activity, Api.getApiService().update_project_type(res, getToken(activity)), observerResponseListener, observableTransformer, false, true, "正在提交...");
    }

    /**
     * 编辑项目
     *
     * @param activity
     * @param res
     * @param observableTransformer
     * @param observerResponseListener
     */
    public void project_edit(Context activity, BizProjectReqRes res, ObservableTransformer<T, T> observableTransformer, ObserverResponseListener observerResponseListener) {
        // project_edit and project_add send the same BizProjectReqRes type with the same flags,
        // true and true. Which service endpoint is hit depends on the method chosen, not on the
        // request type.
        subscribe(activity, Api.getApiService().project_edit(res, getToken(activity)), observerResponseListener, observableTransformer, true, true, "正在提交...");
    }

    /**
     * 获取项目列表
     *
     * @param activity
     * @param res
     * @param observableTransformer
     * @param observerResponseListener
     */
    public void project_list(Context activity, PageReqRes res, List<FiltrateEntity> screen, ObservableTransformer<T, T> observableTransformer, ObserverResponseListener observerResponseListener) {
        // setScreen writes the filter list into the caller's own request object, so a PageReqRes
        // that is reused for a later call still carries this list unless it is set again.
        res.setScreen(screen);
        // Runs after setScreen so that the request handed to the service already holds the filter
        // list.
        subscribe(activity, Api.getApiService().project_list(res, getToken(activity)), observerResponseListener, observableTransformer, false, true, "正在提交...");
    }

    /**
     * 获取项目收入列表
     *
     * @param activity
     * @param observableTransformer
     * @param observerResponseListener
     */
    public void revenue_list(Context activity, PageReqRes res, List<FiltrateEntity> screen, ObservableTransformer<T, T> observableTransformer, ObserverResponseListener observerResponseListener) {
        // Attaches the filter list in place in the same way as the filtering project_list, but
        // here the request feeds the revenue list endpoint.
        res.setScreen(screen);
        subscribe(activity, Api.getApiService().revenue_list(res, getToken(activity)), observerResponseListener, observableTransformer, false, true, "正在提交...");
    }

    /**
     * 接案-项目总表
     *
     * @param activity
     * @param res
     * @param observableTransformer
     * @param observerResponseListener
     */
    public void project_list(Context activity, PageReqRes res, ObservableTransformer<T, T> observableTransformer, ObserverResponseListener observerResponseListener) {
        // Overload without a filter argument: the request goes out with whatever screen list it
        // already holds, which may be one left on the same object by an earlier call to the
        // filtering overload.
        subscribe(activity, Api.getApiService().project_list(res, getToken(activity)), observerResponseListener, observableTransformer, false, true, "正在提交...");
    }

    /**
     * 根据条件检索
     *
     * @param activity
     * @param res
     * @param entityList 查询条件
     * @param observableTransformer
     * @param observerResponseListener
     */
    public void search_list(Context activity, PageReqRes res, List<FiltrateEntity> entityList, ObservableTransformer<T, T> observableTransformer, ObserverResponseListener observerResponseListener) {
        // entityList is stored on res in place before the call, so the caller's request object
        // keeps these conditions afterwards.
        res.setScreen(entityList);
        subscribe(activity, Api.getApiService().search_list(res, getToken(activity)), observerResponseListener, observableTransformer, false, true, "正在提交...");
    }

    /**
     * 公章-印章记录
     *
     * @param activity
     * @param res
     * @param observableTransformer
     * @param observerResponseListener
     */
    public void seal_list(Context activity, List<FiltrateEntity> entityList, PageReqRes res, ObservableTransformer<T, T> observableTransformer, ObserverResponseListener observerResponseListener) {
        // Unlike the other filtering methods, this one takes the filter list before the request
        // object. A swapped argument order fails to compile, since the two types differ.
        res.setScreen(entityList);
        subscribe(activity, Api.getApiService().seal_list(res, getToken(activity)), observerResponseListener, observableTransformer, false, true, "正在提交...");
    }

    /**
     * 项目勘察 - 已完成勘察处列表
     *
     * @param activity
     * @param res
     * @param observableTransformer
     * @param observerResponseListener
     */
    public void survey_list(Context activity, PageReqRes res, ObservableTransformer<T, T> observableTransformer, ObserverResponseListener observerResponseListener) {
        // survey_list, object_list and home_survey_list each send the caller's PageReqRes
        // unchanged with false and true as the flags. They differ only in the service method they
        // call.
        subscribe(activity, Api.getApiService().survey_list(res, getToken(activity)), observerResponseListener, observableTransformer, false, true, "正在提交...");
    }

    /**
     * 获取勘察处列表
     *
     * @param activity
     * @param res
     * @param observableTransformer
     * @param observerResponseListener
     */
    public void object_list(Context activity, PageReqRes res, ObservableTransformer<T, T> observableTransformer, ObserverResponseListener observerResponseListener) {
        subscribe(activity, Api.getApiService().object_list(res, getToken(activity)), observerResponseListener, observableTransformer, false, true, "正在提交...");
    }

    /**
     * 勘察总表
     *
     * @param activity
     * @param res
     * @param observableTransformer
     * @param observerResponseListener
     */
    public void home_survey_list(Context activity, PageReqRes res, ObservableTransformer<T, T> observableTransformer, ObserverResponseListener observerResponseListener) {
        subscribe(activity, Api.getApiService().home_survey_list(res, getToken(activity)), observerResponseListener, observableTransformer, false, true, "正在提交...");
    }

    /**
     * 勘察总表-结束勘察
     *
     * @param activity
     * @param res
     * @param observableTransformer
     * @param observerResponseListener
     */
    public void end_survey(Context activity, IdReqRes res, ObservableTransformer<T, T> observableTransformer, ObserverResponseListener observerResponseListener) {
        // end_survey, get_by_id, delete and seal_audit each send only the IdReqRes the caller
        // built, with the same flags and progress text.
        subscribe(activity, Api.getApiService().end_survey(res, getToken(activity)), observerResponseListener, observableTransformer, false, true, "正在提交...");
    }

    /**
     * 项目管理详情
     *
     * @param activity
     * @param res
     * @param observableTransformer
     * @param observerResponseListener
     */
    public void get_by_id(Context activity, IdReqRes res, ObservableTransformer<T, T> observableTransformer, ObserverResponseListener observerResponseListener) {
        subscribe(activity, Api.getApiService().get_by_id(res, getToken(activity)), observerResponseListener, observableTransformer, false, true, "正在提交...");
    }

    /**
     * 项目管理-删除
     *
     * @param activity
     * @param res
     * @param observableTransformer
     * @param observerResponseListener
     */
    public void delete(Context activity, IdReqRes res, ObservableTransformer<T, T> observableTransformer, ObserverResponseListener observerResponseListener) {
        // delete and project_Delete both send an IdReqRes but call different service methods and
        // pass different flags: false and true here, true and true in project_Delete.
        subscribe(activity, Api.getApiService().delete(res, getToken(activity)), observerResponseListener, observableTransformer, false, true, "正在提交...");
    }

    /**
     * 公章-印章审核
     *
     * @param activity
     * @param res
     * @param observableTransformer
     * @param observerResponseListener
     */
    public void seal_audit(Context activity, IdReqRes res, ObservableTransformer<T, T> observableTransformer, ObserverResponseListener observerResponseListener) {
        subscribe(activity, Api.getApiService().seal_audit(res, getToken(activity)), observerResponseListener, observableTransformer, false, true, "正在提交...");
    }

    /**
     * 首页-骑缝章
     *
     * @param activity
     * @param res
     * @param observableTransformer
     * @param observerResponseListener
     */
    public void ride_the_seam_seal(Context activity, IdReqRes res, ObservableTransformer<T, T> observableTransformer, ObserverResponseListener observerResponseListener) {
        // Unlike the IdReqRes calls around it, which pass false and true, this one passes true for
        // both flags.
        subscribe(activity, Api.getApiService().ride_the_seam_seal(res, getToken(activity)), observerResponseListener, observableTransformer, true, true, "正在提交...");
    }

    /**
     * 印章申请记录详情
     *
     * @param activity
     * @param res
     * @param observableTransformer
     * @param observerResponseListener
     */
    public void get_log_list(Context activity, LogReqRes res, ObservableTransformer<T, T> observableTransformer, ObserverResponseListener observerResponseListener) {
        subscribe(activity, Api.getApiService().get_log_list(res, getToken(activity)), observerResponseListener, observableTransformer, false, true, "正在提交...");
    }

    /**
     * 申请记录下载
     *
     * @param activity
     * @param res
     * @param observableTransformer
     * @param observerResponseListener
     */
    public void get_by_download(Context activity, IdReqRes res, ObservableTransformer<T, T> observableTransformer, ObserverResponseListener observerResponseListener) {
        subscribe(activity, Api.getApiService().get_by_download(res, getToken(activity)), observerResponseListener, observableTransformer, false, true, "正在提交...");
    }

    /**
     * 获取项目信息
     *
     * @param activity
     * @param res
     * @param observableTransformer
     * @param observerResponseListener
     */
    public void project_get(Context activity, IdReqRes res, ObservableTransformer<T, T> observableTransformer, ObserverResponseListener observerResponseListener) {
        // project_get and project_survey_get are the only methods in this class that pass false
        // for both flags to subscribe.
        subscribe(activity, Api.getApiService().project_get(res, getToken(activity)), observerResponseListener, observableTransformer, false, false, "正在提交...");
    }

    /**
     * 获取勘察信息
     *
     * @param activity
     * @param res
     * @param observableTransformer
     * @param observerResponseListener
     */
    public void project_survey_get(Context activity, IdReqRes res, ObservableTransformer<T, T> observableTransformer, ObserverResponseListener observerResponseListener) {
        subscribe(activity, Api.getApiService().project_survey_get(res, getToken(activity)), observerResponseListener, observableTransformer, false, false, "正在提交...");
    }

    /**
     * 获取勘察签到信息
     *
     * @param activity
     * @param id
     * @param observableTransformer
     * @param observerResponseListener
     */
    public void project_survey_time_record(Context activity, int id, ObservableTransformer<T, T> observableTransformer, ObserverResponseListener observerResponseListener) {
        // Builds the IdReqRes from the plain int, so the caller does not create a request. Any
        // int, including zero or a negative value, is sent unchanged.
        subscribe(activity, Api.getApiService().project_survey_time_record(new IdReqRes(id), getToken(activity)), observerResponseListener, observableTransformer, false, true, "正在提交...");
    }

    /**
     * 修改项目状态
     *
     * @param context
     */
    public void updatestatus(Context context, BizProjectStatusReqRes res, ObservableTransformer<T, T> observableTransformer, ObserverResponseListener observerResponseListener) {
        // The method name differs from the service method it calls, project_updatestatus; search
        // for that name when tracing the endpoint.
        subscribe(context, Api.getApiService().project_updatestatus(res, getToken(context)), observerResponseListener, observableTransformer, false, true, "正在提交...");
    }

    /**
     * 获取款项来源列表
     *
     * @param context
     * @param observableTransformer
     * @param observerResponseListener
     */
    public void getbizsourcelist(Context context, ObservableTransformer<T, T> observableTransformer, ObserverResponseListener observerResponseListener) {
        // Builds no request object and sends only the token.
        subscribe(context, Api.getApiService().GetBizSourceList(getToken(context)), observerResponseListener, observableTransformer, false, true, "正在提交...");
    }

    /**
     * 变佣金
     *
     * @param context
     * @param res
     * @param observableTransformer
     * @param observerResponseListener
     */
    public void updatePersonnel(Context context, BizProjectPersonnelReqRes res, ObservableTransformer<T, T> observableTransformer, ObserverResponseListener observerResponseListener) {
        subscribe(context, Api.getApiService().UpdatePersonnel(res, getToken(context)), observerResponseListener, observableTransformer, false, true, "正在提交...");
    }

    /**
     * 编辑委托协议书编号
     *
     * @param context
     * @param res
     * @param observableTransformer
     * @param observerResponseListener
     */
    public void generateNo(Context context, BizProjectGenerateNoReqRes res, ObservableTransformer<T, T> observableTransformer, ObserverResponseListener observerResponseListener) {
        subscribe(context, Api.getApiService().GenerateNo(res, getToken(context)), observerResponseListener, observableTransformer, false, true, "正在提交...");
    }

    /**
     * 首页的云盘接口
     *
     * @param context
     * @param res
     * @param entityList
     * @param observableTransformer
     * @param observerResponseListener
     */
    public void getHomeStatisticsInfoList(Context context, HomeReqRes res, List<FiltrateEntity> entityList, ObservableTransformer<T, T> observableTransformer, ObserverResponseListener observerResponseListener) {
        // Copies the filter list in place as the paging methods do, but onto a HomeReqRes.
        res.setScreen(entityList);
        subscribe(context, Api.getApiService().GetHomeStatisticsInfoList(res, getToken(context)), observerResponseListener, observableTransformer, false, true, "正在提交...");
    }

    /**
     * 编辑实收款项
     *
     * @param context
     * @param res
     * @param observableTransformer
     * @param observerResponseListener
     */
    public void updatePaidMoney(Context context, BizProjectPaidMoneyReqRes res, ObservableTransformer<T, T> observableTransformer, ObserverResponseListener observerResponseListener) {
        // Passes true for both flags, as do the other write calls near the end of the class.
        subscribe(context, Api.getApiService().UpdatePaidMoney(res, getToken(context)), observerResponseListener, observableTransformer, true, true, "正在提交...");
    }

    /**
     * 客户列表
     *
     * @param context
     * @param observableTransformer
     * @param observerResponseListener
     */
    public void getClientList(Context context, ObservableTransformer<T, T> observableTransformer, ObserverResponseListener observerResponseListener) {
        // Always sends a newly built KeywordReqRes, so the caller cannot supply a keyword. The
        // request carries only what the no-argument constructor leaves in it.
        subscribe(context, Api.getApiService().GetClientList(new KeywordReqRes(), getToken(context)), observerResponseListener, observableTransformer, false, true, "正在提交...");
    }

    /**
     * 新增/编辑发票
     *
     * @param context
     * @param observableTransformer
     * @param observerResponseListener
     */
    public void updateInvoice(Context context, BizProjectInvoiceReqRes res, ObservableTransformer<T, T> observableTransformer, ObserverResponseListener observerResponseListener) {
        subscribe(context, Api.getApiService().UpdateInvoice(res, getToken(context)), observerResponseListener, observableTransformer, false, true, "正在提交...");
    }

    /**
     * 获取发票申请列表
     *
     * @param context
     * @param observableTransformer
     * @param observerResponseListener
     */
    public void GetInvoiceList(Context context, KeywordReqRes res, ObservableTransformer<T, T> observableTransformer, ObserverResponseListener observerResponseListener) {
        // GetInvoiceList, UpdateInvoiceList and GetInvoiceNoByIDS share a progress text that no
        // other method in this class uses.
        subscribe(context, Api.getApiService().GetInvoiceList(res, getToken(context)), observerResponseListener, observableTransformer, false, true, "正在检索...");
    }

    /**
     * 批量更新发票
     *
     * @param context
     * @param observableTransformer
     * @param observerResponseListener
     */
    public void UpdateInvoiceList(Context context, UpdateInvoiceRes res, ObservableTransformer<T, T> observableTransformer, ObserverResponseListener observerResponseListener) {
        subscribe(context, Api.getApiService().UpdateInvoiceList(res, getToken(context)), observerResponseListener, observableTransformer, false, true, "正在检索...");
    }

    /**
     * 获取发票详情
     *
     * @param context
     * @param res
     * @param observableTransformer
     * @param observerResponseListener
     */
    public void GetInvoiceNoByIDS(Context context, KeywordReqRes res, ObservableTransformer<T, T> observableTransformer, ObserverResponseListener observerResponseListener) {
        subscribe(context, Api.getApiService().GetInvoiceNoByIDS(res, getToken(context)), observerResponseListener, observableTransformer, false, true, "正在检索...");
    }

    /**
     * 发票重开
     *
     * @param context
     * @param res
     * @param observableTransformer
     * @param observerResponseListener
     */
    public void ReIssue(Context context, IdReqRes res, ObservableTransformer<T, T> observableTransformer, ObserverResponseListener observerResponseListener) {
        // Sends only an IdReqRes but uses true and true, like the edit, add and delete calls after
        // it.
        subscribe(context, Api.getApiService().ReIssue(res, getToken(context)), observerResponseListener, observableTransformer, true, true, "正在提交...");
    }

    /**
     * 编辑接案
     *
     * @param context
     * @param res
     * @param observableTransformer
     * @param observerResponseListener
     */
    public void edit_undertake_docking(Context context, UndertakeReqRes res, ObservableTransformer<T, T> observableTransformer, ObserverResponseListener observerResponseListener) {
        subscribe(context, Api.getApiService().Edit_Undertake_Docking(res, getToken(context)), observerResponseListener, observableTransformer, true, true, "正在提交...");
    }

    /**
     * 新增项目
     *
     * @param context
     * @param res
     * @param observableTransformer
     * @param observerResponseListener
     */
    public void project_add(Context context, BizProjectReqRes res, ObservableTransformer<T, T> observableTransformer, ObserverResponseListener observerResponseListener) {
        // Calls the service's new_project_add, not a service method named project_add.
        subscribe(context, Api.getApiService().new_project_add(res, getToken(context)), observerResponseListener, observableTransformer, true, true, "正在提交...");
    }

    /**
     * 删除项目
     *
     * @param context
     * @param res
     * @param observableTransformer
     * @param observerResponseListener
     */
    public void project_Delete(Context context, IdReqRes res, ObservableTransformer<T, T> observableTransformer, ObserverResponseListener observerResponseListener) {
        // Differs from delete only in the service method it calls and in its flags.
        subscribe(context, Api.getApiService().project_Delete(res, getToken(context)), observerResponseListener, observableTransformer, true, true, "正在提交...");
    }
}
