/*
 * Turns survey-map actions from a view into server calls and sends each reply back to that view.
 * Each public method hands its request to one of four model objects, along with the stored
 * context, a lifecycle transformer from mView and a listener. The listener parses the JSON string
 * with Gson and checks for code 0. On success it calls the matching view callback; otherwise it
 * shows the server message as a short toast. Replies are decoded in three ways: a list read again
 * from the text returned by getData, a typed ResultEntity payload, or the bare envelope whose
 * message alone is passed on.
 */
package com.welnerix.appraisal_assistant.main.survey;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welnerix.appraisal_assistant.base.ObserverResponseListener;
import com.welnerix.appraisal_assistant.entitys.ResultEntity;
import com.welnerix.appraisal_assistant.entitys.bizObjectList;
import com.welnerix.appraisal_assistant.main.survey.entity.HomeSurveyListEntity;
import com.welnerix.appraisal_assistant.main.survey.entity.bizSurveyByResReq;
import com.welnerix.appraisal_assistant.main.survey.entity.sys_attachmentEntity;
import com.welnerix.appraisal_assistant.main.survey.entity.sys_district_contentEntity;
import com.welnerix.appraisal_assistant.model.CommonModel;
import com.welnerix.appraisal_assistant.model.OfficeModel;
import com.welnerix.appraisal_assistant.model.SurveyModel;
import com.welnerix.appraisal_assistant.model.SystemModel;
import com.welnerix.appraisal_assistant.request.BaiDuMapAddressRes;
import com.welnerix.appraisal_assistant.request.BaiDuMapLocationReqRes;
import com.welnerix.appraisal_assistant.request.BizObjectReqRes;
import com.welnerix.appraisal_assistant.request.BizSurveyAreaConditionReqRes;
import com.welnerix.appraisal_assistant.request.BizSurveyLocaLatLngReqRes;
import com.welnerix.appraisal_assistant.request.BizSurveySignInReqRes;
import com.welnerix.appraisal_assistant.request.BizUpdateReportUserIdReqRes;
import com.welnerix.appraisal_assistant.request.DeptReq;
import com.welnerix.appraisal_assistant.request.DeptUserRes;
import com.welnerix.appraisal_assistant.request.DistrictContentLatlngReq;
import com.welnerix.appraisal_assistant.request.IdReqRes;
import com.welnerix.appraisal_assistant.request.SysAttachmentTypeReqRes;
import com.welnerix.appraisal_assistant.request.SysDictDataMapSearchReqRes;
import com.welnerix.appraisal_assistant.utils.ToastUtil;

import java.util.List;

public class SurveyMapPresenter extends SurveyMapContract.Presenter {

    /**
     * Each model is created per presenter and typed with String, so every listener receives the
     * raw JSON text and does its own Gson parsing.
     */
    private SurveyModel<String> model = new SurveyModel<>();
    private SystemModel<String> systemModel = new SystemModel<>();
    private CommonModel<String> commonModel = new CommonModel<>();
    private OfficeModel<String> officeModel = new OfficeModel<>();
    /**
     * Passed unchanged into every model call and held for the presenter's lifetime.
     */
    private Context context;

    public SurveyMapPresenter(Context context) {
        this.context = context;
    }

