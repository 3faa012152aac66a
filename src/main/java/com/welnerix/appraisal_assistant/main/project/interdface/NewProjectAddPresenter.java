/*
 * Turns each request from the project-add screen into one call on a model object. When the model
 * delivers the reply as a string, Gson parses it into a ResultEntity, where code 0 means success.
 * On success the typed data, or the reply's message, goes to a matching mView callback. On any
 * other code the reply's message is shown as a short toast. Every model call takes the stored
 * context and mView.bindLifecycle(), so mView must be set before any method here runs. The six
 * model objects are built once per presenter and shared by all requests, and no method waits on
 * another's result.
 */
package com.welnerix.appraisal_assistant.main.project.interdface;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welnerix.appraisal_assistant.base.ObserverResponseListener;
import com.welnerix.appraisal_assistant.entitys.AppraiserProjectRecordEntity;
import com.welnerix.appraisal_assistant.entitys.DictEntity;
import com.welnerix.appraisal_assistant.entitys.DictListEntity;
import com.welnerix.appraisal_assistant.entitys.FileDownloadEntity;
import com.welnerix.appraisal_assistant.entitys.InvoiceEntity;
import com.welnerix.appraisal_assistant.entitys.ResultEntity;
import com.welnerix.appraisal_assistant.entitys.bizObjectList;
import com.welnerix.appraisal_assistant.main.home.entity.UpdateProjectType;
import com.welnerix.appraisal_assistant.main.project.entity.BankInfoRes;
import com.welnerix.appraisal_assistant.main.project.entity.enquiryEntity;
import com.welnerix.appraisal_assistant.main.survey.entity.SurveyPersonEntity;
import com.welnerix.appraisal_assistant.model.CommonModel;
import com.welnerix.appraisal_assistant.model.NewProjectModel;
import com.welnerix.appraisal_assistant.model.OfficeModel;
import com.welnerix.appraisal_assistant.model.ProjectModel;
import com.welnerix.appraisal_assistant.model.SystemModel;
import com.welnerix.appraisal_assistant.model.UploadModel;
import com.welnerix.appraisal_assistant.request.AddSurveyRes;
import com.welnerix.appraisal_assistant.request.BizProjectGenerateNoReqRes;
import com.welnerix.appraisal_assistant.request.BizProjectPaidMoneyReqRes;
import com.welnerix.appraisal_assistant.request.BizProjectReqRes;
import com.welnerix.appraisal_assistant.request.BizProjectStatusReqRes;
import com.welnerix.appraisal_assistant.request.ChargeCalculateReqRes;
import com.welnerix.appraisal_assistant.request.DeptReq;
import com.welnerix.appraisal_assistant.request.DeptUserRes;
import com.welnerix.appraisal_assistant.request.FileDownloadReq;
import com.welnerix.appraisal_assistant.request.GroupPersonnelUserReqRes;
import com.welnerix.appraisal_assistant.request.IdReqRes;
import com.welnerix.appraisal_assistant.request.KeywordReqRes;
import com.welnerix.appraisal_assistant.utils.StringUtils;
import com.welnerix.appraisal_assistant.utils.ToastUtil;
import com.welnerix.appraisal_assistant.weight.listDailog.ListItem;

import java.util.ArrayList;
import java.util.List;

public class NewProjectAddPresenter extends NewProjectAddContract.Presenter {
    /**
     * Set once in the constructor and passed as the first argument of every model call below.
     */
    private Context context;
    /**
     * Handles most calls here: add, edit, fetch, status, numbering, paid money, client and bank
     * lists, invoices, deletions, record history and project type.
     */
    private NewProjectModel model = new NewProjectModel();
    private ProjectModel projectModel = new ProjectModel();
    private UploadModel uploadModel = new UploadModel();
    /**
     * Serves the dictionary lookups, the project popup and the group personnel list.
     */
    private SystemModel systemModel = new SystemModel();
    private CommonModel commonModel = new CommonModel();
    private OfficeModel officeModel = new OfficeModel();

