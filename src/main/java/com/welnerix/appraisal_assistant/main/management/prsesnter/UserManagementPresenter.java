/*
 * Loads pages of users and deletes a user by id through NoticeModel, reporting results to the
 * bound view. Each raw JSON reply is read first as a ResultEntity. Code 0 passes the parsed
 * UserEntity list with the envelope's count, or the delete message, to the view. Any other code
 * only toasts the message. A failed list request calls getError on the view, while a failed delete
 * is only logged.
 */
package com.welnerix.appraisal_assistant.main.management.prsesnter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welnerix.appraisal_assistant.base.ObserverResponseListener;
import com.welnerix.appraisal_assistant.entitys.ResultEntity;
import com.welnerix.appraisal_assistant.main.management.contract.UserManagementContract;
import com.welnerix.appraisal_assistant.main.my.entity.UserEntity;
import com.welnerix.appraisal_assistant.model.NoticeModel;
import com.welnerix.appraisal_assistant.request.PageReqRes;
import com.welnerix.appraisal_assistant.utils.ToastUtil;

import java.util.List;

public class UserManagementPresenter extends UserManagementContract.Presenter {
    private NoticeModel model = new NoticeModel();
    private Context context;

    public UserManagementPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void getList(PageReqRes pageReqRes) {
        // pageReqRes is forwarded to the model unchanged; the caller decides which page is
        // fetched.
        model.User_Management_List(context, pageReqRes, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                ResultEntity resultEntity = new Gson().fromJson(s, ResultEntity.class);
                if (resultEntity.getCode() == 0) {
                    // The items are parsed as UserEntity from the main.my.entity package. The
                    // TypeToken keeps that element type, which would otherwise be lost to erasure.
                    List<UserEntity> temp = new Gson().fromJson(getData(s), new TypeToken<List<UserEntity>>() {
                    }.getType());
                    // The count comes from the envelope, not from temp.size(), so a page of 20
                    // users can arrive with a count of 57.
                    mView.getListSuccess(temp, resultEntity.getCount());
                } else {
                    ToastUtil.showShortToast(resultEntity.getMessage());
                }
            }

            // Failures reach the view through getError; the toast comes from ProgressObserver.
            @Override
            public void onError(Throwable e) {
                // Every transport error in getList passes the fixed value 1; deleteId never calls
                // getError.
                mView.getError(1);
            }
        });
    }

    @Override
    public void deleteId(int id) {
        model.User_Management_Delete(context, id, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                ResultEntity resultEntity = new Gson().fromJson(s, ResultEntity.class);
                if (resultEntity.getCode() == 0) {
                    // Only the server's message reaches the view after a delete; reloading the
                    // list is up to the view.
                    mView.getDeleteSuccess(resultEntity.getMessage());
                } else {
                    ToastUtil.showShortToast(resultEntity.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // String.valueOf keeps a null message from reaching Log.d and logs the text "null"
                // instead.
                Log.d("error", String.valueOf(e.getMessage()));
            }
        });
    }

}
