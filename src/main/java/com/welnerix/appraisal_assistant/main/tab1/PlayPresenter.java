/*
 * Sends history search and history stream requests through DeviceModel and turns each JSON reply
 * into view callbacks. Both replies are decoded in two stages: first an outer ResultEntity whose
 * data field is itself a JSON string, then that string into the inner entity. A non-zero outer
 * code shows the server message as a toast, and request errors are only logged. Both methods use
 * mView, so a view must be attached before either is called.
 */
package com.welnerix.appraisal_assistant.main.tab1;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welnerix.appraisal_assistant.base.ObserverResponseListener;
import com.welnerix.appraisal_assistant.entitys.HistoryListEntity;
import com.welnerix.appraisal_assistant.entitys.HistoryStremEntity;
import com.welnerix.appraisal_assistant.entitys.ResultEntity;
import com.welnerix.appraisal_assistant.model.DeviceModel;
import com.welnerix.appraisal_assistant.utils.ToastUtil;

public class PlayPresenter extends PlayContract.Presenter {
    private Context context;
    private DeviceModel deviceModel;

    public PlayPresenter(Context context) {
        this.context = context;
        deviceModel = new DeviceModel<>();
    }

    @Override
    public void history_search(String deviceid, String start_time, String end_time, String channel) {
        deviceModel.history_search(context, deviceid, start_time, end_time, channel, mView.bindLifecycle(), new ObserverResponseListener<String>() {

            @Override
            public void onNext(String resopnse) {

                ResultEntity resultEntity = new Gson().fromJson(resopnse, new TypeToken<ResultEntity<String>>() {
                }.getType());

                // Code 0 means the outer request succeeded; its data string is then parsed again
                // into HistoryListEntity.
                if (resultEntity.getCode() == 0) {
                    HistoryListEntity historyListEntity = new Gson().fromJson((String) resultEntity.getData(), new TypeToken<HistoryListEntity>() {
                    }.getType());

                    // An inner errcode of 0 passes the list on to the view. For any other errcode
                    // the description is logged; No Data then gives the view a null list, and any
                    // other description becomes a toast.
                    if (historyListEntity.getErrcode() == 0) {
                        mView.history_search_data(historyListEntity.getData());
                    } else {
                        Log.w("device-cloud.example", historyListEntity.getErrdesc());
                        if (historyListEntity.getErrdesc().equals("No Data")) {

                            mView.history_search_data(null);
                        } else {
                            ToastUtil.showShortToast(historyListEntity.getErrdesc());
                        }
                    }
                } else {
                    ToastUtil.showShortToast(resultEntity.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.w("err-v", String.valueOf(e.getMessage()));
            }
        });
    }

    @Override
    public void open_his_stream(String deviceId, String starttime, String channel, String endtime, String begintime, String speed) {

        deviceModel.open_his_stream(context, deviceId, starttime, channel, endtime, begintime, speed, mView.bindLifecycle(), new ObserverResponseListener<String>() {


            @Override
            public void onNext(String resopnse) {

                ResultEntity resultEntity = new Gson().fromJson(resopnse, new TypeToken<ResultEntity<String>>() {
                }.getType());

                if (resultEntity.getCode() == 0) {

                    // Uses the same two-stage decode: the data string is parsed into
                    // HistoryStremEntity and handed to the view.
                    HistoryStremEntity historyStremEntity = new Gson().fromJson((String) resultEntity.getData(), HistoryStremEntity.class);

                    mView.open_his_stream(historyStremEntity);

                } else {
                    ToastUtil.showShortToast(resultEntity.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {

                // Failures reach neither the view nor the user. Only the message is logged,
                // through String.valueOf, so a null message is logged as the text null.
                Log.w("e",String.valueOf(e.getMessage()));
            }
        });
    }
}
