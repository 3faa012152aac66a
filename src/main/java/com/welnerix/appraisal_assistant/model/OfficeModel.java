/*
 * Wraps the office, attendance, department and leave calls of the API service as one method each.
 * Each method builds or passes through a request body, reads the stored token with getToken, and
 * hands the resulting observable to the inherited subscribe together with the caller's transformer
 * and listener. No method returns a result; the outcome reaches the caller only through the
 * listener. Apart from the request itself, the calls differ only in the two booleans and the
 * progress message passed after the transformer.
 */
package com.welnerix.appraisal_assistant.model;

import android.content.Context;

import com.welnerix.appraisal_assistant.api.Api;
import com.welnerix.appraisal_assistant.base.BaseModel;
import com.welnerix.appraisal_assistant.base.ObserverResponseListener;
import com.welnerix.appraisal_assistant.main.survey.entity.FiltrateEntity;
import com.welnerix.appraisal_assistant.request.DeptAddReq;
import com.welnerix.appraisal_assistant.request.DeptReq;
import com.welnerix.appraisal_assistant.request.ExpenseReqRes;
import com.welnerix.appraisal_assistant.request.IdReqRes;
import com.welnerix.appraisal_assistant.request.KeywordReqRes;
import com.welnerix.appraisal_assistant.request.OfficeBillAuditReq;
import com.welnerix.appraisal_assistant.request.OfficeBillPageReq;
import com.welnerix.appraisal_assistant.request.OfficeBillReq;
import com.welnerix.appraisal_assistant.request.OfficeKQReq;
import com.welnerix.appraisal_assistant.request.OfficeKQTimeReq;
import com.welnerix.appraisal_assistant.request.OfficeKqInfoReq;
import com.welnerix.appraisal_assistant.request.PageReqRes;
import com.welnerix.appraisal_assistant.request.SealAuthorityReqRes;
import com.welnerix.appraisal_assistant.request.TypeReqRes;
import com.welnerix.appraisal_assistant.request.lzReq;

import io.reactivex.ObservableTransformer;

import java.util.List;

/**
 * T only types the transformer, so the transformer a caller passes must match the observable type
 * that each API service call returns.
 */
public class OfficeModel <T>extends BaseModel {

    //工作台-提交附件
    public void office_add_attachment(Context mContext, OfficeBillReq officeBillReq, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        // The caller builds the whole attachment body; it goes to the service unchanged.
        subscribe(mContext, Api.getApiService().office_add_attachment(officeBillReq, getToken(mContext)), listener, transformer, true, false, "正在提交处理...");
    }

    //考勤打卡
    public void office_kq(Context mContext, String Lat, String Lng, String Address, String Bssid, int type, Boolean dialog_state, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        // Builds the clock-in body from the caller's coordinates, address, Bssid and type.
        OfficeKQReq officeKQReq = new OfficeKQReq();
        officeKQReq.setLat(Lat);
        officeKQReq.setLng(Lng);
        officeKQReq.setAddress(Address);
        officeKQReq.setType(type);
        officeKQReq.setBssid(Bssid);
        // Differs from the overload below only in two ways: the caller's dialog_state goes where
        // that overload passes false, and the progress message is different.
        subscribe(mContext, Api.getApiService().office_kq(officeKQReq, getToken(mContext)), listener, transformer, dialog_state, true, "正在打卡...");
    }

    //考勤
    public void office_kq(Context mContext, String Lat, String Lng, String Address, String Bssid, int type, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        // Builds the same body as the overload above, field for field.
        OfficeKQReq officeKQReq = new OfficeKQReq();
        officeKQReq.setLat(Lat);
        officeKQReq.setLng(Lng);
        officeKQReq.setAddress(Address);
        officeKQReq.setType(type);
        officeKQReq.setBssid(Bssid);
        // Passes false as the fifth argument, so a caller that needs a different setting there
        // must use the overload that takes dialog_state.
        subscribe(mContext, Api.getApiService().office_kq(officeKQReq, getToken(mContext)), listener, transformer, false, true, "正在考勤处理...");
    }

