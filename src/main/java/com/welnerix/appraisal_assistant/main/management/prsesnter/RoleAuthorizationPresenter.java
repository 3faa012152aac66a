/*
 * Fetches pages of role authorizations and deletes one by id through NoticeModel, passing each
 * result to the bound view. Replies arrive as raw JSON and are read first as a ResultEntity. Code
 * 0 hands the parsed list with the envelope's total count, or the delete message, to the view. Any
 * other code just toasts the server's message. A failed delete is written to the debug log.
 */
package com.welnerix.appraisal_assistant.main.management.prsesnter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welnerix.appraisal_assistant.base.ObserverResponseListener;
import com.welnerix.appraisal_assistant.entitys.ResultEntity;
import com.welnerix.appraisal_assistant.main.management.contract.RoleAuthorizationContract;
import com.welnerix.appraisal_assistant.main.management.entity.RoleAuthorizationEntity;
import com.welnerix.appraisal_assistant.model.NoticeModel;
import com.welnerix.appraisal_assistant.request.PageReqRes;
import com.welnerix.appraisal_assistant.utils.ToastUtil;

import java.util.List;

public class RoleAuthorizationPresenter extends RoleAuthorizationContract.Presenter {
    private NoticeModel model = new NoticeModel();
    private Context context;

    public RoleAuthorizationPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void getList(PageReqRes pageReqRes) {
        // The paging request goes to the model unchanged; page numbers and sizes are set by the
        // caller.
        model.Role_List(context, pageReqRes, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                ResultEntity resultEntity = new Gson().fromJson(s, ResultEntity.class);
                if (resultEntity.getCode() == 0) {
                    // Gson needs the TypeToken to know the List holds RoleAuthorizationEntity,
                    // because List.class alone carries no element type after erasure.
                    List<RoleAuthorizationEntity> temp = new Gson().fromJson(getData(s), new TypeToken<List<RoleAuthorizationEntity>>() {
                    }.getType());
                    // The count is taken from the ResultEntity envelope, not from temp.size(), so
                    // it can exceed the size of this page.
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
        model.Role_Delete(context, id, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                ResultEntity resultEntity = new Gson().fromJson(s, ResultEntity.class);
                if (resultEntity.getCode() == 0) {
                    // A successful delete only reports the server's message; whether to reload the
                    // list is decided by the view.
                    mView.getDeleteSuccess(resultEntity.getMessage());
                } else {
                    ToastUtil.showShortToast(resultEntity.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // String.valueOf logs a null message as "null" instead of handing null to Log.d.
                Log.d("error", String.valueOf(e.getMessage()));
            }
        });
    }
}
