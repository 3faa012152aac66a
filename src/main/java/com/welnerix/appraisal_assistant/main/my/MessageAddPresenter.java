/*
 * Carries out the message-adding screen's server calls: posting a notice, uploading files,
 * checking file MD5 values and loading department users. Each method hands its request to one of
 * three model objects along with the view's bindLifecycle transformer. It then parses the JSON
 * reply with Gson. A code of 0 sends the parsed result to the matching view callback, and any
 * other code shows the server's message as a short toast. mView must be set before any method here
 * is called, because each one calls bindLifecycle on it at once.
 */
package com.welnerix.appraisal_assistant.main.my;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welnerix.appraisal_assistant.base.ObserverResponseListener;
import com.welnerix.appraisal_assistant.entitys.ResultEntity;
import com.welnerix.appraisal_assistant.main.management.entity.UploadMd5Entity;
import com.welnerix.appraisal_assistant.main.my.entity.MessageEntity;
import com.welnerix.appraisal_assistant.model.NoticeModel;
import com.welnerix.appraisal_assistant.model.OfficeModel;
import com.welnerix.appraisal_assistant.model.UploadModel;
import com.welnerix.appraisal_assistant.request.AllFileUploadReq;
import com.welnerix.appraisal_assistant.request.DeptReq;
import com.welnerix.appraisal_assistant.request.DeptUserRes;
import com.welnerix.appraisal_assistant.request.FileCheckReq;
import com.welnerix.appraisal_assistant.utils.ToastUtil;

import java.lang.reflect.Type;
import java.util.List;

public class MessageAddPresenter extends MessageAddContract.Presenter {
  /**
   * model serves notice requests, uploadModel serves uploads and MD5 checks, and officeModel
   * serves department user lists; each is created once per presenter.
   */
  private NoticeModel model;
  private Context context;
  private UploadModel uploadModel;
  private OfficeModel officeModel;

  public MessageAddPresenter(Context context) {
    model = new NoticeModel();
    uploadModel = new UploadModel();
    officeModel = new OfficeModel();
    this.context = context;

  }

  @Override
  public void AddNotice(MessageEntity request) {
    // The reply reaches onNext as a raw JSON string, which is parsed here rather than in the
    // model.
    model.AddNotice(context, request, mView.bindLifecycle(), new ObserverResponseListener<String>() {
      @Override
      public void onError(Throwable e) {

      }

      @Override
      public void onNext(String message) {
        // Only the code and message are read, so the bare ResultEntity is enough. On code 0 the
        // view is told to refresh, and no data is passed to it.
        ResultEntity resultEntity = new Gson().fromJson(message, ResultEntity.class);
        if (resultEntity.getCode() == 0) {
          mView.updateUI();
        } else {
          ToastUtil.showShortToast(resultEntity.getMessage());
        }
      }
    });
  }

  @Override
  public void upload(AllFileUploadReq request) {
    uploadModel.UploadFile(context, request, mView.bindLifecycle(), new ObserverResponseListener<String>() {
      @Override
      public void onError(Throwable e) {

      }

      @Override
      public void onNext(String message) {
        // The reply is parsed twice. It is first read as a bare ResultEntity to check the code.
        // Then the data part from getData is parsed again as a list of UploadMd5Entity.DataDTO.
        // The TypeToken is needed because the List's element type is erased at runtime.
        ResultEntity result = new Gson().fromJson(message, ResultEntity.class);
        if (result.getCode() == 0) {
          Gson gson = new Gson();
          String data = getData(message);
          Type type = new TypeToken<List<UploadMd5Entity.DataDTO>>() {
          }.getType();
          List<UploadMd5Entity.DataDTO> dataDTOS = gson.fromJson(data, type);
          mView.upload_ok(dataDTOS);
        } else {
          ToastUtil.showShortToast(result.getMessage());
        }
      }
    });
  }

  @Override
  public void CheckFileMD5(FileCheckReq request, final String flag) {
    uploadModel.CheckFileMD5(context, request, mView.bindLifecycle(), new ObserverResponseListener<String>() {
      @Override
      public void onError(Throwable e) {

      }

      @Override
      public void onNext(String message) {
        ResultEntity result = new Gson().fromJson(message, ResultEntity.class);
        if (result.getCode() == 0) {
          Gson gson = new Gson();
          String data = getData(message);
          Type type = new TypeToken<List<UploadMd5Entity.DataDTO>>() {
          }.getType();
          List<UploadMd5Entity.DataDTO> dataDTOS = gson.fromJson(data, type);
          mView.get_md5(dataDTOS, flag);
        } else {
          ToastUtil.showShortToast(result.getMessage());
        }
      }
    });
  }

  @Override
  public void dept_user_list(DeptReq request) {
    officeModel.dept_user_list(context, request, mView.bindLifecycle(), new ObserverResponseListener<String>() {
      @Override
      public void onError(Throwable e) {

      }

      @Override
      public void onNext(String message) {
        // A single parse with a generic TypeToken yields the typed user list straight from
        // getData, unlike the two-step parse used for uploads and MD5 checks.
        ResultEntity<List<DeptUserRes>> resultEntity = new Gson().fromJson(message, new TypeToken<ResultEntity<List<DeptUserRes>>>() {
        }.getType());
        if (resultEntity.getCode() == 0) {
          mView.dept_user_list(resultEntity.getData());
        } else {
          ToastUtil.showShortToast(resultEntity.getMessage());
        }
      }
    });
  }
}
