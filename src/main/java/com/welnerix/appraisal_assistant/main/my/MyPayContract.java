/*
 * Defines the salary screen's presenter and view pair. The activity asks the presenter to load a
 * record or mark it signed. The presenter replies through getUserSalaryInfo or updateUI and uses
 * bindLifecycle to tie its requests to the view.
 */
package com.welnerix.appraisal_assistant.main.my;

import com.welnerix.appraisal_assistant.base.BasePresenter;
import com.welnerix.appraisal_assistant.base.BaseView;
import com.welnerix.appraisal_assistant.main.my.entity.UserSalaryListEntity;
import com.welnerix.appraisal_assistant.request.IdTimeReqRes;

import io.reactivex.ObservableTransformer;

public interface MyPayContract {

    abstract class Presenter extends BasePresenter<MyPayContract.View> {

        public abstract void getUserSalaryInfo(IdTimeReqRes idTimeReqRes);

        /**
         * Takes the salary record's id, as read from the loaded user_salary.
         */
        public abstract void updateUserSalaryStatus(int id);
    }

    interface View extends BaseView {

        void getUserSalaryInfo(UserSalaryListEntity mUserSalaryEntity);

        <T> ObservableTransformer<T, T> bindLifecycle();

        void updateUI();
    }
}
