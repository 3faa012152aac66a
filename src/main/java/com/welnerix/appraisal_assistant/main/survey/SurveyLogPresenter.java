/*
 * Loads survey log entries: get_log_list passes the request and the view's lifecycle transformer
 * to a ProjectModel. It then parses the returned JSON string and either hands the decoded list to
 * the view or shows the server message as a short toast.
 */
package com.welnerix.appraisal_assistant.main.survey;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welnerix.appraisal_assistant.base.ObserverResponseListener;
import com.welnerix.appraisal_assistant.entitys.ResultEntity;
import com.welnerix.appraisal_assistant.main.survey.entity.SurveyLogEntity;
import com.welnerix.appraisal_assistant.model.ProjectModel;
import com.welnerix.appraisal_assistant.request.LogReqRes;
import com.welnerix.appraisal_assistant.utils.ToastUtil;

import java.util.List;

public class SurveyLogPresenter extends SurveyLogContract.Presenter{
  private Context context;
  private ProjectModel model;

  public SurveyLogPresenter(Context context) {
    model = new ProjectModel();
    this.context = context;
  }


  @Override
  public void get_log_list(LogReqRes req) {
    // bindLifecycle is called on mView at once, so a view must be attached before this method
    // runs.
    model.get_log_list(context, req, mView.bindLifecycle(), new ObserverResponseListener<String>() {
      @Override
      public void onNext(String s) {
        Gson gson = new Gson();
        ResultEntity result = gson.fromJson(s, ResultEntity.class);
        // A code of 0 is the only success case; any other code shows the message and leaves the
        // view unchanged.
        if (result.getCode() == 0){
         // The TypeToken keeps the generic List<SurveyLogEntity> type, which a class literal would
         // lose to erasure, so Gson builds SurveyLogEntity elements instead of generic maps.
         List<SurveyLogEntity> list  =  new Gson().fromJson(getData(s), new TypeToken<List<SurveyLogEntity>>() {}.getType());
         mView.get_log_list(list);
        }else {
          ToastUtil.showShortToast(result.getMessage());
        }
      }
      @Override
      public void onError(Throwable e) {

      }
    });

  }

}
