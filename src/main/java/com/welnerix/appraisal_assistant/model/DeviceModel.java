/*
 * Sends video stream requests: opening a live stream, searching recorded history and opening a
 * history stream. Each method puts its arguments into a NameValuePair list and has Api.getUrl
 * combine that list with a WsMethod constant. It passes the result, the token and the same
 * arguments again to the service method, then subscribes with both flags true and a waiting text.
 */
package com.welnerix.appraisal_assistant.model;

import android.content.Context;

import com.welnerix.appraisal_assistant.api.Api;
import com.welnerix.appraisal_assistant.base.BaseModel;
import com.welnerix.appraisal_assistant.base.ObserverResponseListener;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class DeviceModel<T> extends BaseModel {
    public void open_stream(final Context context, String clientid, String channelid, String ip, String channel,
                            ObservableTransformer<T, T> lifecycleTransformer, final ObserverResponseListener listener) {
        // The keys differ from the parameter names: clientid is sent as userid, ip as type, and
        // channel as videourltype. The list keeps insertion order.
        List<NameValuePair> lists = new ArrayList<>();
        lists.add(new BasicNameValuePair("userid", clientid));
        lists.add(new BasicNameValuePair("channelid", channelid));
        lists.add(new BasicNameValuePair("type", ip));
        lists.add(new BasicNameValuePair("videourltype", channel));
        // Each value reaches the service twice, through the getUrl list and as its own argument,
        // in the same order. Renaming or reordering a value therefore means editing both places.
        subscribe(context, Api.getApiService().open_stream(Api.getUrl(Api.WsMethod.open_stream, lists), getToken(context), clientid, channelid, ip, channel), listener, lifecycleTransformer, true, true, "正在请求...");
    }

    public void history_search(final Context context, String clientid, String startime, String endtime, String channelid,
                               ObservableTransformer<T, T> lifecycleTransformer, final ObserverResponseListener listener) {
        // startime is sent under the key begintime.
        List<NameValuePair> lists = new ArrayList<>();
        lists.add(new BasicNameValuePair("userid", clientid));
        lists.add(new BasicNameValuePair("begintime", startime));
        lists.add(new BasicNameValuePair("endtime", endtime));
        lists.add(new BasicNameValuePair("channelid", channelid));

        subscribe(context, Api.getApiService().history_search(Api.getUrl(Api.WsMethod.history_search, lists), getToken(context),
                clientid, startime, endtime, channelid), listener, lifecycleTransformer, true, true, "正在处理...");
    }

    public void open_his_stream(final Context context, String userid, String begintime, String endtime, String channelid,
                                String type, String opttype, ObservableTransformer<T, T> lifecycleTransformer
            , final ObserverResponseListener listener) {
        // Six pairs in parameter order; type and opttype are passed through unchanged.
        List<NameValuePair> lists = new ArrayList<>();
        lists.add(new BasicNameValuePair("userid", userid));
        lists.add(new BasicNameValuePair("begintime", begintime));
        lists.add(new BasicNameValuePair("endtime", endtime));
        lists.add(new BasicNameValuePair("channelid", channelid));
        lists.add(new BasicNameValuePair("type", type));
        lists.add(new BasicNameValuePair("opttype", opttype));

        subscribe(context, Api.getApiService().open_his_stream(Api.getUrl(Api.WsMethod.open_his_stream, lists), getToken(context), userid,
                begintime, endtime, channelid, type, opttype), listener, lifecycleTransformer, true, true, "正在处理...");
    }
}
