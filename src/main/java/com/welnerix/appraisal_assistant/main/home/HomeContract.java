/*
 * Declares the home screen's view and presenter pair: office_kq takes a user, year, month,
 * department and a flag, and answers the view through kq_ok with a parsed HomeOfficeKqEntity or
 * through kq_error with a message.
 */
package com.welnerix.appraisal_assistant.main.home;

import com.welnerix.appraisal_assistant.base.BasePresenter;
import com.welnerix.appraisal_assistant.base.BaseView;
import com.welnerix.appraisal_assistant.main.home.entity.HomeOfficeKqEntity;

import io.reactivex.ObservableTransformer;

import java.text.ParseException;

public interface HomeContract {
    interface View extends BaseView {
        void kq_ok(HomeOfficeKqEntity message ) throws ParseException;

        void kq_error(String errormssage);

        <T> ObservableTransformer<T, T> bindLifecycle();
    }

    abstract class Presenter extends BasePresenter<HomeContract.View> {
        public abstract void office_kq(String userId,String year,String month, String deptId,boolean flag);
    }
}
