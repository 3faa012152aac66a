/*
 * Runs the attachment screen's server calls and turns each JSON reply into a view callback. Every
 * public method hands a model the Context, its request and mView.bindLifecycle(), then waits for a
 * String reply in an ObserverResponseListener. Most replies are parsed twice: first against the
 * raw ResultEntity class to read the code and message, then the data part, taken out by getData,
 * is parsed again with a TypeToken to get typed elements. A code of 0 goes to the view; any other
 * code only shows the server message as a short toast.
 */
package com.welnerix.appraisal_assistant.main.survey;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welnerix.appraisal_assistant.base.ObserverResponseListener;
import com.welnerix.appraisal_assistant.entitys.DictEntity;
import com.welnerix.appraisal_assistant.entitys.NewProjectAttachmentEntity;
import com.welnerix.appraisal_assistant.entitys.ResultEntity;
import com.welnerix.appraisal_assistant.main.management.entity.UploadMd5Entity;
import com.welnerix.appraisal_assistant.model.NewProjectModel;
import com.welnerix.appraisal_assistant.model.SystemModel;
import com.welnerix.appraisal_assistant.model.UploadModel;
import com.welnerix.appraisal_assistant.request.AllFileUploadReq;
import com.welnerix.appraisal_assistant.request.BizProjectReqRes;
import com.welnerix.appraisal_assistant.request.FileCheckReq;
import com.welnerix.appraisal_assistant.request.IdReqRes;
import com.welnerix.appraisal_assistant.utils.StringUtils;
import com.welnerix.appraisal_assistant.utils.ToastUtil;
import com.welnerix.appraisal_assistant.weight.listDailog.ListItem;

import java.lang.reflect.Type;
import java.util.List;

public class ProjectFileListPresenter extends ProjectFileListContract.Presenter {
    private UploadModel uploadModel;
    private Context context;
    private NewProjectModel newProjectModel;
    private SystemModel systemModel;

    /**
     * Each presenter builds its own model instances, and the stored Context is passed to every
     * model call.
     */
    public ProjectFileListPresenter(Context context) {
        this.context = context;
        uploadModel = new UploadModel();
        newProjectModel = new NewProjectModel();
        systemModel = new SystemModel();
    }

    @Override
    public void project_get(IdReqRes idReq) {
        // mView is read when the request is made, so a view must be attached before this is
        // called.
        newProjectModel.project_get_refresh(context, idReq, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                try {
                    // Here the whole reply is parsed with the full generic type in one pass, so no
                    // second parse through getData is needed.
                    Type type = new TypeToken<ResultEntity<BizProjectReqRes>>() {
                    }.getType();
                    ResultEntity<BizProjectReqRes> resultEntity = new Gson().fromJson(s, type);
                    if (resultEntity.getCode() == 0) {
                        mView.project_get(resultEntity.getData());
                    } else {
                        ToastUtil.showShortToast(resultEntity.getMessage());
                    }
                } catch (Exception e) {
                    Log.d("error", e.getMessage());
                }
            }

            // Unlike the other requests in this class, a transport error here is shown to the user
            // as a toast.
            @Override
            public void onError(Throwable e) {
                ToastUtil.showShortToast(e.getMessage());
            }
        });
    }

    @Override
    public void get_dict(String type) {
        systemModel.get_dict(context, type, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                // Parsing against the raw class leaves data as untyped Gson maps and lists, so
                // only the code and message are read from this object.
                ResultEntity<List<DictEntity>> resultEntity = new Gson().fromJson(s, ResultEntity.class);
                if (resultEntity.getCode() == 0) {
                    // The data part is parsed a second time with a TypeToken, so the list holds
                    // real DictEntity objects.
                    List<DictEntity> resultList = new Gson().fromJson(getData(s), new TypeToken<List<DictEntity>>() {
                    }.getType());
                    mView.get_dict(StringUtils.getString(type), resultList);
                } else {
                    ToastUtil.showShortToast(resultEntity.getMessage());
                }
            }

            // Errors are dropped here, so the view sees neither success nor failure.
            @Override
            public void onError(Throwable e) {

            }
        });
    }


    @Override
    public void getFileList(int id) {
        uploadModel.getFileList(context, id, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                ResultEntity<List<NewProjectAttachmentEntity>> resultEntity = new Gson().fromJson(s, ResultEntity.class);
                if (resultEntity.getCode() == 0) {
                    // Same two-step parse as get_dict, giving typed NewProjectAttachmentEntity
                    // elements.
                    List<NewProjectAttachmentEntity> attachmentList = new Gson().fromJson(getData(s), new TypeToken<List<NewProjectAttachmentEntity>>() {
                    }.getType());
                    mView.getFileListSuccess(attachmentList);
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
    public void editFile(NewProjectAttachmentEntity entity) {
        uploadModel.changeFile(context, entity, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                // Only the message is used, so the data part is not parsed again.
                ResultEntity<Object> resultEntity = new Gson().fromJson(s, ResultEntity.class);
                if (resultEntity.getCode() == 0) {
                    mView.change_file_success(resultEntity.getMessage());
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
    public void deleteFile(int id) {
        uploadModel.deleteFile(context, id, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                ResultEntity<Object> resultEntity = new Gson().fromJson(s, ResultEntity.class);
                if (resultEntity.getCode() == 0) {
                    mView.delete_delete_success(resultEntity.getMessage());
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
    public void get_md5(FileCheckReq req, String paramType, ListItem listItem) {
        // paramType is sent to the model as well as carried through to the callback.
        uploadModel.CheckFileMD5(context, paramType, req, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                ResultEntity<List<UploadMd5Entity.DataDTO>> resultEntity = new Gson().fromJson(s, ResultEntity.class);
                if (resultEntity.getCode() == 0) {
                    List<UploadMd5Entity.DataDTO> result = new Gson().fromJson(getData(s), new TypeToken<List<UploadMd5Entity.DataDTO>>() {
                    }.getType());
                    // paramType and listItem are captured from the outer call, so the view can
                    // match this reply to the item whose checksum was checked.
                    mView.get_md5_success(result, paramType, listItem);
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
    public void upload_file(AllFileUploadReq req, String paramType, ListItem listItem) {
        uploadModel.UploadFile(context, req, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                ResultEntity<List<UploadMd5Entity.DataDTO>> resultEntity = new Gson().fromJson(s, ResultEntity.class);
                if (resultEntity.getCode() == 0) {
                    List<UploadMd5Entity.DataDTO> result = new Gson().fromJson(getData(s), new TypeToken<List<UploadMd5Entity.DataDTO>>() {
                    }.getType());
                    // As in get_md5, the outer paramType and listItem go back with the result.
                    mView.upload_file_success(result, paramType, listItem);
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
    public void upload_attachment(NewProjectAttachmentEntity attachmentEntity) {
        // Calls uploadModel.uploadFile, a different method from the UploadFile used by
        // upload_file, and sends the attachment entity itself.
        uploadModel.uploadFile(context, attachmentEntity, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                ResultEntity<Object> resultEntity = new Gson().fromJson(s, ResultEntity.class);
                if (resultEntity.getCode() == 0) {
                    mView.upload_attachment_success(resultEntity.getMessage());
                } else {
                    ToastUtil.showShortToast(resultEntity.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

   
}
