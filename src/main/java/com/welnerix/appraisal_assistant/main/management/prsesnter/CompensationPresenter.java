/*
 * Loads and deletes compensation records for a list screen that has two layouts.
 * getCompensationList fetches a page filtered by a PageTimeReqRes. On code 0 it parses the data
 * part once for each row type and gives the view the list that matches the isHorizon flag,
 * together with the total count. getDeleteList removes records named by an IdRes and passes the
 * server message on success. Non-zero codes show the server message as a toast.
 */
package com.welnerix.appraisal_assistant.main.management.prsesnter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welnerix.appraisal_assistant.base.ObserverResponseListener;
import com.welnerix.appraisal_assistant.entitys.ResultEntity;
import com.welnerix.appraisal_assistant.main.management.contract.CompensationContract;
import com.welnerix.appraisal_assistant.main.management.entity.CompensationEntity;
import com.welnerix.appraisal_assistant.main.management.entity.CompensationHorizontalEntity;
import com.welnerix.appraisal_assistant.main.management.entity.IdRes;
import com.welnerix.appraisal_assistant.model.UserModel;
import com.welnerix.appraisal_assistant.request.PageTimeReqRes;
import com.welnerix.appraisal_assistant.utils.ToastUtil;

import java.util.List;

public class CompensationPresenter extends CompensationContract.Presenter {

    private UserModel model = new UserModel();
    private Context context;

    public CompensationPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void getCompensationList(PageTimeReqRes pageTimeReqRes, boolean isHorizon) {

        // Unlike the other calls, a failed request here calls mView.getError(1), so the view is
        // told about the failure.
        model.getUserSalaryList(context, pageTimeReqRes, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String response) {

                ResultEntity resultEntity = new Gson().fromJson(response, ResultEntity.class);
                if (resultEntity.getCode() == 0) {
                    // Both lists come from the same data part, and only one is passed on. If
                    // isHorizon is true, CompensationHorizontalEntity rows go to getHorizonList;
                    // if false, CompensationEntity rows go to getUserCompensationList.
                    List<CompensationEntity> list = new Gson().fromJson(getData(response), new TypeToken<List<CompensationEntity>>() {
                    }.getType());

                    List<CompensationHorizontalEntity> list_horizontal = new Gson().fromJson(getData(response), new TypeToken<List<CompensationHorizontalEntity>>() {
                    }.getType());

                    // isHorizon is captured from the method argument when the request starts and
                    // is read only when the reply arrives.
                    if (isHorizon){
                        mView.getHorizonList(list_horizontal, resultEntity.getCount());
                    }else {
                        mView.getUserCompensationList(list, resultEntity.getCount());
                    }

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


    @Override
    public void getDeleteList(IdRes idRes) {

        // The IdRes is passed unchanged; success reports only the server message to
        // getDeleteListSuccess, and this presenter does not reload the list.
        model.Compensation_Management_Delete(context, idRes, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String response) {

                ResultEntity resultEntity = new Gson().fromJson(response, ResultEntity.class);

                if (resultEntity.getCode() == 0) {
                    mView.getDeleteListSuccess(resultEntity.getMessage());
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
