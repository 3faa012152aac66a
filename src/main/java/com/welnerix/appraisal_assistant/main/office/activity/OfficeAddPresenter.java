/*
 * Presenter for the office-bill add screen that sends each screen request to one of four model
 * objects and turns the JSON string reply into a typed result for the view. Every success handler
 * follows the same two-step decode. First it reads the reply as a raw ResultEntity to check the
 * code, where 0 means success. Then it decodes the part returned by getData(s) into the expected
 * type and passes it to a matching mView callback. Any other code shows the reply message as a
 * toast. Only GetInvoiceNoByIDS and office_kq react in onError, both with a toast.
 */
package com.welnerix.appraisal_assistant.main.office.activity;

import android.content.ContentValues;
import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welnerix.appraisal_assistant.base.ObserverResponseListener;
import com.welnerix.appraisal_assistant.entitys.DictEntity;
import com.welnerix.appraisal_assistant.entitys.FileDownloadEntity;
import com.welnerix.appraisal_assistant.entitys.InitializationEntity;
import com.welnerix.appraisal_assistant.entitys.KqEntity;
import com.welnerix.appraisal_assistant.entitys.ResultEntity;
import com.welnerix.appraisal_assistant.entitys.UploadDownloadEntity;
import com.welnerix.appraisal_assistant.main.management.entity.UploadMd5Entity;
import com.welnerix.appraisal_assistant.main.survey.entity.SurveySearchEntity;
import com.welnerix.appraisal_assistant.model.OfficeModel;
import com.welnerix.appraisal_assistant.model.ProjectModel;
import com.welnerix.appraisal_assistant.model.SystemModel;
import com.welnerix.appraisal_assistant.model.UploadModel;
import com.welnerix.appraisal_assistant.request.AllFileUploadReq;
import com.welnerix.appraisal_assistant.request.BizProjectReqRes;
import com.welnerix.appraisal_assistant.request.DeptReq;
import com.welnerix.appraisal_assistant.request.DeptUserRes;
import com.welnerix.appraisal_assistant.request.FileCheckReq;
import com.welnerix.appraisal_assistant.request.FileDownloadReq;
import com.welnerix.appraisal_assistant.request.FileUploadReq;
import com.welnerix.appraisal_assistant.request.IdReqRes;
import com.welnerix.appraisal_assistant.request.KeywordReqRes;
import com.welnerix.appraisal_assistant.request.OfficeBillReq;
import com.welnerix.appraisal_assistant.utils.ToastUtil;

import java.util.List;

/**
 * Each request method reads mView.bindLifecycle() at call time, so a view must already be attached
 * before any of these methods is invoked.
 */
public class OfficeAddPresenter extends OfficeAddContract.Presenter {
    /**
     * Used only by GetInvoiceNoByIDS and get_by_id.
     */
    private ProjectModel models = new ProjectModel();
    /**
     * Used by dept_user_list, office_add, get_office_info, office_kq and FileIp.
     */
    private OfficeModel model = new OfficeModel();
    /**
     * Used by upload, CheckFileMD5, CheckGzFileMD5, uploadGz and downloadFile.
     */
    private UploadModel uploadModel = new UploadModel();
    /**
     * Used only by get_dict.
     */
    private SystemModel systemModel = new SystemModel();
    /**
     * Passed unchanged as the first argument of every model call.
     */
    private Context context;

    public OfficeAddPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void GetInvoiceNoByIDS(KeywordReqRes keywordReq) {
        // The reply data is decoded as a list of BizProjectReqRes, even though the method name
        // speaks of invoice numbers.
        models.GetInvoiceNoByIDS(context, keywordReq, mView.bindLifecycle(), new ObserverResponseListener<String>() {

            @Override
            public void onNext(String s) {
                // This first decode reads only the envelope's code and message; the typed payload
                // is decoded separately below.
                ResultEntity resultEntity = new Gson().fromJson(s, ResultEntity.class);
                Log.d("TAG", "GetInvoiceList: ===" + s);
                if (resultEntity.getCode() == 0) {
                    // An anonymous TypeToken subclass keeps the generic List element type, which
                    // Gson needs to build BizProjectReqRes objects rather than plain maps.
                    List<BizProjectReqRes> list = new Gson().fromJson(getData(s), new TypeToken<List<BizProjectReqRes>>() {
                    }.getType());
                    mView.GetInvoiceNoByIDS_ok(list);
                } else {
                    ToastUtil.showShortToast(resultEntity.getMessage());
                }

            }

            @Override
            public void onError(Throwable e) {
                // Transport failures show the throwable's message as a toast; the view gets no
                // callback.
                ToastUtil.showShortToast(e.getMessage());
            }
        });
    }

