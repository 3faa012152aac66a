/*
 * Loads pages of report rules and deletes a rule by id through NoticeModel, reporting each outcome
 * to the bound view. Every raw reply is first read as a ResultEntity, and its code decides the
 * path. A code of 0 sends the parsed list with the envelope's count, or the delete message, to the
 * view. Any other code only shows the message as a short toast. A failed delete is written to the
 * debug log.
 */
package com.welnerix.appraisal_assistant.main.management.prsesnter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welnerix.appraisal_assistant.base.ObserverResponseListener;
import com.welnerix.appraisal_assistant.entitys.ResultEntity;
import com.welnerix.appraisal_assistant.main.management.contract.ReportRulesContract;
import com.welnerix.appraisal_assistant.main.management.entity.ReportRulesEntity;
import com.welnerix.appraisal_assistant.model.NoticeModel;
import com.welnerix.appraisal_assistant.request.PageReqRes;
import com.welnerix.appraisal_assistant.utils.ToastUtil;

import java.util.List;

public class ReportRulesPresenter extends ReportRulesContract.Presenter {
    private NoticeModel model = new NoticeModel();
    private Context context;

    public ReportRulesPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void getList(PageReqRes pageReqRes) {
        // pageReqRes is handed to the model as is; this presenter neither reads nor changes the
        // paging fields.
        model.Report_Rules_List(context, pageReqRes, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                ResultEntity resultEntity = new Gson().fromJson(s, ResultEntity.class);
                if (resultEntity.getCode() == 0) {
                    // The anonymous TypeToken subclass keeps the List element type that erasure
                    // would drop, so Gson builds ReportRulesEntity objects rather than generic
                    // maps.
                    List<ReportRulesEntity> temp = new Gson().fromJson(getData(s), new TypeToken<List<ReportRulesEntity>>() {
                    }.getType());
                    // The count comes from the envelope, not from temp.size(), so it can differ
                    // from the number of items on this page, e.g. 10 items with a count of 35.
                    mView.getListSuccess(temp, resultEntity.getCount());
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
    public void deleteId(int id) {
        model.Report_Rules_Delete(context, id, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                ResultEntity resultEntity = new Gson().fromJson(s, ResultEntity.class);
                if (resultEntity.getCode() == 0) {
                    // The view is told only through getDeleteSuccess; refreshing the list after a
                    // delete is left to the view.
                    mView.getDeleteSuccess(resultEntity.getMessage());
                } else {
                    ToastUtil.showShortToast(resultEntity.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // String.valueOf keeps a null exception message from reaching Log.d, which logs
                // the text "null" instead.
                Log.d("error", String.valueOf(e.getMessage()));
            }
        });
    }
}
