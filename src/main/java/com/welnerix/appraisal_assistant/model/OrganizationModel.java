/*
 * Loads organizations and their channels for a user, and links expenses to business records. The
 * two organization calls build a list of name-value pairs and turn it into a URL through
 * Api.getUrl with a method identifier. They also pass the same values to the service as separate
 * arguments. The billing call takes a prepared body. Every method sends the stored token and
 * reports through the listener by way of the inherited subscribe.
 */
package com.welnerix.appraisal_assistant.model;

import android.content.Context;

import com.welnerix.appraisal_assistant.api.Api;
import com.welnerix.appraisal_assistant.base.BaseModel;
import com.welnerix.appraisal_assistant.base.ObserverResponseListener;
import com.welnerix.appraisal_assistant.request.keywordReq;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

//机构model
public class OrganizationModel<T> extends BaseModel{
    //获取机构
    public void getOrganization(Context mContext, String userId, ObservableTransformer<T, T> transformer,final ObserverResponseListener listener) {
        List<NameValuePair> request = new ArrayList<>();
        request.add(new BasicNameValuePair("userid", userId));
        // userId is sent twice: once encoded in the URL pair list, and once as a separate argument
        // after the token.
        subscribe(mContext, Api.getApiService().getOrganization(Api.getUrl(Api.WsMethod.GetOrganization, request),getToken(mContext),userId), listener, transformer, false, true, "正在登录...");
    }

    //根据机构获取频道
    public void getChannelByOrganizationID(Context mContext, String userId,String organizationId,String page,String keyword, ObservableTransformer<T, T> transformer,final ObserverResponseListener listener) {
        // The pairs are added in the order userid, organizationid, page, keyword, and the same
        // four values follow the token as separate arguments.
        List<NameValuePair> request = new ArrayList<>();
        request.add(new BasicNameValuePair("userid", userId));
        request.add(new BasicNameValuePair("organizationid", organizationId));
        request.add(new BasicNameValuePair("page", page));
        request.add(new BasicNameValuePair("keyword", keyword));
        // Unlike getOrganization, this call passes true as the fifth argument; page travels as a
        // string rather than an int.
        subscribe(mContext, Api.getApiService().getChannelByOrganizationID(Api.getUrl(Api.WsMethod.GetChannelByOrganizationID, request),getToken(mContext),userId,organizationId,page,keyword), listener, transformer, true, true, "正在加载...");
    }

    //费用关联业务
    public void setBillingByNoS(Context context, keywordReq keywordReq, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        // The keywordReq is built by the caller and passed through unchanged, with no URL pairs.
        subscribe(context, Api.getApiService().SetBillingByNoS(keywordReq, getToken(context)), listener, transformer, false, false, "正在提交处理...");
    }

}
