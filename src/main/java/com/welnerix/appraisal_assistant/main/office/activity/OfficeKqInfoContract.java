/*
 * Declares the view and presenter pair for the yearly record screen. The presenter's getKqInfoList
 * takes an OfficeKqInfoReq and answers through the view's getKqInfoList with a list of
 * OfficeKqInfoEntity. bindLifecycle lets the presenter tie its RxJava streams to the view.
 */
package com.welnerix.appraisal_assistant.main.office.activity;

import com.welnerix.appraisal_assistant.base.BasePresenter;
import com.welnerix.appraisal_assistant.base.BaseView;
import com.welnerix.appraisal_assistant.entitys.OfficeKqInfoEntity;
import com.welnerix.appraisal_assistant.request.OfficeKqInfoReq;

import io.reactivex.ObservableTransformer;

import java.util.List;

public interface OfficeKqInfoContract {

    interface View extends BaseView {

        <T> ObservableTransformer<T, T> bindLifecycle();

        void getKqInfoList(List<OfficeKqInfoEntity> entity);
    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void getKqInfoList(OfficeKqInfoReq req);
    }

}
