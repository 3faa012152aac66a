/*
 * Runs the survey photo screen's server calls: each public method sends one request through
 * SurveyPhotoModel or UploadModel, passing the stored context and mView.bindLifecycle(), and
 * handles the JSON string reply. Every reply is first read by Gson as a ResultEntity; when its
 * code is 0 the method calls the matching mView callback, with parsed data or the reply message,
 * and any other code shows that message as a short toast. The "_add" variants call the same model
 * method as their plain counterparts and differ only in which view callback gets the result. mView
 * must be attached before any call, since each method reads it when it starts the request.
 */
package com.welnerix.appraisal_assistant.main.survey;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welnerix.appraisal_assistant.base.ObserverResponseListener;
import com.welnerix.appraisal_assistant.entitys.ResultEntity;
import com.welnerix.appraisal_assistant.main.management.entity.UploadMd5Entity;
import com.welnerix.appraisal_assistant.model.SurveyPhotoModel;
import com.welnerix.appraisal_assistant.model.UploadModel;
import com.welnerix.appraisal_assistant.request.AllFileUploadReq;
import com.welnerix.appraisal_assistant.request.BizSurveyImageReq;
import com.welnerix.appraisal_assistant.request.BizSurveyImageReqRes;
import com.welnerix.appraisal_assistant.request.FileCheckReq;
import com.welnerix.appraisal_assistant.request.GroupListReq;
import com.welnerix.appraisal_assistant.request.ImageGroupUpdateRes;
import com.welnerix.appraisal_assistant.utils.ToastUtil;

import java.util.List;

public class PhotoPresenter extends PhotoContract.Presenter
{
    /**
     * Shared by delete, update_mark, survey_photo_list, survey_photo_add and changeGroupList; one
     * instance serves every request this presenter makes.
     */
    private SurveyPhotoModel model = new SurveyPhotoModel();
    /**
     * Shared by upload and upload_add, which both call UploadFile, and by CheckFileMD5 and
     * CheckFileMD5_add, which both call CheckFileMD5.
     */
    private UploadModel uploadModel = new UploadModel();
    /**
     * Set once in the constructor and passed unchanged to every model call.
     */
    private Context context;

    public PhotoPresenter(Context context){
        this.context=context;
    }

