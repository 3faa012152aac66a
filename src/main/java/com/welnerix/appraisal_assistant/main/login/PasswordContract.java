/*
 * Connects the password screen to a presenter whose ChangePassword takes the prepared request. The
 * view receives updateUI on success and supplies a lifecycle transformer for the request.
 */
package com.welnerix.appraisal_assistant.main.login;

import com.welnerix.appraisal_assistant.base.BasePresenter;
import com.welnerix.appraisal_assistant.base.BaseView;
import com.welnerix.appraisal_assistant.request.UpdatePwdReqRes;

import io.reactivex.ObservableTransformer;

public interface PasswordContract {
	interface View extends BaseView {
		<T> ObservableTransformer<T, T> bindLifecycle();
		void updateUI();
	}

	abstract class Presenter extends BasePresenter<View> {
		public abstract void ChangePassword(UpdatePwdReqRes req);
	}
}
