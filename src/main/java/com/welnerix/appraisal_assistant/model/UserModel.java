/*
 * Wraps the user-related API calls for profile lookup and clearing, contacts, employee search,
 * password change, profile editing, salary records and department lists. Each method sends its
 * request with the token from getToken(context) through the inherited subscribe. Every method
 * passes the same flags (false, true) and an empty text. Methods that take an int or a search key
 * wrap it in IdReqRes or UserPageReq. The rest forward the caller's request object, and results
 * come back only through the listener.
 */
package com.welnerix.appraisal_assistant.model;

import android.content.Context;

import com.welnerix.appraisal_assistant.api.Api;
import com.welnerix.appraisal_assistant.base.BaseModel;
import com.welnerix.appraisal_assistant.base.ObserverResponseListener;
import com.welnerix.appraisal_assistant.main.management.entity.CompensationAddEntity;
import com.welnerix.appraisal_assistant.main.management.entity.IdRes;
import com.welnerix.appraisal_assistant.request.DeptReq;
import com.welnerix.appraisal_assistant.request.IdReqRes;
import com.welnerix.appraisal_assistant.request.IdTimeReqRes;
import com.welnerix.appraisal_assistant.request.PageTimeReqRes;
import com.welnerix.appraisal_assistant.request.UpdatePwdReqRes;
import com.welnerix.appraisal_assistant.request.UserPageReq;
import com.welnerix.appraisal_assistant.request.UserUpdateInfoReq;

import io.reactivex.ObservableTransformer;

/**
 * @名称：UserModel
 * @描述：用户模块
 */
public class UserModel<T> extends BaseModel {
    /**
     * 获取用户信息
     *
     * @param context
     * @param id
     * @param transformer
     * @param listener
     */
    public void user_info(Context context, int id, ObservableTransformer<T, T> transformer,
                          ObserverResponseListener listener) {
        // The user id is wrapped in an IdReqRes. user_info, clear_user_info and user_contacts all
        // take this same request shape, so only the service method chosen decides what happens to
        // the user.
        subscribe(context, Api.getApiService().user_info(new IdReqRes(id), getToken(context)), listener, transformer,
                false, true, "");
    }

    /**
     * 清除用户信息
     *
     * @param context
     * @param id
     * @param transformer
     * @param listener
     */
    public void clear_user_info(Context context, int id, ObservableTransformer<T, T> transformer,
                                ObserverResponseListener listener) {
        // Sends the id to clear_user_info. This is a different service method from user_info, even
        // though the request is built the same way.
        subscribe(context, Api.getApiService().clear_user_info(new IdReqRes(id), getToken(context)), listener, transformer,
                false, true, "");
    }

    /**
     * 获取用户联系方式
     *
     * @param context
     * @param id
     * @param transformer
     * @param listener
     */
    public void user_contacts(Context context, int id, ObservableTransformer<T, T> transformer,
                              ObserverResponseListener listener) {
        // The contact lookup builds its IdReqRes exactly like user_info but calls the
        // user_contacts endpoint.
        subscribe(context, Api.getApiService().user_contacts(new IdReqRes(id), getToken(context)), listener, transformer,
                false, true, "");
    }

    /**
     * 获取员工列表
     *
     * @param context
     * @param key
     * @param transformer
     * @param listener
     */
    public void user_list(Context context, String key, ObservableTransformer<T, T> transformer,
                          ObserverResponseListener listener) {
        // The search key string is placed in a new UserPageReq. The caller supplies only the key,
        // and any other page fields come from that request type.
        subscribe(context, Api.getApiService().user_list(new UserPageReq(key), getToken(context)), listener, transformer,
                false, true, "");
    }

    /**
     * 修改密码
     *
     * @param context
     * @param req
     * @param transformer
     * @param listener
     */
    public void ChangePassword(Context context, UpdatePwdReqRes req, ObservableTransformer<T, T> transformer,
                               ObserverResponseListener listener) {
        // The UpdatePwdReqRes is forwarded as given. The old and new password values must already
        // be in it.
        subscribe(context, Api.getApiService().ChangePassword(req, getToken(context)), listener, transformer,
                false, true, "");
    }

    /**
     * 编辑用户
     *
     * @param context
     * @param req
     * @param transformer
     * @param listener
     */
    public void EditUser(Context context, UserUpdateInfoReq req, ObservableTransformer<T, T> transformer,
                         ObserverResponseListener listener) {
        // The edited profile fields travel in the UserUpdateInfoReq. This method adds only the
        // token.
        subscribe(context, Api.getApiService().EditUser(req, getToken(context)), listener, transformer,
                false, true, "");
    }

