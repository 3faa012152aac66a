/*
 * Pairs the playback screen's presenter with its view. The presenter runs history searches and
 * opens history streams. The view receives the results and supplies bindLifecycle, whose
 * transformer the presenter passes to each request.
 */
package com.welnerix.appraisal_assistant.main.tab1;

import com.welnerix.appraisal_assistant.base.BasePresenter;
import com.welnerix.appraisal_assistant.base.BaseView;
import com.welnerix.appraisal_assistant.entitys.HistoryEntity;
import com.welnerix.appraisal_assistant.entitys.HistoryStremEntity;

import io.reactivex.ObservableTransformer;

import java.util.List;

public interface PlayContract {

    abstract class Presenter extends BasePresenter<View> {
        public abstract void history_search(String deviceid, String start_time, String end_time, String channel);
        //开启历史播放
        public abstract void open_his_stream(String deviceId, String starttime, String channel, String endtime, String begintime, String speed);
    }

    interface View extends BaseView {
        /**
         * Receives null rather than a list when PlayPresenter gets a No Data reply.
         */
        public void history_search_data(List<HistoryEntity> data);

        public void open_his_stream(HistoryStremEntity historyStremEntity);

        <T> ObservableTransformer<T, T> bindLifecycle();
    }
}
