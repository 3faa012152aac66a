package com.welnerix.appraisal_assistant.main.management.contract;

import com.welnerix.appraisal_assistant.base.BasePresenter;
import com.welnerix.appraisal_assistant.base.BaseView;
import com.welnerix.appraisal_assistant.main.management.entity.CalendarBean;
import com.welnerix.appraisal_assistant.request.OfficeKQTimeReq;

import io.reactivex.ObservableTransformer;

/**
 * Contract for the holiday calendar. getList and getListNoDialog differ only in the progress
 * dialog; both answer through getListSuccess.
 */
public interface HolidayContract {
    interface View extends BaseView{
        /**获取节假日*/
        void getListSuccess(CalendarBean bean);
        /**保存成功*/
        void saveListSuccess(String msg);
        /**绑定生命周期，这个是消除数据绑定的工具，防止内存泄漏*/
        <T> ObservableTransformer<T, T> bindLifecycle();
    }
    abstract class Presenter extends BasePresenter<View> {
        /**获取节假日*/
        public abstract void getList(OfficeKQTimeReq request);
        /**获取节假日(无加载框)*/
        public abstract void getListNoDialog(OfficeKQTimeReq request);
        /**保存节假日*/
        public abstract void saveList(OfficeKQTimeReq request);
    }
}
