/*
 * Loads one page of FieldEntity rows through NoticeModel.FieldLookupList and reports them to the
 * view together with the count carried in the reply. Unlike a silent drop, a request failure
 * reaches the view through getListError.
 */
package com.welnerix.appraisal_assistant.main.management.prsesnter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welnerix.appraisal_assistant.base.ObserverResponseListener;
import com.welnerix.appraisal_assistant.entitys.ResultEntity;
import com.welnerix.appraisal_assistant.main.management.contract.FieldContract;
import com.welnerix.appraisal_assistant.main.management.entity.FieldEntity;
import com.welnerix.appraisal_assistant.model.NoticeModel;
import com.welnerix.appraisal_assistant.request.PageReqRes;
import com.welnerix.appraisal_assistant.utils.ToastUtil;

import java.util.List;

public class FieldPresenter extends FieldContract.Presenter {

    private Context context;
    private NoticeModel model;

    public FieldPresenter(Context context) {
        this.model = new NoticeModel();
        this.context = context;
    }


    @Override
    public void getList(PageReqRes req) {
        model.FieldLookupList(context, req, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onError(Throwable e) {
                // e.getMessage() can be null, and the value is forwarded to the view as is.
                mView.getListError(e.getMessage());
            }

            @Override
            public void onNext(String response) {
                ResultEntity result = new Gson().fromJson(response, ResultEntity.class);
                if (result.getCode() == 0) {
                    List<FieldEntity> list = new Gson().fromJson(getData(response), new TypeToken<List<FieldEntity>>() {
                    }.getType());
                    // The count is read from the reply envelope through result.getCount(), not
                    // taken from list.size().
                    mView.getListSuccess(list, result.getCount());
                } else {
                    // A code other than 0 produces only a toast, so getListError is called for
                    // transport failures alone.
                    ToastUtil.showShortToast(result.getMessage());
                }
            }
        });
    }
}
