/*
 * Pairs each request the seal authority screen can make with the view callback that reports its
 * success: list, delete, seam seal, seal audit, fetch for download and download edit. The
 * presenter sends requests through models and calls back into the view. The view also supplies the
 * lifecycle transformer that every request is bound to.
 */
package com.welnerix.appraisal_assistant.main.office.activity;

import com.welnerix.appraisal_assistant.base.BasePresenter;
import com.welnerix.appraisal_assistant.base.BaseView;
import com.welnerix.appraisal_assistant.entitys.SealEntity;
import com.welnerix.appraisal_assistant.main.survey.entity.FiltrateEntity;
import com.welnerix.appraisal_assistant.request.IdReqRes;
import com.welnerix.appraisal_assistant.request.PageReqRes;
import com.welnerix.appraisal_assistant.request.SealAuthorityReqRes;

import io.reactivex.ObservableTransformer;

import java.util.List;

public interface SealAuthorityContract {
    interface View extends BaseView {
        //获取列表
        void getListOk(List<SealAuthorityReqRes> projectList, List<FiltrateEntity> filterCustom, int count);

        //删除
        void delete_ok();

        //加盖骑缝钢印
        void ride_the_seam_seal_ok(String message);

        //盖章审核
        void seal_audit_ok(String message);

        /**
         * Receives the parsed record after a successful get_by_download request.
         */
        void get_by_download(SealEntity sealEntity);

        /**
         * Called with no data once a download_edit request succeeds.
         */
        void download_edit();

        <T> ObservableTransformer<T, T> bindLifecycle();
    }

    abstract class Presenter extends BasePresenter<View> {

        /**
         * The filter queries go to the server alongside the page request, and the server's filter
         * list comes back through getListOk.
         */
        public abstract void getList(PageReqRes pageReqRes, List<FiltrateEntity> filterCustomQueries);

        public abstract void delete(IdReqRes id);

        public abstract void ride_the_seam_seal(IdReqRes id);

        public abstract void seal_audit(IdReqRes id);

        public abstract void get_by_download(IdReqRes id);

        public abstract void download_edit(SealAuthorityReqRes idReqRes);
    }
}
