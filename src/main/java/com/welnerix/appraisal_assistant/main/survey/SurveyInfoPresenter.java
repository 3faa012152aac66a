/*
 * Connects the survey-info screen to the server. Each method hands a request object to one of the
 * model classes, along with the stored Context, a lifecycle binding taken from mView, and a
 * listener that receives the raw JSON reply as a String. The listener parses that reply with Gson
 * into a ResultEntity. A code of 0 counts as success and forwards data or the message to a
 * matching mView callback; any other code shows the server message in a short toast. Apart from
 * the context and the model instances, nothing is shared between calls, so the methods can run in
 * any order.
 */
package com.welnerix.appraisal_assistant.main.survey;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welnerix.appraisal_assistant.base.ObserverResponseListener;
import com.welnerix.appraisal_assistant.entitys.DictEntity;
import com.welnerix.appraisal_assistant.entitys.ResultEntity;
import com.welnerix.appraisal_assistant.main.project.entity.BaseFieldEntity;
import com.welnerix.appraisal_assistant.main.project.entity.CopyObjectFieldRes;
import com.welnerix.appraisal_assistant.main.project.entity.ObjectFieldRes;
import com.welnerix.appraisal_assistant.main.survey.entity.SurveyPersonEntity;
import com.welnerix.appraisal_assistant.main.survey.entity.bizSurveyByResReq;
import com.welnerix.appraisal_assistant.main.survey.entity.biz_object_son_entity;
import com.welnerix.appraisal_assistant.main.survey.entity.sys_field_configEntity;
import com.welnerix.appraisal_assistant.model.CommonModel;
import com.welnerix.appraisal_assistant.model.OfficeModel;
import com.welnerix.appraisal_assistant.model.SurveyModel;
import com.welnerix.appraisal_assistant.model.SystemModel;
import com.welnerix.appraisal_assistant.request.BizSurveyByReqRes;
import com.welnerix.appraisal_assistant.request.BizSurveyReqRes;
import com.welnerix.appraisal_assistant.request.BizSurveySignInReqRes;
import com.welnerix.appraisal_assistant.request.BizUpdateReportUserIdReqRes;
import com.welnerix.appraisal_assistant.request.DeptReq;
import com.welnerix.appraisal_assistant.request.DeptUserRes;
import com.welnerix.appraisal_assistant.request.GroupPersonnelUserReqRes;
import com.welnerix.appraisal_assistant.request.IdReqRes;
import com.welnerix.appraisal_assistant.request.KeywordReqRes;
import com.welnerix.appraisal_assistant.request.keywordReq;
import com.welnerix.appraisal_assistant.utils.ToastUtil;

import java.util.List;

public class SurveyInfoPresenter extends SurveyInfoContract.Presenter {
    /**
     * model and surveyModel are separate SurveyModel instances: copy_object_field, edit_object_son
     * and updatesurveyby go through surveyModel, and every other survey call goes through model.
     */
    private SurveyModel model = new SurveyModel();
    /**
     * Used only by dept_user_list.
     */
    private OfficeModel officeModel=new OfficeModel<>();
    private SurveyModel surveyModel=new SurveyModel<>();
    /**
     * Serves dictionary lookups, field configurations and group personnel lists.
     */
    private SystemModel systemModel = new SystemModel();
    /**
     * Passed as the first argument to every model call, so it must stay valid for as long as
     * requests can still be in flight.
     */
    private Context context;
    /**
     * Used only by get_realize_cost.
     */
    private CommonModel commonModel = new CommonModel();

    public SurveyInfoPresenter(Context context) {
        this.context = context;
    }

    /**
     * Loads the users of a department and hands the typed list to the view.
     */
    @Override
    public void dept_user_list(DeptReq keyword) {
        officeModel.dept_user_list(context,keyword,mView.<ResultEntity<List<DeptUserRes>>>bindLifecycle(),new ObserverResponseListener<String>() {
            @Override
            public void onNext(String jsonString) {
                Gson gson = new Gson();
                // The anonymous TypeToken subclass keeps the full generic type at runtime, so Gson
                // builds DeptUserRes objects inside the list; parsing with ResultEntity.class
                // alone would leave the data without that element type.
                ResultEntity<List<DeptUserRes>> ResultEntity = gson.fromJson(jsonString, new TypeToken<ResultEntity<List<DeptUserRes>>>() {}.getType());
                // A code of 0 is the success marker for every reply in this class; any other value
                // is treated as a server-side refusal whose message is shown to the user.
                if (ResultEntity.getCode() == 0) {
                    mView.dept_user_list(ResultEntity.getData());
                } else {
                    ToastUtil.showShortToast(ResultEntity.getMessage());
                }
            }

            // Transport errors are swallowed here, as in most listeners below, so the view
            // receives no callback and no toast when the request itself fails.
            @Override
            public void onError(Throwable t) {

            }
        });
    }

