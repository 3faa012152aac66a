/*
 * Sends add, edit and fetch-by-ID requests for a single ReportRulesEntity through NoticeModel and
 * turns each raw JSON reply into a call on the bound view. The reply is first parsed as a
 * ResultEntity only to read its code and message. A code of 0 leads to the matching view callback.
 * Any other code shows the server's message as a short toast, and the view gets no callback. mView
 * must be attached before any method runs, because each method dereferences it at once to obtain
 * bindLifecycle().
 */
package com.welnerix.appraisal_assistant.main.management.prsesnter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.welnerix.appraisal_assistant.base.ObserverResponseListener;
import com.welnerix.appraisal_assistant.entitys.ResultEntity;
import com.welnerix.appraisal_assistant.main.management.contract.ReportRulesAddContract;
import com.welnerix.appraisal_assistant.main.management.entity.ReportRulesEntity;
import com.welnerix.appraisal_assistant.model.NoticeModel;
import com.welnerix.appraisal_assistant.utils.ToastUtil;

public class ReportRulesAddPresenter extends ReportRulesAddContract.Presenter {
    /**
     * Built once per presenter, and all three requests below go through it with the Context given
     * to the constructor.
     */
    private NoticeModel model = new NoticeModel();
    private Context context;

    public ReportRulesAddPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void add(ReportRulesEntity reportRulesEntity) {
        // The reply reaches onNext as one raw string. For example, a reply with code 0 and message
        // "saved" ends in add_success("saved"), while code 1 with the same message only toasts
        // "saved".
        model.Report_Rules_Add(context, reportRulesEntity, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                ResultEntity resultEntity = new Gson().fromJson(s, ResultEntity.class);
                if (resultEntity.getCode() == 0) {
                    mView.add_success(resultEntity.getMessage());
                } else {
                    ToastUtil.showShortToast(resultEntity.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // String.valueOf turns a null exception message into the text "null", so Log.d
                // always gets a non-null string.
                Log.d("error", String.valueOf(e.getMessage()));
            }
        });
    }

    @Override
    public void edit(ReportRulesEntity reportRulesEntity) {
        model.Report_Rules_Edit(context, reportRulesEntity, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                ResultEntity resultEntity = new Gson().fromJson(s, ResultEntity.class);
                if (resultEntity.getCode() == 0) {
                    // Only the message is passed on; edit reads no payload from the reply.
                    mView.edit_success(resultEntity.getMessage());
                } else {
                    ToastUtil.showShortToast(resultEntity.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.d("error", String.valueOf(e.getMessage()));
            }
        });
    }

    @Override
    public void getByID(int ID) {
        model.Report_GetByID(context, ID, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                ResultEntity resultEntity = new Gson().fromJson(s, ResultEntity.class);
                if (resultEntity.getCode() == 0) {
                    // The entity is parsed from the string getData(s) returns, not from the whole
                    // reply s, and this second parse is what getIdSuccess receives.
                    ReportRulesEntity reportRulesEntity = new Gson().fromJson(getData(s), ReportRulesEntity.class);
                    mView.getIdSuccess(reportRulesEntity);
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
