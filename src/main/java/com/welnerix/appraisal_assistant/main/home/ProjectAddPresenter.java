/*
 * Connects a view to five network models for creating, editing and managing projects, their
 * attachments, invoices, money and lookup lists. Each public method starts one request by passing
 * the stored Context, a request object and mView.bindLifecycle() to a model, along with a listener
 * whose onNext receives the raw JSON reply as a string. The reply is read into ResultEntity, where
 * code 0 counts as success. On success the data part is parsed with Gson into the expected type
 * and handed to one matching mView callback; other codes mostly show the server message as a short
 * toast. The presenter keeps no state between calls apart from its models and context, so each
 * reply is handled on its own.
 */
package com.welnerix.appraisal_assistant.main.home;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welnerix.appraisal_assistant.base.ObserverResponseListener;
import com.welnerix.appraisal_assistant.entitys.DictEntity;
import com.welnerix.appraisal_assistant.entitys.DictListEntity;
import com.welnerix.appraisal_assistant.entitys.FileDownloadEntity;
import com.welnerix.appraisal_assistant.entitys.InvoiceEntity;
import com.welnerix.appraisal_assistant.entitys.ProjectAttachmentEntity;
import com.welnerix.appraisal_assistant.entitys.ResultEntity;
import com.welnerix.appraisal_assistant.main.home.entity.UpdateProjectType;
import com.welnerix.appraisal_assistant.main.management.entity.UploadMd5Entity;
import com.welnerix.appraisal_assistant.main.survey.entity.SurveyPersonEntity;
import com.welnerix.appraisal_assistant.model.CommonModel;
import com.welnerix.appraisal_assistant.model.OfficeModel;
import com.welnerix.appraisal_assistant.model.ProjectModel;
import com.welnerix.appraisal_assistant.model.SystemModel;
import com.welnerix.appraisal_assistant.model.UploadModel;
import com.welnerix.appraisal_assistant.request.AllFileUploadReq;
import com.welnerix.appraisal_assistant.request.BizProjectGenerateNoReqRes;
import com.welnerix.appraisal_assistant.request.BizProjectInvoiceReqRes;
import com.welnerix.appraisal_assistant.request.BizProjectPaidMoneyReqRes;
import com.welnerix.appraisal_assistant.request.BizProjectReqRes;
import com.welnerix.appraisal_assistant.request.BizProjectStatusReqRes;
import com.welnerix.appraisal_assistant.request.ChargeCalculateReqRes;
import com.welnerix.appraisal_assistant.request.DeptReq;
import com.welnerix.appraisal_assistant.request.DeptUserRes;
import com.welnerix.appraisal_assistant.request.FileCheckReq;
import com.welnerix.appraisal_assistant.request.FileDownloadReq;
import com.welnerix.appraisal_assistant.request.GroupPersonnelUserReqRes;
import com.welnerix.appraisal_assistant.request.IdReqRes;
import com.welnerix.appraisal_assistant.request.KeywordReqRes;
import com.welnerix.appraisal_assistant.request.ProjectIdReqRes;
import com.welnerix.appraisal_assistant.utils.StringUtils;
import com.welnerix.appraisal_assistant.utils.ToastUtil;
import com.welnerix.appraisal_assistant.weight.listDailog.ListItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Every method dereferences mView twice: once when the request starts, for bindLifecycle(), and
 * again inside onNext. A view must therefore be attached before any call, and must still be
 * attached when the reply arrives.
 */
public class ProjectAddPresenter extends ProjectAddContract.Presenter {
    /**
     * Each model is created once per presenter and reused by every call. ProjectModel serves the
     * project record, status, numbering, money, client, invoice, reissue and review requests.
     * UploadModel serves file checks, uploads, downloads, changes and deletes. SystemModel serves
     * dictionaries, popups and group people, CommonModel serves charge calculation, and
     * OfficeModel serves department users.
     */
    private ProjectModel model = new ProjectModel();
    private UploadModel uploadModel = new UploadModel();
    private SystemModel systemModel = new SystemModel();
    private CommonModel  commonModel = new CommonModel();
    private OfficeModel officeModel = new OfficeModel();
    /**
     * Passed unchanged as the first argument of every model request for as long as the presenter
     * lives.
     */
    private Context context ;
    public ProjectAddPresenter(Context context) {
        this.context = context;
    }


