/*
 * Connects the survey list screen to three models. Each public request method passes its request
 * object to ProjectModel, SurveyModel or SystemModel, along with the view's lifecycle binding, and
 * handles the reply in an anonymous listener. Each handled reply is a JSON string that is first
 * parsed into ResultEntity. A code of 0 means success: the payload is then parsed into a typed
 * entity or list and handed to one mView callback. Any other code shows the server's message as a
 * short toast. mView must be attached before a request method runs, because bindLifecycle is read
 * when the call is made.
 */
package com.welnerix.appraisal_assistant.main.survey;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welnerix.appraisal_assistant.base.ObserverResponseListener;
import com.welnerix.appraisal_assistant.entitys.ResultEntity;
import com.welnerix.appraisal_assistant.main.survey.entity.FiltrateEntity;
import com.welnerix.appraisal_assistant.main.survey.entity.HomeSurveyListEntity;
import com.welnerix.appraisal_assistant.main.survey.entity.SurveyPersonEntity;
import com.welnerix.appraisal_assistant.main.survey.entity.SurveySearchEntity;
import com.welnerix.appraisal_assistant.main.survey.entity.biz_object_list_Entity;
import com.welnerix.appraisal_assistant.model.ProjectModel;
import com.welnerix.appraisal_assistant.model.SurveyModel;
import com.welnerix.appraisal_assistant.model.SystemModel;
import com.welnerix.appraisal_assistant.request.BizProjectPersonnelReqRes;
import com.welnerix.appraisal_assistant.request.BizProjectReqRes;
import com.welnerix.appraisal_assistant.request.BizSurveyByReqRes;
import com.welnerix.appraisal_assistant.request.BizSurveyOrReqRes;
import com.welnerix.appraisal_assistant.request.GroupPersonnelUserReqRes;
import com.welnerix.appraisal_assistant.request.IdReqRes;
import com.welnerix.appraisal_assistant.request.PageReqRes;
import com.welnerix.appraisal_assistant.utils.ToastUtil;

import java.util.List;

/**
 * Implements the contract's presenter side. The three models are created once per presenter and
 * reused for every request it sends.
 */
public class SurveyListPresenter extends SurveyListContract.Presenter {
    private ProjectModel model=new ProjectModel();
    private SurveyModel surveyModel=new SurveyModel();
    private SystemModel systemModel=new SystemModel();
    /**
     * Kept only so it can be passed to each model call; the presenter does not use it itself.
     */
    private Context context;

    public SurveyListPresenter(Context context) {
        this.context=context;
    }

    @Override
    public void survey_list(PageReqRes reqRes) {


    }

