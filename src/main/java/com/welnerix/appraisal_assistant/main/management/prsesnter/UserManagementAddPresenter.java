/*
 * Drives the user add and edit screen. It uploads files and checks their MD5 values through
 * UploadModel, sends add, edit and fetch-by-ID requests for users through NoticeModel, and loads
 * office data for a city code through OfficeModel. Every reply is a raw JSON string that is parsed
 * first as a ResultEntity. Code 0 passes the parsed payload or the message to a matching view
 * callback, and any other code shows the message as a short toast. Only get_office_info also
 * reports failure to the view, both on a non-zero code and on a transport error.
 */
package com.welnerix.appraisal_assistant.main.management.prsesnter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welnerix.appraisal_assistant.base.ObserverResponseListener;
import com.welnerix.appraisal_assistant.entitys.InitializationEntity;
import com.welnerix.appraisal_assistant.entitys.ResultEntity;
import com.welnerix.appraisal_assistant.main.management.contract.UserManagementAddContract;
import com.welnerix.appraisal_assistant.main.management.entity.UploadMd5Entity;
import com.welnerix.appraisal_assistant.main.management.entity.UserManagementAddRes;
import com.welnerix.appraisal_assistant.main.management.entity.UserManagementEntity;
import com.welnerix.appraisal_assistant.model.NoticeModel;
import com.welnerix.appraisal_assistant.model.OfficeModel;
import com.welnerix.appraisal_assistant.model.UploadModel;
import com.welnerix.appraisal_assistant.request.AllFileUploadReq;
import com.welnerix.appraisal_assistant.request.FileCheckReq;
import com.welnerix.appraisal_assistant.utils.ToastUtil;

import java.util.List;

public class UserManagementAddPresenter extends UserManagementAddContract.Presenter {
    /**
     * Each kind of request has its own model: user records go to NoticeModel, office data to
     * OfficeModel and files to UploadModel. All three share the constructor's Context.
     */
    private NoticeModel model = new NoticeModel();
    private OfficeModel officeModel = new OfficeModel();
    private UploadModel uploadModel = new UploadModel();
    private Context context;

    public UserManagementAddPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void upload(AllFileUploadReq temp) {
        // The upload reply's payload is read as a list of UploadMd5Entity.DataDTO and passed whole
        // to upload_ok. A payload of [] reaches the view as an empty list.
        uploadModel.UploadFile(context, temp, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                ResultEntity resultEntity = new Gson().fromJson(s, ResultEntity.class);
                if (resultEntity.getCode() == 0) {
                    // The TypeToken keeps the DataDTO element type, so Gson builds DataDTO
                    // objects; List.class alone would give maps.
                    List<UploadMd5Entity.DataDTO> md5s = new Gson().fromJson(getData(s), new TypeToken<List<UploadMd5Entity.DataDTO>>() {
                    }.getType());
                    mView.upload_ok(md5s);
                } else {
                    ToastUtil.showShortToast(resultEntity.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void CheckFileMD5(FileCheckReq temp) {
        // Replies are parsed the same way as in upload, but the list goes to get_md5, so the view
        // can tell a check result from an upload result by which callback fires.
        uploadModel.CheckFileMD5(context, temp, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                ResultEntity resultEntity = new Gson().fromJson(s, ResultEntity.class);
                if (resultEntity.getCode() == 0) {
                    List<UploadMd5Entity.DataDTO> md5s = new Gson().fromJson(getData(s), new TypeToken<List<UploadMd5Entity.DataDTO>>() {
                    }.getType());
                    mView.get_md5(md5s);
                } else {
                    ToastUtil.showShortToast(resultEntity.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void add(UserManagementEntity userManagementEntity) {
        model.User_Management_Add(context, userManagementEntity, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                ResultEntity resultEntity = new Gson().fromJson(s, ResultEntity.class);
                if (resultEntity.getCode() == 0) {
                    // Only the server's message is passed on; add reads nothing else from the
                    // reply.
                    mView.add_success(resultEntity.getMessage());
                } else {
                    ToastUtil.showShortToast(resultEntity.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // String.valueOf logs a null message as the text "null", so Log.d never receives
                // null.
                Log.d("error", String.valueOf(e.getMessage()));
            }
        });
    }

    @Override
    public void edit(UserManagementEntity userManagementEntity) {
        model.User_Management_Edit(context, userManagementEntity, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                ResultEntity resultEntity = new Gson().fromJson(s, ResultEntity.class);
                if (resultEntity.getCode() == 0) {
                    // As with add, only the message reaches the view after a successful edit.
                    mView.edit_success(resultEntity.getMessage());
                } else {
                    ToastUtil.showShortToast(resultEntity.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // A null exception message is logged as "null" through String.valueOf.
                Log.d("error", String.valueOf(e.getMessage()));
            }
        });
    }

    @Override
    public void getByID(int ID) {
        model.User_GetByID(context, ID, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                ResultEntity resultEntity = new Gson().fromJson(s, ResultEntity.class);
                if (resultEntity.getCode() == 0) {
                    // The fetched user is read as UserManagementAddRes, which is a different type
                    // from the UserManagementEntity that add and edit send.
                    UserManagementAddRes userManagementAddRes = new Gson().fromJson(getData(s), UserManagementAddRes.class);
                    mView.getIdSuccess(userManagementAddRes);
                } else {
                    ToastUtil.showShortToast(resultEntity.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void get_office_info(String cityCode) {
        // cityCode goes to OfficeModel.initialization unchanged; this presenter does no check on
        // it.
        officeModel.initialization(context, cityCode, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                ResultEntity entity = new Gson().fromJson(s, ResultEntity.class);
                if (entity.getCode() == 0) {
                    // The TypeToken here names a non-generic type, so it resolves to the same type
                    // as InitializationEntity.class.
                    InitializationEntity initializationEntity = new Gson().fromJson(getData(s), new TypeToken<InitializationEntity>() {
                    }.getType());
                    mView.get_office_info_ok(initializationEntity);
                } else {
                    // The view's error callback runs before the toast, so a non-zero code reaches
                    // the view the same way as a failed request.
                    mView.get_office_info_error();
                    ToastUtil.showShortToast(entity.getMessage());
                }
            }

            // Transport errors also notify the view through get_office_info_error.
            @Override
            public void onError(Throwable e) {
                mView.get_office_info_error();
            }
        });
    }

}