    /**
     * Fetches district content entries for a coordinate range. Two parses are needed. The first
     * reads only the envelope as a raw ResultEntity to test the code. The second reads the list
     * from the getData text, using a TypeToken because a generic List type cannot be named with a
     * class literal.
     */
    @Override
    public void getLatLngRangeData(DistrictContentLatlngReq req) {
        // mView.bindLifecycle() is called right here while the request is built, so the view must
        // already be attached when this method runs.
        systemModel.getLatLngRangeData(context, req, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String json) {
                ResultEntity resultEntity = new Gson().fromJson(json, ResultEntity.class);
                // Code 0 is the only success value; any other code, for example 1, skips the view
                // and toasts the server's message instead.
                if (resultEntity.getCode() == 0) {
                    String data = getData(json);
                    List<sys_district_contentEntity> result = new Gson().fromJson(data
                            , new TypeToken<List<sys_district_contentEntity>>() {
                            }.getType());
                    // The parsed list goes to the view as is; an empty JSON array gives the view
                    // an empty list.
                    mView.getLatLngRangeData(result);
                } else {
                    ToastUtil.showShortToast(resultEntity.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * Sends a local coordinate for a survey. Success carries no payload, so the view only gets a
     * no-argument confirmation.
     */
    @Override
    public void survey_add_lacal_latlng(BizSurveyLocaLatLngReqRes req) {
        model.survey_add_lacal_latlng(context, req, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String json) {
                ResultEntity resultEntity = new Gson().fromJson(json, ResultEntity.class);
                if (resultEntity.getCode() == 0) {
                    mView.survey_add_lacal_latlng_ok();
                } else {
                    ToastUtil.showShortToast(resultEntity.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * Signs in for a survey. As with the coordinate upload, only the envelope code is read and the
     * view gets a bare confirmation.
     */
    @Override
    public void survey_sign_in(BizSurveySignInReqRes req) {
        model.survey_sign_in(context, req, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String json) {
                ResultEntity resultEntity = new Gson().fromJson(json, ResultEntity.class);
                if (resultEntity.getCode() == 0) {
                    mView.survey_sign_in_ok();
                } else {
                    ToastUtil.showShortToast(resultEntity.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * Searches points of interest around a map location. The view receives a list of
     * SysDictDataMapSearchReqRes, decoded from the getData text the same way as the district
     * ranges.
     */
    @Override
    public void survey_poi_search(BaiDuMapLocationReqRes req) {
        model.survey_poi_search(context, req, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String json) {
                ResultEntity resultEntity = new Gson().fromJson(json, ResultEntity.class);
                if (resultEntity.getCode() == 0) {
                    String data = getData(json);
                    List<SysDictDataMapSearchReqRes> result = new Gson().fromJson(data
                            , new TypeToken<List<SysDictDataMapSearchReqRes>>() {
                            }.getType());
                    mView.survey_poi_search_data(result);
                } else {
                    ToastUtil.showShortToast(resultEntity.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * Uploads the whole list of area-condition rows in one request rather than one call per row.
     */
    @Override
    public void survey_poi_update(List<BizSurveyAreaConditionReqRes> list) {
        model.survey_poi_update(context, list, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String json) {
                ResultEntity resultEntity = new Gson().fromJson(json, ResultEntity.class);
                if (resultEntity.getCode() == 0) {
                    mView.survey_poi_update_ok();
                } else {
                    ToastUtil.showShortToast(resultEntity.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * Resolves an address for a coordinate. The envelope is parsed once with a generic TypeToken,
     * so getData() already returns a BaiDuMapAddressRes and no second parse is needed.
     */
    @Override
    public void get_address_by_latlng(BaiDuMapLocationReqRes req) {
        commonModel.get_address_by_latlng(context, req, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String json) {
                ResultEntity<BaiDuMapAddressRes> resultEntity = new Gson().
                        fromJson(json, new TypeToken<ResultEntity<BaiDuMapAddressRes>>() {
                        }.getType());
                if (resultEntity.getCode() == 0) {
                    mView.get_address_by_latlng(resultEntity.getData());
                } else {
                    ToastUtil.showShortToast(resultEntity.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * Loads content entries for one district id. The id goes straight to the model with no check
     * for zero or negative values.
     */
    @Override
    public void get_content_by_districtid(int districtid) {
        systemModel.get_content_by_districtid(context, districtid, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String json) {
                ResultEntity resultEntity = new Gson().fromJson(json, ResultEntity.class);
                if (resultEntity.getCode() == 0) {
                    String data = getData(json);
                    List<sys_district_contentEntity> result = new Gson().fromJson(data
                            , new TypeToken<List<sys_district_contentEntity>>() {
                            }.getType());
                    mView.get_content_by_districtid(result);
                } else {
                    ToastUtil.showShortToast(resultEntity.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * Lists attachment templates of the requested type, decoded as sys_attachmentEntity items
     * through getData.
     */
    @Override
    public void getTemplateListByType(SysAttachmentTypeReqRes req) {
        systemModel.getTemplateListByType(context, req, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String json) {
                ResultEntity resultEntity = new Gson().fromJson(json, ResultEntity.class);
                if (resultEntity.getCode() == 0) {
                    String data = getData(json);
                    List<sys_attachmentEntity> result = new Gson().fromJson(data
                            , new TypeToken<List<sys_attachmentEntity>>() {
                            }.getType());
                    mView.getTemplateListByType(result);
                } else {
                    ToastUtil.showShortToast(resultEntity.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * Loads a business object by id as a typed bizObjectList payload.
     */
    @Override
    public void survey_get_id(IdReqRes req) {
        model.survey_get_id(context, req, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String json) {
                ResultEntity<bizObjectList> resultEntity = new Gson().
                        fromJson(json, new TypeToken<ResultEntity<bizObjectList>>() {
                        }.getType());
                if (resultEntity.getCode() == 0) {
                    mView.survey_get_id_success(resultEntity.getData());
                } else {
                    ToastUtil.showShortToast(resultEntity.getMessage());
                }
            }

            // Here a failure reported to onError is shown to the user by toasting the throwable's
            // message.
            @Override
            public void onError(Throwable e) {
                ToastUtil.showShortToast(e.getMessage());
            }
        });
    }

    /**
     * Submits the survey with a report-user update request. Success is a bare confirmation, and
     * onError failures are toasted as in survey_get_id.
     */
    @Override
    public void submitSurvey(BizUpdateReportUserIdReqRes req) {
        model.submitSurvey(context, req, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String json) {
                ResultEntity resultEntity = new Gson().fromJson(json, ResultEntity.class);
                if (resultEntity.getCode() == 0) {
                    mView.submitSurvey_ok();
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

    /**
     * Edits a business object and passes the returned HomeSurveyListEntity to the view. The
     * presenter method is edit_object, but the model method it calls is EditObject.
     */
    @Override
    public void edit_object(BizObjectReqRes req) {
        model.EditObject(context, req, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String json) {
                ResultEntity<HomeSurveyListEntity> resultEntity = new Gson().
                        fromJson(json, new TypeToken<ResultEntity<HomeSurveyListEntity>>() {
                        }.getType());
                if (resultEntity.getCode() == 0) {
                    mView.edit_object_success(resultEntity.getData());
                } else {
                    ToastUtil.showShortToast(resultEntity.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * Deletes a survey by id. On success the view receives the server's message text, not a data
     * payload.
     */
    @Override
    public void biz_survey_delete(IdReqRes req) {
        model.biz_survey_delete(context, req, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String json) {
                ResultEntity resultEntity = new Gson().fromJson(json, ResultEntity.class);
                if (resultEntity.getCode() == 0) {
                    mView.biz_survey_delete_success(resultEntity.getMessage());
                } else {
                    ToastUtil.showShortToast(resultEntity.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * Lists the users of a department. The TypeToken nests List<DeptUserRes> inside ResultEntity,
     * so getData() yields the typed list directly.
     */
    @Override
    public void dept_user_list(DeptReq req) {
        officeModel.dept_user_list(context, req, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String json) {
                ResultEntity<List<DeptUserRes>> resultEntity = new Gson().
                        fromJson(json, new TypeToken<ResultEntity<List<DeptUserRes>>>() {
                        }.getType());
                if (resultEntity.getCode() == 0) {
                    mView.dept_user_list(resultEntity.getData());
                } else {
                    ToastUtil.showShortToast(resultEntity.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * Requests a resurvey by id and, like delete, forwards the server's message to the view on
     * success.
     */
    @Override
    public void resurvey(IdReqRes req) {
        model.resurvey(context, req, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String json) {
                ResultEntity resultEntity = new Gson().fromJson(json, ResultEntity.class);
                if (resultEntity.getCode() == 0) {
                    mView.resurvey_ok(resultEntity.getMessage());
                } else {
                    ToastUtil.showShortToast(resultEntity.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * Creates a survey from a bizSurveyByResReq and forwards the success message to the view.
     */
    @Override
    public void biz_survey_add(bizSurveyByResReq req) {
        model.biz_survey_add(context, req, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String json) {
                ResultEntity resultEntity = new Gson().fromJson(json, ResultEntity.class);
                if (resultEntity.getCode() == 0) {
                    mView.biz_survey_add_success(resultEntity.getMessage());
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
