/*
 * Loads a list of attendance-info records for the attached view through
 * OfficeModel.GetVacationInfoList and delivers them to the view. The raw JSON string response is
 * parsed into a ResultEntity holding a list of OfficeKqInfoEntity. Code 0 forwards that list to
 * mView.getKqInfoList, any other code shows the server message as a toast, and transport errors
 * are only logged.
 */
package com.welnerix.appraisal_assistant.main.office.activity;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welnerix.appraisal_assistant.base.ObserverResponseListener;
import com.welnerix.appraisal_assistant.entitys.OfficeKqInfoEntity;
import com.welnerix.appraisal_assistant.entitys.ResultEntity;
import com.welnerix.appraisal_assistant.model.OfficeModel;
import com.welnerix.appraisal_assistant.request.OfficeKqInfoReq;
import com.welnerix.appraisal_assistant.utils.ToastUtil;

import java.util.List;

public class OfficeKqInfoPresenter extends OfficeKqInfoContract.Presenter {
    private OfficeModel<String> model = new OfficeModel<>();
    private Context context;

    public OfficeKqInfoPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void getKqInfoList(OfficeKqInfoReq officeKqInfoReq){
        // mView is dereferenced at once for its lifecycle transformer, so the view must already be
        // attached when this is called.
        model.GetVacationInfoList(context,officeKqInfoReq,mView.bindLifecycle(),new ObserverResponseListener<String>() {
            @Override
            public void onError(Throwable e) {
                Log.e("onError",String.valueOf(e.getMessage()),e);
            }
            @Override
            public void onNext(String result) {
                // The anonymous TypeToken keeps the full generic type, so Gson builds
                // OfficeKqInfoEntity elements rather than generic maps.
                ResultEntity<List<OfficeKqInfoEntity>> resultEntity = new Gson().fromJson(result,new TypeToken<ResultEntity<List<OfficeKqInfoEntity>>>(){}.getType());
                // Only code 0 counts as success; any other code leaves the view untouched, so it
                // receives no list on failure.
                if (resultEntity.getCode() == 0){
                    mView.getKqInfoList(resultEntity.getData());
                }else {
                    ToastUtil.showShortToast(resultEntity.getMessage());
                }
            }
        });
    }
}
