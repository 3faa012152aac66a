/*
 * Drives the case list screen by loading a page of cases and deleting a case by id, both through
 * NoticeModel with the stored context and the view's lifecycle binding. Each reply is parsed as a
 * ResultEntity. Code 0 routes the result to the view, any other code shows the server message as a
 * toast, and request failures are only logged.
 */
package com.welnerix.appraisal_assistant.main.management.prsesnter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welnerix.appraisal_assistant.base.ObserverResponseListener;
import com.welnerix.appraisal_assistant.entitys.ResultEntity;
import com.welnerix.appraisal_assistant.main.management.contract.CaseManagementContract;
import com.welnerix.appraisal_assistant.main.management.entity.CaseManagementEntity;
import com.welnerix.appraisal_assistant.model.NoticeModel;
import com.welnerix.appraisal_assistant.request.PageReqRes;
import com.welnerix.appraisal_assistant.utils.ToastUtil;

import java.util.List;

public class CaseManagementPresenter extends CaseManagementContract.Presenter {

    private NoticeModel model = new NoticeModel();
    private Context context;

    public CaseManagementPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void getList(PageReqRes pageReqRes) {

        // The page request is passed on unchanged. On success the data part is parsed as a list of
        // CaseManagementEntity and handed over with the total count from the reply, which lets the
        // view tell whether more pages exist.
        model.Case_Management_List(context, pageReqRes, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String response) {

                ResultEntity resultEntity = new Gson().fromJson(response, ResultEntity.class);

                if (resultEntity.getCode() == 0) {

                    List<CaseManagementEntity> list = new Gson().fromJson(getData(response), new TypeToken<List<CaseManagementEntity>>() {
                    }.getType());
                    mView.getListSuccess(list, resultEntity.getCount());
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
    public void deleteId(int id) {
        // A successful delete only passes the server message to getDeleteSuccess; this presenter
        // does not reload the list itself.
        model.Case_Management_Delete(context, id, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String response) {
                ResultEntity resultEntity = new Gson().fromJson(response, ResultEntity.class);
                if (resultEntity.getCode() == 0) {
                    mView.getDeleteSuccess(resultEntity.getMessage());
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
}