    @Override
    public void copy_object_field(CopyObjectFieldRes copyObjectFieldRes) {
     // Parses the reply twice: first as a raw ResultEntity only to read the code, then, on
     // success, converts the result of getData(jsonString) into a typed field list.
     surveyModel.copy_object_field(context,copyObjectFieldRes,mView.bindLifecycle(),new ObserverResponseListener<String>(){

         @Override
         public void onNext( String jsonString) {
             ResultEntity ResultEntity = new Gson().fromJson(jsonString, ResultEntity.class);
             if (ResultEntity.getCode() == 0) {
                 Gson gson = new Gson();
                 // The TypeToken is needed because a plain List.class would not tell Gson to build
                 // BaseFieldEntity elements.
                 List<BaseFieldEntity> baseFieldEntityList = gson.fromJson(getData(jsonString), new TypeToken<List<BaseFieldEntity>>() {
                 }.getType());
                 mView.copy_object_field_success(baseFieldEntityList);
             } else {
                 ToastUtil.showShortToast(ResultEntity.getMessage());
             }
         }

         @Override
         public void onError(Throwable t) {

         }
     });
    }

    /**
     * 编辑对象的房间信息
     * @param biz_object_son_entity
     */
    @Override
    public void edit_object_son(biz_object_son_entity biz_object_son_entity)
    {
        // On success the view only receives the server message; no updated room data is read from
        // the reply.
        surveyModel.edit_object_son(context,biz_object_son_entity,mView.bindLifecycle(),new ObserverResponseListener<String>(){

            @Override
            public void onNext( String jsonString) {
                ResultEntity ResultEntity = new Gson().fromJson(jsonString, ResultEntity.class);
                if (ResultEntity.getCode() == 0) {
                    mView.edit_object_son_success(ResultEntity.getMessage());
                } else {
                    ToastUtil.showShortToast(ResultEntity.getMessage());
                }
            }

            @Override
            public void onError(Throwable t) {

            }
        });
    }

