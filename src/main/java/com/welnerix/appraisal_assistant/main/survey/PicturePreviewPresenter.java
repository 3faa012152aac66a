/*
 * Sends a reordering of photo groups to the server and reports the result to the picture-preview
 * view. `changeGroupList` passes the request to the model together with the view's lifecycle
 * transformer. The reply is parsed as a result entity: a code of 0 tells the view to refresh, and
 * any other code shows the server's message as a short toast.
 */
package com.welnerix.appraisal_assistant.main.survey;

import android.content.Context;

import com.google.gson.Gson;
import com.welnerix.appraisal_assistant.base.ObserverResponseListener;
import com.welnerix.appraisal_assistant.entitys.ResultEntity;
import com.welnerix.appraisal_assistant.model.SurveyPhotoModel;
import com.welnerix.appraisal_assistant.request.GroupListReq;
import com.welnerix.appraisal_assistant.utils.ToastUtil;

public class PicturePreviewPresenter extends PicturePreviewContract.Presenter {
    private Context context;
    private SurveyPhotoModel model;

    public PicturePreviewPresenter(Context context) {
        // Each presenter builds its own model, and the model needs the context that is passed into
        // each call.
        this.model = new SurveyPhotoModel();
        this.context = context;
    }


    @Override
    public void changeGroupList(GroupListReq req) {
        // `bindLifecycle()` is requested from the view at call time, so the view must already be
        // attached.
        model.Update_Sort(context, req,
                mView.bindLifecycle(), new ObserverResponseListener<String>() {
                    @Override
                    public void onNext(String response) {
                        Gson gson = new Gson();
                        ResultEntity resultEntity = gson.fromJson(response, ResultEntity.class);
                        // Only code 0 counts as success; for example, a code of 1 leaves the view
                        // unchanged and shows the message as a toast.
                        if (resultEntity.getCode() == 0) {
                            mView.changeGroupList();
                        } else {
                            ToastUtil.showShortToast(resultEntity.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }
}
