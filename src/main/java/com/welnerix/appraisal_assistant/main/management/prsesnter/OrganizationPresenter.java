/*
 * Deletes a department by id and loads pages of departments through OfficeModel for an
 * OrganizationContract view. Both callbacks parse the reply with a new Gson and check the code. On
 * 0 the delete passes the server message to getDeleteSuccess, and the list passes its typed data
 * to dept_list_ok. Any other code shows the server message as a toast.
 */
package com.welnerix.appraisal_assistant.main.management.prsesnter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welnerix.appraisal_assistant.base.ObserverResponseListener;
import com.welnerix.appraisal_assistant.entitys.ResultEntity;
import com.welnerix.appraisal_assistant.main.management.contract.OrganizationContract;
import com.welnerix.appraisal_assistant.model.OfficeModel;
import com.welnerix.appraisal_assistant.request.DeptListRes;
import com.welnerix.appraisal_assistant.utils.ToastUtil;

public class OrganizationPresenter extends OrganizationContract.Presenter {
    private Context context;
    private OfficeModel model = new OfficeModel<>();

    public OrganizationPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void deleteId(int id) {
        model.dept_delete(context, id, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                Gson gson = new Gson();
                ResultEntity result = gson.fromJson(s, ResultEntity.class);
                if (result.getCode() == 0) {
                    // A successful delete reports only the server message; the view has to refresh
                    // its own list if it needs to.
                    mView.getDeleteSuccess(result.getMessage());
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
    public void dept_list(int p, int ps) {
        // p and ps go straight to model.list. The reply is parsed into a ResultEntity typed as
        // DeptListRes.DataDTO, so getData returns the page object without a second parse.
        model.list(context, p, ps, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                Gson gson = new Gson();
                ResultEntity<DeptListRes.DataDTO> result = gson.fromJson(s, new TypeToken<ResultEntity<DeptListRes.DataDTO>>() {}.getType());
                if (result.getCode() == 0) {
                    mView.dept_list_ok(result.getData());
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
