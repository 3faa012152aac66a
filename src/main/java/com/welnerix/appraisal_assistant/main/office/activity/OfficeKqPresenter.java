/*
 * Runs two requests for an attendance screen. office_kq sends a check-in with location and device
 * data, and passes the parsed KqEntity to mView.kq_ok. survey_poi_data sends coordinates through
 * CommonModel and passes the resulting AddressEntity to mView.survey_poi_search_data. Both
 * handlers first parse the response as a bare ResultEntity to read the code and message. On code 0
 * they parse getData(result) again into the specific type, and on any other code they show the
 * message as a toast.
 */
package com.welnerix.appraisal_assistant.main.office.activity;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welnerix.appraisal_assistant.base.ObserverResponseListener;
import com.welnerix.appraisal_assistant.entitys.AddressEntity;
import com.welnerix.appraisal_assistant.entitys.KqEntity;
import com.welnerix.appraisal_assistant.entitys.ResultEntity;
import com.welnerix.appraisal_assistant.model.CommonModel;
import com.welnerix.appraisal_assistant.model.OfficeModel;
import com.welnerix.appraisal_assistant.request.BaiDuMapLocationReqRes;
import com.welnerix.appraisal_assistant.utils.ToastUtil;

public class OfficeKqPresenter extends OfficeKqContract.Presenter {
    private OfficeModel<String> model = new OfficeModel<>();
    private CommonModel<String> commonModel = new CommonModel<>();
    private Context context;

    public OfficeKqPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void office_kq(String lat,String lng, String address, String machine_code, int is_out) {
        // The latitude, longitude, address, machine code and is_out are passed through unchanged.
        // The result reaches the view only through kq_ok.
        model.office_kq(context, lat,lng, address, machine_code, is_out, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            // The failure is only logged at warning level; the view gets no callback, so its state
            // stays as it was before the call.
            @Override
            public void onError(Throwable e) {
                Log.w("e",String.valueOf(e.getMessage()));
            }

            @Override
            public void onNext(String result) {
                // Parsed without a type argument, so only getCode and getMessage are used here;
                // the payload is mapped separately below.
                ResultEntity resultEntity = new Gson().fromJson(result,ResultEntity.class);
                if (resultEntity.getCode() == 0) {
                    // The payload taken through getData(result) is parsed a second time, now into
                    // KqEntity.
                    KqEntity kqEntity= new Gson().fromJson(getData(result),KqEntity.class);
                    mView.kq_ok(kqEntity);
                } else
                    ToastUtil.showShortToast(resultEntity.getMessage());
            }
        });
    }

    @Override
    public void survey_poi_data(BaiDuMapLocationReqRes baiDuMapLocationReqRes) {
        commonModel.get_address_by_latlng(context, baiDuMapLocationReqRes, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            // Errors are dropped silently here: nothing is logged and the view is not told.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(String result) {
                ResultEntity resultEntity = new Gson().fromJson(result, ResultEntity.class);
                if (resultEntity.getCode() == 0) {
                    // The TypeToken here wraps a non-generic class, so it behaves the same as
                    // passing AddressEntity.class.
                    AddressEntity addressEntity = new Gson().fromJson(getData(result), new TypeToken<AddressEntity>() {
                    }.getType());
                    mView.survey_poi_search_data(addressEntity);
                } else {
                    ToastUtil.showShortToast(resultEntity.getMessage());
                }
            }
        });
        }
}
