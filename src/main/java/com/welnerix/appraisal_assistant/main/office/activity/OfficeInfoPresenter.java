/*
 * Carries out the office bill screen's requests by calling the office or upload model and turning
 * each JSON reply into a view callback. Every method passes the stored context, its arguments, the
 * view's lifecycle transformer and a listener to the model. The listener parses the string with
 * Gson into a ResultEntity; code 0 calls the matching view method, any other code shows the server
 * message as a short toast. The view must already be attached, because each method reads mView
 * when it starts the request.
 */
package com.welnerix.appraisal_assistant.main.office.activity;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welnerix.appraisal_assistant.base.ObserverResponseListener;
import com.welnerix.appraisal_assistant.entitys.FileDownloadEntity;
import com.welnerix.appraisal_assistant.entitys.ResultEntity;
import com.welnerix.appraisal_assistant.entitys.lastEntity;
import com.welnerix.appraisal_assistant.model.OfficeModel;
import com.welnerix.appraisal_assistant.model.UploadModel;
import com.welnerix.appraisal_assistant.request.ExpenseReqRes;
import com.welnerix.appraisal_assistant.request.FileDownloadReq;
import com.welnerix.appraisal_assistant.request.OfficeBillInfoRes;
import com.welnerix.appraisal_assistant.request.OfficeBillReq;
import com.welnerix.appraisal_assistant.request.SealAuthorityReqRes;
import com.welnerix.appraisal_assistant.request.lzReq;
import com.welnerix.appraisal_assistant.utils.ToastUtil;

public class OfficeInfoPresenter extends OfficeInfoContract.Presenter {

    /**
     * Stored once and passed into every model call.
     */
    private Context context;
    /**
     * Each presenter creates its own office and upload model at construction.
     */
    private OfficeModel model = new OfficeModel();
    private UploadModel uploadModel = new UploadModel();

    public OfficeInfoPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void office_add_attachment(OfficeBillReq req) {
        // mView is read here, synchronously, so calling any request method before a view is
        // attached fails at this point.
        model.office_add_attachment(context, req, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                Gson gson = new Gson();
                // Parsed without a type token because only the code and message are read.
                ResultEntity result = gson.fromJson(s, ResultEntity.class);
                // A reply with code 0 calls the view with its message; any other code, such as 1,
                // only shows that message as a toast.
                if (result.getCode() == 0) {
                    mView.office_add_attachment_ok(result.getMessage());
                } else {
                    ToastUtil.showShortToast(result.getMessage());
                }
            }

            // Only the listener's onNext reaches the view; an error here does nothing further in
            // this class.
            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void cost_class_audit(ExpenseReqRes req) {
        model.cost_class_audit(context, req, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                Gson gson = new Gson();
                ResultEntity result = gson.fromJson(s, ResultEntity.class);
                if (result.getCode() == 0) {
                    mView.cost_class_audit_ok(result.getMessage());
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
    public void office_data(int billId) {
        model.office_info(context, billId, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                Gson gson = new Gson();
                // The TypeToken keeps the generic argument, so Gson builds an OfficeBillInfoRes
                // for the data instead of a generic map.
                ResultEntity<OfficeBillInfoRes> result = gson.fromJson(s, new TypeToken<ResultEntity<OfficeBillInfoRes>>() {
                }.getType());
                if (result.getCode() == 0) {
                    // On success the view gets the whole bill first, then its final audit list,
                    // then the default approver lists, in that order.
                    mView.office_data(result.getData());
                    // Reads through the data's office data and initialization, so a success reply
                    // missing either of them throws here instead of reaching the view.
                    mView.office_data(result.getData().getOffice_data().getAudit_by_finally_list());
                    mView.office_data_list(result.getData().getInitialization().getDefault_approve_user_list());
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
    public void office_audit(int billId, int auditResult, String auditRemark, int step) {
        // The audit arguments go to the model unchanged; on success the view gets only a signal
        // with no data.
        model.office_audit(context, billId, auditResult, auditRemark, step, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                Gson gson = new Gson();
                ResultEntity result = gson.fromJson(s, ResultEntity.class);
                if (result.getCode() == 0) {
                    mView.office_audit_ok();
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
    public void office_cancel(int billId) {
        // Same flow as the audit: code 0 calls office_cancel_ok, anything else toasts the message.
        model.office_cancel(context, billId, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                Gson gson = new Gson();
                ResultEntity result = gson.fromJson(s, ResultEntity.class);
                if (result.getCode() == 0) {
                    mView.office_cancel_ok();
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
    public void UpdateOfficeRead(int id) {
        // Marks the bill as read; the view's office_office_read is called only on code 0.
        model.UpdateOfficeRead(context, id, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                Gson gson = new Gson();
                ResultEntity result = gson.fromJson(s, ResultEntity.class);
                if (result.getCode() == 0) {
                    mView.office_office_read();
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
    public void download_edit(SealAuthorityReqRes req) {
        // A success here calls the view's download_edit with no data.
        model.download_edit(context, req, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                Gson gson = new Gson();
                ResultEntity result = gson.fromJson(s, ResultEntity.class);
                if (result.getCode() == 0) {
                    mView.download_edit();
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
    public void downloadFile(FileDownloadReq item) {
        // Uses the upload model, not the office model, though the reply is handled the same way.
        uploadModel.downloadFile(context, item, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                Gson gson = new Gson();
                ResultEntity result = gson.fromJson(s, ResultEntity.class);
                if (result.getCode() == 0) {
                    // The reply is parsed twice: first for the code, then getData(s) is parsed
                    // into a FileDownloadEntity, only after code 0.
                    FileDownloadEntity data = new Gson().fromJson(getData(s), new TypeToken<FileDownloadEntity>() {
                    }.getType());
                    mView.downloadFile(data);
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
    public void user_resignation(lzReq req) {
        model.user_resignation(context, req, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                Gson gson = new Gson();
                ResultEntity result = gson.fromJson(s, ResultEntity.class);
                if (result.getCode() == 0) {
                    mView.user_resignation();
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
    public void GetKqLatLngById(int id) {
        // Returns a typed lastEntity through a TypeToken, as the bill load does.
        model.GetKqLatLngById(context, id, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                Gson gson = new Gson();
                ResultEntity<lastEntity> result = gson.fromJson(s, new TypeToken<ResultEntity<lastEntity>>() {
                }.getType());
                if (result.getCode() == 0) {
                    mView.GetKqLatLngById_ok(result.getData());
                } else {
                    ToastUtil.showShortToast(result.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // The only request here whose failure reaches the user, as a toast of the
                // throwable's message.
                ToastUtil.showShortToast(e.getMessage());
            }
        });
    }

}
