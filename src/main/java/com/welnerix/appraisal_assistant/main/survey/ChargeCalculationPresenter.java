/*
 * Sends dictionary and charge-calculation requests through two models and parses each JSON string
 * response with Gson. A zero code forwards the data to the attached view; any other code shows the
 * server message as a toast. mView comes from BasePresenter and must be attached before either
 * call, because bindLifecycle is read when the request starts. onError is empty in both requests,
 * so a failed request produces no view callback and no toast.
 */
package com.welnerix.appraisal_assistant.main.survey;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welnerix.appraisal_assistant.base.ObserverResponseListener;
import com.welnerix.appraisal_assistant.entitys.DictEntity;
import com.welnerix.appraisal_assistant.entitys.ResultEntity;
import com.welnerix.appraisal_assistant.model.CommonModel;
import com.welnerix.appraisal_assistant.model.SystemModel;
import com.welnerix.appraisal_assistant.request.ChargeCalculateReqRes;
import com.welnerix.appraisal_assistant.utils.StringUtils;
import com.welnerix.appraisal_assistant.utils.ToastUtil;

import java.util.List;

public class ChargeCalculationPresenter extends ChargeCalculationContract.Presenter {
    private Context context;
    private CommonModel commonModel;
    private SystemModel systemModel;

    public ChargeCalculationPresenter(Context context) {
        this.context = context;
        commonModel = new CommonModel();
        systemModel = new SystemModel();
    }

    @Override
    public void get_dict(final String type) {
        systemModel.get_dict(context, type, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String response) {
                // The first parse reads only the code and message; the typed list is parsed
                // separately below.
                ResultEntity result = new Gson().fromJson(response, ResultEntity.class);
                if (result.getCode() == 0) {
                    // The anonymous TypeToken subclass keeps the List<DictEntity> element type,
                    // which Gson cannot learn from a plain List class.
                    List<DictEntity> searchEntity = new Gson().fromJson(getData(response),
                            new TypeToken<List<DictEntity>>() {
                            }.getType());
                    // The requested type is handed back so the view can match this list to the
                    // dictionary code it asked for.
                    mView.get_dict(StringUtils.getString(type),searchEntity);
                } else {
                    ToastUtil.showShortToast(result.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) { }
        });
    }

    @Override
    public void getChargeCalculate(ChargeCalculateReqRes chargeCalculateReqRes) {
        commonModel.getChargeCalculate(context, chargeCalculateReqRes, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String response) {
                // Parsing straight into ResultEntity<List<String>> makes getData return the string
                // list without a second parse.
                ResultEntity<List<String>> result = new Gson().fromJson(response,
                        new TypeToken<ResultEntity<List<String>>>(){}.getType());
                if (result.getCode() == 0) {
                    // Needs at least two data entries; for example data ["A","B"] passes "A" as
                    // standard and "B" as charge, while a shorter list throws
                    // IndexOutOfBoundsException.
                    mView.getChargeCalculate(result.getData().get(0),result.getData().get(1));
                } else {
                    ToastUtil.showShortToast(result.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) { }
        });
    }

}
