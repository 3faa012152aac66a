/*
 * Fetches one page of user online/login log entries through NoticeModel.GetUserOnlineList for a
 * LoginLogContract view. When the code is 0, the payload is parsed into LoginLogEntity items and
 * passed to getListSuccess with the result's count. A non-zero code goes to getListError, and so
 * does a transport error, so the view handles failure in one place.
 */
package com.welnerix.appraisal_assistant.main.management.prsesnter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welnerix.appraisal_assistant.base.ObserverResponseListener;
import com.welnerix.appraisal_assistant.entitys.ResultEntity;
import com.welnerix.appraisal_assistant.main.management.contract.LoginLogContract;
import com.welnerix.appraisal_assistant.main.management.entity.LoginLogEntity;
import com.welnerix.appraisal_assistant.model.NoticeModel;
import com.welnerix.appraisal_assistant.request.PageReqRes;

import java.util.List;

public class LoginLogPresenter extends LoginLogContract.Presenter {
    private Context context;
    private NoticeModel model = new NoticeModel<>();

    public LoginLogPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void getList(PageReqRes pageReqRes) {
        model.GetUserOnlineList(context, pageReqRes, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                ResultEntity result = new Gson().fromJson(s, ResultEntity.class);
                if (result.getCode() == 0) {
                    // The list TypeToken keeps the element type, so Gson builds LoginLogEntity
                    // objects rather than generic maps. The count passed beside the list is read
                    // from the outer result, not taken from the list size.
                    List<LoginLogEntity> list = new Gson().fromJson( getData(s), new TypeToken<List<LoginLogEntity>>() {}.getType());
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
