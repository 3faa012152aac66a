/*
 * Forwards list, invoice, dictionary, personnel and status requests from the view to four model
 * objects, and turns each JSON reply into a callback on mView. Every method passes the model the
 * stored Context, its request argument and mView.bindLifecycle(), together with a listener whose
 * onNext first parses the reply as a ResultEntity. Code 0 counts as success; in most methods any
 * other code shows the server message through ToastUtil. On success, most handlers parse
 * getData(result) a second time into a typed list with a Gson TypeToken before calling the
 * matching view method. The only state that changes between calls is the failure tally used by
 * edit_undertake_docking.
 */
package com.welnerix.appraisal_assistant.main.survey;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welnerix.appraisal_assistant.base.ObserverResponseListener;
import com.welnerix.appraisal_assistant.entitys.InvoiceEntity;
import com.welnerix.appraisal_assistant.entitys.ResultEntity;
import com.welnerix.appraisal_assistant.main.survey.entity.FiltrateEntity;
import com.welnerix.appraisal_assistant.main.survey.entity.FinanceListEntity;
import com.welnerix.appraisal_assistant.main.survey.entity.ProjectSurveyEntity;
import com.welnerix.appraisal_assistant.main.survey.entity.SurveyPersonEntity;
import com.welnerix.appraisal_assistant.model.NewProjectModel;
import com.welnerix.appraisal_assistant.model.OfficeModel;
import com.welnerix.appraisal_assistant.model.ProjectModel;
import com.welnerix.appraisal_assistant.model.SystemModel;
import com.welnerix.appraisal_assistant.request.BizProjectPersonnelReqRes;
import com.welnerix.appraisal_assistant.request.BizProjectReqRes;
import com.welnerix.appraisal_assistant.request.BizProjectStatusReqRes;
import com.welnerix.appraisal_assistant.request.BizReqRes;
import com.welnerix.appraisal_assistant.request.DeptReq;
import com.welnerix.appraisal_assistant.request.DeptUserRes;
import com.welnerix.appraisal_assistant.request.GroupPersonnelUserReqRes;
import com.welnerix.appraisal_assistant.request.HomeBizProjectReqRes;
import com.welnerix.appraisal_assistant.request.HomeReqRes;
import com.welnerix.appraisal_assistant.request.IdReqRes;
import com.welnerix.appraisal_assistant.request.KeywordReqRes;
import com.welnerix.appraisal_assistant.request.OfficeBillRes;
import com.welnerix.appraisal_assistant.request.PageReqRes;
import com.welnerix.appraisal_assistant.request.UndertakeReqRes;
import com.welnerix.appraisal_assistant.request.UpdateInvoiceRes;
import com.welnerix.appraisal_assistant.utils.ToastUtil;

import java.util.List;

/**
 * Presenter side of ProjectListContract; it reads mView for every callback but never assigns it
 * here.
 */
public class ProjectListPresenter extends ProjectListContract.Presenter{
    /**
     * Supplied by the constructor and passed as the first argument to every model call.
     */
    private Context context;
    /**
     * Each request method delegates to exactly one of these four models; they are built with the
     * presenter and never replaced.
     */
    private ProjectModel model = new ProjectModel();
    private NewProjectModel newProjectModel = new NewProjectModel();
    private OfficeModel officeModel = new OfficeModel ();
    private SystemModel systemModel = new SystemModel ();
    /**
     * Server or exception messages from failed edit_undertake_docking calls in the current batch,
     * each followed by a comma; cleared once the batch's last response has been reported.
     */
    String msg = "" ;
    /**
     * Count of failed edit_undertake_docking calls in the current batch; it is reset together with
     * msg.
     */
    int error_size = 0;
    /**
     * Only the Context comes from the caller; the field initialisers build the models.
     */
    public ProjectListPresenter(Context context) {
        this.context = context;
    }

