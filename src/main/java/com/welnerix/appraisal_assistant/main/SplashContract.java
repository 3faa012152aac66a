/*
 * Contract between the splash screen and its presenter. The View receives the three login outcomes
 * and supplies a lifecycle transformer, and the Presenter offers a credential check and an
 * account-switch login.
 */
package com.welnerix.appraisal_assistant.main;

import com.welnerix.appraisal_assistant.base.BasePresenter;
import com.welnerix.appraisal_assistant.base.BaseView;
import com.welnerix.appraisal_assistant.entitys.AccountEntity;
import com.welnerix.appraisal_assistant.entitys.LoginUpdateEntity;
import com.welnerix.appraisal_assistant.entitys.TokenEntity;

import io.reactivex.ObservableTransformer;

public interface SplashContract {
    interface View extends BaseView{
        void loginResult(AccountEntity account, TokenEntity tokenEntity, LoginUpdateEntity entity);

        void login_err(String msg);

        void isMustUpdate(LoginUpdateEntity entity);

        <T> ObservableTransformer<T, T> bindLifecycle();
    }

    /**
     * Both methods take the work number and password; results come back only through the View
     * callbacks.
     */
    abstract class Presenter extends BasePresenter<View> {
        public abstract void checkLogin(String username, String password);
        public abstract void changeLogin(String username, String password);
    }
}