    @Override
    public void upload(AllFileUploadReq allFileUploadReq) {
        // Sends an AllFileUploadReq; on success the view receives the list of DataDTO entries
        // parsed from the reply.
        uploadModel.UploadFile(context,allFileUploadReq,mView.bindLifecycle(),new ObserverResponseListener<String>(){
            @Override
            public void onNext(String result) {
                // The reply is first read as a raw ResultEntity only to get its code and message.
                // Gson cannot build a typed generic list from a raw class, so the data is parsed
                // again with a TypeToken on the next success line.
                ResultEntity obj = new Gson().fromJson(result,ResultEntity.class);
                if (obj.getCode() == 0) {
                    // The string returned by getData(result) is parsed as a JSON array of
                    // UploadMd5Entity.DataDTO and passed to upload_ok as is.
                    List<UploadMd5Entity.DataDTO> entity = new Gson().fromJson(getData(result),new TypeToken<List<UploadMd5Entity.DataDTO>>(){}.getType());
                    mView.upload_ok(entity);
                }else {
                    // On a non-zero code only the toast appears; upload_ok is not called, so the
                    // view gets no callback for this failure.
                    ToastUtil.showShortToast(obj.getMessage()) ;
                }
            }
            @Override
            public void onError(Throwable e) {

            }
        });
    }
    @Override
    public void upload_change(AllFileUploadReq allFileUploadReq) {
        // Makes the same UploadFile request as upload and parses the reply the same way. Only the
        // success callback differs (upload_change_ok), which lets the view handle the two kinds of
        // upload results separately.
        uploadModel.UploadFile(context, allFileUploadReq, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String result) {
                ResultEntity obj = new Gson().fromJson(result,ResultEntity.class);
                if (obj.getCode() == 0) {
                    List<UploadMd5Entity.DataDTO> entity = new Gson().fromJson(getData(result),new TypeToken<List<UploadMd5Entity.DataDTO>>(){}.getType());
                    mView.upload_change_ok(entity);
                }else {
                    ToastUtil.showShortToast(obj.getMessage()) ;
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void CheckFileMD5(FileCheckReq fileCheckReq) {
        // Sends a FileCheckReq to UploadModel.CheckFileMD5. A successful reply yields a DataDTO
        // list, which goes to get_md5.
        uploadModel.CheckFileMD5(context, fileCheckReq, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String result) {
                ResultEntity obj = new Gson().fromJson(result,ResultEntity.class);
                if (obj.getCode() == 0) {
                    List<UploadMd5Entity.DataDTO> entity = new Gson().fromJson(getData(result),new TypeToken<List<UploadMd5Entity.DataDTO>>(){}.getType());
                    mView.get_md5(entity);
                }else {
                    ToastUtil.showShortToast(obj.getMessage()) ;
                }
            }
            @Override
            public void onError(Throwable e) {

            }
        });

    }
    @Override
    public void CheckChangeFileMD5(FileCheckReq fileCheckReq) {
        // Uses the same CheckFileMD5 request and parsing as CheckFileMD5 above, but routes the
        // result to get_md5_change, keeping the checks for changed files apart from first-time
        // checks.
        uploadModel.CheckFileMD5(context, fileCheckReq, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String result) {
                ResultEntity obj = new Gson().fromJson(result,ResultEntity.class);
                if (obj.getCode() == 0) {
                    List<UploadMd5Entity.DataDTO> entity = new Gson().fromJson(getData(result),new TypeToken<List<UploadMd5Entity.DataDTO>>(){}.getType());
                    mView.get_md5_change(entity);
                }else {
                    ToastUtil.showShortToast(obj.getMessage()) ;
                }
            }
            @Override
            public void onError(Throwable e) {

            }
        });
    }


    @Override
    public void dept_user_list(DeptReq deptReq, int code) {
        // The code argument is never sent to the server; it only travels back to the view with the
        // user list. For example, a call made with code 2 ends in mView.dept_user_list(list, 2),
        // so a caller can tell several lookups apart.
        officeModel.dept_user_list(context,deptReq,mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                // Unlike the raw-then-reparse pattern used elsewhere, this parses once with a
                // TypeToken for ResultEntity<List<DeptUserRes>>, so getData() already returns the
                // typed list.
                ResultEntity<List<DeptUserRes>> resultEntity =  new Gson().fromJson(s,new TypeToken<ResultEntity<List<DeptUserRes>>>(){
                }.getType());
                if (resultEntity.getCode() == 0) {
                    mView.dept_user_list(resultEntity.getData(),code);
                } else {
                    ToastUtil.showShortToast(resultEntity.getMessage()) ;
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void get_dict_by_id(int id,boolean type) {
        // Both branches receive the same DictListEntity. The boolean only chooses the callback:
        // true goes to get_dict_init_id and false goes to get_dict_by_id_ok.
        systemModel.get_dict_by_id(context, id,mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                ResultEntity entity = new Gson().fromJson(s, ResultEntity.class);
                if (entity.getCode() == 0) {
                    // Only a NullPointerException is caught, whether it is thrown during parsing
                    // or inside the view callback. It is logged under the tag "error" and a fixed
                    // failure toast is shown; any other exception type propagates out of onNext.
                    try {
                        DictListEntity entity1 = new Gson().fromJson(getData(s),new TypeToken<DictListEntity>(){}.getType());
                        if (type){
                            mView.get_dict_init_id(entity1);
                        }else {
                            mView.get_dict_by_id_ok(entity1);
                        }
                    }catch (NullPointerException e){
                        Log.d("error",e.getMessage()) ;
                        ToastUtil.showShortToast("获取数据失败请重新请求") ;
                    }

                }else {
                    ToastUtil.showShortToast(entity.getMessage()) ;
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }


    @Override
    public void project_add(BizProjectReqRes bizProjectReqRes) {
        // Success carries no data; project_add_ok() is a bare signal, and the server message is
        // shown only when the code is non-zero.
        model.project_add(context,bizProjectReqRes,mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                ResultEntity entity = new Gson().fromJson(s,ResultEntity.class);
                if (entity.getCode() == 0) {
                    mView.project_add_ok() ;
                } else {
                    ToastUtil.showShortToast(entity.getMessage());
                }
            }

            // A transport failure is only logged as a warning under tag "e"; no toast is shown and
            // no view callback runs.
            @Override
            public void onError(Throwable e) {
                Log.w("e",e.getMessage()) ;
            }
        });
    }
    @Override
    public void project_edit(BizProjectReqRes bizProjectReqRes) {
        model.project_edit(context,bizProjectReqRes,mView.bindLifecycle(), new ObserverResponseListener<String>() {

            @Override
            public void onNext(String s) {
                // The reply has three outcomes. Code 0 calls project_edit_ok(). Code 1 calls the
                // overload that takes the server message, so the view receives the text instead of
                // a toast. Any other code shows the message as a toast.
                ResultEntity entity = new Gson().fromJson(s,ResultEntity.class);
                if (entity.getCode() == 0) {
                    mView.project_edit_ok() ;
                } else if (entity.getCode() == 1) {
                    mView.project_edit_ok(entity.getMessage()) ;
                } else {
                    ToastUtil.showShortToast(entity.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // As in project_add, a transport failure only produces a warning log entry.
                Log.w("e",e.getMessage()) ;
            }
        });
    }

    @Override
    public void get_dict(String type) {
        // The requested type, passed through StringUtils.getString, is handed back to the view
        // with the DictEntity list. One get_dict callback can thus serve several dictionary types
        // at once.
        systemModel.get_dict(context, type,mView.bindLifecycle(),new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                ResultEntity entity = new Gson().fromJson(s,ResultEntity.class);
                if (entity.getCode() == 0) {
                    List<DictEntity> entityList = new Gson().fromJson(getData(s),new TypeToken<List<DictEntity>>(){}.getType());
                    mView.get_dict(StringUtils.getString(type) ,entityList);
                } else {
                    ToastUtil.showShortToast(entity.getMessage());
                }
            }
            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void get_project_popup(String type) {
        // Works like get_dict but calls SystemModel.get_project_popup and reports through
        // get_project_popup_ok, again keyed by the type string.
        systemModel.get_project_popup(context, type,mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                ResultEntity entity = new Gson().fromJson(s,ResultEntity.class);
                if (entity.getCode() == 0) {
                    List<DictEntity> entityList = new Gson().fromJson(getData(s),new TypeToken<List<DictEntity>>(){}.getType());
                    mView.get_project_popup_ok(StringUtils.getString(type),entityList);
                } else {
                    ToastUtil.showShortToast(entity.getMessage());
                }
            }
            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void project_get(IdReqRes idReqRes) {
        model.project_get(context, idReqRes,mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                // The whole project record comes back typed. An exception thrown by the view while
                // showing it is logged and shown as a short toast.
                ResultEntity<BizProjectReqRes> entity =  new Gson().fromJson(s,new TypeToken<ResultEntity<BizProjectReqRes>>(){
                }.getType());
                if (entity.getCode() == 0) {
                    try {
                        // The view callback runs inside the try, so an exception thrown while
                        // filling the form is caught as well.
                        mView.project_get(entity.getData());
                    }catch (Exception e){
                        Log.d("error",e.getMessage()) ;
                        ToastUtil.showShortToast("获取数据失败请重新请求") ;
                    }
                }else {
                    // A non-zero code shows the server message as a toast, and project_get is not
                    // called on the view.
                    ToastUtil.showShortToast(entity.getMessage()) ;
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void project_survey_get(IdReqRes idReqRes) {
        // Calls a different model endpoint (project_survey_get), yet delivers the result through
        // the same mView.project_get callback as project_get. Both requests fill the view in the
        // same way, with the same exception handling around the callback.
        model.project_survey_get(context, idReqRes,mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                ResultEntity<BizProjectReqRes> entity =  new Gson().fromJson(s,new TypeToken<ResultEntity<BizProjectReqRes>>(){
                }.getType());
                if (entity.getCode() == 0) {
                    try {
                        mView.project_get(entity.getData());
                    }catch (Exception e){
                        Log.d("error",e.getMessage()) ;
                        ToastUtil.showShortToast("获取数据失败请重新请求") ;
                    }
                }else {
                    ToastUtil.showShortToast(entity.getMessage()) ;
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void updatestatus(BizProjectStatusReqRes statusReqRes) {
        // Unlike most methods here, a failed status update is not toasted. Both the non-zero code
        // and its message go to update_status_err, so the view decides how to react to each code.
        model.updatestatus(context, statusReqRes,mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                ResultEntity entity = new Gson().fromJson(s,ResultEntity.class);
                if (entity.getCode() == 0) {
                    mView.update_status_ok() ;
                }else {
                    mView.update_status_err(entity.getCode() ,entity.getMessage()) ;
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void getBizSourceList() {
        // The data part of this reply is a plain JSON array of strings, not dictionary objects.
        model.getbizsourcelist(context,mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                ResultEntity entity = new Gson().fromJson(s,ResultEntity.class);
                if (entity.getCode() == 0) {
                    List<String> dictEntityList = new Gson().fromJson(getData(s),new TypeToken<List<String>>(){}.getType());
                    List<ListItem> list = new ArrayList<>();
                    // Null and empty strings are skipped through TextUtils.isEmpty. Each kept
                    // string is used as both the first and the second ListItem argument, with
                    // false as the third. For example, ["A", "", "B", null] yields two items, A
                    // and B.
                    for (String item:dictEntityList) {
                        if (!TextUtils.isEmpty(item)){
                            list.add(new ListItem(item,item,false));
                        }
                    }
                    mView.getBizSourceList(list) ;
                }else {
                    ToastUtil.showShortToast(entity.getMessage()) ;
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void generateNo(BizProjectGenerateNoReqRes generateNoReqRes) {
        // The generated string is passed on together with generateNoReqRes.getType() from the
        // original request. A single generateNo callback therefore serves requests of every type.
        model.generateNo(context, generateNoReqRes,mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                ResultEntity<String> entity = new Gson().fromJson(s,new TypeToken<ResultEntity<String>>(){
                }.getType());
                if (entity.getCode() == 0) {
                    mView.generateNo(entity.getData(),generateNoReqRes.getType()) ;
                }else {
                    ToastUtil.showShortToast(entity.getMessage()) ;
                }
            }
            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void getChargeCalculate(ChargeCalculateReqRes chargeCalculateReqRes) {
        // The reply data is a list of strings, and only its first element reaches
        // getChargeCalculate.
        commonModel.getChargeCalculate(context, chargeCalculateReqRes,mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                ResultEntity<List<String>> entity = new Gson().fromJson(s,new TypeToken<ResultEntity<List<String>>>(){

                }.getType());
                if (entity.getCode() == 0) {
                    mView.getChargeCalculate(entity.getData().get(0)) ;
                }else {
                    ToastUtil.showShortToast(entity.getMessage()) ;
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void updateReceivableMoney(BizProjectPaidMoneyReqRes receivableMoneyReqRes) {
        // The request goes to ProjectModel.updatePaidMoney, and the string data from the reply is
        // passed to updateReceivableMoney.
        model.updatePaidMoney(context, receivableMoneyReqRes,mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                ResultEntity<String> entity = new Gson().fromJson(s,new TypeToken<ResultEntity<String>>(){

                }.getType());
                if (entity.getCode() == 0) {
                    mView.updateReceivableMoney(entity.getData()) ;
                }else {
                    ToastUtil.showShortToast(entity.getMessage()) ;
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void getClientList() {
        // Parses and filters the reply exactly like getBizSourceList: empty or null strings are
        // dropped, and each kept string becomes a ListItem used twice with false. The result goes
        // to getClientList.
        model.getClientList(context,mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                ResultEntity entity = new Gson().fromJson(s,ResultEntity.class);
                if (entity.getCode() == 0) {
                    List<String> dictEntityList = new Gson().fromJson(getData(s),new TypeToken<List<String>>(){}.getType());
                    List<ListItem> list = new ArrayList<>();
                    for (String item:dictEntityList) {
                        if (!TextUtils.isEmpty(item)){
                            list.add(new ListItem(item,item,false));
                        }
                    }
                    mView.getClientList(list) ;
                }else {
                    ToastUtil.showShortToast(entity.getMessage()) ;
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void updateInvoice(BizProjectInvoiceReqRes receivableMoneyReqRes) {
        // Success carries no data; updateInvoice_ok() only signals that the update completed.
        model.updateInvoice(context, receivableMoneyReqRes, mView.bindLifecycle(),new ObserverResponseListener<String>(){
            @Override
            public void onNext(String s) {
                ResultEntity entity = new Gson().fromJson(s,ResultEntity.class);
                if (entity.getCode() == 0) {
                    mView.updateInvoice_ok() ;
                }else {
                    ToastUtil.showShortToast(entity.getMessage()) ;
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        }) ;
    }

    @Override
    public void project_delect(IdReqRes idReqRes) {
        // The raw reply is logged under tag "TAG" before its code is checked, whether or not the
        // call succeeds. The model method called is project_Delete.
        model.project_Delete(context, idReqRes, mView.bindLifecycle(),new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                ResultEntity entity = new Gson().fromJson(s,ResultEntity.class);
                Log.d("TAG", "ReRreview: ==="+s);
                if (entity.getCode() == 0) {
                    mView.project_delect_ok() ;
                }else {
                    ToastUtil.showShortToast(entity.getMessage()) ;
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        }) ;
    }

    @Override
    public void GetInvoiceList(KeywordReqRes keywordReqRes) {
        // The whole invoice list goes to getInvoiceList_ok, but only when it is non-empty. A
        // successful reply with an empty array calls nothing and shows no toast.
        model.GetInvoiceList(context, keywordReqRes,mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                ResultEntity entity = new Gson().fromJson(s,ResultEntity.class);
                Log.d("TAG", "GetInvoiceList: ==="+s);
                if (entity.getCode() == 0) {
                    List<InvoiceEntity> invoiceEntities = new Gson().fromJson(getData(s), new TypeToken<List<InvoiceEntity>>() {
                    }.getType());
                    if (invoiceEntities.size()>0){
                        mView.getInvoiceList_ok(invoiceEntities) ;
                    }
                }else {
                    ToastUtil.showShortToast(entity.getMessage()) ;
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        }) ;
    }

    @Override
    public void GetScanInvoiceList(KeywordReqRes keywordReqRes) {
        // Sends the same GetInvoiceList request as GetInvoiceList and logs under the same message.
        // Only the first invoice is forwarded to getInvoiceList_scan_ok; further entries are
        // dropped, and an empty list again ends silently.
        model.GetInvoiceList(context, keywordReqRes,mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                ResultEntity entity = new Gson().fromJson(s,ResultEntity.class);
                Log.d("TAG", "GetInvoiceList: ==="+s);
                if (entity.getCode() == 0) {
                    List<InvoiceEntity> invoiceEntities = new Gson().fromJson(getData(s), new TypeToken<List<InvoiceEntity>>() {
                    }.getType());
                    if (invoiceEntities.size()>0){
                        mView.getInvoiceList_scan_ok(invoiceEntities.get(0)) ;
                    }
                }else {
                    ToastUtil.showShortToast(entity.getMessage()) ;
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        }) ;
    }

    @Override
    public void ReIssue(ProjectIdReqRes projectIdReqRes) {
        // On success reIssue_ok() is called with no data; the raw reply is logged first under tag
        // "TAG".
        model.ReIssue(context, projectIdReqRes,mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                ResultEntity entity = new Gson().fromJson(s,ResultEntity.class);
                Log.d("TAG", "ReRreview: ==="+s);
                if (entity.getCode() == 0) {
                    mView.reIssue_ok();
                }else {
                    ToastUtil.showShortToast(entity.getMessage()) ;
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void ReRreview(ProjectIdReqRes projectIdReqRes) {
        // Sends the ProjectIdReqRes to ProjectModel.ReRreview. The raw reply is logged and success
        // is signalled through reRreview_ok() without data.
        model.ReRreview(context, projectIdReqRes,mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                ResultEntity entity = new Gson().fromJson(s,ResultEntity.class);
                Log.d("TAG", "ReRreview: ==="+s);
                if (entity.getCode() == 0) {
                    mView.reRreview_ok() ;
                }else {
                    ToastUtil.showShortToast(entity.getMessage()) ;
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        }) ;
    }

    @Override
    public void get_groupperson_list(GroupPersonnelUserReqRes  groupPersonnelUserReqRes) {
        // The data part is parsed as a JSON array of SurveyPersonEntity and passed to
        // get_groupperson_list without filtering.
        systemModel.get_groupperson_list(context, groupPersonnelUserReqRes,mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                ResultEntity entity = new Gson().fromJson(s,ResultEntity.class);
                if (entity.getCode() == 0) {
                    List<SurveyPersonEntity> personEntities = new Gson().fromJson(getData(s), new TypeToken<List<SurveyPersonEntity>>() {
                    }.getType());
                    mView.get_groupperson_list(personEntities);
                }else {
                    ToastUtil.showShortToast(entity.getMessage()) ;
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }


    @Override
    public void downloadFile(FileDownloadReq downloadReq) {
        // Unlike the list replies above, the data here is parsed as a single FileDownloadEntity
        // object, which goes to downloadFile.
        uploadModel.downloadFile(context, downloadReq, mView.bindLifecycle(),new ObserverResponseListener<String>(){
            @Override
            public void onNext(String s) {
                ResultEntity entity = new Gson().fromJson(s,ResultEntity.class);
                if (entity.getCode() == 0) {
                    FileDownloadEntity downloadEntity = new Gson().fromJson(getData(s), new TypeToken<FileDownloadEntity>() {
                    }.getType());
                    mView.downloadFile(downloadEntity);
                }else {
                    ToastUtil.showShortToast(entity.getMessage()) ;
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }


    @Override
    public void uploadFile(ProjectAttachmentEntity projectAttachmentEntity) {
        // Sends a ProjectAttachmentEntity through UploadModel.uploadFile. This differs from
        // upload(), which sends an AllFileUploadReq and receives DataDTO entries; here success is
        // only signalled through uploadFile_ok().
        uploadModel.uploadFile(context, projectAttachmentEntity, mView.bindLifecycle(),new ObserverResponseListener<String>(){
            @Override
            public void onNext(String s) {
                ResultEntity entity = new Gson().fromJson(s,ResultEntity.class);
                if (entity.getCode() == 0) {
                    mView.uploadFile_ok() ;
                }else {
                    ToastUtil.showShortToast(entity.getMessage()) ;
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        }) ;
    }

    @Override
    public void editFile(ProjectAttachmentEntity projectAttachmentEntity) {
        // Sends the attachment through UploadModel.changeFile and calls changeFile_ok() on
        // success.
        uploadModel.changeFile(context, projectAttachmentEntity, mView.bindLifecycle(),new ObserverResponseListener<String>(){
            @Override
            public void onNext(String s) {
                ResultEntity entity = new Gson().fromJson(s,ResultEntity.class);
                if (entity.getCode() == 0) {
                    mView.changeFile_ok() ;
                }else {
                    ToastUtil.showShortToast(entity.getMessage()) ;
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        }) ;
    }

    @Override
    public void deleteFile(int id) {
        // Only the numeric id is sent. On success the server message goes to deleteFile_ok for the
        // view to use; on failure the same field is shown as a toast.
        uploadModel.deleteFile(context, id, mView.bindLifecycle(),new ObserverResponseListener<String>(){
            @Override
            public void onNext(String s) {
                ResultEntity entity = new Gson().fromJson(s,ResultEntity.class);
                if (entity.getCode() == 0) {
                    mView.deleteFile_ok(entity.getMessage()) ;
                }else {
                    ToastUtil.showShortToast(entity.getMessage()) ;
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        }) ;
    }

    @Override
    public void update_project_type(UpdateProjectType id) {
        // The parameter named id holds a whole UpdateProjectType object. On success the server
        // message is forwarded to update_project_type_ok; a transport error is only logged, as in
        // project_add.
        model.update_project_type(context, id, mView.bindLifecycle(),new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                ResultEntity entity = new Gson().fromJson(s,ResultEntity.class);
                if (entity.getCode() == 0) {
                    mView.update_project_type_ok(entity.getMessage()) ;
                } else {
                    ToastUtil.showShortToast(entity.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.w("e",e.getMessage()) ;
            }
        });
    }

}
