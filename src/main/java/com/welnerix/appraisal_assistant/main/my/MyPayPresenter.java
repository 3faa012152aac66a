/*
 * Loads a single salary record by id and time, and sends a status update for a salary record by
 * id. Both calls go through UserModel with the view's lifecycle transformer. Each reply is parsed
 * as a ResultEntity. A code of 0 hands the data to getUserSalaryInfo or calls updateUI; any other
 * code shows the server message as a toast.
 */
package com.welnerix.appraisal_assistant.main.my;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welnerix.appraisal_assistant.base.ObserverResponseListener;
import com.welnerix.appraisal_assistant.entitys.ResultEntity;
import com.welnerix.appraisal_assistant.main.my.entity.UserSalaryListEntity;
import com.welnerix.appraisal_assistant.model.UserModel;
import com.welnerix.appraisal_assistant.request.IdTimeReqRes;
import com.welnerix.appraisal_assistant.utils.ToastUtil;

public class MyPayPresenter extends MyPayContract.Presenter {

    private UserModel model = new UserModel();
    private Context context;

    public MyPayPresenter(Context context) {
        this.context = context;
    }

    //获取用户指定薪酬
    @Override
    public void getUserSalaryInfo(IdTimeReqRes idTimeReqRes) {
        model.SysUserSalary_Get_ID(context,idTimeReqRes,mView.bindLifecycle(),new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {

                // Parsing with a generic TypeToken makes getData return a typed
                // UserSalaryListEntity instead of an untyped object.
                ResultEntity<UserSalaryListEntity> resultEntity = new Gson().fromJson(s,  new TypeToken<ResultEntity<UserSalaryListEntity>>() {
                }.getType());
                if(resultEntity.getCode() == 0){
                    mView.getUserSalaryInfo(resultEntity.getData());
                }else{
                    // The view receives the server's own code here, not the fixed 1 that
                    // MyPayListPresenter sends, and the toast follows.
                    mView.getError(resultEntity.getCode());
                    ToastUtil.showShortToast(resultEntity.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }


    /*工资单签收*/
    @Override
    public void updateUserSalaryStatus(int id) {
        model.updateUserSalaryStatus(context,id,mView.bindLifecycle(),new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                // Only the code and message are read, so the envelope is parsed without a data
                // type.
                ResultEntity resultEntity = new Gson().fromJson(s, ResultEntity.class);
                if(resultEntity.getCode() == 0){
                    mView.updateUI();
                }else{
                     ToastUtil.showShortToast(resultEntity.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

}
