/*
 * Builds the request parameters for a cart-count lookup on top of BaseModel: the given app user id
 * is wrapped as one name-value pair in a new list, and the generic T types the transformer the
 * method accepts.
 */
package com.welnerix.appraisal_assistant;

import android.content.Context;

import com.welnerix.appraisal_assistant.base.BaseModel;
import com.welnerix.appraisal_assistant.base.ObserverResponseListener;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class MainModel<T> extends BaseModel {

    public void cart_get_cart_num(Context mContext, String app_user_id, ObservableTransformer<T, T> transformer, ObserverResponseListener lisenter) {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        NameValuePair userIdPair = new BasicNameValuePair("app_user_id", app_user_id);
        params.add(userIdPair);
    }
}