    /**
     * 获取单个房间信息
     *
     * @param keyword
     */
    @Override
    public void survey_get_no(keywordReq keyword) {
        // Requests go through survey_get_fy and results come back through survey_fy_get, with the
        // data parsed as a single BizSurveyReqRes rather than a list.
        model.survey_get_fy(context, keyword, mView.<ResultEntity<BizSurveyReqRes>>bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String jsonString) {
                Gson gson = new Gson();
                ResultEntity<BizSurveyReqRes> ResultEntity = gson.fromJson(jsonString, new TypeToken<ResultEntity<BizSurveyReqRes>>() {}.getType());
                if (ResultEntity.getCode() == 0) {
                    mView.survey_fy_get(ResultEntity.getData());
                } else {
                    ToastUtil.showShortToast(ResultEntity.getMessage());
                }
            }

            @Override
            public void onError(Throwable t) {

            }
        });
    }

    /**
     * 编辑对象概述，房屋信息，土地信息
     * @param object_field
     */
    @Override
    public void edit_object_field(ObjectFieldRes  object_field) {
        // The reply is parsed with a list type, but on success only the message is passed on, so
        // the list content is never used here.
        model.edit_object_field(context, object_field, mView.<ResultEntity<List<ObjectFieldRes>>>bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String jsonString) {
                Gson gson = new Gson();
                ResultEntity<List<ObjectFieldRes>> ResultEntity = gson.fromJson(jsonString, new TypeToken<ResultEntity<List<ObjectFieldRes>>>() {}.getType());
                if (ResultEntity.getCode() == 0) {
                    mView.edit_object_field_success(ResultEntity.getMessage());
                } else {
                    ToastUtil.showShortToast(ResultEntity.getMessage());
                }
            }

            @Override
            public void onError(Throwable t) {

            }
        });
    }

    /**
     * 新增房产信息
     *
     * @param bizSurveyByResReq
     */
    @Override
    public void biz_survey_add(bizSurveyByResReq bizSurveyByResReq) {
        // Only the code and message of the reply are read; the view learns of success through the
        // message string.
        model.biz_survey_add(context, bizSurveyByResReq, mView.<ResultEntity<List<bizSurveyByResReq>>>bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String jsonString) {
                ResultEntity ResultEntity = new Gson().fromJson(jsonString, ResultEntity.class);
                if (ResultEntity.getCode() == 0) {
                    mView.biz_survey_add_success(ResultEntity.getMessage());
                } else {
                    ToastUtil.showShortToast(ResultEntity.getMessage());
                }
            }

            @Override
            public void onError(Throwable t) {

            }
        });
    }

    /**
     * 删除房产信息
     *
     * @param idReq
     */
    @Override
    public void biz_survey_delete(IdReqRes idReq) {
        // Same flow as the add call: a raw parse for the code, then the message goes to
        // biz_survey_delete_success.
        model.biz_survey_delete(context, idReq, mView.<ResultEntity<List<IdReqRes>>>bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String jsonString) {
                ResultEntity ResultEntity = new Gson().fromJson(jsonString, ResultEntity.class);
                if (ResultEntity.getCode() == 0) {
                    mView.biz_survey_delete_success(ResultEntity.getMessage());
                } else {
                    ToastUtil.showShortToast(ResultEntity.getMessage());
                }
            }

            @Override
            public void onError(Throwable t) {

            }
        });
    }

    /**
     * 获取信息
     * @param keyword
     */
    @Override
    public void project_info(IdReqRes keyword) {
        // Parses the data as one BizSurveyReqRes and delivers it through survey_get, not through
        // survey_fy_get.
        model.project_info(context, keyword, mView.<ResultEntity<List<BizSurveyReqRes>>>bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String jsonString) {
                Gson gson = new Gson();
                ResultEntity<BizSurveyReqRes> ResultEntity = gson.fromJson(jsonString, new TypeToken<ResultEntity<BizSurveyReqRes>>() {}.getType());
                if (ResultEntity.getCode() == 0) {
                    mView.survey_get(ResultEntity.getData());
                } else {
                    ToastUtil.showShortToast(ResultEntity.getMessage());
                }
            }

            @Override
            public void onError(Throwable t) {

            }
        });
    }

    /**
     * 重新查勘
     * @param keyword
     */
    @Override
    public void resurvey(IdReqRes keyword) {
        // Success is reported to the view through resurvey_ok with the server message; no survey
        // data is read from the reply.
        model.resurvey(context, keyword, mView.<ResultEntity<List<BizSurveyReqRes>>>bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String jsonString) {
                ResultEntity ResultEntity = new Gson().fromJson(jsonString, ResultEntity.class);
                if (ResultEntity.getCode() == 0) {
                    mView.resurvey_ok(ResultEntity.getMessage());
                } else {
                    ToastUtil.showShortToast(ResultEntity.getMessage());
                }
            }

            @Override
            public void onError(Throwable t) {

            }
        });
    }

    /**
     * Submits a sign-in for a survey and, on success, returns the original request to the view.
     */
    @Override
    public void survey_sign_in(BizSurveySignInReqRes req) {
        model.survey_sign_in(context, req, mView.<ResultEntity<List<BizSurveyReqRes>>>bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String jsonString) {
                ResultEntity ResultEntity = new Gson().fromJson(jsonString, ResultEntity.class);
                if (ResultEntity.getCode() == 0) {
                    // The view gets back the same request object it sent, so it can update itself
                    // from the local values; the response data is not read.
                    mView.survey_sign_in_ok(req);
                } else {
                    ToastUtil.showShortToast(ResultEntity.getMessage());
                }
            }

            @Override
            public void onError(Throwable t) {

            }
        });
    }

    /*联系人信息提交*/
    @Override
    public void survey_add(BizSurveyReqRes BizSurveyReqRes) {
        // On success the view is told only that the save worked; it receives no message or data.
        model.survey_add(context, BizSurveyReqRes, mView.<ResultEntity<List<DeptReq>>>bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String jsonString) {
                ResultEntity ResultEntity = new Gson().fromJson(jsonString, ResultEntity.class);
                if (ResultEntity.getCode() == 0) {
                    mView.survey_add_ok();
                } else {
                    ToastUtil.showShortToast(ResultEntity.getMessage());
                }
            }

            @Override
            public void onError(Throwable t) {

            }
        });
    }

    /**
     * Fetches dictionary entries for a keyword and tags the result with the id of the view that
     * asked for it.
     */
    @Override
    public void get_dict(String keyword,int ViewId) {
        // ViewId is captured by the listener and passed back unchanged, so with two calls such as
        // get_dict(k1, 1) and get_dict(k2, 2) each list arrives with its own id, whatever order
        // the replies come in.
        systemModel.get_dict(context, keyword, mView.<ResultEntity<List<DictEntity>>>bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String jsonString) {
                ResultEntity ResultEntity = new Gson().fromJson(jsonString, ResultEntity.class);
                if (ResultEntity.getCode() == 0) {
                    // A NullPointerException from parsing or from the view call is caught and
                    // logged under the tag "error"; in that case the view gets no list and the
                    // user sees no toast.
                    try
                    {
                        Gson gson = new Gson();
                        List<DictEntity> followList  = gson.fromJson(getData(jsonString), new TypeToken<List<DictEntity>>() {}.getType());
                        mView.get_dict(ViewId,followList);
                    }
                    catch (NullPointerException e)
                    {
                      Log.d("error",e.getMessage());
                    }
                } else {
                    ToastUtil.showShortToast(ResultEntity.getMessage());
                }
            }

            @Override
            public void onError(Throwable t) {

            }
        });
    }

    /**
     * Asks for a realization cost and hands it to the view as text.
     */
    @Override
    public void get_realize_cost(KeywordReqRes keywordReq) {
        commonModel.get_realize_cost(context, keywordReq, mView.<ResultEntity>bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String jsonString) {
                ResultEntity ResultEntity = new Gson().fromJson(jsonString, ResultEntity.class);
                if (ResultEntity.getCode() == 0) {
                    // The data is read from a raw ResultEntity, so whatever object Gson built for
                    // it is turned into a String with toString before it reaches the view.
                    mView.get_realize_cost(ResultEntity.getData().toString());
                } else {
                    ToastUtil.showShortToast(ResultEntity.getMessage());
                }
            }
            @Override
            public void onError(Throwable t) {
            }
        });
    }

    /**
     * Loads field configuration entries for a dictionary data id.
     */
    @Override
    public void fieldconfig_get_list_by_dictdataid(int dictdataid) {
        // Logs the requested id at warn level before sending, which makes each request visible in
        // logcat.
        Log.w("by_dictdataid_param",""+dictdataid);
        systemModel.fieldconfig_get_list_by_dictdataid(context, dictdataid, mView.<ResultEntity<List<sys_field_configEntity>>>bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String jsonString) {
                ResultEntity ResultEntity = new Gson().fromJson(jsonString, ResultEntity.class);
                if (ResultEntity.getCode() == 0) {
                    Gson gson = new Gson();
                    List<sys_field_configEntity> followList = gson.fromJson(getData(jsonString), new TypeToken<List<sys_field_configEntity>>() {
                    }.getType());
                    mView.field_config_data(followList);
                } else {
                    ToastUtil.showShortToast(ResultEntity.getMessage());
                }
            }

            @Override
            public void onError(Throwable t) {

            }
        });
    }

    /**
     * Updates survey data and, on success, sends the returned data to the view as a String.
     */
    @Override
    public void updatesurveyby(BizSurveyByReqRes bizSurveyByReqRes) {
        surveyModel.updatesurveyby(context, bizSurveyByReqRes,mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String jsonString) {
                ResultEntity ResultEntity = new Gson().fromJson(jsonString, ResultEntity.class);
                if (ResultEntity.getCode() == 0) {
                    mView.updatesurveyby_ok(ResultEntity.getData().toString());
                } else {
                    ToastUtil.showShortToast(ResultEntity.getMessage());
                }
            }
            @Override
            public void onError(Throwable t) {
                // This is the only listener in the class whose onError shows a message: the
                // throwable's message appears as a toast.
                ToastUtil.showShortToast(t.getMessage());
            }
        });
    }

    /**
     * Loads group personnel and returns them to the view together with the caller's type.
     */
    @Override
    public void get_groupperson_list(GroupPersonnelUserReqRes req, int type) {
        systemModel.get_groupperson_list(context, req, mView.<ResultEntity<List<SurveyPersonEntity>>>bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String jsonString) {
                ResultEntity ResultEntity = new Gson().fromJson(jsonString, ResultEntity.class);
                if (ResultEntity.getCode() == 0) {
                    Gson gson = new Gson();
                    List<SurveyPersonEntity> PersonList = gson.fromJson(getData(jsonString), new TypeToken<List<SurveyPersonEntity>>() {
                    }.getType());
                    // type is passed back unchanged, as ViewId is in get_dict, so the view can
                    // tell which request this list answers.
                    mView.get_groupperson_list(PersonList,type);
                } else {
                    ToastUtil.showShortToast(ResultEntity.getMessage());
                }
            }

            @Override
            public void onError(Throwable t) {

            }
        });
    }

    /**
     * Submits the survey and leaves every outcome to the view rather than showing a toast here.
     */
    @Override
    public void submitSurvey(BizUpdateReportUserIdReqRes req) {
        model.submitSurvey(context,
                req,
                mView.bindLifecycle(),
                new ObserverResponseListener<String>() {
            @Override
            public void onNext(String str) {
                ResultEntity ResultEntity = new Gson().fromJson(str, ResultEntity.class);
                if (ResultEntity.getCode() == 0) {
                    mView.submitSurvey_ok();
                } else {
                    // On failure the numeric code and message both go to the view, so it can act
                    // differently on specific codes; unlike the other methods, nothing is toasted
                    // here.
                    mView.submitSurvey_err(ResultEntity.getCode(),ResultEntity.getMessage());
                }
            }

            @Override
            public void onError(Throwable t) {

            }
        });
    }


}
