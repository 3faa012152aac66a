/*
 * Loads one survey object's details for the info screen. survey_object_data sends the id to
 * SurveyModel together with the view's lifecycle transformer. The JSON reply is parsed into a
 * ResultEntity whose data is a biz_survey_objectEntity. Code 0 hands that entity to the view, and
 * any other code shows the reply's message as a short toast. mView must be attached before the
 * call because its transformer is read at once.
 */
package com.welnerix.appraisal_assistant.main.survey;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welnerix.appraisal_assistant.base.ObserverResponseListener;
import com.welnerix.appraisal_assistant.entitys.ResultEntity;
import com.welnerix.appraisal_assistant.main.survey.entity.biz_survey_objectEntity;
import com.welnerix.appraisal_assistant.model.SurveyModel;
import com.welnerix.appraisal_assistant.utils.ToastUtil;

public class SurveyObjectInfoPresenter extends SurveyObjectInfoContract.Presenter {

    private SurveyModel model;
    private Context context;

    public SurveyObjectInfoPresenter(Context context) {
        // One model per presenter; every request goes through it with the context stored beside
        // it.
        model = new SurveyModel<>();
        this.context = context;
    }

    @Override
    public void survey_object_data(int survey_object_id) {
        model.survey_object_data(context, survey_object_id, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String o) {
                Gson gson = new Gson();
                // The TypeToken carries the generic argument so Gson builds data as
                // biz_survey_objectEntity; without it the cast below would meet a generic map and
                // fail.
                ResultEntity resultEntity = gson.fromJson(o, new TypeToken<ResultEntity<biz_survey_objectEntity>>(){}.getType());
                if(resultEntity.getCode()==0){
                    mView.survey_object_data((biz_survey_objectEntity)resultEntity.getData());
                }else {
                    // On a non-zero code only the toast appears; the view receives nothing.
                    ToastUtil.showShortToast(resultEntity.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }
}
