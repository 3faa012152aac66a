/*
 * Loads user, survey, case-list, evaluation and project data through three model objects and
 * passes the parsed results to the view. Each request method hands the model the context, the
 * view's bindLifecycle result and an anonymous listener. The listener parses the response string
 * with Gson into a ResultEntity. A code of 0 forwards the data to the matching mView callback; any
 * other code shows the server message as a short toast. Failures are handled per method: some
 * toast the throwable's message and others do nothing.
 */
package com.welnerix.appraisal_assistant.main.login;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welnerix.appraisal_assistant.base.ObserverResponseListener;
import com.welnerix.appraisal_assistant.entitys.CaseListEntity;
import com.welnerix.appraisal_assistant.entitys.ResultEntity;
import com.welnerix.appraisal_assistant.entitys.SurveyListEntity;
import com.welnerix.appraisal_assistant.main.my.entity.UserEntity;
import com.welnerix.appraisal_assistant.model.ProjectModel;
import com.welnerix.appraisal_assistant.model.SurveyModel;
import com.welnerix.appraisal_assistant.model.UserModel;
import com.welnerix.appraisal_assistant.request.BizProjectReqRes;
import com.welnerix.appraisal_assistant.request.EvaluationReqRes;
import com.welnerix.appraisal_assistant.request.IdReqRes;
import com.welnerix.appraisal_assistant.request.PageReqRes;
import com.welnerix.appraisal_assistant.utils.ToastUtil;

import java.util.List;

/**
 * Every request method calls mView.bindLifecycle before the request is sent, so a view must
 * already be attached to this presenter.
 */
public class FindPasswordPresenter extends FindPasswordContract.Presenter{
    /**
     * Passed unchanged into every model call.
     */
    private Context context;
    private UserModel userModel;
    private ProjectModel model;
    private SurveyModel surveyModel;
    /**
     * Each presenter builds its own model instances, so no model state is shared between
     * presenters.
     */
    public FindPasswordPresenter(Context context)
    {
        this.context=context;
        this.userModel=new UserModel();
        this.model=new ProjectModel();
        this.surveyModel=new SurveyModel();
    }
    @Override
    public void do_forget(String phone, String code, String password) {

    }

