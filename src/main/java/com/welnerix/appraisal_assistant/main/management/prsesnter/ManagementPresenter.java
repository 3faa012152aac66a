/*
 * Looks up one record by id through ProjectModel.get_by_id and passes it to the ManagementContract
 * view as a SurveySearchEntity. The reply's code is checked first. On 0 the payload is parsed
 * again into the entity; otherwise the server message is shown as a toast.
 */
package com.welnerix.appraisal_assistant.main.management.prsesnter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welnerix.appraisal_assistant.base.ObserverResponseListener;
import com.welnerix.appraisal_assistant.entitys.ResultEntity;
import com.welnerix.appraisal_assistant.main.management.contract.ManagementContract;
import com.welnerix.appraisal_assistant.main.survey.entity.SurveySearchEntity;
import com.welnerix.appraisal_assistant.model.ProjectModel;
import com.welnerix.appraisal_assistant.request.IdReqRes;
import com.welnerix.appraisal_assistant.utils.ToastUtil;

public class ManagementPresenter extends ManagementContract.Presenter {
    private Context context;
    private ProjectModel models = new ProjectModel<>();

    public ManagementPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void get_by_id(IdReqRes idReqRes) {
        models.get_by_id(context, idReqRes, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                ResultEntity result = new Gson().fromJson(s, ResultEntity.class);
                if (result.getCode() == 0) {
                    String data = getData(s);
                    // The second parse works on the payload returned by getData, not on the full
                    // reply, so the entity's fields must match that inner JSON.
                    SurveySearchEntity personListEntities = new Gson().fromJson(data, new TypeToken<SurveySearchEntity>() {
                    }.getType());
                    mView.get_by_id(personListEntities);
                } else {
                    ToastUtil.showShortToast(result.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });

    }
}
