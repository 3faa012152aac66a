/*
 * Serves the case map with two reads of district content: entries inside a latitude/longitude
 * range from a DistrictContentLatlngReq, and a list from a PageReqRes. Both results arrive as
 * lists of BgAnalysisListEntity.
 */
package com.welnerix.appraisal_assistant.main.management.contract;

import com.welnerix.appraisal_assistant.base.BasePresenter;
import com.welnerix.appraisal_assistant.base.BaseView;
import com.welnerix.appraisal_assistant.main.management.entity.BgAnalysisListEntity;
import com.welnerix.appraisal_assistant.request.DistrictContentLatlngReq;
import com.welnerix.appraisal_assistant.request.PageReqRes;

import io.reactivex.ObservableTransformer;

import java.util.List;

/**
 * Contract for the case map: district content inside the visible range, and a searchable list.
 */
public interface CaseMapContract {
    /**
     * Each callback's name matches the presenter call that feeds it, and both take the same entry
     * type.
     */
    interface View extends BaseView{
        /**范围内的小区*/
        void getLatLngRangeData(List<BgAnalysisListEntity> list);
        /**小区列表*/
        void getDistrictContentList(List<BgAnalysisListEntity> list);
        /**绑定生命周期，这个是消除数据绑定的工具，防止内存泄漏*/
        <T> ObservableTransformer<T, T> bindLifecycle();
    }
    /**
     * Each read takes its own request type.
     */
    abstract class Presenter extends BasePresenter<View> {
        /**范围内的小区*/
        public abstract void getLatLngRangeData(DistrictContentLatlngReq request);
        /**小区列表*/
        public abstract void getDistrictContentList(PageReqRes request);
    }
}
