/*
 * Pairs the login screen with a presenter that checks credentials. The presenter reports back
 * through loginResult on success or isMustUpdate when an update is required, and bindLifecycle
 * supplies the transformer that ties the request to the view's lifecycle.
 */
package com.welnerix.appraisal_assistant.main.login;

import com.welnerix.appraisal_assistant.base.BasePresenter;
import com.welnerix.appraisal_assistant.base.BaseView;
import com.welnerix.appraisal_assistant.entitys.AccountEntity;
import com.welnerix.appraisal_assistant.entitys.LoginUpdateEntity;
import com.welnerix.appraisal_assistant.entitys.TokenEntity;

import io.reactivex.ObservableTransformer;

public interface LoginContract {
	interface View extends BaseView {
		<T> ObservableTransformer<T, T> bindLifecycle();
		void loginResult(AccountEntity accountEntity, TokenEntity token, LoginUpdateEntity loginUpdateEntity);
		void isMustUpdate(LoginUpdateEntity loginUpdateEntity);
	}

	abstract class Presenter extends BasePresenter<View> {
		public abstract void checkLogin(String usercode, String password);
	}
}