    //工作台列表（分页，每页10条）
    public void office_list(Context mContext, int type, int status, int page, String keyword, int order, List<FiltrateEntity> screen,  ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {

        OfficeBillPageReq officeBillPageReq = new OfficeBillPageReq();
        officeBillPageReq.setType(type);
        // The request carries status as text, so an int status of 3 is sent as "3".
        officeBillPageReq.setStatus("" + status);
        officeBillPageReq.setPage(page);
        // The page size is fixed at 10, so each step of page moves the window by ten rows; the
        // caller cannot choose a different size through this method.
        officeBillPageReq.setPagesize(10);
        officeBillPageReq.setOrder(order);
        officeBillPageReq.setKeyword(keyword);
        officeBillPageReq.setScreen(screen);
        subscribe(mContext, Api.getApiService().office_list(officeBillPageReq, getToken(mContext)), listener, transformer, false, false, "正在加载数据...");
    }

    //审核
    public void office_audit(Context mContext, int id, int status, String remark,int level, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        OfficeBillAuditReq officeBillAuditReq = new OfficeBillAuditReq();
        officeBillAuditReq.setId(id);
        officeBillAuditReq.setStatus(status);
        officeBillAuditReq.setRemark(remark);
        officeBillAuditReq.setLevel(level);
        // The audit level is sent alongside status and remark, so the caller must supply all three
        // together with the work-order id.
        subscribe(mContext, Api.getApiService().office_audit(officeBillAuditReq, getToken(mContext)), listener, transformer, false, false, "正在提交处理...");
    }

    //工单删除
    public void office_delete(Context mContext, int id, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        // Reuses the audit body type but sets only the id; status, remark and level are left
        // unset.
        OfficeBillAuditReq officeBillAuditReq = new OfficeBillAuditReq();
        officeBillAuditReq.setId(id);
        subscribe(mContext, Api.getApiService().office_delete(officeBillAuditReq, getToken(mContext)), listener, transformer, true, false, "正在提交处理...");
    }

    //离职
    public void user_resignation(Context mContext, lzReq lzReq, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        // The resignation body is built by the caller and passed through unchanged.
        subscribe(mContext, Api.getApiService().user_resignation(lzReq, getToken(mContext)), listener, transformer, true, false, "正在提交处理...");
    }

    //撤销工单
    public void office_cancel(Context mContext, int id, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        IdReqRes idReqRes = new IdReqRes();
        idReqRes.setId(id);
        // Cancelling sends only the id, wrapped in IdReqRes, unlike deletion, which uses the audit
        // body.
        subscribe(mContext, Api.getApiService().office_cancel(idReqRes, getToken(mContext)), listener, transformer, true, false, "正在提交处理...");
    }

    //工作台-修改阅读状态
    public void UpdateOfficeRead (Context context, int id, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        // Passes an empty progress message, which differs from every other call here, together
        // with false as the fifth argument.
        subscribe(context, Api.getApiService().UpdateOfficeRead(new IdReqRes(id), getToken(context)), listener, transformer, false, true, "");
    }

    //工作台-新建
    public void office_add(Context context, OfficeBillReq officeBillReq, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        // Creation takes the same body type as office_add_attachment but goes to a different
        // service call.
        subscribe(context, Api.getApiService().office_add(officeBillReq, getToken(context)), listener, transformer, true, false, "正在提交处理...");
    }

    //初始化参数
    public void initialization(Context context,  String type,ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        // The type string is wrapped in TypeReqRes before it is sent.
        subscribe(context, Api.getApiService().initialization(new TypeReqRes(type), getToken(context)), listener, transformer, false, false, "正在提交处理...");
    }

    //获取文件预览地址
    public void FileIp(Context context,  String Keyword ,ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        // The keyword is wrapped in KeywordReqRes before it is sent.
        subscribe(context, Api.getApiService().FileIp(new KeywordReqRes(Keyword ), getToken(context)), listener, transformer, false, false, "正在提交处理...");
    }


    //部门列表
    public void dept_list(Context context, PageReqRes reqRes,ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().dept_list(reqRes, getToken(context)), listener, transformer, false, false, "正在提交处理...");
    }

    //部门树列表
    public void list(Context context, int parent_id, int page, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        DeptReq deptReq = new DeptReq();
        deptReq.setParent_id(parent_id);
        deptReq.setPage(page);
        // The page size is fixed at 10000, so a parent with fewer children than that arrives in
        // one page and page usually stays at its first value.
        deptReq.setPagesize(10000);
        subscribe(context, Api.getApiService().list(deptReq, getToken(context)), listener, transformer, false, false, "正在提交处理...");
    }

