/*
 * Forwards a password-change request to UserModel, bound to the view's lifecycle, and reads the
 * JSON reply as a ResultEntity.
 */
package com.welnerix.appraisal_assistant.main.login;

import android.content.Context;

import com.google.gson.Gson;
import com.welnerix.appraisal_assistant.base.ObserverResponseListener;
import com.welnerix.appraisal_assistant.entitys.ResultEntity;
import com.welnerix.appraisal_assistant.model.UserModel;
import com.welnerix.appraisal_assistant.request.UpdatePwdReqRes;
import com.welnerix.appraisal_assistant.utils.ToastUtil;

public class PasswordPresenter extends PasswordContract.Presenter{
	/**
	 * Each presenter creates its own UserModel, and the context given at construction is passed to
	 * every call.
	 */
	private UserModel model = new UserModel();
	private Context context;

	public PasswordPresenter(Context context) {
		this.context = context;
	}

	@Override
	public void ChangePassword(UpdatePwdReqRes req) {
		model.ChangePassword(context, req, mView.bindLifecycle(), new ObserverResponseListener<String>() {
			@Override
			public void onNext(String response) {
				ResultEntity resultEntity = new Gson().fromJson(response, ResultEntity.class);

				// Code 0 hands control to the view's updateUI. Any other code only shows the
				// server's message, leaving the screen open for another attempt.
				if (resultEntity.getCode() == 0) {
					mView.updateUI();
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
