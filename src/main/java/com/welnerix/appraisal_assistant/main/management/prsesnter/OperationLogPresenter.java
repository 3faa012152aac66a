/*
 * Fetches one page of operation log entries through NoticeModel.OperationList for an
 * OperationLogContract view. When the code is 0, the payload becomes a list of OperationLogEntity,
 * passed to getListSuccess with the result's count. A non-zero code and a transport error both
 * reach getListError, so failures take a single path to the view.
 */
package com.welnerix.appraisal_assistant.main.management.prsesnter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welnerix.appraisal_assistant.base.ObserverResponseListener;
import com.welnerix.appraisal_assistant.entitys.ResultEntity;
import com.welnerix.appraisal_assistant.main.management.contract.OperationLogContract;
import com.welnerix.appraisal_assistant.main.management.entity.OperationLogEntity;
import com.welnerix.appraisal_assistant.model.NoticeModel;
import com.welnerix.appraisal_assistant.request.PageReqRes;

import java.util.List;

public class OperationLogPresenter extends OperationLogContract.Presenter {
    private Context context;
    private NoticeModel model = new NoticeModel<>();

    public OperationLogPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void getList(PageReqRes pageReqRes) {
        model.OperationList(context, pageReqRes, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                ResultEntity result = new Gson().fromJson(s, ResultEntity.class);
                if (result.getCode() == 0) {
                    // The TypeToken carries the element type, so Gson builds OperationLogEntity
                    // objects. The count is taken from the outer result, separate from how many
                    // items this page holds.
                    List<OperationLogEntity> list = new Gson().fromJson( getData(s), new TypeToken<List<OperationLogEntity>>() {}.getType());
                    mView.getListSuccess(list, result.getCount());
                } else {
                    mView.getListError(result.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Transport errors reach the view through getListError, as a non-zero code does.
                mView.getListError(e.getMessage());
            }
        });
    }


}
