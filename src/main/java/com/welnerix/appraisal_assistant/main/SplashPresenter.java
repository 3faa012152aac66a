/*
 * Sends a login check through LoginModel and turns the JSON reply into exactly one View callback.
 * Each reply is parsed with Gson first as a ResultEntity for the code, token and update data. For
 * code 0, the data part is parsed again as an AccountEntity. Code 0 calls loginResult, code -2
 * calls isMustUpdate, and any other code or any request error calls login_err. mView must already
 * be attached, since both methods call mView.bindLifecycle() before the request starts.
 */
package com.welnerix.appraisal_assistant.main;

import android.content.Context;

import com.google.gson.Gson;
import com.welnerix.appraisal_assistant.base.ObserverResponseListener;
import com.welnerix.appraisal_assistant.entitys.AccountEntity;
import com.welnerix.appraisal_assistant.entitys.ResultEntity;
import com.welnerix.appraisal_assistant.model.LoginModel;
import com.welnerix.appraisal_assistant.utils.LogUtils;

public class SplashPresenter extends SplashContract.Presenter  {
    private Context context;
    /**
     * One model instance serves both login methods; its type argument means replies arrive as raw
     * JSON strings.
     */
    private LoginModel<String> model = new LoginModel<>();

    public SplashPresenter(Context context) {
        this.context = context;
    }

    /**
     * Unlike changeLogin, this passes false and an empty string as the model's second and third
     * arguments, and it logs each reply.
     */
    @Override
    public void checkLogin(String work_no, String password) {
        model.login_check(context, false, "", work_no, password, mView.bindLifecycle(),
                new ObserverResponseListener<String>() {
                    @Override
                    public void onNext(String result) {
                        ResultEntity resultEntity = new Gson().fromJson(result, ResultEntity.class);
                        if (resultEntity.getCode() == 0) {
                            AccountEntity info = new Gson().fromJson(getData(result), AccountEntity.class);
                            mView.loginResult(info, resultEntity.getToken(), resultEntity.getUpdateEntity());
                        }else if (resultEntity.getCode() == -2){
                            mView.isMustUpdate(resultEntity.getUpdateEntity());
                        }else {
                            mView.login_err(resultEntity.getMessage());
                        }
                        LogUtils.e("ProgressObserver", "OnNext: ");

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("ProgressObserver", "onError: ");
                        // The throwable's message goes straight to login_err, which shows it in a
                        // toast; getMessage() may return null.
                        mView.login_err(e.getMessage());
                    }
                });
    }

    /**
     * Same flow as checkLogin, but it passes true and a status message to the model and does no
     * logging.
     */
    @Override
    public void changeLogin(String username, String password) {
        model.login_check(context, true,"正在切换账号...", username, password, mView.bindLifecycle(),
                new ObserverResponseListener<String>() {
                    @Override
                    public void onNext(String result) {
                        ResultEntity resultEntity = new Gson().fromJson(result, ResultEntity.class);
                        if (resultEntity.getCode() == 0) {
                            AccountEntity info = new Gson().fromJson(getData(result), AccountEntity.class);
                            mView.loginResult(info, resultEntity.getToken(), resultEntity.getUpdateEntity());
                        }else if (resultEntity.getCode() == -2){
                            mView.isMustUpdate(resultEntity.getUpdateEntity());
                        }else {
                            mView.login_err(resultEntity.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.login_err(e.getMessage());
                    }
                });
    }
}
