/*
 * Pairs the page's view and presenter: the presenter fetches contacts or user info, and the view
 * receives each result through the matching callback.
 */
package com.welnerix.appraisal_assistant.main.my;

import com.welnerix.appraisal_assistant.base.BasePresenter;
import com.welnerix.appraisal_assistant.base.BaseView;
import com.welnerix.appraisal_assistant.main.my.entity.UserEntity;
import com.welnerix.appraisal_assistant.request.UserContactsRes;

import io.reactivex.ObservableTransformer;

public interface MyFragmentContract {
    interface View extends BaseView {
        void user_contacts(UserContactsRes response);

        void user_info(UserEntity response);

        <T> ObservableTransformer<T, T> bindLifecycle();
    }

    abstract class Presenter extends BasePresenter<View> {
        /**
         * MyFragment always passes 1 here.
         */
        public abstract void user_contacts(int isPage);

        public abstract void user_info();
    }
}
