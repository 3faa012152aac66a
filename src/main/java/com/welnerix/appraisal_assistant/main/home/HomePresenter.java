/*
 * Requests home attendance data through OfficeModel and turns the JSON reply into view callbacks.
 * The raw string is first read as a ResultEntity. Code 0 leads to parsing the payload into
 * HomeOfficeKqEntity for kq_ok. Any other code sends the server message to kq_error.
 */
package com.welnerix.appraisal_assistant.main.home;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.welnerix.appraisal_assistant.base.ObserverResponseListener;
import com.welnerix.appraisal_assistant.entitys.ResultEntity;
import com.welnerix.appraisal_assistant.main.home.entity.HomeOfficeKqEntity;
import com.welnerix.appraisal_assistant.model.OfficeModel;
import com.welnerix.appraisal_assistant.utils.ToastUtil;

import java.text.ParseException;

public class HomePresenter extends HomeContract.Presenter {
    private OfficeModel model = new OfficeModel();
    private Context context;

    public HomePresenter(Context context) {
        this.context = context;
    }

    @Override
    public void office_kq(String userId,String year,String month,String deptId,boolean flag) {
        try {
            // mView.bindLifecycle() is evaluated as an argument before office_kq runs, so a null
            // mView throws here and is handled by the NullPointerException catch below, which
            // shows a fixed retry toast.
            model.office_kq(context, userId,year,month, deptId,1,  flag, mView.bindLifecycle(), new ObserverResponseListener<String>() {
                @Override
                public void onNext(String beanEntity) {
                    ResultEntity entity=new Gson().fromJson(beanEntity,ResultEntity.class);
                    if(entity.getCode()==0){
                        HomeOfficeKqEntity response = new Gson().fromJson(getData(beanEntity), HomeOfficeKqEntity.class);
                        try {
                            // A ParseException thrown by the view is printed and not passed on, so
                            // kq_error is not called in that case either.
                            mView.kq_ok(response);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }else{
                        mView.kq_error(entity.getMessage());
                    }
                }
                @Override
                public void onError(Throwable e) {
                    // Errors reaching onError only produce a toast and a log line; neither view
                    // callback runs for them.
                    ToastUtil.showShortToast(e.getMessage());
                    Log.w("e",String.valueOf(e.getMessage()));
                }
            });
        }catch (NullPointerException e){
            ToastUtil.showShortToast("请求失败,请重试!");
        }
    }
}
