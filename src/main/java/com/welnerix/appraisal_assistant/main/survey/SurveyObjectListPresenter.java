/*
 * Requests a page of survey objects for the list screen and delivers the rows to the view.
 * survey_object_list sends the PageReqRes through SurveyModel with the view's lifecycle
 * transformer. The reply is read twice: first as a ResultEntity to check its code, then the part
 * returned by getData is parsed as a list of v_survey_objectEntity. Code 0 hands the list to the
 * view, and another code shows the message as a toast. A transport error goes to the view's
 * getError.
 */
package com.welnerix.appraisal_assistant.main.survey;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welnerix.appraisal_assistant.base.ObserverResponseListener;
import com.welnerix.appraisal_assistant.entitys.ResultEntity;
import com.welnerix.appraisal_assistant.main.survey.entity.v_survey_objectEntity;
import com.welnerix.appraisal_assistant.model.SurveyModel;
import com.welnerix.appraisal_assistant.request.PageReqRes;
import com.welnerix.appraisal_assistant.utils.ToastUtil;

import java.util.List;

public class SurveyObjectListPresenter extends SurveyObjectListContract.Presenter {
    private SurveyModel model;
    private Context context;


    public SurveyObjectListPresenter(Context context) {
        model = new SurveyModel<>();
        this.context = context;
    }

    /**
     * 获取
     *
     * @param reqRes
     */
    @Override
    public void survey_object_list(PageReqRes reqRes) {
        model.survey_object_list(context,reqRes, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String o) {
                Gson gson = new Gson();
                // Parsed without a type token only to read the code and message; the data is
                // parsed separately below.
                ResultEntity resultEntity = gson.fromJson(o, ResultEntity.class);
                if(resultEntity.getCode() == 0){
                    Gson gson2 = new Gson();
                    // The TypeToken keeps the element type, so the view receives
                    // v_survey_objectEntity rows rather than generic maps.
                    List<v_survey_objectEntity> list = gson2.fromJson(getData(o), new TypeToken<List<v_survey_objectEntity>>(){}.getType());
                    mView.survey_object_list(list);
                }else {
                    // Only the toast is shown here; neither survey_object_list nor getError
                    // reaches the view.
                    ToastUtil.showShortToast(resultEntity.getMessage());
                }

            }

            @Override
            public void onError(Throwable e) {
                // The fragment's getError does not read the number, so the value passed here has
                // no effect there.
                mView.getError(1);
            }
        });
    }
}
