/*
 * Deletes a survey photo by id through SurveyPhotoModel and tells the attached view when the
 * server accepts the deletion. The JSON reply is decoded into a ResultEntity. Code 0 triggers
 * survey_photo_del_ok, any other code shows the server message as a toast, and reported failures
 * produce no callback.
 */
package com.welnerix.appraisal_assistant.main.survey;

import android.content.Context;

import com.google.gson.Gson;
import com.welnerix.appraisal_assistant.base.ObserverResponseListener;
import com.welnerix.appraisal_assistant.entitys.ResultEntity;
import com.welnerix.appraisal_assistant.model.SurveyPhotoModel;
import com.welnerix.appraisal_assistant.model.UploadModel;
import com.welnerix.appraisal_assistant.utils.ToastUtil;

public class PhotoListPresenter extends PhotoListContract.Presenter{
    private Context context;
    private SurveyPhotoModel model;
    private UploadModel uploadModel;
    public PhotoListPresenter(Context context) {
        model = new SurveyPhotoModel();
        uploadModel =new UploadModel();
        this.context = context;
    }

    @Override
    public void survey_photo_del(int id) {
        // mView must be attached before this call, because its lifecycle transformer is read while
        // the request is being built.
        model.survey_photo_delete(context, id, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String response) {
                ResultEntity resultEntity = new Gson().fromJson(response, ResultEntity.class);
                if (resultEntity.getCode() == 0) {
                    // The success callback carries no data; the view decides what to refresh after
                    // a deletion.
                    mView.survey_photo_del_ok();
                } else {
                    ToastUtil.showShortToast(resultEntity.getMessage());
                }
            }

            @Override
            public void onError(Throwable t) {

            }
        });
    }
}