    //根据部门获取员工列表
    public void dept_user_list(Context context, DeptReq deptReq, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().dept_user_list(deptReq, getToken(context)), listener, transformer, false, false, "正在提交处理...");
    }

    //工作台-获取详情
    public void office_info(Context context,  int id, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        IdReqRes idReqRes = new IdReqRes();
        idReqRes.setId(id);
        // Unlike the list and statistics reads, the detail fetch passes true as the fifth
        // argument.
        subscribe(context, Api.getApiService().office_info(idReqRes, getToken(context)), listener, transformer, true, false, "正在提交处理...");
    }

    //工作台-文件下载权限
    public void download_edit(Context context,SealAuthorityReqRes reqRes,ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().download_edit(reqRes, getToken(context)), listener, transformer, true, false, "正在提交处理...");
    }

    //工作台-考勤统计
    public void office_get_kq_statistics(Context context,  OfficeKQTimeReq officeKQTimeReq ,boolean Is_Dialog,ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        // The caller's Is_Dialog flag goes into the fifth argument; every other setting matches
        // the neighbouring attendance calls.
        subscribe(context, Api.getApiService().office_get_kq_statistics(officeKQTimeReq, getToken(context)), listener, transformer, Is_Dialog, false, "正在提交处理...");
    }

    //工作台-个人考勤信息
    public void getStatisticsInfoList(Context context,  OfficeKQTimeReq officeKQTimeReq ,ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().GetStatisticsInfoList(officeKQTimeReq, getToken(context)), listener, transformer, false, false, "正在加载数据...");
    }

    //工作台-获取打卡围栏信息
    public void GetKqLatLngById(Context context, int Id, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().GetKqLatLngById(new IdReqRes(Id), getToken(context)), listener, transformer, false, false, "正在加载数据...");
    }

    //工作台-获取休假情况
    public void OFFICE_GetHoliday_List(Context context, OfficeKQTimeReq officeKQTimeReq, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        // Shares its service call and body with OFFICE_GetHoliday_List_No_Dialog below; the two
        // differ only in the fifth argument, which is true here.
        subscribe(context, Api.getApiService().OFFICE_GetHoliday_List(officeKQTimeReq, getToken(context)), listener, transformer, true, false, "正在加载数据...");
    }

    //工作台-获取休假情况（不显示对话框）
    public void OFFICE_GetHoliday_List_No_Dialog(Context context, OfficeKQTimeReq officeKQTimeReq, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        // Same request as OFFICE_GetHoliday_List, with false as the fifth argument.
        subscribe(context, Api.getApiService().OFFICE_GetHoliday_List(officeKQTimeReq, getToken(context)), listener, transformer, false, false, "正在加载数据...");
    }

    //工作台-设置休假情况
    public void OFFICE_SetHoliday_List(Context context, OfficeKQTimeReq officeKQTimeReq, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        // The write uses the same OfficeKQTimeReq body type as the two reads above it.
        subscribe(context, Api.getApiService().OFFICE_SetHoliday_List(officeKQTimeReq, getToken(context)), listener, transformer, true, false, "正在加载数据...");
    }

    //获取假期类型列表
    public void GetVacationInfoList(Context context, OfficeKqInfoReq officeKqInfoReq, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().GetVacationInfoList(officeKqInfoReq, getToken(context)), listener, transformer, true, false, "正在加载数据...");
    }

    //部门新增
    public void dept_add(Context context, DeptAddReq deptReq, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        // Adding and editing a department take the same DeptAddReq body type and the same
        // settings, but go to different service calls.
        subscribe(context, Api.getApiService().dept_add(deptReq, getToken(context)), listener, transformer, true, false, "正在加载数据...");
    }

    //部门编辑
    public void dept_edit(Context context, DeptAddReq deptReq, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().dept_edit(deptReq, getToken(context)), listener, transformer, true, false, "正在加载数据...");
    }

    //部门删除
    public void dept_delete(Context context, int id, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        // Deletion and lookup by id both wrap the id in IdReqRes and pass false, true for the two
        // booleans.
        subscribe(context, Api.getApiService().dept_delete(new IdReqRes(id), getToken(context)), listener, transformer, false, true, "正在提交...");
    }

    //根据部门id获取部门信息
    public void dept_getById(Context context, int id, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().dept_getbyid(new IdReqRes(id), getToken(context)), listener, transformer, false, true, "正在提交...");
    }

    //业务分类
    public void office_bill_list(Context context, String keyword, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        // The keyword is wrapped in KeywordReqRes, the same way FileIp wraps its keyword.
        subscribe(context, Api.getApiService().office_bill_list(new KeywordReqRes(keyword), getToken(context)), listener, transformer, false, true, "正在提交...");
    }

    //费用类型审核
    public void cost_class_audit(Context context, ExpenseReqRes res, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        // The expense body is built by the caller and passed through unchanged.
        subscribe(context, Api.getApiService().cost_class_audit(res, getToken(context)), listener, transformer, false, true, "正在提交...");
    }
    //全部设为已读
    public void SetAllRead(Context context, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        // Sends no request body; only the token goes to the service.
        subscribe(context, Api.getApiService().SetAllRead( getToken(context)), listener, transformer, false, true, "正在提交...");
    }
}
