/*
 * Sends the three signature requests through SurveyModel and UploadModel and reports successes to
 * the view. Each response body is parsed into a ResultEntity. A code of 0 means success; any other
 * code shows its message as a toast, and the view gets no callback. For the upload and MD5 check,
 * a successful body is parsed a second time as a list of UploadMd5Entity.DataDTO. Every request
 * passes mView.bindLifecycle(), so the view must already be attached when a request starts.
 */
package com.welnerix.appraisal_assistant.main.survey;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welnerix.appraisal_assistant.base.ObserverResponseListener;
import com.welnerix.appraisal_assistant.entitys.ResultEntity;
import com.welnerix.appraisal_assistant.main.management.entity.UploadMd5Entity;
import com.welnerix.appraisal_assistant.model.SurveyModel;
import com.welnerix.appraisal_assistant.model.UploadModel;
import com.welnerix.appraisal_assistant.request.AllFileUploadReq;
import com.welnerix.appraisal_assistant.request.BizSurveySigReqRes;
import com.welnerix.appraisal_assistant.request.FileCheckReq;
import com.welnerix.appraisal_assistant.utils.ToastUtil;

import java.util.List;

public class SurveySignPresenter extends SurveySignContract.Presenter {
    private SurveyModel model = new SurveyModel();
    private UploadModel uploadModel = new UploadModel();
    private Context context;
    public SurveySignPresenter(Context context) {

        this.context = context;
    }
    @Override
    public void UpdateSurveySig(BizSurveySigReqRes request) {
        // Saves the signature URL on the survey record; success calls the view with no data.
        model.UpdateSurveySig(context,request, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String responseBody) {
                ResultEntity resultEntity=new Gson().fromJson(responseBody,ResultEntity.class);
                if (resultEntity.getCode() == 0) {
                    mView.UpdateSurveySig();
                }else {
                    ToastUtil.showShortToast(resultEntity.getMessage());
                }
            }
            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void upload(AllFileUploadReq request) {
        uploadModel.UploadFile(context,request, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String responseBody) {
                ResultEntity resultEntity=new Gson().fromJson(responseBody,ResultEntity.class);
                if (resultEntity.getCode() == 0) {
                    // The TypeToken keeps the list's element type, so Gson builds DataDTO objects
                    // rather than plain maps.
                    List<UploadMd5Entity.DataDTO> data= new Gson().fromJson(getData(responseBody),new TypeToken<List<UploadMd5Entity.DataDTO>>(){}.getType());
                    mView.upload_ok(data);
                }else {
                    ToastUtil.showShortToast(resultEntity.getMessage());
                }
            }
            @Override
            public void onError(Throwable e) {
            }
        });
    }

    @Override
    public void CheckFileMD5(FileCheckReq request) {
        uploadModel.CheckFileMD5(context,request, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String responseBody) {
                ResultEntity resultEntity=new Gson().fromJson(responseBody,ResultEntity.class);
                if (resultEntity.getCode() == 0) {
                    // Same parsing as upload; the list goes to get_md5, which decides whether an
                    // upload is needed.
                    List<UploadMd5Entity.DataDTO> data= new Gson().fromJson(getData(responseBody),new TypeToken<List<UploadMd5Entity.DataDTO>>(){}.getType());
                    mView.get_md5(data);
                }else {
                    ToastUtil.showShortToast(resultEntity.getMessage());
                }
            }
            @Override
            public void onError(Throwable e) {

            }
        });
    }

}