    @Override
    public void home_survey_list(PageReqRes reqRes) {
        // Loads the home survey list. The page request goes to ProjectModel, and the result
        // reaches the view through home_survey_list or getError.
        model.home_survey_list(context, reqRes, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String message) {
                // Parsing into ResultEntity first gives access to the status code, message, count
                // and filter fields before the payload's own type is known.
                ResultEntity resultEntity = new Gson().fromJson(message, ResultEntity.class);
                if (resultEntity.getCode() == 0) {
                    // A TypeToken is needed here because List<HomeSurveyListEntity>.class cannot
                    // express the element type; without it Gson would produce generic maps instead
                    // of entities.
                    List<HomeSurveyListEntity> list= new Gson().fromJson(getData(message), new TypeToken<List<HomeSurveyListEntity>>() {
                    }.getType());
                    // The view receives the total count and the server's filterCustom value along
                    // with the rows, so it can update its filter and count display from the same
                    // reply.
                    mView.home_survey_list(list,resultEntity.getFilterCustom(),resultEntity.getCount());
                } else {
                    ToastUtil.showShortToast(resultEntity.getMessage());
                }
            }
            @Override
            public void onError(Throwable e) {
                // A transport or parsing failure is reported as code 1, the same code used by the
                // other list loads in this class.
                mView.getError(1);
            }
        });
    }

    @Override
    public void ReIssue(IdReqRes req) {
        // Asks ProjectModel to reissue the item identified by req. On success only the server's
        // message is passed on, via reIssue_ok.
        model.ReIssue(context,req, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String message) {
                ResultEntity resultEntity = new Gson().fromJson(message, ResultEntity.class);
                // Logs the raw reply under the tag "TAG" before the code is checked, so failed
                // replies are logged as well.
                Log.d("TAG", "ReRreview: ==="+message);
                if (resultEntity.getCode() == 0) {
                    mView.reIssue_ok(resultEntity.getMessage());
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
    public void search_list(PageReqRes reqRes, List<FiltrateEntity> filtrateEntityList) {

        // Unlike home_survey_list, this also sends the list of filter entries, so the server can
        // narrow the results by the user's chosen filters.
        model.search_list(context,reqRes,filtrateEntityList, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String message) {
                ResultEntity resultEntity = new Gson().fromJson(message, ResultEntity.class);
                if (resultEntity.getCode() == 0) {
                    List<BizProjectReqRes> list = new Gson().fromJson(getData(message), new TypeToken<List<BizProjectReqRes>>() {
                    }.getType());
                    // Uses the three-argument survey_list, so the view also gets filterCustom and
                    // the total count for the filtered search.
                    mView.survey_list(list,resultEntity.getFilterCustom(),resultEntity.getCount());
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

    @Override
    public void end_survey(IdReqRes req) {
        // Ends the survey identified by req. Success gives end_survey_ok the server's message
        // text, not a data payload.
        model.end_survey(context,req, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String message) {
                ResultEntity resultEntity = new Gson().fromJson(message, ResultEntity.class);
                if (resultEntity.getCode() == 0) {
                    mView.end_survey_ok(resultEntity.getMessage());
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
    public void search_object_list(PageReqRes reqRes) {
        // Loads business objects through ProjectModel.object_list and parses each row as
        // biz_object_list_Entity.
        model.object_list(context, reqRes, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String message) {
                ResultEntity resultEntity = new Gson().fromJson(message, ResultEntity.class);
                if (resultEntity.getCode() == 0) {
                    List<biz_object_list_Entity> list= new Gson().fromJson(getData(message), new TypeToken<List<biz_object_list_Entity>>() {
                    }.getType());
                    mView.biz_object_list(list,resultEntity.getFilterCustom(),resultEntity.getCount());
                } else {
                    // This is the only method that both toasts and forwards the server's own code
                    // to getError. For example, a reply with code 2 shows its message and then
                    // calls getError(2), while a transport failure calls getError(1). A server
                    // code of 1 therefore reaches the view the same way a transport failure does.
                    ToastUtil.showShortToast(resultEntity.getMessage());
                    mView.getError(resultEntity.getCode());
                }
            }
            @Override
            public void onError(Throwable e) {
                mView.getError(1);
            }
        });
    }
    @Override
    public void survey_search_list(PageReqRes reqRes) {
        // Calls the same model method as search_object_list, but reads the rows as
        // BizProjectReqRes.
        model.object_list(context, reqRes, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String message) {
                ResultEntity resultEntity = new Gson().fromJson(message, ResultEntity.class);
                if (resultEntity.getCode() == 0) {
                    List<BizProjectReqRes> list =   new Gson().fromJson(getData(message), new TypeToken<List<BizProjectReqRes>>() {
                    }.getType());
                   // The one-argument survey_list overload is used, so no count or filter value
                   // reaches the view from this reply.
                   mView.survey_list(list);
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
    public void updatesurveyby(BizSurveyByReqRes reqRes) {
        // Sends the updated survey-by assignment to SurveyModel.
        surveyModel.updatesurveyby(context, reqRes, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String message) {
                ResultEntity resultEntity = new Gson().fromJson(message, ResultEntity.class);
                if (resultEntity.getCode() == 0) {
                    // The data field is passed to the view as text via toString rather than being
                    // parsed into an entity. The view sees whatever Gson built for that field when
                    // it parsed ResultEntity.
                    mView.updatesurveyby_ok(resultEntity.getData().toString());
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
    public void update_surveyor(BizSurveyOrReqRes reqRes) {
        // Sends a change of surveyor to SurveyModel. The success path mirrors updatesurveyby,
        // handing the data field's text to update_surveyor_ok.
        surveyModel.update_surveyor(context,reqRes, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String message) {
                ResultEntity resultEntity = new Gson().fromJson(message, ResultEntity.class);
                if (resultEntity.getCode() == 0) {
                    mView.update_surveyor_ok(resultEntity.getData().toString());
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
    public void get_groupperson_list(GroupPersonnelUserReqRes reqRes) {
        // Fetches group personnel from SystemModel; on code 0 the rows are parsed as
        // SurveyPersonEntity for the view to choose from.
        systemModel.get_groupperson_list(context,reqRes, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String message) {
                ResultEntity resultEntity = new Gson().fromJson(message, ResultEntity.class);
                if (resultEntity.getCode() == 0) {
                    List<SurveyPersonEntity> list= new Gson().fromJson(getData(message), new TypeToken<List<SurveyPersonEntity>>() {
                    }.getType());
                    mView.get_groupperson_list(list);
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
    public void get_by_id(IdReqRes reqRes) {
        // Fetches one record by id. The payload is parsed as a single SurveySearchEntity object,
        // not a list.
        model.get_by_id(context,reqRes, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String message) {
                ResultEntity resultEntity = new Gson().fromJson(message, ResultEntity.class);
                if (resultEntity.getCode() == 0) {
                    SurveySearchEntity surveySearchEntity= new Gson().fromJson(getData(message), new TypeToken<SurveySearchEntity>() {
                    }.getType());
                    mView.get_by_id(surveySearchEntity);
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
        // Updates project personnel through ProjectModel and logs the raw reply under "TAG" before
        // parsing it.
        model.updatePersonnel(context,reqRes, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String message) {
                Log.d("TAG", "updatePersonnel:===== "+message);
                ResultEntity resultEntity = new Gson().fromJson(message, ResultEntity.class);
                if (resultEntity.getCode() == 0) {
                    // On success the data field's text goes to updateUI, so the view can refresh
                    // itself after the personnel change.
                    mView.updateUI(resultEntity.getData().toString());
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