    /**
     * 薪资管理列表
     *
     * @param context
     * @param req
     * @param transformer
     * @param listener
     */
    public void getUserSalaryList(Context context, PageTimeReqRes req, ObservableTransformer<T, T> transformer,
                                  ObserverResponseListener listener) {
        // The Java name getUserSalaryList maps to the service method Compensation_Management_List.
        // The PageTimeReqRes carries the caller's paging and time values.
        subscribe(context, Api.getApiService().Compensation_Management_List(req, getToken(context)), listener, transformer,
                false, true, "");
    }

    /**
     * 薪资管理添加
     *
     * @param context
     * @param req
     * @param transformer
     * @param listener
     */
    public void Compensation_Management_Add(Context context, CompensationAddEntity req, ObservableTransformer<T, T> transformer,
                                            ObserverResponseListener listener) {
        // Add and Edit both take a CompensationAddEntity. The only difference between them is
        // which service method receives it.
        subscribe(context, Api.getApiService().Compensation_Management_Add(req, getToken(context)), listener, transformer,
                false, true, "");
    }

    /**
     * 薪资管理编辑
     *
     * @param context
     * @param req
     * @param transformer
     * @param listener
     */
    public void Compensation_Management_Edit(Context context, CompensationAddEntity req, ObservableTransformer<T, T> transformer,
                                             ObserverResponseListener listener) {
        // Sends the same entity type as the add call, but to the edit endpoint. The record to
        // update must be identified inside the entity.
        subscribe(context, Api.getApiService().Compensation_Management_Edit(req, getToken(context)), listener, transformer,
                false, true, "");
    }

    /**
     * 薪资管理删除
     *
     * @param context
     * @param req
     * @param transformer
     * @param listener
     */
    public void Compensation_Management_Delete(Context context, IdRes req, ObservableTransformer<T, T> transformer,
                                               ObserverResponseListener listener) {
        // Delete takes an IdRes from the management entity package, not the IdReqRes that the
        // other id-based calls in this class build.
        subscribe(context, Api.getApiService().Compensation_Management_Delete(req, getToken(context)), listener, transformer,
                false, true, "");
    }

    /**
     * 获取工资单信息
     *
     * @param context
     * @param req
     * @param transformer
     * @param listener
     */
    public void getUserSalaryInfo(Context context, IdTimeReqRes req, ObservableTransformer<T, T> transformer,
                                  ObserverResponseListener listener) {
        // Calls the service method GetUserSalaryInfo with an IdTimeReqRes. That pairs an id with a
        // time value, so the caller fills in both.
        subscribe(context, Api.getApiService().GetUserSalaryInfo(req, getToken(context)), listener, transformer,
                false, true, "");
    }

    /**
     * 工资单维护
     *
     * @param context
     * @param req
     * @param transformer
     * @param listener
     */
    public void SysUserSalary_Get_ID(Context context, IdTimeReqRes req, ObservableTransformer<T, T> transformer,
                                     ObserverResponseListener listener) {
        // Takes the same IdTimeReqRes type as getUserSalaryInfo but calls SysUserSalary_Get_ID, so
        // one request object can be reused for either lookup.
        subscribe(context, Api.getApiService().SysUserSalary_Get_ID(req, getToken(context)), listener, transformer,
                false, true, "");
    }

    /**
     * 修改工资单状态
     *
     * @param context
     * @param id
     * @param transformer
     * @param listener
     */
    public void updateUserSalaryStatus(Context context, int id, ObservableTransformer<T, T> transformer,
                                       ObserverResponseListener listener) {
        // Only the salary record id is sent, wrapped in an IdReqRes. The request carries no target
        // status value.
        subscribe(context, Api.getApiService().updateUserSalaryStatus(new IdReqRes(id), getToken(context)), listener, transformer,
                false, true, "");
    }

    /**
     * 获取用户部门列表
     *
     * @param context
     * @param req
     * @param transformer
     * @param listener
     */
    public void GetUserViewDeptList(Context context, DeptReq req, ObservableTransformer<T, T> transformer,
                                    ObserverResponseListener listener) {
        // The DeptReq built by the caller is forwarded unchanged to GetUserViewDeptList. The
        // department list reaches the caller through the listener.
        subscribe(context, Api.getApiService().GetUserViewDeptList(req, getToken(context)), listener, transformer,
                false, true, "");
    }
}
