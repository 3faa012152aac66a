/*
 * Requests data for the home screen: the version check, map marks, counts and money figures. Each
 * method wraps one service call with the token from getToken(context). It hands that call to
 * BaseModel.subscribe with an empty text.
 */
package com.welnerix.appraisal_assistant.model;

import android.content.Context;

import com.welnerix.appraisal_assistant.api.Api;
import com.welnerix.appraisal_assistant.base.BaseModel;
import com.welnerix.appraisal_assistant.base.ObserverResponseListener;
import com.welnerix.appraisal_assistant.request.HomeReqRes;

import io.reactivex.ObservableTransformer;

public class HomeModel<T> extends BaseModel {
    public void version_update(final Context context, ObservableTransformer<T, T> lifecycleTransformer, final ObserverResponseListener listener) {
        // Sends no request body, and both subscribe flags are false.
        subscribe(context, Api.getApiService().VERSION_UPDATE(getToken(context)), listener, lifecycleTransformer, false, false, "");
    }

    /**
     * 地点数据
     */
    public void home_mark_data(final Context context, HomeReqRes reqRes, boolean isClose, ObservableTransformer<T, T> lifecycleTransformer, final ObserverResponseListener listener) {
        // In this and the next two methods, the first flag is the caller's isClose and the second
        // is true.
        subscribe(context, Api.getApiService().HomeMarkData(reqRes, getToken(context)), listener, lifecycleTransformer, isClose, true, "");
    }

    /**
     * 数量数据
     */
    public void office_data(final Context context, HomeReqRes reqRes, boolean isClose, ObservableTransformer<T, T> lifecycleTransformer, final ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().HomeMarkData(reqRes, getToken(context)), listener, lifecycleTransformer, isClose, true, "");
    }

    /**
     * 金额数据
     */
    public void home_financial_data(final Context context, HomeReqRes reqRes, boolean isClose, ObservableTransformer<T, T> lifecycleTransformer, final ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().HomeFinancialData(reqRes, getToken(context)), listener, lifecycleTransformer, isClose, true, "");
    }
}
