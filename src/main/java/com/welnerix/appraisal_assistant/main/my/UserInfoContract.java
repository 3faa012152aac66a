/*
 * Sets the contract between the user-info screen and its presenter. The presenter starts requests
 * to edit the user, upload files, check file MD5s and clear an id, and reports success through the
 * matching View callback. The View also supplies bindLifecycle, whose transformer the presenter
 * passes to each model call.
 */
package com.welnerix.appraisal_assistant.main.my;

import com.welnerix.appraisal_assistant.base.BasePresenter;
import com.welnerix.appraisal_assistant.base.BaseView;
import com.welnerix.appraisal_assistant.main.management.entity.UploadMd5Entity;
import com.welnerix.appraisal_assistant.main.my.entity.UserEntity;
import com.welnerix.appraisal_assistant.request.AllFileUploadReq;
import com.welnerix.appraisal_assistant.request.FileCheckReq;
import com.welnerix.appraisal_assistant.request.UserUpdateInfoReq;

import io.reactivex.ObservableTransformer;

import java.util.List;

public interface UserInfoContract {
    interface View extends BaseView {
        void updateUI();
        void upload_ok(List<UploadMd5Entity.DataDTO> model);
        void get_md5(List<UploadMd5Entity.DataDTO> model);
        void user_info(UserEntity model);
        void clear_ok(String msg);
        <T> ObservableTransformer<T,T> bindLifecycle();
    }
    abstract class Presenter extends BasePresenter<View> {
        public abstract void user_info(int company_id);
        public abstract void EditUser(UserUpdateInfoReq reqObj);
        public abstract void upload(AllFileUploadReq reqObj);
        public abstract void CheckFileMD5(FileCheckReq reqObj);
        public abstract void clearId(int id);
    }
}