    public NewProjectAddPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void new_project_add(BizProjectReqRes req) {
        // The reply data is an enquiryEntity, which goes to new_project_add_ok. A network error
        // shows its message as a toast.
        model.new_project_add(context, req, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                // Passing a typed TypeToken makes Gson build the data as enquiryEntity, so the
                // cast below holds. A plain ResultEntity.class would leave the data as a generic
                // map instead.
                ResultEntity result = new Gson().fromJson(s, new TypeToken<ResultEntity<enquiryEntity>>() {
                }.getType());
                if (result.getCode() == 0) {
                    mView.new_project_add_ok((enquiryEntity) result.getData());
                } else {
                    ToastUtil.showShortToast(result.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {


                ToastUtil.showShortToast(e.getMessage());
            }
        });
    }

    @Override
    public void add_survey(AddSurveyRes addSurveyRes, bizObjectList item) {
        // The item argument is not sent to the server. It comes back with the created survey
        // object in add_survey_ok.
        model.add_survey(context, addSurveyRes, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                // The token types the data as bizObjectList.SurveyObjectDTO so that the cast in
                // the success branch matches what Gson built.
                ResultEntity result = new Gson().fromJson(s, new TypeToken<ResultEntity<bizObjectList.SurveyObjectDTO>>() {
                }.getType());
                if (result.getCode() == 0) {
                    mView.add_survey_ok((bizObjectList.SurveyObjectDTO) result.getData(), item);
                } else {
                    ToastUtil.showShortToast(result.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showShortToast(e.getMessage());
            }
        });
    }

    @Override
    public void get_dict_by_id(int id, boolean is_init) {
        // The reply is parsed twice: once with the raw ResultEntity class to read the code and
        // message, then again from getData(s) as a DictListEntity.
        systemModel.get_dict_by_id(context, id, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                try {
                    ResultEntity result = new Gson().fromJson(s, ResultEntity.class);
                    if (result.getCode() == 0) {
                        DictListEntity entity = new Gson().fromJson(getData(s), new TypeToken<DictListEntity>() {
                        }.getType());
                        // The entity is the same in both branches. True goes to get_dict_init_id
                        // and false goes to get_dict_by_id_ok.
                        if (is_init) {
                            mView.get_dict_init_id(entity);
                        } else {
                            mView.get_dict_by_id_ok(entity);
                        }
                    } else {
                        ToastUtil.showShortToast(result.getMessage());
                    }
                } catch (NullPointerException e) {
                    Log.d("error", String.valueOf(e));
                    ToastUtil.showShortToast("获取数据失败请重新请求");
                }
            }

            @Override
            public void onError(Throwable e) {


            }
        });
    }


    @Override
    public void project_edit(BizProjectReqRes res) {
        // Success hands only the reply's message to project_edit_ok, and the data is not parsed. A
        // network error is logged with tag "e" and no toast.
        model.project_edit(context, res, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                ResultEntity result = new Gson().fromJson(s, ResultEntity.class);
                if (result.getCode() == 0) {
                    mView.project_edit_ok(result.getMessage());
                } else {
                    ToastUtil.showShortToast(result.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {

                Log.w("e", String.valueOf(e.getMessage()));
            }
        });
    }

    @Override
    public void person_edit(BizProjectReqRes res, String type) {
        // On code 0, the data from getData(s) is parsed into a fresh BizProjectReqRes and passed
        // to the view.
        model.person_edit(context, res, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                ResultEntity result = new Gson().fromJson(s, ResultEntity.class);
                if (result.getCode() == 0) {
                    // The type is handed back unchanged.
                    BizProjectReqRes reqRes = new Gson().fromJson(getData(s), new TypeToken<BizProjectReqRes>() {
                    }.getType());
                    mView.person_edit_ok(reqRes, type);
                } else {
                    ToastUtil.showShortToast(result.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {

                Log.w("e", String.valueOf(e.getMessage()));
            }
        });
    }

    @Override
    public void get_dict(String type, String request_type) {
        // The dictionary type goes to the model. request_type only chooses which view callback
        // receives the parsed List<DictEntity>.
        systemModel.get_dict(context, type, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                ResultEntity resultEntity = new Gson().fromJson(s, ResultEntity.class);
                if (resultEntity.getCode() == 0) {
                    List<DictEntity> entity = new Gson().fromJson(getData(s), new TypeToken<List<DictEntity>>() {
                    }.getType());
                    // equals is called on request_type, so it must not be null. Only the exact
                    // string Charging_Standard goes to get_dict_type, and any other value goes to
                    // get_dict.
                    if (request_type.equals("Charging_Standard")) {
                        // type is passed through StringUtils.getString before it reaches the view,
                        // in both branches.
                        mView.get_dict_type(StringUtils.getString(type), entity);
                    } else {
                        mView.get_dict(StringUtils.getString(type), entity);
                    }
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
    public void get_project_popup(int id, String request_type) {
        // request_type is not sent. It is handed back with the parsed DictListEntity so that the
        // view receives both together.
        systemModel.get_project_popup(context, id, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                ResultEntity resultEntity = new Gson().fromJson(s, ResultEntity.class);
                if (resultEntity.getCode() == 0) {
                    DictListEntity entity = new Gson().fromJson(getData(s), new TypeToken<DictListEntity>() {
                    }.getType());
                    mView.get_project_popup_ok(entity, request_type);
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
    public void project_get(IdReqRes res) {
        // The reply data is parsed straight into a BizProjectReqRes through the typed token and
        // delivered to mView.project_get.
        model.project_get(context, res, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                try {
                    // Any exception from parsing or from the view callback is caught. A malformed
                    // reply therefore ends in a log line and a toast.
                    ResultEntity result = new Gson().fromJson(s, new TypeToken<ResultEntity<BizProjectReqRes>>() {
                    }.getType());
                    if (result.getCode() == 0) {

                        mView.project_get((BizProjectReqRes) result.getData());
                    } else {


                        ToastUtil.showShortToast(result.getMessage());
                    }
                } catch (Exception e) {
                    Log.d("error", e.getMessage());
                    ToastUtil.showShortToast("获取数据失败请重新请求");
                }


            }

            @Override
            public void onError(Throwable e) {


            }
        });
    }

    @Override
    public void project_survey_get(IdReqRes res) {
        // Parsing and error handling match project_get, but the request goes through
        // model.project_get_refresh and the result goes to mView.project_survey_get.
        model.project_get_refresh(context, res, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                try {
                    ResultEntity result = new Gson().fromJson(s, new TypeToken<ResultEntity<BizProjectReqRes>>() {
                    }.getType());
                    if (result.getCode() == 0) {

                        mView.project_survey_get((BizProjectReqRes) result.getData());
                    } else {


                        ToastUtil.showShortToast(result.getMessage());
                    }
                } catch (Exception e) {
                    Log.d("error", e.getMessage());
                    ToastUtil.showShortToast("获取数据失败请重新请求");
                }


            }

            @Override
            public void onError(Throwable e) {


            }
        });
    }

    @Override
    public void updatestatus(BizProjectStatusReqRes res) {
        // The reply data is ignored, and only the code matters here.
        model.updatestatus(context, res, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                ResultEntity result = new Gson().fromJson(s, ResultEntity.class);
                if (result.getCode() == 0) {
                    mView.update_status_ok();
                } else {
                    // A failure code is not toasted here. The numeric code and the message both go
                    // to update_status_err.
                    mView.update_status_err(result.getCode(), result.getMessage());
                }


            }

            @Override
            public void onError(Throwable e) {


            }
        });
    }

    @Override
    public void getBizSourceList() {
        // Fetches a list of strings and turns it into ListItem rows for the view.
        model.getbizsourcelist(context, this.mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                ResultEntity result = new Gson().fromJson(s, ResultEntity.class);
                if (result.getCode() == 0) {
                    // Null or empty strings are dropped. Each kept string fills both of the first
                    // two ListItem arguments, with false as the third. For example, ["A", "",
                    // null] gives one item built from "A".
                    List<String> list = new Gson().fromJson(getData(s), new TypeToken<List<String>>() {
                    }.getType());
                    List<ListItem> tagList = new ArrayList<>();
                    for (String tag : list) {
                        if (!TextUtils.isEmpty(tag)) {
                            tagList.add(new ListItem(tag, tag, false));
                        }
                    }
                    mView.getBizSourceList(tagList);
                } else {
                    ToastUtil.showShortToast(result.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {


            }
        });
    }


    @Override
    public void generateNo(BizProjectGenerateNoReqRes req) {
        // The reply data is a single string.
        model.generateNo(context, req, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                ResultEntity result = new Gson().fromJson(s, new TypeToken<ResultEntity<String>>() {
                }.getType());
                if (result.getCode() == 0) {
                    // req.getType() is read from the original request when the reply arrives, and
                    // it goes to the view with the generated string.
                    mView.generateNo((String) result.getData(), req.getType());

                } else {
                    ToastUtil.showShortToast(result.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {


            }
        });
    }

    @Override
    public void getChargeCalculate(ChargeCalculateReqRes req) {
        // The reply data is a list of strings typed through the token.
        commonModel.getChargeCalculate(context, req, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                ResultEntity result = new Gson().fromJson(s, new TypeToken<ResultEntity<List<String>>>() {
                }.getType());
                if (result.getCode() == 0) {
                    // Entries 0 and 1 of the list go to the view in that order, so a successful
                    // reply must carry at least two entries.
                    mView.getChargeCalculate(((List<String>) result.getData()).get(0), ((List<String>) result.getData()).get(1));

                } else {
                    ToastUtil.showShortToast(result.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {


            }
        });
    }

    @Override
    public void updateReceivableMoney(BizProjectPaidMoneyReqRes req) {
        // Calls the model's updatePaidMoney. The reply's string data goes to updateReceivableMoney
        // unchanged.
        model.updatePaidMoney(context, req, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                ResultEntity result = new Gson().fromJson(s, new TypeToken<ResultEntity<String>>() {
                }.getType());
                if (result.getCode() == 0) {
                    mView.updateReceivableMoney((String) result.getData());
                } else {
                    ToastUtil.showShortToast(result.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {


            }
        });
    }

    @Override
    public void getClientList() {
        // Works like getBizSourceList but calls model.getClientList and delivers to
        // mView.getClientList. Empty or null names are dropped the same way.
        model.getClientList(context, this.mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                ResultEntity result = new Gson().fromJson(s, ResultEntity.class);
                if (result.getCode() == 0) {
                    List<String> list = new Gson().fromJson(getData(s), new TypeToken<List<String>>() {
                    }.getType());
                    List<ListItem> tagList = new ArrayList<>();
                    for (String tag : list) {
                        if (!TextUtils.isEmpty(tag)) {
                            tagList.add(new ListItem(tag, tag, false));
                        }
                    }
                    mView.getClientList(tagList);
                } else {
                    ToastUtil.showShortToast(result.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {


            }
        });
    }

    @Override
    public void GetInvoiceList(KeywordReqRes res) {

    }

    @Override
    public void GetBankList(KeywordReqRes res) {
        // The third argument, false, is passed to the model as it is. The raw reply is written to
        // the debug log before it is parsed.
        model.GetBankList(context, res, false, this.mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                ResultEntity result = new Gson().fromJson(s, ResultEntity.class);
                Log.d("TAG", "GetInvoiceList: ===" + s);
                if (result.getCode() == 0) {
                    List<BankInfoRes> entity = new Gson().fromJson(getData(s), new TypeToken<List<BankInfoRes>>() {
                    }.getType());
                    // The whole bank list goes to getInvoiceList_ok only when it has at least one
                    // entry. An empty list makes no view call and shows no toast.
                    if (entity.size() > 0) {
                        mView.getInvoiceList_ok(entity);
                    }
                } else {


                    ToastUtil.showShortToast(result.getMessage());

                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showShortToast(e.getMessage());

            }

        });
    }

    @Override
    public void project_delete(IdReqRes res) {
        // Success delivers only the reply's message to project_delete_ok.
        model.project_Delete(context, res, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                ResultEntity result = new Gson().fromJson(s, ResultEntity.class);
                if (result.getCode() == 0) {
                    mView.project_delete_ok(result.getMessage());
                } else {
                    ToastUtil.showShortToast(result.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {


            }
        });
    }

    @Override
    public void delete_object(IdReqRes res) {
        // Calls the model's DeleteObject with the id and passes the reply's message to
        // delete_object_ok on success.
        model.DeleteObject(context, res, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                ResultEntity result = new Gson().fromJson(s, ResultEntity.class);
                if (result.getCode() == 0) {
                    mView.delete_object_ok(result.getMessage());
                } else {
                    ToastUtil.showShortToast(result.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {


            }
        });
    }

    @Override
    public void GetScanInvoiceList(KeywordReqRes res) {
        // Calls the model's GetInvoiceList with the keyword request and logs the raw reply.
        model.GetInvoiceList(context, res, this.mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                ResultEntity result = new Gson().fromJson(s, ResultEntity.class);
                Log.d("TAG", "GetInvoiceList: ===" + s);
                if (result.getCode() == 0) {
                    List<InvoiceEntity> entity = new Gson().fromJson(getData(s), new TypeToken<List<InvoiceEntity>>() {
                    }.getType());
                    // Only the first invoice of the list reaches the view. An empty list makes no
                    // call.
                    if (entity.size() > 0) {
                        mView.getInvoiceList_scan_ok(entity.get(0));
                    }
                } else {


                    ToastUtil.showShortToast(result.getMessage());

                }
            }

            @Override
            public void onError(Throwable e) {


            }
        });
    }

    @Override
    public void ReIssue(IdReqRes req) {
        // This is the only method that uses projectModel. The reply data is ignored and reIssue_ok
        // takes no arguments.
        projectModel.ReIssue(context, req, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                ResultEntity result = new Gson().fromJson(s, ResultEntity.class);
                if (result.getCode() == 0) {
                    mView.reIssue_ok();
                } else {
                    ToastUtil.showShortToast(result.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {


            }
        });
    }

    @Override
    public void refresh_line(IdReqRes res) {
        // Fetches the project's record list through get_record_list for the given id.
        model.get_record_list(context, res, this.mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                // The typed token builds the data as a list of AppraiserProjectRecordEntity, which
                // matches the cast on success.
                ResultEntity result = new Gson().fromJson(s, new TypeToken<ResultEntity<List<AppraiserProjectRecordEntity>>>() {
                }.getType());
                if (result.getCode() == 0) {
                    mView.refresh_line_success((List<AppraiserProjectRecordEntity>) result.getData());
                } else {
                    ToastUtil.showShortToast(result.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.w("e", String.valueOf(e.getMessage()));

            }
        });

    }

    @Override
    public void get_groupperson_list(GroupPersonnelUserReqRes req) {
        // The parsed List<SurveyPersonEntity> goes to the view as it is, without filtering.
        systemModel.get_groupperson_list(context, req, this.mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                ResultEntity resultEntity = new Gson().fromJson(s, ResultEntity.class);
                if (resultEntity.getCode() == 0) {
                    List<SurveyPersonEntity> entity = new Gson().fromJson(getData(s), new TypeToken<List<SurveyPersonEntity>>() {
                    }.getType());
                    mView.get_groupperson_list(entity);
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
    public void downloadFile(FileDownloadReq req) {
        // The data part of the reply is parsed into one FileDownloadEntity and given to the view.
        uploadModel.downloadFile(context, req, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                ResultEntity resultEntity = new Gson().fromJson(s, ResultEntity.class);
                if (resultEntity.getCode() == 0) {
                    FileDownloadEntity entity = new Gson().fromJson(getData(s), new TypeToken<FileDownloadEntity>() {
                    }.getType());
                    mView.downloadFile(entity);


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
    public void dept_user_list(DeptReq req, int type) {
        // type is not sent with the request. It is handed back with the user list so that
        // dept_user_list gets both.
        officeModel.dept_user_list(context, req, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                ResultEntity resultEntity = new Gson().fromJson(s, new TypeToken<ResultEntity<List<DeptUserRes>>>() {
                }.getType());
                if (resultEntity.getCode() == 0) {

                    mView.dept_user_list((List<DeptUserRes>) resultEntity.getData(), type);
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
    public void update_project_type(UpdateProjectType updateProjectType) {
        // Success passes the reply's message to the view. A network error is only logged with tag
        // "e".
        model.update_project_type(context, updateProjectType, this.mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                ResultEntity result = new Gson().fromJson(s, ResultEntity.class);
                if (result.getCode() == 0) {
                    mView.update_project_type_ok(result.getMessage());
                } else {
                    ToastUtil.showShortToast(result.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.w("e", String.valueOf(e.getMessage()));
            }
        });
    }
}
