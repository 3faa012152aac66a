/*
 * Loads the department list for the selector screen: it hands the request, the view's lifecycle
 * transformer and a listener to OfficeModel, parses the JSON string reply, and either passes the
 * list to the view or reports an error code.
 */
package com.welnerix.appraisal_assistant.main.office.activity;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welnerix.appraisal_assistant.base.ObserverResponseListener;
import com.welnerix.appraisal_assistant.entitys.ResultEntity;
import com.welnerix.appraisal_assistant.model.OfficeModel;
import com.welnerix.appraisal_assistant.request.DeptUserRes;
import com.welnerix.appraisal_assistant.request.PageReqRes;
import com.welnerix.appraisal_assistant.utils.ToastUtil;

import java.util.List;

public class OfficeDepartmentSelectorPresenter extends OfficeDepartmentSelectorContract.Presenter {
    private Context context;
    private OfficeModel model=new OfficeModel();

    public OfficeDepartmentSelectorPresenter(Context context) {
        this.context = context;
    }



    /**
     * 部门请求
     */
    @Override
    public void dept_list(PageReqRes pageReqRes) {
        // mView is dereferenced at once, so a view must be attached before this is called.
        model.dept_list(context, pageReqRes,mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                // The TypeToken subclass keeps the generic type, so Gson builds DeptUserRes
                // objects inside the list.
                ResultEntity resReq = new Gson().fromJson(s, new TypeToken<ResultEntity<List<DeptUserRes>>>() {
                }.getType());
                if(resReq.getCode()==0){
                    mView.dept_list_ok((List<DeptUserRes>) resReq.getData());
                }else {
                    mView.getError(resReq.getCode());
                    ToastUtil.showShortToast(resReq.getMessage());

                }

            }

            @Override
            public void onError(Throwable e) {
                // A failed call has no server code, so -1 is reported and no toast is shown.
                mView.getError(-1);
            }
        });
    }

}
