/*
 * Defines the presenter and view pair for the office bill detail screen. The presenter's abstract
 * methods each start one request identified by a bill or user id or a request object, and the view
 * interface lists the callbacks that receive the successful results. bindLifecycle lets the
 * presenter tie each request to the view's lifecycle.
 */
package com.welnerix.appraisal_assistant.main.office.activity;

import com.welnerix.appraisal_assistant.base.BasePresenter;
import com.welnerix.appraisal_assistant.base.BaseView;
import com.welnerix.appraisal_assistant.entitys.FileDownloadEntity;
import com.welnerix.appraisal_assistant.entitys.lastEntity;
import com.welnerix.appraisal_assistant.request.DeptUserRes;
import com.welnerix.appraisal_assistant.request.ExpenseReqRes;
import com.welnerix.appraisal_assistant.request.FileDownloadReq;
import com.welnerix.appraisal_assistant.request.OfficeBillInfoRes;
import com.welnerix.appraisal_assistant.request.OfficeBillReq;
import com.welnerix.appraisal_assistant.request.SealAuthorityReqRes;
import com.welnerix.appraisal_assistant.request.lzReq;

import io.reactivex.ObservableTransformer;

import java.util.List;

public interface OfficeInfoContract {

    /**
     * Bound to this contract's View, so the presenter reports results only through the callbacks
     * declared below.
     */
    abstract class Presenter extends BasePresenter<View> {
        public abstract void office_add_attachment(OfficeBillReq req);
        public abstract void cost_class_audit(ExpenseReqRes req);
        public abstract void office_data(int id);
        /**
         * The audit result, remark and step are carried as given; the interface puts no range on
         * them.
         */
        public abstract void office_audit(int id, int auditResult, String auditRemark, int step);
        public abstract void office_cancel(int id);
        public abstract void UpdateOfficeRead(int id);
        public abstract void download_edit(SealAuthorityReqRes req);
        public abstract void downloadFile(FileDownloadReq item);
        public abstract void user_resignation(lzReq req);
        public abstract void GetKqLatLngById(int id);
    }

    /**
     * Each callback matches one presenter request, except that a bill load feeds three callbacks.
     */
    interface View extends BaseView {
        void office_add_attachment_ok(String msg);
        void cost_class_audit_ok(String msg);
        void office_data_list(List<List<DeptUserRes>> data);
        void office_data(OfficeBillInfoRes data);
        void office_audit_ok();
        void office_cancel_ok();
        void office_office_read();
        void download_edit();
        void downloadFile(FileDownloadEntity data);
        void user_resignation();
        void GetKqLatLngById_ok(lastEntity data);
        /**
         * An overload of office_data told apart only by its list parameter type; it receives the
         * bill's final audit list.
         */
        void office_data(List<OfficeBillInfoRes.OfficeDataDTO.OfficeInfoReq> data);

        <T> ObservableTransformer<T, T> bindLifecycle();
    }
}
