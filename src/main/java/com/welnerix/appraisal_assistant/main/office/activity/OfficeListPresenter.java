/*
 * Sends the office screen's requests through one OfficeModel and turns each string reply into view
 * callbacks. Every public method forwards its arguments together with the stored context and the
 * view's bindLifecycle transformer. It also supplies a listener that parses the reply into
 * ResultEntity with Gson. mView comes from the base presenter and is read at call time, so a view
 * must be attached before any request is made. Only dept_user_list and office_list deliver data to
 * the view; the other calls report success with no payload.
 */
package com.welnerix.appraisal_assistant.main.office.activity;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welnerix.appraisal_assistant.base.ObserverResponseListener;
import com.welnerix.appraisal_assistant.entitys.ResultEntity;
import com.welnerix.appraisal_assistant.main.survey.entity.FiltrateEntity;
import com.welnerix.appraisal_assistant.model.OfficeModel;
import com.welnerix.appraisal_assistant.request.DeptReq;
import com.welnerix.appraisal_assistant.request.DeptUserRes;
import com.welnerix.appraisal_assistant.request.OfficeBillRes;
import com.welnerix.appraisal_assistant.request.SealAuthorityReqRes;
import com.welnerix.appraisal_assistant.request.lzReq;
import com.welnerix.appraisal_assistant.utils.ToastUtil;

import java.util.List;

/**
 * Every request follows one pattern. Code 0 in the parsed reply means success and is passed to the
 * view; any other code shows the server message as a short toast. onError does nothing, except in
 * office_list, which passes it to the view's getError.
 */
public class OfficeListPresenter extends OfficeListContract.Presenter {
    /**
     * Passed unchanged to every model call and held for the presenter's whole life.
     */
    private Context context;
    /**
     * One model shared by all seven requests.
     */
    private OfficeModel model = new OfficeModel();

    public OfficeListPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void dept_user_list(DeptReq req, String type) {
        model.dept_user_list(context, req, mView.bindLifecycle(),
                new ObserverResponseListener<String>() {
                    @Override
                    public void onNext(String result) {
                        //格式化content
                        Gson gson = new Gson();
                        // The TypeToken keeps the generic type, so Gson builds DeptUserRes objects
                        // inside the list instead of untyped maps.
                        ResultEntity<List<DeptUserRes>> resultEntity = gson.fromJson(result, new TypeToken<ResultEntity<List<DeptUserRes>>>() {
                        }.getType());
                        //判断
                        if (resultEntity.getCode() == 0) {
                            // type is not sent to the model; it is echoed back so the view can
                            // tell which call this answer belongs to.
                            mView.dept_user_list(resultEntity.getData(), type);
                        } else {
                            ToastUtil.showShortToast(resultEntity.getMessage());
                        }
                    }

                    // Failures reported here end silently, with no toast and no view callback.
                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    @Override
    public void office_list(int page, int count, int orderBy, String keyWord,
                            int approvalStatus, List<FiltrateEntity> filters) {
        // keyWord, approvalStatus and filters reach the model unchanged; paging is by page and
        // count.
        model.office_list(context, page, count, orderBy, keyWord, approvalStatus, filters,
                mView.bindLifecycle(), new ObserverResponseListener<String>() {
                    @Override
                    public void onNext(String result) {
                        Gson gson = new Gson();
                        // Parsed without a type argument first, only to read code, message,
                        // filterCustom and count from the envelope.
                        ResultEntity resultEntity = gson.fromJson(result, ResultEntity.class);
                        if (resultEntity.getCode() == 0) {
                            // The list is decoded separately from the string that getData(result)
                            // returns, using a TypeToken so that each element is an OfficeBillRes.
                            List<OfficeBillRes> billReses = new Gson().fromJson(getData(result), new TypeToken<List<OfficeBillRes>>() {
                            }.getType());
                            // filterCustom and count come from the raw envelope parse, not from
                            // the typed list.
                            mView.office_list(billReses, resultEntity.getFilterCustom(), resultEntity.getCount());
                        } else {
                            ToastUtil.showShortToast(resultEntity.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The only failure in this presenter that reaches the view; it always
                        // passes 1.
                        mView.getError(1);
                    }
                });
    }

    @Override
    public void office_audit(int id, int auditType, String remark, int jump) {
        // id, auditType, remark and jump are forwarded as given, with no checks here.
        model.office_audit(context, id, auditType, remark, jump, mView.bindLifecycle(),
                new ObserverResponseListener<String>() {
                    @Override
                    public void onNext(String result) {
                        Gson gson = new Gson();
                        ResultEntity resultEntity = gson.fromJson(result, ResultEntity.class);
                        if (resultEntity.getCode() == 0) {
                            // Success carries no data back to the view.
                            mView.office_audit_ok();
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
    public void office_cancel(int id) {
        // Same envelope check as office_audit; only the id is sent.
        model.office_cancel(context, id, mView.bindLifecycle(),
                new ObserverResponseListener<String>() {
                    @Override
                    public void onNext(String result) {
                        Gson gson = new Gson();
                        ResultEntity resultEntity = gson.fromJson(result, ResultEntity.class);
                        if (resultEntity.getCode() == 0) {
                            mView.office_cancel_ok();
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
    public void download_edit(SealAuthorityReqRes req) {
        // req goes to the model as is; on code 0 the view gets a call with no arguments.
        model.download_edit(context, req, mView.bindLifecycle(),
                new ObserverResponseListener<String>() {
                    @Override
                    public void onNext(String result) {
                        Gson gson = new Gson();
                        ResultEntity resultEntity = gson.fromJson(result, ResultEntity.class);
                        if (resultEntity.getCode() == 0) {
                            mView.download_edit();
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
    public void user_resignation(lzReq req) {
        // req is forwarded unchanged, and success triggers mView.user_resignation with no data.
        model.user_resignation(context, req, mView.bindLifecycle(),
                new ObserverResponseListener<String>() {
                    @Override
                    public void onNext(String result) {
                        Gson gson = new Gson();
                        ResultEntity resultEntity = gson.fromJson(result, ResultEntity.class);
                        if (resultEntity.getCode() == 0) {
                            mView.user_resignation();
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
    public void office_delete(int id) {
        model.office_delete(context, id, mView.bindLifecycle(),
                new ObserverResponseListener<String>() {
                    @Override
                    public void onNext(String result) {
                        Gson gson = new Gson();
                        ResultEntity resultEntity = gson.fromJson(result, ResultEntity.class);
                        if (resultEntity.getCode() == 0) {
                            mView.office_delete_ok();
                            // Unlike every other success path here, deletion also toasts the
                            // server message, so the user sees a message either way.
                            ToastUtil.showShortToast(resultEntity.getMessage());//删除成功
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
