/*
 * Backs department creation and editing through OfficeModel. It adds and edits a department, loads
 * one department by id, and loads a department's users. Each callback parses the reply with a new
 * Gson; a code of 0 goes to the matching view method, and any other code shows the server message
 * as a toast. getById and dept_user_list parse straight into a typed ResultEntity, so getData
 * already returns the target type without a second parse. dept_user_list carries two caller values
 * through the asynchronous call and hands them back to the view with the fetched users.
 */
package com.welnerix.appraisal_assistant.main.management.prsesnter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welnerix.appraisal_assistant.base.ObserverResponseListener;
import com.welnerix.appraisal_assistant.entitys.ResultEntity;
import com.welnerix.appraisal_assistant.main.management.contract.OrganizationAddContract;
import com.welnerix.appraisal_assistant.main.management.entity.OrganizationListEntity;
import com.welnerix.appraisal_assistant.model.OfficeModel;
import com.welnerix.appraisal_assistant.request.DeptAddReq;
import com.welnerix.appraisal_assistant.request.DeptReq;
import com.welnerix.appraisal_assistant.request.DeptUserRes;
import com.welnerix.appraisal_assistant.utils.ToastUtil;

import java.util.List;

public class OrganizationAddPresenter extends OrganizationAddContract.Presenter {
    private Context context;
    private OfficeModel model = new OfficeModel<>();

    public OrganizationAddPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void dept_add(DeptAddReq req) {
        model.dept_add(context, req, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                Gson gson = new Gson();
                ResultEntity result = gson.fromJson(s, ResultEntity.class);
                if (result.getCode() == 0) {
                    // On success the view receives the server's message, not the data field.
                    mView.dept_add_success(result.getMessage());
                } else {
                    ToastUtil.showShortToast(result.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Request failures here are only logged at debug level; the view is not notified.
                Log.d("error", String.valueOf(e.getMessage()));
            }
        });
    }

    @Override
    public void dept_edit(DeptAddReq req) {
        // Same handling as dept_add; only the model endpoint and the view callback differ.
        model.dept_edit(context, req, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                Gson gson = new Gson();
                ResultEntity result = gson.fromJson(s, ResultEntity.class);
                if (result.getCode() == 0) {
                    mView.dept_edit_success(result.getMessage());
                } else {
                    ToastUtil.showShortToast(result.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.d("error", String.valueOf(e.getMessage()));
            }
        });
    }

    @Override
    public void getById(int id) {
        model.dept_getById(context, id, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                Gson gson = new Gson();
                // With the TypeToken for ResultEntity<OrganizationListEntity>, Gson builds the
                // data field as an OrganizationListEntity; a plain ResultEntity.class parse would
                // leave it as a generic map.
                ResultEntity<OrganizationListEntity> result = gson.fromJson(s, new TypeToken<ResultEntity<OrganizationListEntity>>() {}.getType());
                if (result.getCode() == 0) {
                    mView.getIdSuccess(result.getData());
                } else {
                    ToastUtil.showShortToast(result.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.d("error", String.valueOf(e.getMessage()));
            }
        });
    }

    @Override
    public void dept_user_list(DeptReq req, int code, List<DeptUserRes> deptUserResList) {
        model.dept_user_list(context, req, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                Gson gson = new Gson();
                // The nested TypeToken keeps the element type of the data list, so each item is
                // built as a DeptUserRes.
                ResultEntity<List<DeptUserRes>> result = gson.fromJson(s, new TypeToken<ResultEntity<List<DeptUserRes>>>() {}.getType());
                if (result.getCode() == 0) {

                    mView.dept_user_list(result.getData(), code, deptUserResList);
                } else {
                    ToastUtil.showShortToast(result.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }
}
