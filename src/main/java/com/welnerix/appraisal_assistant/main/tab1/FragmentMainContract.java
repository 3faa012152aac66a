/*
 * Defines the contract between a presenter and the view it drives. The Presenter starts requests
 * for projects, billing, organizations, channels, a stream and mark-all-read. The View receives
 * their parsed results and supplies the lifecycle transformer passed into each request. In
 * FragmentMainPresenter each View callback is invoked only when the response code is 0.
 */
package com.welnerix.appraisal_assistant.main.tab1;

import com.welnerix.appraisal_assistant.base.BasePresenter;
import com.welnerix.appraisal_assistant.base.BaseView;
import com.welnerix.appraisal_assistant.entitys.ChannelEntity;
import com.welnerix.appraisal_assistant.entitys.OrganizationEntity;
import com.welnerix.appraisal_assistant.entitys.StreamEntity;
import com.welnerix.appraisal_assistant.request.BizProjectReqRes;
import com.welnerix.appraisal_assistant.request.PageReqRes;
import com.welnerix.appraisal_assistant.request.keywordReq;

import io.reactivex.ObservableTransformer;

import java.util.List;

public interface FragmentMainContract {
    abstract class Presenter extends BasePresenter<FragmentMainContract.View> {
        public abstract void project_list(PageReqRes req);

        public abstract void setBillingByNoS(keywordReq req);

        public abstract void getOrganization(String userid);

        public abstract void getChannelByOrganizationID(String userid, String organizationid, String pageIndex, String keyword);

        public abstract void open_stream(String userid, String channelid, String type, String videourltype);

        public abstract void getAllRead();

    }

    interface View extends BaseView {
        /**
         * count comes from the response envelope's count field, not from the size of data.
         */
        void project_list(List<BizProjectReqRes> data, int count);

        void setBillingByNoS_ok(String message);

        void setOrganization(List<OrganizationEntity> data);

        void getChannel(List<ChannelEntity> data);

        /**
         * channelid is the id the request was made for, so the view can match the stream to its
         * channel.
         */
        void open_stream(String channelid, StreamEntity data);

        void getAllReadSuccess(String msg);

        /**
         * 搜索返回结果
         *
         * @param data 结果
         */
        void searchData(List<ChannelEntity> data);

        <T> ObservableTransformer<T, T> bindLifecycle();
    }
}