    /**
     * Routed through newProjectModel; on code 0 the server message goes to financial_Delete_ok,
     * and onError has no body, so a transport failure produces neither a callback nor a toast.
     */
    @Override
    public void financial_Delete(IdReqRes idReqRes) {
        newProjectModel.financial_Delete(context, idReqRes,mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String result) {
                ResultEntity entity = new Gson().fromJson(result, ResultEntity.class);
                if (entity.getCode() ==0){
                    mView.financial_Delete_ok(entity.getMessage());
                }else {
                    ToastUtil.showShortToast(entity.getMessage());
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    /**
     * The reply is parsed twice: once as an untyped ResultEntity to read code and message, then
     * getData(result) as a List<InvoiceEntity> that is handed to getInvoiceList_scan_ok.
     */
    @Override
    public void GetInvoiceList(KeywordReqRes keywordReqRes) {
        model.GetInvoiceList(context, keywordReqRes,mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String result) {
                ResultEntity entity = new Gson().fromJson(result, ResultEntity.class);
                Log.d("TAG", "GetInvoiceList: ==="+result);
                if (entity.getCode() ==0){
                    List<InvoiceEntity> data = new Gson().fromJson(getData(result), new TypeToken<List<InvoiceEntity>>() {
                    }.getType());
                    mView.getInvoiceList_scan_ok(data);
                }else {
                    ToastUtil.showShortToast(entity.getMessage());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                ToastUtil.showShortToast(throwable.getMessage());
            }
        });
    }

    /**
     * The model gets one key built as invoice_id, a pipe, then bizproject_id, which is the reverse
     * of the parameter order; for bizproject_id "12" and invoice_id "7" it sends "7|12".
     */
    @Override
    public void office_bill_list(String bizproject_id, String invoice_id) {
        officeModel.office_bill_list(context, invoice_id+"|"+bizproject_id,mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String result) {
                ResultEntity entity = new Gson().fromJson(result, ResultEntity.class);
                Log.d("TAG", "GetInvoiceList: ==="+result);
                if (entity.getCode() ==0){
                    List<OfficeBillRes> data = new Gson().fromJson(getData(result), new TypeToken<List<OfficeBillRes>>() {
                    }.getType());
                    mView.office_bill_list_ok(data);
                }else {
                    ToastUtil.showShortToast(entity.getMessage());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                ToastUtil.showShortToast(throwable.getMessage());
            }
        });
    }

    /**
     * Called once per item of a batch, with count the batch size and pos the item's 0-based index;
     * only the handler whose pos equals count - 1 reports to the view, using the failures that
     * earlier handlers tallied in error_size and msg.
     */
    @Override
    public void edit_undertake_docking(UndertakeReqRes undertakeReqRes, int count,int pos) {
        model.edit_undertake_docking(context,undertakeReqRes,mView.bindLifecycle(),new ObserverResponseListener<String>(){
            @Override
            public void onNext(String result) {
                Log.d("TAG", "updatePersonnel:===== "+result);
                ResultEntity entity = new Gson().fromJson(result, ResultEntity.class);
                if (entity.getCode() == 0){
                    // The last item succeeded: report the tally if any earlier item failed,
                    // otherwise the plain success message.
                    if (count - 1 == pos) {
                        if (error_size > 0) {
                            // With count 3, if pos 1 failed with message X, error_size is 1 and
                            // msg is "X,", so when pos 2 succeeds the view receives "失败1次X," and
                            // the tally is cleared for the next batch.
                            mView.edit_undertake_docking_error("失败"+error_size+"次"+msg);
                            error_size = 0;
                            msg = "";
                        } else {
                            mView.edit_undertake_docking_ok(entity.getMessage());
                        }
                    }
                }else {
                    // A non-zero code is tallied at any position, and the server message is
                    // appended with a trailing comma.
                    error_size++;
                    msg += entity.getMessage() + ",";
                    if (count - 1 == pos) {
                        mView.edit_undertake_docking_error("失败"+error_size+"次"+msg);
                        error_size = 0;
                        msg = "";
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showShortToast(e.getMessage());
                // A transport error is shown as a toast and then tallied like a server failure,
                // with the exception message as its text.
                error_size++;
                msg += e.getMessage() + ",";
                if (count - 1 == pos) {
                    mView.edit_undertake_docking_error("失败"+error_size+"次"+msg);
                    error_size = 0;
                    msg = "";
                }
            }
        });
    }

    /**
     * dic_type selects which dictionary the server returns; its entries are read as
     * FinanceListEntity objects.
     */
    @Override
    public void get_dict(String dic_type) {
        systemModel.get_dict(context,dic_type,mView.bindLifecycle(),new ObserverResponseListener<String>() {
            @Override
            public void onNext(String result) {
                ResultEntity entity = new Gson().fromJson(result, ResultEntity.class);
                if (entity.getCode()==0){

                    List<FinanceListEntity> dictList = new Gson().fromJson(getData(result), new TypeToken<List<FinanceListEntity>>() {}.getType());
                    mView.get_dict_ok(dictList);
                }else {
                    ToastUtil.showShortToast(entity.getMessage());
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    //发票处理
    @Override
    public void UpdateInvoiceList(UpdateInvoiceRes updateInvoiceRes) {
        // On success the server message goes to UpdateInvoiceList_ok; both kinds of failure appear
        // only as toasts.
        model.UpdateInvoiceList(context,updateInvoiceRes,mView.bindLifecycle(),new ObserverResponseListener<String>() {
            @Override
            public void onNext(String result) {
                ResultEntity entity = new Gson().fromJson(result, ResultEntity.class);
                Log.d("TAG", "ReRreview: ==="+result);
                if (entity.getCode() == 0){
                    mView.UpdateInvoiceList_ok(entity.getMessage());
                }else {
                    ToastUtil.showShortToast(entity.getMessage());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                ToastUtil.showShortToast(throwable.getMessage());
            }
        });
    }

    /**
     * The reply data is read as BizProjectReqRes records, the same type the project list methods
     * use.
     */
    @Override
    public void GetInvoiceNoByIDS(KeywordReqRes keywordReqRes) {
        model.GetInvoiceNoByIDS(context,keywordReqRes,mView.bindLifecycle(),new ObserverResponseListener<String>(){
            @Override
            public void onNext(String result) {
                ResultEntity entity = new Gson().fromJson(result, ResultEntity.class);
                Log.d("TAG", "GetInvoiceList: ==="+result);
                if (entity.getCode() == 0) {
                    List<BizProjectReqRes> data = new Gson().fromJson(getData(result), new TypeToken<List<BizProjectReqRes>>() {
                    }.getType());
                    mView.GetInvoiceNoByIDS_ok(data);
                } else {
                    ToastUtil.showShortToast(entity.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {

                ToastUtil.showShortToast(e.getMessage());
            }
        });
    }

    /**
     * Like financial_Delete, this goes through newProjectModel, but here transport errors are
     * shown as toasts.
     */
    @Override
    public void updatestatus(BizProjectStatusReqRes bizProjectStatusReqRes) {
        newProjectModel.updatestatus(context, bizProjectStatusReqRes, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String result) {
                ResultEntity entity = new Gson().fromJson(result, ResultEntity.class);
                if (entity.getCode() ==0){
                    mView.update_status_ok(entity.getMessage());
                }else {
                    ToastUtil.showShortToast(entity.getMessage());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                ToastUtil.showShortToast(throwable.getMessage());
            }
        });
    }

    //重新提发票
    @Override
    public void ReIssue(IdReqRes idReqRes) {
        model.ReIssue(context,idReqRes,mView.bindLifecycle(),new ObserverResponseListener<String>() {
            @Override
            public void onNext(String result) {
                ResultEntity entity = new Gson().fromJson(result, ResultEntity.class);
                Log.d("TAG", "ReRreview: ==="+result);
                if (entity.getCode() == 0){
                    mView.reIssue_ok(entity.getMessage());
                }else {
                    ToastUtil.showShortToast(entity.getMessage());
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    /**
     * This is the only handler that parses the reply once with its full generic type, so getData()
     * already returns the DeptUserRes list; name and pos are not sent to the model but passed back
     * unchanged so the view can match the reply to its request.
     */
    @Override
    public void dept_user_list(DeptReq deptReq, String name, int pos) {
        officeModel.dept_user_list(context, deptReq, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String result) {
                ResultEntity<List<DeptUserRes>> entity = new Gson().fromJson(result, new TypeToken<ResultEntity<List<DeptUserRes>>>() {
                }.getType());
                if (entity.getCode() == 0){
                    mView.dept_user_list(entity.getData(),name,pos);
                }else {
                    ToastUtil.showShortToast(entity.getMessage());
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    /**
     * The view receives the string form of whatever getData() holds after the untyped parse, and
     * any further decoding is left to it.
     */
    @Override
    public void GetAllDataByID(BizReqRes bizReqRes) {
        model.GetAllDataByID(context,bizReqRes,mView.bindLifecycle(),new ObserverResponseListener<String>() {
            @Override
            public void onNext(String result) {
                ResultEntity entity = new Gson().fromJson(result, ResultEntity.class);
                if (entity.getCode() == 0){
                    mView.getAllDataSuccess( entity.getData().toString());
                } else {
                    ToastUtil.showShortToast(entity.getMessage());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                ToastUtil.showShortToast(throwable.getMessage());
            }
        });
    }

    /**
     * Along with the page of ProjectSurveyEntity records, the envelope's count field is passed to
     * the view.
     */
    @Override
    public void survey_list(PageReqRes pageReqRes) {
        model.survey_list(context, pageReqRes, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String result) {
                ResultEntity entity = new Gson().fromJson(result, ResultEntity.class);
                if (entity.getCode() == 0){
                    List<ProjectSurveyEntity> data = new Gson().fromJson(getData(result), new TypeToken<List<ProjectSurveyEntity>>() {
                    }.getType());

                    mView.survey_list(data,entity.getCount());

                }else {
                    ToastUtil.showShortToast(entity.getMessage());
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    /**
     * With an empty keyword, the three-argument project_lists is called, which includes the
     * envelope's count; a keyword search uses the two-argument form without it. Both pass
     * getFilterCustom().
     */
    @Override
    public void project_list(PageReqRes pageReqRes, List<FiltrateEntity> list) {
        model.project_list(context, pageReqRes,list, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String result) {
                Log.d("TAG", "project_list:===== "+result);
                ResultEntity entity = new Gson().fromJson(result, ResultEntity.class);
                if (entity.getCode() == 0){
                   List<BizProjectReqRes> data = new Gson().fromJson(getData(result), new TypeToken<List<BizProjectReqRes>>() {
                    }.getType());
                    if (pageReqRes.getKeyword().equals("")){
                        mView.project_lists(data,entity.getFilterCustom(),entity.getCount());
                    }else {
                        mView.project_lists(data,entity.getFilterCustom());
                    }

                }else {
                    ToastUtil.showShortToast(entity.getMessage());
                }
            }

            // A transport error is reported through project_list_error instead of a toast, which
            // lets the view end its loading state itself.
            @Override
            public void onError(Throwable throwable) {
                mView.project_list_error();
            }
        });
    }

    /**
     * Handled the same way as project_list and sent to the same project_lists callbacks; only the
     * model method differs.
     */
    @Override
    public void revenue_list(PageReqRes pageReqRes, List<FiltrateEntity> list) {
        model.revenue_list(context, pageReqRes,list, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String result) {
                Log.d("TAG", "project_list:===== "+result);
                ResultEntity entity = new Gson().fromJson(result, ResultEntity.class);
                if (entity.getCode() == 0){
                    List<BizProjectReqRes> data = new Gson().fromJson(getData(result), new TypeToken<List<BizProjectReqRes>>() {
                    }.getType());
                    if (pageReqRes.getKeyword().equals("")){
                        mView.project_lists(data,entity.getFilterCustom(),entity.getCount());
                    }else {
                        mView.project_lists(data,entity.getFilterCustom());
                    }

                }else {
                    ToastUtil.showShortToast(entity.getMessage());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                mView.project_list_error();
            }
        });
    }

    /**
     * Differs from project_list only in the model method it calls and in not logging the raw
     * reply.
     */
    @Override
    public void search_list(PageReqRes pageReqRes, List<FiltrateEntity> list) {
        model.search_list(context, pageReqRes,list, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String result) {
                ResultEntity entity = new Gson().fromJson(result, ResultEntity.class);
                if (entity.getCode() == 0){
                    List<BizProjectReqRes> data = new Gson().fromJson(getData(result), new TypeToken<List<BizProjectReqRes>>() {
                    }.getType());
                    if (pageReqRes.getKeyword().equals("")){
                        mView.project_lists(data,entity.getFilterCustom(),entity.getCount());
                    }else {
                        mView.project_lists(data,entity.getFilterCustom());
                    }                }else {
                    ToastUtil.showShortToast(entity.getMessage());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                mView.project_list_error();
            }
        });
    }

    /**
     * type and datas are not sent to the model; they are passed back unchanged with the person
     * list so the view can tie the list to the request that asked for it.
     */
    @Override
    public void get_groupperson_list(GroupPersonnelUserReqRes groupPersonnelUserReqRes, int type, BizProjectReqRes datas) {
        systemModel.get_groupperson_list(context, groupPersonnelUserReqRes, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String result) {
                ResultEntity entity = new Gson().fromJson(result, ResultEntity.class);
                if (entity.getCode() == 0){
                    List<SurveyPersonEntity> list = new Gson().fromJson(getData(result), new TypeToken<List<SurveyPersonEntity>>() {}.getType());
                    mView.get_groupperson_list(list,type,datas);

                }else {
                    ToastUtil.showShortToast(entity.getMessage());
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    /**
     * On success the string form of getData() goes to updateUI; non-zero codes show a toast, and
     * onError has no body.
     */
    @Override
    public void updatePersonnel(BizProjectPersonnelReqRes bizProjectPersonnelReqRes) {
        model.updatePersonnel(context,bizProjectPersonnelReqRes,mView.bindLifecycle(),new ObserverResponseListener<String>(){
            @Override
            public void onNext(String result) {
                Log.d("TAG", "updatePersonnel:===== "+result);
                ResultEntity entity = new Gson().fromJson(result, ResultEntity.class);
                if (entity.getCode() == 0){
                    mView.updateUI(entity.getData().toString());
                }else {
                    ToastUtil.showShortToast(entity.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });

    }

    /**
     * Unlike the three list methods above, this one calls the singular project_list with
     * HomeBizProjectReqRes records, the filter data and the count, whatever keyword the request
     * holds.
     */
    @Override
    public void getHomeStatisticsInfoList(HomeReqRes threeReqRes, List<FiltrateEntity> list) {
        model.getHomeStatisticsInfoList(context, threeReqRes, list, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String result) {
                ResultEntity entity = new Gson().fromJson(result, ResultEntity.class);
                if (entity.getCode() == 0){
                    List<HomeBizProjectReqRes> data = new Gson().fromJson(getData(result), new TypeToken<List<HomeBizProjectReqRes>>() {
                    }.getType());
                    mView.project_list(data,entity.getFilterCustom(),entity.getCount());


                }else {
                    ToastUtil.showShortToast(entity.getMessage());
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }



}
