/*
 * Wraps the survey-photo API calls for listing, adding, deleting, reordering and marking. Each
 * method takes the service from Api.getApiService(), attaches the token that getToken(context)
 * reads, and hands the resulting call to the inherited subscribe along with the caller's
 * transformer and listener. No method returns a value or keeps state of its own. Results and
 * errors reach the caller only through the listener, so the calls may be issued in any order.
 */
package com.welnerix.appraisal_assistant.model;

import android.content.Context;

import com.welnerix.appraisal_assistant.api.Api;
import com.welnerix.appraisal_assistant.base.BaseModel;
import com.welnerix.appraisal_assistant.base.ObserverResponseListener;
import com.welnerix.appraisal_assistant.request.BizSurveyImageReq;
import com.welnerix.appraisal_assistant.request.BizSurveyImageReqRes;
import com.welnerix.appraisal_assistant.request.GroupListReq;
import com.welnerix.appraisal_assistant.request.IdReqRes;
import com.welnerix.appraisal_assistant.request.ImageGroupUpdateRes;

import io.reactivex.ObservableTransformer;

/**
 * @名称：SurveyPhotoModel
 * @描述：勘址拍照模块
 */
public class SurveyPhotoModel<T> extends BaseModel {
    /**
     * 勘址拍照列表
     *
     * @param context
     * @param req
     * @param transformer
     * @param listener
     */
    public void survey_photo_list(Context context, BizSurveyImageReq req, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        // The request object goes to the service unchanged. Every method in this class passes the
        // same trailing arguments, the flags (false, true) and an empty text, so they all go
        // through subscribe the same way.
        subscribe(context, Api.getApiService().survey_photo_list(req, getToken(context)), listener, transformer, false, true, "");
    }

    /**
     * 勘址拍照添加
     *
     * @param context
     * @param req
     * @param transformer
     * @param listener
     */
    public void survey_photo_add(Context context, BizSurveyImageReqRes req, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        // The add call sends a BizSurveyImageReqRes rather than the BizSurveyImageReq used for
        // listing, so the two requests are not interchangeable.
        subscribe(context, Api.getApiService().survey_photo_add(req, getToken(context)), listener, transformer, false, true, "");
    }

    /**
     * 勘址拍照删除
     *
     * @param context
     * @param id
     * @param transformer
     * @param listener
     */
    public void survey_photo_delete(Context context, int id, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        // The bare int id is wrapped in a new IdReqRes here, so callers pass only the number and
        // never build the request body.
        subscribe(context, Api.getApiService().survey_photo_delete(new IdReqRes(id), getToken(context)), listener, transformer, false, true, "");
    }

    /**
     * 更改顺序
     *
     * @param context
     * @param req
     * @param transformer
     * @param listener
     */
    public void Update_Sort(Context context, GroupListReq req, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        // The GroupListReq is forwarded as given. Any new order it describes must already be
        // filled in by the caller before this call.
        subscribe(context, Api.getApiService().Update_Sort(req, getToken(context)), listener, transformer, false, true, "");
    }

    /**
     * 添加标记
     *
     * @param context
     * @param req
     * @param transformer
     * @param listener
     */
    public void Update_Mark(Context context, ImageGroupUpdateRes req, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        // The marking request is an ImageGroupUpdateRes built by the caller. This method adds only
        // the token and the shared subscribe arguments.
        subscribe(context, Api.getApiService().Update_Mark(req, getToken(context)), listener, transformer, false, true, "");
    }
}
