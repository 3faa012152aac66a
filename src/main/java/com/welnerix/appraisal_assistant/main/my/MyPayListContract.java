/*
 * Pairs the salary-history screen with its presenter. The presenter takes a paged time-range
 * request and sends the parsed list back through View.getUserSalaryList, using the lifecycle
 * transformer the view supplies.
 */
package com.welnerix.appraisal_assistant.main.my;

import com.welnerix.appraisal_assistant.base.BasePresenter;
import com.welnerix.appraisal_assistant.base.BaseView;
import com.welnerix.appraisal_assistant.main.my.entity.UserSalaryEntity;
import com.welnerix.appraisal_assistant.request.PageTimeReqRes;

import io.reactivex.ObservableTransformer;

import java.util.List;

public interface MyPayListContract {

    interface View extends BaseView {
        void getUserSalaryList(List<UserSalaryEntity> mSalaryEntityList);
        <T> ObservableTransformer<T, T> bindLifecycle();
    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void getUserSalaryList(PageTimeReqRes pageReqRes);
    }
}
