/*
 * Wraps the system lookup calls for dictionaries, form field configuration, district data, survey
 * personnel, map range queries and document templates. Each method pairs a request with the token
 * from getToken(context) and passes it to the inherited subscribe, which reports the outcome
 * through the supplied listener. Methods that take a plain int or String wrap it in IdReqRes or
 * TypeReqRes first. The others forward a request object the caller has built. The class holds no
 * fields, so the calls do not depend on one another.
 */
package com.welnerix.appraisal_assistant.model;

import android.content.Context;

import com.welnerix.appraisal_assistant.api.Api;
import com.welnerix.appraisal_assistant.base.BaseModel;
import com.welnerix.appraisal_assistant.base.ObserverResponseListener;
import com.welnerix.appraisal_assistant.request.DistrictContentLatlngReq;
import com.welnerix.appraisal_assistant.request.GroupPersonnelUserReqRes;
import com.welnerix.appraisal_assistant.request.IdReqRes;
import com.welnerix.appraisal_assistant.request.PageReqRes;
import com.welnerix.appraisal_assistant.request.SysAttachmentTypeReqRes;
import com.welnerix.appraisal_assistant.request.TypeReqRes;

import io.reactivex.ObservableTransformer;

/**
 * @名称：SystemModel
 * @描述：系统模块
 */
public class SystemModel<T> extends BaseModel {
    /**
     * 获取字典
     *
     * @param context
     * @param type
     * @param transformer
     * @param listener
     */
    public void get_dict(Context context, String type, ObservableTransformer<T, T> transformer,
                         ObserverResponseListener listener) {
        // The dictionary type string is wrapped in a TypeReqRes. This method and the five id-based
        // lookups below all pass the flags (false, true) with an empty text.
        subscribe(context, Api.getApiService().get_dict(new TypeReqRes(type), getToken(context)), listener, transformer,
                false, true, "");
    }

    /**
     * 项目弹框
     *
     * @param context
     * @param id
     * @param transformer
     * @param listener
     */
    public void get_project_popup(Context context, int id, ObservableTransformer<T, T> transformer,
                                  ObserverResponseListener listener) {
        // The int id is sent inside an IdReqRes, like the other id-based lookups in this class.
        subscribe(context, Api.getApiService().get_project_popup(new IdReqRes(id), getToken(context)), listener, transformer,
                false, true, "");
    }

    /**
     * 根据Id获取字典
     *
     * @param context
     * @param id
     * @param transformer
     * @param listener
     */
    public void get_dict_by_id(Context context, int id, ObservableTransformer<T, T> transformer,
                               ObserverResponseListener listener) {
        // Uses the same IdReqRes wrapping as get_dict_by_parent_id below, but calls a different
        // service method. Swapping the two fetches a different set of entries for the same number.
        subscribe(context, Api.getApiService().get_dict_by_id(new IdReqRes(id), getToken(context)), listener, transformer,
                false, true, "");
    }

    /**
     * 根据上级Id获取字典
     *
     * @param context
     * @param id
     * @param transformer
     * @param listener
     */
    public void get_dict_by_parent_id(Context context, int id, ObservableTransformer<T, T> transformer,
                                      ObserverResponseListener listener) {
        // The id here is treated as the parent key. The service is asked for the entries under it,
        // not for the entry itself.
        subscribe(context, Api.getApiService().get_dict_by_parent_id(new IdReqRes(id), getToken(context)), listener, transformer,
                false, true, "");
    }

    /**
     * 根据dictDataId获取表单配置
     *
     * @param context
     * @param id
     * @param transformer
     * @param listener
     */
    public void fieldconfig_get_list_by_dictdataid(Context context, int id, ObservableTransformer<T, T> transformer,
                                                   ObserverResponseListener listener) {
        // The dictionary-data id is wrapped in an IdReqRes and sent to the field configuration
        // endpoint. The form layout that comes back reaches the caller through the listener.
        subscribe(context, Api.getApiService().fieldconfig_get_list_by_dictdataid(new IdReqRes(id), getToken(context)), listener, transformer,
                false, true, "");
    }

    /**
     * 根据地区Id获取地区信息
     *
     * @param context
     * @param id
     * @param transformer
     * @param listener
     */
    public void get_content_by_districtid(Context context, int id, ObservableTransformer<T, T> transformer,
                                          ObserverResponseListener listener) {
        // The Java method name differs from the service method it calls,
        // sys_get_content_by_districtid. Search for both names when tracing this request.
        subscribe(context, Api.getApiService().sys_get_content_by_districtid(new IdReqRes(id), getToken(context)), listener, transformer,
                false, true, "");
    }

    /**
     * 勘址人员列表
     *
     * @param context
     * @param req
     * @param transformer
     * @param listener
     */
    public void get_groupperson_list(Context context, GroupPersonnelUserReqRes req, ObservableTransformer<T, T> transformer,
                                     ObserverResponseListener listener) {
        // Unlike the lookups above, this call and getLatLngRangeData pass the flags (false,
        // false), so subscribe is invoked with a different second flag for them.
        subscribe(context, Api.getApiService().get_groupperson_list(req, getToken(context)), listener, transformer,
                false, false, "");
    }

    /**
     * 地图区间查询
     *
     * @param context
     * @param req
     * @param transformer
     * @param listener
     */
    public void getLatLngRangeData(Context context, DistrictContentLatlngReq req, ObservableTransformer<T, T> transformer,
                                   ObserverResponseListener listener) {
        // The coordinate range lives in the DistrictContentLatlngReq built by the caller. Only the
        // token is added here.
        subscribe(context, Api.getApiService().getLatLngRangeData(req, getToken(context)), listener, transformer,
                false, false, "");
    }

    /**
     * 获取地区列表
     *
     * @param context
     * @param req
     * @param transformer
     * @param listener
     */
    public void getDistrictContentList(Context context, PageReqRes req, ObservableTransformer<T, T> transformer,
                                       ObserverResponseListener listener) {
        // This paged list and the template query below are the only calls in this class that pass
        // the flags (true, false).
        subscribe(context, Api.getApiService().getDistrictContentList(req, getToken(context)), listener, transformer,
                true, false, "");
    }

    /**
     * 获取文档模板
     *
     * @param context
     * @param req
     * @param transformer
     * @param listener
     */
    public void getTemplateListByType(Context context, SysAttachmentTypeReqRes req, ObservableTransformer<T, T> transformer,
                                      ObserverResponseListener listener) {
        // Calls the service method GetTemplateListByType, which has an upper-case G unlike this
        // method. The attachment type chosen by the caller travels inside the
        // SysAttachmentTypeReqRes.
        subscribe(context, Api.getApiService().GetTemplateListByType(req, getToken(context)), listener, transformer,
                true, false, "");
    }
}
