/*
 * Fetches a page of survey history through SurveyModel and hands the parsed list to the attached
 * view. Gson parses the reply String twice: first as a ResultEntity to read the code, then, when
 * the code is 0, its data part as a list of SurveyListEntity. A non-zero code only shows the
 * message as a toast, and a failed request reports getError(1) to the view.
 */
package com.welnerix.appraisal_assistant.main.survey.entity;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welnerix.appraisal_assistant.base.ObserverResponseListener;
import com.welnerix.appraisal_assistant.entitys.ResultEntity;
import com.welnerix.appraisal_assistant.entitys.SurveyListEntity;
import com.welnerix.appraisal_assistant.main.survey.HistoryListContract;
import com.welnerix.appraisal_assistant.model.SurveyModel;
import com.welnerix.appraisal_assistant.request.HistoryPageReqRes;
import com.welnerix.appraisal_assistant.utils.ToastUtil;

import java.util.List;

public class HistoryListPresenter extends HistoryListContract.Presenter {

    private Context context;

    private SurveyModel surveyModel = new SurveyModel();

    public HistoryListPresenter(Context context) {

        this.context = context;

    }


    /**
     * 获取历史列表
     */
    @Override
    public void get_list(HistoryPageReqRes req) {
        // mView must already be attached, since the call reads its lifecycle binding up front and
        // the callbacks use it later.
        surveyModel.get_list(context, req, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                ResultEntity resultEntity = new Gson().fromJson(s, ResultEntity.class);
                if (resultEntity.getCode() == 0) {

                    List<SurveyListEntity> data = new Gson().fromJson(getData(s), new TypeToken<List<SurveyListEntity>>() {
                    }.getType());

                    // An empty keyword means a plain listing, so the total count goes along with
                    // it; a keyword search passes the list alone. getKeyword must not return null
                    // here.
                    if (req.getKeyword().equals("")) {
                        mView.get_list(data, resultEntity.getCount());
                    } else {
                        mView.get_list(data);
                    }
                } else {
                    ToastUtil.showShortToast(resultEntity.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.getError(1);
            }
        });
    }

}
