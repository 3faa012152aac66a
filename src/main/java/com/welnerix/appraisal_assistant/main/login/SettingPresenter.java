/*
 * Presenter for the settings screen that runs a version-update check and a file-address
 * submission. It passes the view's lifecycle transformer to the models and turns each JSON reply
 * into an entity before calling back into the view.
 */
package com.welnerix.appraisal_assistant.main.login;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.welnerix.appraisal_assistant.base.ObserverResponseListener;
import com.welnerix.appraisal_assistant.entitys.ResultEntity;
import com.welnerix.appraisal_assistant.entitys.UpdateEntity;
import com.welnerix.appraisal_assistant.model.HomeModel;
import com.welnerix.appraisal_assistant.model.OfficeModel;
import com.welnerix.appraisal_assistant.utils.ToastUtil;

public class SettingPresenter extends SettingContract.Presenter{

    private Context context;
    private HomeModel model = new HomeModel();
    private OfficeModel officeModel = new OfficeModel();

    public SettingPresenter(Context context){
        this.context = context;
    }
    @Override
    public void update_ok() {
        // Gson maps the JSON reply onto UpdateEntity, and the view receives it without any check
        // of its fields.
        model.version_update(context, mView.bindLifecycle(), new ObserverResponseListener<String>() {

            @Override
            public void onNext(String result) {
                UpdateEntity entity = new Gson().fromJson(result, UpdateEntity.class);
                mView.updateOk(entity);
            }

            @Override
            public void onError(Throwable throwable) {
                // Failures are only logged, under tag e; String.valueOf turns a null message into
                // the text null.
                Log.w("e",String.valueOf(throwable.getMessage()));
            }
        });
    }

    @Override
    public void FileIp(String IP) {
        officeModel.FileIp(context,IP, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String result) {
                ResultEntity entity = new Gson().fromJson(result, ResultEntity.class);
                // Code 0 forwards the message to the view; any other code only shows it as a
                // toast.
                if (entity.getCode() == 0){
                   mView.file_ip_ok(entity.getMessage());
                }else {
                    ToastUtil.showShortToast(entity.getMessage());
                }
            }

            // Failures are ignored here, so the view gets no callback.
            @Override
            public void onError(Throwable throwable) {

            }
        });
    }
}
