/*
 * Pairs a view and a presenter for the statistics header. The presenter's get_kq_statistics takes
 * an OfficeKQTimeReq and a hasPressDialog flag, and reports back through the view's
 * get_kq_statistics or get_kq_error.
 */
package com.welnerix.appraisal_assistant.main.office;

import com.welnerix.appraisal_assistant.base.BasePresenter;
import com.welnerix.appraisal_assistant.base.BaseView;
import com.welnerix.appraisal_assistant.main.office.entity.OfficeKqStatisticsEntity;
import com.welnerix.appraisal_assistant.request.OfficeKQTimeReq;

import io.reactivex.ObservableTransformer;

public interface OfficeHeadContract {
    interface View extends BaseView {
        <T> ObservableTransformer<T,T> bindLifecycle();
        void get_kq_statistics(OfficeKqStatisticsEntity officeKqStatisticsEntity);
        void get_kq_error();
    }
    abstract class Presenter extends BasePresenter<View> {
        public abstract void get_kq_statistics(OfficeKQTimeReq officeKQTimeReq,boolean hasPressDialog);
    }
}
