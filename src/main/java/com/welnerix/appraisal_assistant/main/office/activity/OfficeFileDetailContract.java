/*
 * Declares the view and presenter pair for this file screen. The presenter sends requests for
 * lists, dictionaries, department users, uploads, checksum checks and attachment add, edit and
 * delete, then reports each parsed result to the matching View callback. Every presenter call
 * first reads the view's bindLifecycle transformer.
 */
package com.welnerix.appraisal_assistant.main.office.activity;

import com.welnerix.appraisal_assistant.base.BasePresenter;
import com.welnerix.appraisal_assistant.base.BaseView;
import com.welnerix.appraisal_assistant.entitys.DictEntity;
import com.welnerix.appraisal_assistant.entitys.DictListEntity;
import com.welnerix.appraisal_assistant.main.management.entity.IdRes;
import com.welnerix.appraisal_assistant.main.management.entity.QualificationAddRequest;
import com.welnerix.appraisal_assistant.main.management.entity.QualificationEntity;
import com.welnerix.appraisal_assistant.main.management.entity.QualificationRequest;
import com.welnerix.appraisal_assistant.main.management.entity.UploadMd5Entity;
import com.welnerix.appraisal_assistant.request.AllFileUploadReq;
import com.welnerix.appraisal_assistant.request.DeptReq;
import com.welnerix.appraisal_assistant.request.DeptUserRes;
import com.welnerix.appraisal_assistant.request.FileCheckReq;

import io.reactivex.ObservableTransformer;

import java.util.List;

public interface OfficeFileDetailContract {
    /**
     * The result callbacks are called only when the server reply has code 0; other codes end in a
     * toast and never reach the view.
     */
    public interface View extends BaseView {
        void upload_ok(List<UploadMd5Entity.DataDTO> filename);
        void get_md5(List<UploadMd5Entity.DataDTO> data);
        void get_dict(List<DictEntity> data);
        void get_dict_by_id_ok(DictListEntity dict);
        <T> ObservableTransformer<T, T> bindLifecycle();
        void dept_user_list(List<DeptUserRes> data);
        /**
         * The outer list holds groups, and each inner list holds the entities of one group.
         */
        void getListSuccess(List<List<QualificationEntity>> qualificationEntity);
        void getAddSuccess(String msg);
        void getEditSuccess(String msg);
        void getDeleteSuccess(String msg);
    }

    public abstract static class Presenter extends BasePresenter<View> {
        public abstract void dept_user_list(DeptReq deptReq);
        public abstract void get_dict_by_id(int index);
        public abstract void get_dict(String code);
        public abstract void upload(AllFileUploadReq request);
        public abstract void CheckFileMD5(FileCheckReq fileCheckReq);
        /**
         * Takes a request carrying attachment type, pg_type2_id and keyword; the activity fills
         * these in initList.
         */
        public abstract void getList(QualificationRequest qualificationRequest);
        public abstract void System_Accessories_Add(QualificationAddRequest qualificationAddRequest);
        public abstract void System_Accessories_Edit(QualificationAddRequest qualificationAddRequest);
        public abstract void System_Accessories_Delete(IdRes idRes);
    }
}
