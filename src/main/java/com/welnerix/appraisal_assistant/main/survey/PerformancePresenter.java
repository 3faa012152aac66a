/*
 * Sends survey performance requests through a SurveyModel and passes the decoded replies to the
 * attached view. Each method gives the model the stored Context, the request and the view's
 * lifecycle transformer. It then parses the JSON string reply with Gson into a ResultEntity. Code
 * 0 counts as success and hands data or a message to the view; any other code shows the server
 * message as a short toast. mView must already be attached, because it is read while the request
 * is being built.
 */
package com.welnerix.appraisal_assistant.main.survey;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welnerix.appraisal_assistant.base.ObserverResponseListener;
import com.welnerix.appraisal_assistant.entitys.ResultEntity;
import com.welnerix.appraisal_assistant.main.project.entity.summaryListEntity;
import com.welnerix.appraisal_assistant.model.SurveyModel;
import com.welnerix.appraisal_assistant.request.AppraiserReqRes;
import com.welnerix.appraisal_assistant.request.IdReqRes;
import com.welnerix.appraisal_assistant.utils.ToastUtil;

import java.util.List;

/**
 * Contract接口的实现类
 */
public class PerformancePresenter extends PerformanceContract.Presenter {
    private Context mContext;
    /**
     * Created once in the constructor and reused for every request this presenter makes.
     */
    private SurveyModel surveyModel ;

    public PerformancePresenter(Context context){
        mContext = context;
        surveyModel =new SurveyModel();
    }

    /**
     * 详情汇总接口
     */
    @Override
    public void get_by_id(IdReqRes idReqRes) {
        // mView.bindLifecycle() is evaluated before the request is issued, so the view has to be
        // attached at this point; the transformer ties the request to the view's lifecycle.
        surveyModel.performance_info(mContext,idReqRes, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String response) {
                // The anonymous TypeToken keeps the generic List<summaryListEntity> element type
                // for Gson; a plain class literal would leave the list elements as generic maps.
                ResultEntity<List<summaryListEntity>> resultEntity = new Gson().fromJson(response, new TypeToken<ResultEntity<List<summaryListEntity>>>() {
                }.getType());
                if (resultEntity.getCode() == 0) {
                    // A NullPointerException thrown from the view callback is caught and logged
                    // under the tag "error" instead of propagating out of onNext.
                    try {
                        mView.get_by_id_ok(resultEntity.getData());
                    }catch (NullPointerException e){
                        Log.d("error",e.getMessage());
                    }
                } else {
                    ToastUtil.showShortToast(resultEntity.getMessage());
                }
            }
            @Override
            public void onError(Throwable t) {
                // Any failure the observer reports reaches the view as error code 1.
                mView.getError(1);
            }
        });
    }

    /**
     * 修改评估人员
     */
    @Override
    public void update_appraiser(AppraiserReqRes appraiserReqRes) {
        surveyModel.update_appraiser(mContext,appraiserReqRes, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String response) {
                // Decoded as a raw ResultEntity because only the code and the message are read
                // from this reply.
                ResultEntity resultEntity = new Gson().fromJson(response, ResultEntity.class);
                if (resultEntity.getCode() == 0) {
                    try {
                        // On success the view receives the server's message text, not a data
                        // payload.
                        mView.update_appraiser_ok(resultEntity.getMessage());
                    }catch (NullPointerException e){
                        Log.d("error",e.getMessage());
                    }
                } else {
                    ToastUtil.showShortToast(resultEntity.getMessage());
                }
            }
            // Failures of this request produce no view callback and no toast.
            @Override
            public void onError(Throwable t) {
            }
        });
    }
}
