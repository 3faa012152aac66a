/*
 * Sends add, edit and fetch-by-ID requests for one RoleAuthorizationEntity through NoticeModel and
 * maps each JSON reply onto the bound view. Each reply is parsed as a ResultEntity so its code can
 * be checked. When the code is 0, add and edit pass on the server's message, and getByID parses
 * the getData payload into the entity. A non-zero code shows the message as a short toast instead
 * of calling the view. mView must be attached first, since each call reads bindLifecycle() from it
 * before the request starts.
 */
package com.welnerix.appraisal_assistant.main.management.prsesnter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.welnerix.appraisal_assistant.base.ObserverResponseListener;
import com.welnerix.appraisal_assistant.entitys.ResultEntity;
import com.welnerix.appraisal_assistant.main.management.contract.RoleAuthorizationAddContract;
import com.welnerix.appraisal_assistant.main.management.entity.RoleAuthorizationEntity;
import com.welnerix.appraisal_assistant.model.NoticeModel;
import com.welnerix.appraisal_assistant.utils.ToastUtil;

public class RoleAuthorizationAddPresenter extends RoleAuthorizationAddContract.Presenter {
    /**
     * Created per presenter; the add, edit and fetch requests all share it along with the
     * constructor's Context.
     */
    private NoticeModel model = new NoticeModel();
    private Context context;

    public RoleAuthorizationAddPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void add(RoleAuthorizationEntity roleAuthorizationEntity) {
        // The same entity type is sent by add and edit here and is also returned by getByID, so a
        // fetched role can be edited and sent straight back.
        model.Role_Add(context, roleAuthorizationEntity, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                ResultEntity resultEntity = new Gson().fromJson(s, ResultEntity.class);
                if (resultEntity.getCode() == 0) {
                    // For example, a reply with code 0 and message "ok" calls add_success("ok"),
                    // while any code other than 0 only shows the toast.
                    mView.add_success(resultEntity.getMessage());
                } else {
                    ToastUtil.showShortToast(resultEntity.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // String.valueOf makes a null message print as "null" rather than passing null to
                // Log.d.
                Log.d("error", String.valueOf(e.getMessage()));
            }
        });
    }

    @Override
    public void edit(RoleAuthorizationEntity roleAuthorizationEntity) {
        model.Role_Edit(context, roleAuthorizationEntity, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                ResultEntity resultEntity = new Gson().fromJson(s, ResultEntity.class);
                if (resultEntity.getCode() == 0) {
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
        model.Role_GetByID(context, ID, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                ResultEntity resultEntity = new Gson().fromJson(s, ResultEntity.class);
                if (resultEntity.getCode() == 0) {
                    // The role is parsed from getData(s) rather than the full reply, so the fields
                    // of the ResultEntity envelope are not read into it.
                    RoleAuthorizationEntity roleAuthorizationEntity = new Gson().fromJson(getData(s), RoleAuthorizationEntity.class);
                    mView.getIdSuccess(roleAuthorizationEntity);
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
