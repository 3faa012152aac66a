/*
 * Presenter for the new-project screen that sends two requests through the models and hands the
 * results to the view: loading a group's person list and updating project personnel. Each request
 * passes the context, the view's lifecycle transformer and a listener. The listener parses the
 * JSON reply into a ResultEntity and, on code 0, converts the data for the view; otherwise it
 * shows the server message in a toast. mView must already be attached when either method is
 * called, because bindLifecycle is read from it before the request starts.
 */
package com.welnerix.appraisal_assistant.main.project.interdface;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welnerix.appraisal_assistant.base.ObserverResponseListener;
import com.welnerix.appraisal_assistant.entitys.ResultEntity;
import com.welnerix.appraisal_assistant.main.survey.entity.SurveyPersonEntity;
import com.welnerix.appraisal_assistant.model.ProjectModel;
import com.welnerix.appraisal_assistant.model.SystemModel;
import com.welnerix.appraisal_assistant.request.BizProjectPersonnelReqRes;
import com.welnerix.appraisal_assistant.request.GroupPersonnelUserReqRes;
import com.welnerix.appraisal_assistant.utils.ToastUtil;

import java.lang.reflect.Type;
import java.util.List;

public class NewProjectPresenter extends NewProjectContract.Presenter {

    private SystemModel systemModel = new SystemModel<>();
    private ProjectModel model = new ProjectModel<>();

    private Context context;

    public NewProjectPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void get_groupperson_list(GroupPersonnelUserReqRes reqRes,int type) {
        // The type argument is not sent with the request. It is captured here and passed back
        // unchanged to the view, so the caller can tell which request a list answers.
        systemModel.get_groupperson_list(context, reqRes, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String result) {
                ResultEntity resultEntity = new Gson().fromJson(result, ResultEntity.class);
                if (resultEntity.getCode() == 0) {
                    // TypeToken keeps the generic List<SurveyPersonEntity> type that Gson needs to
                    // build typed elements, which a plain List.class would not give it.
                    Type userListType = new TypeToken<List<SurveyPersonEntity>>() {}.getType();
                    List<SurveyPersonEntity> userList = new Gson().fromJson(getData(result), userListType);
                    mView.get_groupperson_list(userList,type);
                } else {
                    ToastUtil.showShortToast(resultEntity.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    @Override
    public void updatePersonnel(BizProjectPersonnelReqRes reqRes) {
        model.updatePersonnel(context, reqRes, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String result) {
                Log.d("TAG", "updatePersonnel:===== " + result);
                ResultEntity resultEntity = new Gson().fromJson(result, ResultEntity.class);
                if (resultEntity.getCode() == 0) {
                    // The data field reaches the view only as its toString() text and is not
                    // parsed further.
                    mView.updatePersonnelSuccess(resultEntity.getData().toString());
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
