/*
 * Saves compensation records: addList creates one and editList updates one, both through UserModel
 * with the stored context and the view's lifecycle binding. A reply with code 0 passes its message
 * to getListSuccess, any other code shows that message as a toast, and request failures are only
 * logged.
 */
package com.welnerix.appraisal_assistant.main.management.prsesnter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.welnerix.appraisal_assistant.base.ObserverResponseListener;
import com.welnerix.appraisal_assistant.entitys.ResultEntity;
import com.welnerix.appraisal_assistant.main.management.contract.CompensationAddContract;
import com.welnerix.appraisal_assistant.main.management.entity.CompensationAddEntity;
import com.welnerix.appraisal_assistant.model.UserModel;
import com.welnerix.appraisal_assistant.utils.ToastUtil;

public class CompensationAddPresenter extends CompensationAddContract.Presenter {

    private UserModel model = new UserModel();
    private Context context;

    public CompensationAddPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void addList(CompensationAddEntity compensationAddEntity) {

        // The entity is sent as given, so any checks on its fields have to happen before this
        // call.
        model.Compensation_Management_Add(context, compensationAddEntity, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String response) {

                ResultEntity resultEntity = new Gson().fromJson(response, ResultEntity.class);
                if (resultEntity.getCode() == 0) {
                    // Add and edit both report success through getListSuccess, so the view gets
                    // the same callback for either and has to track which action it started.
                    mView.getListSuccess(resultEntity.getMessage());
                } else {
                    ToastUtil.showShortToast(resultEntity.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {

                Log.d("error", String.valueOf(e.getMessage()));
            }
        });
    }

    @Override
    public void editList(CompensationAddEntity compensationAddEntity) {
        // Same handling as addList, but the request goes to the edit endpoint.
        model.Compensation_Management_Edit(context, compensationAddEntity, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String response) {

                ResultEntity resultEntity = new Gson().fromJson(response, ResultEntity.class);
                if (resultEntity.getCode() == 0) {
                    mView.getListSuccess(resultEntity.getMessage());
                } else {
                    ToastUtil.showShortToast(resultEntity.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {

                Log.d("error", String.valueOf(e.getMessage()));
            }
        });
    }
}