    @Override
    public void dept_user_list(DeptReq deptReq, int requestCode, List<DeptUserRes> list) {
        model.dept_user_list(context, deptReq, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                // Unlike the other handlers, this one decodes the whole reply into a typed
                // ResultEntity in one step, so the list comes from getData() on the entity instead
                // of from the getData(s) helper.
                ResultEntity<List<DeptUserRes>> resultEntity = new Gson().fromJson(s, new TypeToken<ResultEntity<List<DeptUserRes>>>() {
                }.getType());
                if (resultEntity.getCode() == 0) {
                    // requestCode and list are not used by the request; they are passed back
                    // unchanged so the view can tell which request this reply answers.
                    mView.dept_user_list_ok(resultEntity.getData(), requestCode, list);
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
    public void upload(AllFileUploadReq req) {
        uploadModel.UploadFile(context, req, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                // Sends the whole AllFileUploadReq through UploadFile; the reply carries one
                // DataDTO entry per file.
                ResultEntity resultEntity = new Gson().fromJson(s, ResultEntity.class);
                if (resultEntity.getCode() == 0) {
                    // The same DataDTO list type is decoded by CheckFileMD5 and CheckGzFileMD5, so
                    // the view handles upload results and checksum replies in one shape.
                    List<UploadMd5Entity.DataDTO> dataList = new Gson().fromJson(getData(s), new TypeToken<List<UploadMd5Entity.DataDTO>>() {
                    }.getType());
                    mView.upload_ok(dataList);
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
    public void office_add(OfficeBillReq officeBillReq) {
        // Submits the bill; no payload is decoded from the reply.
        model.office_add(context, officeBillReq, mView.bindLifecycle(), new ObserverResponseListener<String>() {

            @Override
            public void onNext(String s) {
                ResultEntity resultEntity = new Gson().fromJson(s, ResultEntity.class);
                if (resultEntity.getCode() == 0) {
                    // Success carries no data; the view is only told that the save went through.
                    mView.office_add_ok();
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
    public void get_office_info(String id) {
        // Loads the existing bill through model.initialization, keyed by the given id.
        model.initialization(context, id, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                ResultEntity resultEntity = new Gson().fromJson(s, ResultEntity.class);
                if (resultEntity.getCode() == 0) {
                    // The non-list payload still goes through a TypeToken, which gives the same
                    // result as passing InitializationEntity.class.
                    InitializationEntity entity = new Gson().fromJson(getData(s), new TypeToken<InitializationEntity>() {
                    }.getType());
                    mView.get_office_info_ok(entity);
                } else {
                    // This is the only handler with an error callback to the view; it runs before
                    // the toast, so the screen learns of the failure even when the message is
                    // empty.
                    mView.get_office_info_error();
                    ToastUtil.showShortToast(resultEntity.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void CheckFileMD5(FileCheckReq fileCheckReq) {
        // Sends exactly the same request as CheckGzFileMD5; the two differ only in which view
        // callback gets the result.
        uploadModel.CheckFileMD5(context, "", fileCheckReq, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                ResultEntity resultEntity = new Gson().fromJson(s, ResultEntity.class);
                if (resultEntity.getCode() == 0) {
                    List<UploadMd5Entity.DataDTO> dataList = new Gson().fromJson(getData(s), new TypeToken<List<UploadMd5Entity.DataDTO>>() {
                    }.getType());
                    mView.get_md5(dataList);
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
    public void CheckGzFileMD5(FileCheckReq fileCheckReq) {
        // Kept apart from CheckFileMD5 so the view can tell replies for gz files from ordinary
        // ones through get_gz_md5.
        uploadModel.CheckFileMD5(context, "", fileCheckReq, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                ResultEntity resultEntity = new Gson().fromJson(s, ResultEntity.class);
                if (resultEntity.getCode() == 0) {
                    List<UploadMd5Entity.DataDTO> dataList = new Gson().fromJson(getData(s), new TypeToken<List<UploadMd5Entity.DataDTO>>() {
                    }.getType());
                    mView.get_gz_md5(dataList);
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
    public void uploadGz(FileUploadReq fileUploadReq) {
        // Uploads one project file through upload_project_file, unlike upload, which sends the
        // multi-file AllFileUploadReq.
        uploadModel.upload_project_file(context, fileUploadReq, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                ResultEntity resultEntity = new Gson().fromJson(s, ResultEntity.class);
                if (resultEntity.getCode() == 0) {
                    // A single UploadDownloadEntity is expected here, not a list.
                    UploadDownloadEntity uploadDownloadEntity = new Gson().fromJson(getData(s), new TypeToken<UploadDownloadEntity>() {
                    }.getType());
                    mView.upload_gz_ok(uploadDownloadEntity);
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
    public void downloadFile(FileDownloadReq fileDownloadReq) {
        // The download itself is not done here; the reply is decoded into a FileDownloadEntity and
        // given to the view to act on.
        uploadModel.downloadFile(context, fileDownloadReq, mView.bindLifecycle(), new ObserverResponseListener<String>() {

            @Override
            public void onNext(String s) {
                ResultEntity resultEntity = new Gson().fromJson(s, ResultEntity.class);
                if (resultEntity.getCode() == 0) {
                    FileDownloadEntity fileDownloadEntity = new Gson().fromJson(getData(s), new TypeToken<FileDownloadEntity>() {
                    }.getType());
                    mView.downloadFile(fileDownloadEntity);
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
    public void get_dict(final String code) {
        // code is final because the anonymous listener captures it.
        systemModel.get_dict(context, code, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                ResultEntity resultEntity = new Gson().fromJson(s, ResultEntity.class);
                if (resultEntity.getCode() == 0) {
                    List<DictEntity> dictEntityList = new Gson().fromJson(getData(s), new TypeToken<List<DictEntity>>() {
                    }.getType());
                    // The requested code is sent back with the list, so a view that loads several
                    // dictionaries can tell which reply this is.
                    mView.get_dict(code, dictEntityList);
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
    public void office_kq(String lat, String lng, String address, String bssid) {
        // lat, lng, address and bssid go to the model as given, along with the fixed value 2.
        model.office_kq(context, lat, lng, address, bssid, 2, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                ResultEntity resultEntity = new Gson().fromJson(s, ResultEntity.class);
                if (resultEntity.getCode() == 0) {
                    // KqEntity is not generic, so a plain class literal is enough for Gson.
                    KqEntity kqEntity = new Gson().fromJson(getData(s), KqEntity.class);
                    // Logs the whole envelope again as JSON under the ContentValues tag, not only
                    // the decoded KqEntity.
                    Log.d(ContentValues.TAG, "Id:====== " + new Gson().toJson(resultEntity));
                    mView.kq_ok(kqEntity);
                } else {
                    ToastUtil.showShortToast(resultEntity.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showShortToast(e.getMessage());
                Log.w("e", String.valueOf(e.getMessage()));
            }
        });
    }

    @Override
    public void get_by_id(IdReqRes idReqRes) {
        // Fetches one record by id through the project model and decodes it as a
        // SurveySearchEntity.
        models.get_by_id(context, idReqRes, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                ResultEntity resultEntity = new Gson().fromJson(s, ResultEntity.class);
                if (resultEntity.getCode() == 0) {
                    SurveySearchEntity surveySearchEntity = new Gson().fromJson(getData(s), new TypeToken<SurveySearchEntity>() {
                    }.getType());
                    mView.get_by_id(surveySearchEntity);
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
    public void FileIp(String id) {
        // Asks the office model for the file server address for the given id.
        model.FileIp(context, id, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                ResultEntity resultEntity = new Gson().fromJson(s, ResultEntity.class);
                if (resultEntity.getCode() == 0) {
                    // The result is read from the message field, not from data. On success that
                    // text is the value handed to the view, while on failure the same field is
                    // shown as a toast.
                    mView.file_ip_ok(resultEntity.getMessage());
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
