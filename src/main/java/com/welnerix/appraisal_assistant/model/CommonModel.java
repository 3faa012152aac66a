/*
 * Sends three requests: an address lookup from coordinates, a cost estimate and a charge
 * calculation. Each method builds the service call from the request body and the token returned by
 * getToken(context). It then passes that call, the listener and the lifecycle transformer to
 * BaseModel.subscribe, together with two flags and an empty text.
 */
package com.welnerix.appraisal_assistant.model;

import android.content.Context;

import com.welnerix.appraisal_assistant.api.Api;
import com.welnerix.appraisal_assistant.base.BaseModel;
import com.welnerix.appraisal_assistant.base.ObserverResponseListener;
import com.welnerix.appraisal_assistant.request.BaiDuMapLocationReqRes;
import com.welnerix.appraisal_assistant.request.ChargeCalculateReqRes;
import com.welnerix.appraisal_assistant.request.KeywordReqRes;

import io.reactivex.ObservableTransformer;

public class CommonModel<T> extends BaseModel {
    /**
     * 根据经纬度获取地址
     */
    public void get_address_by_latlng(final Context context, BaiDuMapLocationReqRes mapLocationReqRes,
                                          ObservableTransformer<T, T> lifecycleTransformer, final ObserverResponseListener listener) {

        // Unlike the other two methods, this one passes false then true as the two subscribe
        // flags.
        subscribe(context, Api.getApiService().common_get_address_by_latlng(mapLocationReqRes, getToken(context)), listener, lifecycleTransformer, false, true, "");
    }

    /**
     * 成本估算
     */
    public void get_realize_cost(final Context context, KeywordReqRes keywordReqRes,
                                      ObservableTransformer<T, T> lifecycleTransformer, final ObserverResponseListener listener) {

        subscribe(context, Api.getApiService().common_get_realize_cost(keywordReqRes,getToken(context)), listener, lifecycleTransformer, true, false, "");
    }

    public void getChargeCalculate(final Context context, ChargeCalculateReqRes chargeCalculateReqRes,
                                      ObservableTransformer<T, T> lifecycleTransformer, final ObserverResponseListener listener) {

        // Same flags as get_realize_cost; only the service method and the request type differ.
        subscribe(context, Api.getApiService().GetChargeCalculate(chargeCalculateReqRes, getToken(context)), listener, lifecycleTransformer, true, false, "");
    }

}
