/*
 * Declares the contract between the message-adding screen and its presenter. Each request on
 * Presenter has a matching result callback on View, and the presenter reaches the screen only
 * through View.
 */
package com.welnerix.appraisal_assistant.main.my;

import com.welnerix.appraisal_assistant.base.BasePresenter;
import com.welnerix.appraisal_assistant.base.BaseView;
import com.welnerix.appraisal_assistant.main.management.entity.UploadMd5Entity;
import com.welnerix.appraisal_assistant.main.my.entity.MessageEntity;
import com.welnerix.appraisal_assistant.request.AllFileUploadReq;
import com.welnerix.appraisal_assistant.request.DeptReq;
import com.welnerix.appraisal_assistant.request.DeptUserRes;
import com.welnerix.appraisal_assistant.request.FileCheckReq;

import io.reactivex.ObservableTransformer;

import java.util.List;

public interface MessageAddContract {
  abstract class Presenter extends BasePresenter<MessageAddContract.View> {
    //添加消息
    public abstract void AddNotice(MessageEntity request);

    public abstract void upload(AllFileUploadReq request);

    /**
     * flag is not interpreted here; it comes back unchanged with the results through get_md5.
     */
    public abstract void CheckFileMD5(FileCheckReq request, String flag);

    public abstract void dept_user_list(DeptReq request);
  }

  /**
   * Implemented by the screen. bindLifecycle supplies the transformer that the presenter passes
   * into every request it makes.
   */
  interface View extends BaseView {

    void updateUI();

    void upload_ok(List<UploadMd5Entity.DataDTO> list);

    /**
     * Receives the same flag that was given to CheckFileMD5, so the screen can tell which check a
     * list of results answers.
     */
    void get_md5(List<UploadMd5Entity.DataDTO> list, String flag);

    void dept_user_list(List<DeptUserRes> list);

    <T> ObservableTransformer<T, T> bindLifecycle();

  }
}
