/*
 * Sends the account and password to LoginModel.login_check and turns the JSON reply into a call on
 * the view. The reply is parsed twice: once as ResultEntity for the status code, token and update
 * info, and once through getData for the account itself.
 */
package com.welnerix.appraisal_assistant.main.login;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.welnerix.appraisal_assistant.base.ObserverResponseListener;
import com.welnerix.appraisal_assistant.entitys.AccountEntity;
import com.welnerix.appraisal_assistant.entitys.ResultEntity;
import com.welnerix.appraisal_assistant.model.LoginModel;
import com.welnerix.appraisal_assistant.utils.ToastUtil;

public class LoginPresenter extends LoginContract.Presenter{
	private LoginModel model = new LoginModel();
	private Context context;

	public LoginPresenter(Context context) {
		this.context = context;
	}


	@Override
	public void checkLogin(String usercode, String password) {
		model.login_check(context,false, "", usercode, password, mView.bindLifecycle(),new ObserverResponseListener<String>() {
			@Override
			public void onNext(String response) {
				ResultEntity resultEntity = new Gson().fromJson(response, ResultEntity.class);

				// Code 0 means a successful login. Code -2 reports a required update instead of
				// logging in. Any other code shows the server's message as a toast.
				if (resultEntity.getCode() == 0) {
					AccountEntity accountEntity = new Gson().fromJson(getData(response), AccountEntity.class);
					mView.loginResult(accountEntity, resultEntity.getToken(), resultEntity.getUpdateEntity());
				} else if (resultEntity.getCode() == -2){
					mView.isMustUpdate(resultEntity.getUpdateEntity());
				} else {
					ToastUtil.showShortToast(resultEntity.getMessage());
				}
			}

			@Override
			public void onError(Throwable e) {
				ToastUtil.showShortToast(e.getMessage());
				Log.d("error", String.valueOf(e.getMessage()));
			}
		});
	}
}