    @Override
    public void user_info(int user_id) {
        userModel.user_info(context, user_id, mView.<String>bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String result) {
                // The anonymous TypeToken subclass keeps the generic argument, so Gson builds a
                // UserEntity for the data field instead of a generic map; the raw ResultEntity
                // variable still needs the cast below.
                ResultEntity resultEntity = new Gson().fromJson(result, new TypeToken<ResultEntity<UserEntity>>() {
                }.getType());
                // Only code 0 counts as success. For example, code 1 with message "not found"
                // shows that message as a toast and makes no view callback.
                if (resultEntity.getCode() == 0) {
                    mView.user_info((UserEntity)resultEntity.getData());
                } else {
                    ToastUtil.showShortToast(resultEntity.getMessage());
                }
            }

            // Transport or parse failures end here, with no toast and no view callback.
            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void send_sms(String phone) {

    }

    @Override
    public void getById(int id) {
        surveyModel.method_get_id(context, id, mView.<String>bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String result) {
                // The data field is expected to be a JSON array, so it is parsed as a list of
                // SurveyListEntity.
                ResultEntity resultEntity = new Gson().fromJson(result, new TypeToken<ResultEntity<List<SurveyListEntity>>>() {
                }.getType());
                if (resultEntity.getCode() == 0) {
                    mView.getById((List<SurveyListEntity>) resultEntity.getData());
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
    public void getByType(int survey_id,int case_type) {
        surveyModel.get_by_type(context, survey_id, case_type, mView.<String>bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String result) {
                // Unlike getById, the data field is parsed as a single SurveyListEntity object
                // rather than a list.
                ResultEntity resultEntity = new Gson().fromJson(result, new TypeToken<ResultEntity<SurveyListEntity>>() {
                }.getType());
                if (resultEntity.getCode() == 0) {
                    mView.getByType((SurveyListEntity)resultEntity.getData());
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
    public void getCaseList(PageReqRes pageReqRes) {
        surveyModel.sys_case_list(context, pageReqRes, mView.<String>bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String result) {
                ResultEntity resultEntity = new Gson().fromJson(result, new TypeToken<ResultEntity<List<CaseListEntity>>>() {
                }.getType());
                if (resultEntity.getCode() == 0) {
                    mView.getCaseList((List<CaseListEntity>) resultEntity.getData());
                } else {
                    ToastUtil.showShortToast(resultEntity.getMessage());
                }
            }

            // This handler does show the failure, as a toast with the throwable's message.
            @Override
            public void onError(Throwable e) {
                ToastUtil.showShortToast(e.getMessage());
            }
        });
    }

    @Override
    public void method_edit(SurveyListEntity surveyListEntity, String flag) {
        surveyModel.method_edit(context, surveyListEntity, mView.<String>bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String result) {
                // Parsed with the raw class because only the code and message are read here; the
                // flag is echoed back so the view can tell which edit finished.
                ResultEntity resultEntity = new Gson().fromJson(result, ResultEntity.class);
                if (resultEntity.getCode() == 0) {
                    mView.editSuccess(flag);
                } else {
                    ToastUtil.showShortToast(resultEntity.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showShortToast(e.getMessage());
            }
        });
    }

    @Override
    public void get_evaluation(EvaluationReqRes evaluationReqRes, String flag) {
        surveyModel.get_evaluation(context, evaluationReqRes, mView.<String>bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String result) {
                // With the raw class, Gson reads data as a plain Object, so a JSON number becomes
                // a Double. For example, data 85 reaches the view as "85.0", and absent data
                // reaches it as "null".
                ResultEntity resultEntity = new Gson().fromJson(result, ResultEntity.class);
                if (resultEntity.getCode() == 0) {
                    // The flag is returned unchanged, so one view callback can serve several
                    // evaluation requests.
                    mView.get_evaluation(String.valueOf(resultEntity.getData()),flag);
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
    public void project_get(IdReqRes idReqRes) {
        model.project_get(context, idReqRes, mView.<String>bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String result) {
                ResultEntity resultEntity = new Gson().fromJson(result, new TypeToken<ResultEntity<BizProjectReqRes>>() {
                }.getType());
                if (resultEntity.getCode() == 0) {
                    // An exception thrown by the view callback or by the cast is logged under the
                    // tag "error" instead of reaching the response listener.
                    try{
                        mView.project_get((BizProjectReqRes)resultEntity.getData());
                    }catch (Exception e){
                        Log.d("error",e.getMessage());
                    }
                } else {
                    ToastUtil.showShortToast(resultEntity.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showShortToast(e.getMessage());
                ToastUtil.showShortToast(e.getMessage());
            }
        });
    }

    @Override
    public void project_survey_get(IdReqRes idReqRes) {
        // This uses a different model endpoint but delivers its result through the same view
        // method as project_get, with the same parsing and logging. The view therefore cannot tell
        // which of the two requests produced the data.
        model.project_survey_get(context, idReqRes, mView.<String>bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String result) {
                ResultEntity resultEntity = new Gson().fromJson(result, new TypeToken<ResultEntity<BizProjectReqRes>>() {
                }.getType());
                if (resultEntity.getCode() == 0) {
                    try{
                        mView.project_get((BizProjectReqRes)resultEntity.getData());
                    }catch (Exception e){
                        Log.d("error",e.getMessage());
                    }
                } else {
                    ToastUtil.showShortToast(resultEntity.getMessage());
                }
            }

            // Failures of this request show nothing and reach the view through no callback.
            @Override
            public void onError(Throwable e) {

            }
        });
    }
}
