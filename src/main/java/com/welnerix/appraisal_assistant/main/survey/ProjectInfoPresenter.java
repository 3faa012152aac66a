/*
 * Presenter for a project screen that adds, fetches and deletes a project, uploads a single file
 * and loads dictionary lists. Each method hands its request to a model together with the context
 * and mView.bindLifecycle(), so the view must be attached before any call. Each response arrives
 * as a JSON string and is parsed with Gson into a ResultEntity. A code of 0 leads to the matching
 * view callback, while any other code shows the server's message as a short toast. Only
 * project_add logs a transport error; the other onError handlers give the view no callback.
 */
package com.welnerix.appraisal_assistant.main.survey;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welnerix.appraisal_assistant.base.ObserverResponseListener;
import com.welnerix.appraisal_assistant.entitys.DictEntity;
import com.welnerix.appraisal_assistant.entitys.ResultEntity;
import com.welnerix.appraisal_assistant.main.home.ProjectAddContract;
import com.welnerix.appraisal_assistant.model.ProjectModel;
import com.welnerix.appraisal_assistant.model.SystemModel;
import com.welnerix.appraisal_assistant.model.UploadModel;
import com.welnerix.appraisal_assistant.request.BizProjectReqRes;
import com.welnerix.appraisal_assistant.request.FileUploadReq;
import com.welnerix.appraisal_assistant.request.IdReqRes;
import com.welnerix.appraisal_assistant.utils.ToastUtil;

import java.util.List;

public class ProjectInfoPresenter extends ProjectInfoContract.Presenter {

    private ProjectModel model = new ProjectModel();
    private UploadModel uploadModel = new UploadModel();
    private SystemModel systemModel = new SystemModel();
    /**
     * Passed into every model call and kept from construction for the presenter's whole life.
     */
    private Context context;

    public ProjectInfoPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void project_add(BizProjectReqRes bizProjectReqRes) {
        model.project_add(context, bizProjectReqRes, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String response) {
                // Parsed as a raw ResultEntity because only the code and the message are read
                // here.
                ResultEntity entity = new Gson().fromJson(response, ResultEntity.class);
                if (entity.getCode() == 0) {
                    mView.project_add_ok();
                } else {
                    ToastUtil.showShortToast(entity.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.w("e", e.getMessage());
            }
        });

    }

    @Override
    public void upload(FileUploadReq fileUploadReq) {
        uploadModel.upload_singlefile(context, fileUploadReq, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String response) {
                ResultEntity entity = new Gson().fromJson(response, ResultEntity.class);
                if (entity.getCode() == 0) {
                    // With the raw type, Gson fills data as a plain object, so a JSON string comes
                    // back as the same text. The request is passed back so the view knows which
                    // file finished.
                    mView.upload_ok(entity.getData().toString(), fileUploadReq);
                } else {
                    ToastUtil.showShortToast(entity.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void get_dict(String str) {
        systemModel.get_dict(context, str, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String response) {
                ResultEntity entity = new Gson().fromJson(response, ResultEntity.class);
                if (entity.getCode() == 0) {
                    Gson gson = new Gson();
                    // The data is parsed a second time with a TypeToken to get typed DictEntity
                    // items, and str is echoed so the view can tell which dictionary answered.
                    List<DictEntity> mOfficeEntity = gson.fromJson(getData(response), new TypeToken<List<DictEntity>>() {
                    }.getType());
                    mView.get_dict(str, mOfficeEntity);
                } else {
                    ToastUtil.showShortToast(entity.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void project_get(IdReqRes idReqRes) {
        model.project_get(context, idReqRes, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String response) {
                // The typed TypeToken makes getData return a BizProjectReqRes instead of Gson's
                // generic map.
                ResultEntity<BizProjectReqRes> entity = new Gson().fromJson(response, new TypeToken<ResultEntity<BizProjectReqRes>>() {
                }.getType());
                if (entity.getCode() == 0) {
                    mView.project_get(entity.getData());
                } else {
                    ToastUtil.showShortToast(entity.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void project_delect(IdReqRes idReqRes) {
        // On success this only signals the view; no data is read from the response.
        model.project_Delete(context, idReqRes, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String response) {
                ResultEntity entity = new Gson().fromJson(response, ResultEntity.class);
                if (entity.getCode() == 0) {
                    mView.project_delect_ok();
                } else {
                    ToastUtil.showShortToast(entity.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

}
