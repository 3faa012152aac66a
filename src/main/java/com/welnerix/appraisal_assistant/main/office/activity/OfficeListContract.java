/*
 * MVP contract for the office list screen: an abstract Presenter built on BasePresenter<View>
 * issues list, department-user, download, audit, cancel, delete and resignation requests. The View
 * receives each outcome through a callback with the same name or an _ok suffix. The View also
 * supplies bindLifecycle, which presenters pass into their model calls.
 */
package com.welnerix.appraisal_assistant.main.office.activity;

import com.welnerix.appraisal_assistant.base.BasePresenter;
import com.welnerix.appraisal_assistant.base.BaseView;
import com.welnerix.appraisal_assistant.main.survey.entity.FiltrateEntity;
import com.welnerix.appraisal_assistant.request.DeptReq;
import com.welnerix.appraisal_assistant.request.DeptUserRes;
import com.welnerix.appraisal_assistant.request.OfficeBillRes;
import com.welnerix.appraisal_assistant.request.SealAuthorityReqRes;
import com.welnerix.appraisal_assistant.request.lzReq;

import io.reactivex.ObservableTransformer;

import java.util.List;

public interface OfficeListContract {

    abstract class Presenter extends BasePresenter<View> {

        /**
         * The parameters cover paging (currpage, pagesize), a title filter, a state value and a
         * list of FiltrateEntity filters.
         */
        public abstract void office_list(int type, int currpage, int pagesize, String title, int state, List<FiltrateEntity> projectno);

        public abstract void dept_user_list(DeptReq deptReq, String title);

        public abstract void download_edit(SealAuthorityReqRes sealAuthorityReqRes);

        public abstract void office_audit(int processId, int status, String remark, int type);

        public abstract void office_cancel(int process_id);

        public abstract void office_delete(int process_id);

        public abstract void user_resignation(lzReq lzReq);
    }

    interface View extends BaseView {

        /**
         * Besides the rows, the callback receives the filter list and type, so the view can match
         * results to the request that produced them.
         */
        void office_list(List<OfficeBillRes> officeRes,List<FiltrateEntity> projectno,int type);

        /**
         * Returns the department users together with the title string that was passed to the
         * request.
         */
        void dept_user_list(List<DeptUserRes> list,String title);

        void download_edit();

        /**
         * The audit, cancel and delete outcomes carry no data; each callback only signals
         * completion.
         */
        void office_audit_ok();

        void office_cancel_ok();

        void office_delete_ok();

        void user_resignation();

        <T> ObservableTransformer<T, T> bindLifecycle();
    }

}
