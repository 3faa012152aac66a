/*
 * Runs the user-info requests through UserModel and UploadModel and parses each raw JSON string
 * reply into a ResultEntity. On code 0 it passes the result to the matching View callback;
 * otherwise it shows the server's message in a short toast. Every request reads mView, so a view
 * must be attached before any request method runs.
 */
package com.welnerix.appraisal_assistant.main.my;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welnerix.appraisal_assistant.base.ObserverResponseListener;
import com.welnerix.appraisal_assistant.entitys.ResultEntity;
import com.welnerix.appraisal_assistant.main.management.entity.UploadMd5Entity;
import com.welnerix.appraisal_assistant.model.UploadModel;
import com.welnerix.appraisal_assistant.model.UserModel;
import com.welnerix.appraisal_assistant.request.AllFileUploadReq;
import com.welnerix.appraisal_assistant.request.FileCheckReq;
import com.welnerix.appraisal_assistant.request.UserUpdateInfoReq;
import com.welnerix.appraisal_assistant.utils.ToastUtil;

import java.util.List;

public class UserInfoPresenter extends UserInfoContract.Presenter {
    /**
     * Each presenter creates its own pair of models, and the stored context is handed to every
     * model call.
     */
    private UserModel model =new UserModel();
    private UploadModel uploadModel=new UploadModel();
    private Context context;

    public UserInfoPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void user_info(int company_id) {

    }

    @Override
    public void EditUser(UserUpdateInfoReq reqObj) {
        // mView.bindLifecycle() is evaluated before the request is issued, so the view must
        // already be attached here.
        model.EditUser(this.context, reqObj, mView.bindLifecycle(),new ObserverResponseListener<String>() {
            @Override
            public void onError(Throwable t) {

            }
            @Override
            public void onNext(String result) {

                // The reply is a raw JSON string; every request in this class reads the same
                // code/message envelope from it.
                ResultEntity resultEntity = new Gson().fromJson(result, ResultEntity.class);
                // 根据实际情况判断服务器返回的 code，code为0为成功
                int code = resultEntity.getCode();
                if (code == 0) {
                    // On success only updateUI is called; nothing from the reply's data reaches
                    // the view.
                    mView.updateUI();
                }else{
                    // Any nonzero code shows the server's message and calls no View method, so the
                    // view gets no failure callback.
                    ToastUtil.showShortToast(resultEntity.getMessage());
                }
            }

        });
    }
    @Override
    public void upload(AllFileUploadReq reqObj) {
        uploadModel.UploadFile(this.context, reqObj, mView.bindLifecycle(),new ObserverResponseListener<String>() {
            @Override
            public void onError(Throwable t) {

            }
            @Override
            public void onNext(String result) {
                ResultEntity resultEntity = new Gson().fromJson(result, ResultEntity.class);
                // 根据实际情况判断服务器返回的 code，code为0为成功
                int code = resultEntity.getCode();
                if (code == 0) {
                    // The string from getData(result) is parsed as a list of DataDTO; the
                    // TypeToken keeps the element type, since a plain List.class would make Gson
                    // build maps instead.
                    List<UploadMd5Entity.DataDTO> listType = new Gson().fromJson(getData(result), new TypeToken<List<UploadMd5Entity.DataDTO>>() {}.getType());
                    mView.upload_ok(listType);
                }else{
                    ToastUtil.showShortToast(resultEntity.getMessage());
                }
            }

        });
    }
    @Override
    public void CheckFileMD5(FileCheckReq reqObj) {
        uploadModel.CheckFileMD5(this.context, reqObj, mView.bindLifecycle(),new ObserverResponseListener<String>() {
            @Override
            public void onError(Throwable t) {

            }
            @Override
            public void onNext(String result) {
                ResultEntity resultEntity = new Gson().fromJson(result, ResultEntity.class);
                // 根据实际情况判断服务器返回的 code，code为0为成功
                int code = resultEntity.getCode();
                if (code == 0) {
                    // Same parsing as in upload, but the list goes to get_md5 so the view can tell
                    // a check reply from an upload reply.
                    List<UploadMd5Entity.DataDTO> listType = new Gson().fromJson(getData(result), new TypeToken<List<UploadMd5Entity.DataDTO>>() {}.getType());
                    mView.get_md5(listType);
                }else{
                    ToastUtil.showShortToast(resultEntity.getMessage());
                }
            }

        });
    }
    @Override
    public void clearId(int id) {
        model.clear_user_info(this.context, id, mView.bindLifecycle(),new ObserverResponseListener<String>() {
            @Override
            public void onError(Throwable t) {

            }
            @Override
            public void onNext(String result) {
                ResultEntity resultEntity = new Gson().fromJson(result, ResultEntity.class);
                // 根据实际情况判断服务器返回的 code，code为0为成功
                int code = resultEntity.getCode();
                if (code == 0) {
                    // Here the data field is not parsed into a type; its toString text is passed
                    // to clear_ok.
                    mView.clear_ok(resultEntity.getData().toString());
                }else{
                    ToastUtil.showShortToast(resultEntity.getMessage());
                }
            }

        });
    }
}
