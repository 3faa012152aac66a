package com.welnerix.appraisal_assistant.main.management.contract;

import com.welnerix.appraisal_assistant.base.BasePresenter;
import com.welnerix.appraisal_assistant.base.BaseView;
import com.welnerix.appraisal_assistant.main.management.entity.AllFileEntity;
import com.welnerix.appraisal_assistant.main.management.entity.AttendanceStatisticsEntity;
import com.welnerix.appraisal_assistant.request.AttendanceInfoPageRes;
import com.welnerix.appraisal_assistant.request.AttendancePageRes;

import io.reactivex.ObservableTransformer;

import java.util.List;

/**
 * Contract for the attendance statistics screen. CheckInfoSuccess() without an argument means the
 * export file is not ready yet (code -2); with an AllFileEntity it carries the finished file.
 */
public interface AttendanceStatisticsContract {
    interface View extends BaseView{
        /**获取列表*/
        void getListSuccess(List<AttendanceStatisticsEntity> list,int count);
        /**导出统计信息*/
        void getListInfoSuccess(String data);
        /**导出文件尚未生成*/
        void CheckInfoSuccess();
        /**导出文件已生成*/
        void CheckInfoSuccess(AllFileEntity entity);
        /**绑定生命周期，这个是消除数据绑定的工具，防止内存泄漏*/
        <T> ObservableTransformer<T, T> bindLifecycle();
    }
    abstract class Presenter extends BasePresenter<View> {
        /**获取列表*/
        public abstract void getList(AttendancePageRes res);
        /**导出统计信息*/
        public abstract void getListInfo(AttendanceInfoPageRes res);
        /**检查导出文件*/
        public abstract void CheckExportStatisticsInfo(AttendanceInfoPageRes res);
    }
}