    /**
     * On code 0 the payload returned by getData(response) is parsed as a list of
     * UploadMd5Entity.DataDTO and passed to upload_ok. A reply with code 3, for example, never
     * reaches the view and only toasts its message.
     */
    @Override
    public void upload(AllFileUploadReq req)
    {
        uploadModel.UploadFile(context, req, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String response) {
                Gson gson = new Gson();
                ResultEntity baseEntity = gson.fromJson(response, ResultEntity.class);
                if (baseEntity.getCode() == 0) {
                    // The anonymous TypeToken subclass keeps the List element type at runtime, so
                    // Gson builds DataDTO objects instead of generic maps.
                    List<UploadMd5Entity.DataDTO> dataDTOList = new Gson().fromJson(getData(response), new TypeToken<List<UploadMd5Entity.DataDTO>>() {
                    }.getType());
                    mView.upload_ok(dataDTOList);
                } else {
                    ToastUtil.showShortToast(baseEntity.getMessage());
                }
            }

            // A failure that reaches onError produces no toast and no view callback, so the view
            // is not told about it.
            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /**
     * Same request and parsing as upload; only the callback differs, upload_add_ok, so the view
     * receives the two results through separate methods.
     */
    @Override
    public void upload_add(AllFileUploadReq req)
    {
        uploadModel.UploadFile(context, req, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String response) {
                Gson gson = new Gson();
                ResultEntity baseEntity = gson.fromJson(response, ResultEntity.class);
                if (baseEntity.getCode() == 0) {
                    List<UploadMd5Entity.DataDTO> dataDTOList = new Gson().fromJson(getData(response), new TypeToken<List<UploadMd5Entity.DataDTO>>() {
                    }.getType());
                    mView.upload_add_ok(dataDTOList);
                } else {
                    ToastUtil.showShortToast(baseEntity.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /**
     * Sends the int item through survey_photo_delete; on success only the reply message, not a
     * data payload, is forwarded to delete_ok.
     */
    @Override
    public void delete(int item)
    {
        model.survey_photo_delete(context, item, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String response) {
                Gson gson = new Gson();
                ResultEntity baseEntity = gson.fromJson(response, ResultEntity.class);
                if (baseEntity.getCode() == 0) {
                    mView.delete_ok(baseEntity.getMessage());
                } else {
                    ToastUtil.showShortToast(baseEntity.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /**
     * Passes the ImageGroupUpdateRes to Update_Mark and forwards only the reply message to
     * update_mark_ok; no payload is parsed.
     */
    @Override
    public void update_mark(ImageGroupUpdateRes item)
    {
        model.Update_Mark(context, item, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String response) {
                Gson gson = new Gson();
                ResultEntity baseEntity = gson.fromJson(response, ResultEntity.class);
                if (baseEntity.getCode() == 0) {
                    mView.update_mark_ok(baseEntity.getMessage());
                } else {
                    ToastUtil.showShortToast(baseEntity.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /**
     * Parses the same DataDTO list shape as upload, but from the MD5 check reply, and hands it to
     * get_md5.
     */
    @Override
    public void CheckFileMD5(FileCheckReq req)
    {
        uploadModel.CheckFileMD5(context, req, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String response) {
                Gson gson = new Gson();
                ResultEntity baseEntity = gson.fromJson(response, ResultEntity.class);
                if (baseEntity.getCode() == 0) {
                    List<UploadMd5Entity.DataDTO> dataDTOList = new Gson().fromJson(getData(response), new TypeToken<List<UploadMd5Entity.DataDTO>>() {
                    }.getType());
                    mView.get_md5(dataDTOList);
                } else {
                    ToastUtil.showShortToast(baseEntity.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /**
     * Identical to CheckFileMD5 except the parsed list goes to get_md5_add instead of get_md5.
     */
    @Override
    public void CheckFileMD5_add(FileCheckReq req)
    {
        uploadModel.CheckFileMD5(context, req, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String response) {
                Gson gson = new Gson();
                ResultEntity baseEntity = gson.fromJson(response, ResultEntity.class);
                if (baseEntity.getCode() == 0) {
                    List<UploadMd5Entity.DataDTO> dataDTOList = new Gson().fromJson(getData(response), new TypeToken<List<UploadMd5Entity.DataDTO>>() {
                    }.getType());
                    mView.get_md5_add(dataDTOList);
                } else {
                    ToastUtil.showShortToast(baseEntity.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /**
     * The payload is parsed as a list of BizSurveyImageReqRes, a different element type from the
     * upload and MD5 replies, before the view's survey_photo_list receives it.
     */
    @Override
    public void survey_photo_list(BizSurveyImageReq req)
    {
        model.survey_photo_list(context, req, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String response) {
                Gson gson = new Gson();
                ResultEntity baseEntity = gson.fromJson(response, ResultEntity.class);
                if (baseEntity.getCode() == 0) {
                    List<BizSurveyImageReqRes> dataDTOList = new Gson().fromJson(getData(response), new TypeToken<List<BizSurveyImageReqRes>>() {
                    }.getType());
                    mView.survey_photo_list(dataDTOList);
                } else {
                    ToastUtil.showShortToast(baseEntity.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /**
     * Success carries nothing to the view: survey_photo_add_ok takes no arguments, so the reply's
     * data is never read.
     */
    @Override
    public void survey_photo_add(BizSurveyImageReqRes req)
    {
        model.survey_photo_add(context, req, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String response) {
                Gson gson = new Gson();
                ResultEntity baseEntity = gson.fromJson(response, ResultEntity.class);
                if (baseEntity.getCode() == 0) {
                    mView.survey_photo_add_ok();
                } else {
                    ToastUtil.showShortToast(baseEntity.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /**
     * Sends the GroupListReq through Update_Sort; on code 0 the view's no-argument changeGroupList
     * is called, and the reply's data is not read.
     */
    @Override
    public void changeGroupList(GroupListReq req)
    {
        model.Update_Sort(context, req, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String response) {
                Gson gson = new Gson();
                ResultEntity baseEntity = gson.fromJson(response, ResultEntity.class);
                if (baseEntity.getCode() == 0) {
                    mView.changeGroupList();
                } else {
                    ToastUtil.showShortToast(baseEntity.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }
}
