/*
 * Fetches financial summary data through HomeModel.home_financial_data and hands the view a single
 * FinanceEntity. Both transport errors and non-zero status codes end in a short toast, so the view
 * callback runs only on success.
 */
package com.welnerix.appraisal_assistant.main.management.prsesnter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welnerix.appraisal_assistant.base.ObserverResponseListener;
import com.welnerix.appraisal_assistant.entitys.ResultEntity;
import com.welnerix.appraisal_assistant.main.management.contract.FinanceHeadContract;
import com.welnerix.appraisal_assistant.main.management.entity.FinanceEntity;
import com.welnerix.appraisal_assistant.model.HomeModel;
import com.welnerix.appraisal_assistant.request.HomeReqRes;
import com.welnerix.appraisal_assistant.utils.ToastUtil;

public class FinanceHeadPresenter extends FinanceHeadContract.Presenter {

    private Context context;
    private HomeModel homeModel;

    public FinanceHeadPresenter(Context context) {
        this.homeModel = new HomeModel();
        this.context = context;
    }


    @Override
    public void getFinanceList(HomeReqRes req,boolean flag) {
        // flag is forwarded untouched to the model; this presenter does not read it.
        homeModel.home_financial_data(context,req,flag,mView.bindLifecycle(),new ObserverResponseListener<String>(){
            @Override
            public void onError(Throwable e) {
                // e.getMessage() may be null and is passed to ToastUtil unchanged.
                ToastUtil.showShortToast(e.getMessage());
            }

            @Override
            public void onNext(String response) {
                ResultEntity result = new Gson().fromJson(response, ResultEntity.class);
                if (result.getCode() == 0) {
                    // The data is decoded as one object, not a list; a TypeToken of a plain class
                    // works the same as passing FinanceEntity.class.
                    FinanceEntity entity = new Gson().fromJson(getData(response), new TypeToken<FinanceEntity>() {
                    }.getType());
                    mView.getFinanceListSuccess(entity);
                } else {
                    ToastUtil.showShortToast(result.getMessage());
                }
            }
        });
    }
}
