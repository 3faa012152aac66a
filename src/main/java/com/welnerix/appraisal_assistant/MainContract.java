/*
 * Declares the contract between a view and its presenter. The presenter takes a request object and
 * a dialog flag for each of three data queries. The view receives each parsed result through the
 * callback of the same name.
 */
package com.welnerix.appraisal_assistant;

import com.welnerix.appraisal_assistant.base.BasePresenter;
import com.welnerix.appraisal_assistant.base.BaseView;
import com.welnerix.appraisal_assistant.request.HomeDataRes;
import com.welnerix.appraisal_assistant.request.HomeReqRes;

import io.reactivex.ObservableTransformer;

public interface MainContract {

    interface View extends BaseView {
        void login_err();

        void management_data(HomeDataRes Res);

        void office_data(HomeDataRes homeDataRes);

        void home_mark_data(HomeDataRes homeDataRes);

        void getTokenError();

        <T> ObservableTransformer<T, T> bindLifecycle();
    }

    abstract class Presenter extends BasePresenter<MainContract.View> {

        public abstract void management_data(HomeReqRes homeReqRes, boolean showDialog);

        public abstract void office_data(HomeReqRes homeReqRes, boolean showDialog);

        public abstract void home_mark_data(HomeReqRes homeReqRes, boolean showDialog);

    }
}
