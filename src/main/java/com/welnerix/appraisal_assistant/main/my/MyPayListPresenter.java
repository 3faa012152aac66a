/*
 * Fetches one page of salary history through UserModel and passes it to the view. The reply string
 * is parsed twice: first as a ResultEntity to read its code and message, then the result of
 * getData as a list of UserSalaryEntity. That list reaches the view only when the code is 0; any
 * other code shows the message as a toast. Transport errors reach the view as getError(1).
 */
package com.welnerix.appraisal_assistant.main.my;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welnerix.appraisal_assistant.base.ObserverResponseListener;
import com.welnerix.appraisal_assistant.entitys.ResultEntity;
import com.welnerix.appraisal_assistant.main.my.entity.UserSalaryEntity;
import com.welnerix.appraisal_assistant.model.UserModel;
import com.welnerix.appraisal_assistant.request.PageTimeReqRes;
import com.welnerix.appraisal_assistant.utils.ToastUtil;

import java.util.List;

public class MyPayListPresenter extends MyPayListContract.Presenter {

    private UserModel model = new UserModel();
    private Context context;

    public MyPayListPresenter(Context context) {
        this.context = context;
    }

    /*薪酬历史*/
    @Override
    public void getUserSalaryList(PageTimeReqRes pageReqRes) {
        model.getUserSalaryList(context, pageReqRes, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                ResultEntity resultEntity = new Gson().fromJson(s,ResultEntity.class);
                if (resultEntity.getCode() == 0) {
                    // The TypeToken keeps the list's element type, which a plain class literal
                    // loses to Java's type erasure.
                    List<UserSalaryEntity> mUserSalaryEntity = new Gson().fromJson(getData(s), new TypeToken<List<UserSalaryEntity>>() {
                    }.getType());
                    mView.getUserSalaryList(mUserSalaryEntity);
                } else {
                    ToastUtil.showShortToast(resultEntity.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.getError(1);
            }
        });
    }

}
