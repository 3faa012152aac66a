/*
 * Sends each screen request through one of four model objects and turns the JSON string reply into
 * typed results for the view. Every method follows one pattern: it passes the stored Context, the
 * request, the view's lifecycle transformer and a listener. In onNext, the reply is parsed once as
 * a raw ResultEntity to read its code and message. On code 0, the string that getData returns for
 * the reply is parsed again into the target type and given to the view; any other code toasts the
 * server message. Network errors reach no view callback.
 */
package com.welnerix.appraisal_assistant.main.office.activity;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welnerix.appraisal_assistant.base.ObserverResponseListener;
import com.welnerix.appraisal_assistant.entitys.DictEntity;
import com.welnerix.appraisal_assistant.entitys.DictListEntity;
import com.welnerix.appraisal_assistant.entitys.ResultEntity;
import com.welnerix.appraisal_assistant.main.management.entity.IdRes;
import com.welnerix.appraisal_assistant.main.management.entity.QualificationAddRequest;
import com.welnerix.appraisal_assistant.main.management.entity.QualificationEntity;
import com.welnerix.appraisal_assistant.main.management.entity.QualificationRequest;
import com.welnerix.appraisal_assistant.main.management.entity.UploadMd5Entity;
import com.welnerix.appraisal_assistant.model.NoticeModel;
import com.welnerix.appraisal_assistant.model.OfficeModel;
import com.welnerix.appraisal_assistant.model.SystemModel;
import com.welnerix.appraisal_assistant.model.UploadModel;
import com.welnerix.appraisal_assistant.request.AllFileUploadReq;
import com.welnerix.appraisal_assistant.request.DeptReq;
import com.welnerix.appraisal_assistant.request.DeptUserRes;
import com.welnerix.appraisal_assistant.request.FileCheckReq;
import com.welnerix.appraisal_assistant.utils.ToastUtil;

import java.util.List;

public class OfficeFileDetailPresenter extends OfficeFileDetailContract.Presenter {
    /**
     * Set in the constructor and passed to every model call.
     */
    private Context context;
    /**
     * Backs the attachment list, add, edit and delete calls.
     */
    private NoticeModel model = new NoticeModel();
    /**
     * Backs both dictionary lookups.
     */
    private SystemModel systemModel = new SystemModel();
    /**
     * Backs only the department user list.
     */
    private OfficeModel officeModel = new OfficeModel();
    /**
     * Backs the file upload and the MD5 check.
     */
    private UploadModel uploadModel = new UploadModel();

    public OfficeFileDetailPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void dept_user_list(DeptReq deptReq) {
        // mView must already be attached here, because bindLifecycle is read from it before the
        // request is sent.
        officeModel.dept_user_list(context, deptReq, mView.bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(Object o) {
                // Parses in one pass with the full generic type, unlike the other methods, and
                // reads code and message from that same object.
                ResultEntity<List<DeptUserRes>> jsonObject = new Gson().fromJson((String)o, new TypeToken<ResultEntity<List<DeptUserRes>>>() {}.getType());
                // Code 0 means success; any other code shows the server's message as a toast.
                if (jsonObject.getCode() == 0) {
                    mView.dept_user_list(jsonObject.getData());
                } else {
                    ToastUtil.showShortToast(jsonObject.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void get_dict_by_id(int index) {
        systemModel.get_dict_by_id(context, index, mView.bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(Object o) {
                // The raw parse only supplies code and message; the typed data is read in a second
                // parse below.
                ResultEntity jsonObject = new Gson().fromJson((String) o, ResultEntity.class);
                if (jsonObject.getCode() == 0) {
                    // A NullPointerException while parsing the payload or inside the view callback
                    // is logged and a load failure is shown, so the view gets nothing.
                    try {
                        DictListEntity dictList = new Gson().fromJson(getData((String) o), new TypeToken<DictListEntity>() {
                        }.getType());
                        mView.get_dict_by_id_ok(dictList);
                    } catch (NullPointerException e) {
                        Log.d("error", String.valueOf(e));
                        ToastUtil.showShortToast("获取数据失败请重新请求");
                    }
                } else {
                    ToastUtil.showShortToast(jsonObject.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void get_dict(String code) {
        systemModel.get_dict(context,code, mView.bindLifecycle(),new ObserverResponseListener(){

            @Override
            public void onNext(Object o) {
                ResultEntity jsonObject = new Gson().fromJson((String)o, ResultEntity.class);
                if (jsonObject.getCode() == 0) {
                    // The string that getData returns for the reply is parsed as a list of
                    // DictEntity.
                    List<DictEntity> data = new Gson().fromJson(getData((String)o), new TypeToken<List<DictEntity>>() {
                    }.getType());
                    mView.get_dict(data);
                } else {
                    ToastUtil.showShortToast(jsonObject.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void upload(AllFileUploadReq request) {
        uploadModel.UploadFile(context, request, mView.bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(Object o) {
                // The listener receives the reply body as the Object o, and every method casts it
                // to String before parsing.
                ResultEntity jsonObject = new Gson().fromJson((String)o, ResultEntity.class);
                if (jsonObject.getCode() == 0) {
                    List<UploadMd5Entity.DataDTO> data = new Gson().fromJson(getData((String)o), new TypeToken<List<UploadMd5Entity.DataDTO>>() {
                    }.getType());
                    mView.upload_ok(data);
                } else {
                    ToastUtil.showShortToast(jsonObject.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void CheckFileMD5(FileCheckReq fileCheckReq) {
        uploadModel.CheckFileMD5(context, fileCheckReq, mView.bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(Object o) {
                ResultEntity jsonObject = new Gson().fromJson((String)o, ResultEntity.class);
                if (jsonObject.getCode() == 0) {
                    List<UploadMd5Entity.DataDTO> data = new Gson().fromJson(getData((String)o), new TypeToken<List<UploadMd5Entity.DataDTO>>() {
                    }.getType());
                    // The same DataDTO list type as upload, but reported through get_md5 instead
                    // of upload_ok.
                    mView.get_md5(data);
                } else {
                    ToastUtil.showShortToast(jsonObject.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void System_Accessories_Add(QualificationAddRequest qualificationAddRequest) {
        model.System_Accessories_Add(context, qualificationAddRequest, mView.bindLifecycle(), new ObserverResponseListener(){

            @Override
            public void onNext(Object o) {
                ResultEntity jsonObject = new Gson().fromJson((String)o, ResultEntity.class);
                if (jsonObject.getCode() == 0) {
                    // Unlike edit and delete, add reports the toString of the raw parse's data
                    // rather than the message.
                    mView.getAddSuccess(jsonObject.getData().toString());
                } else {
                    ToastUtil.showShortToast(jsonObject.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void System_Accessories_Edit(QualificationAddRequest qualificationAddRequest) {
        model.System_Accessories_Edit(context, qualificationAddRequest, mView.bindLifecycle(), new ObserverResponseListener(){

            @Override
            public void onNext(Object o) {
                ResultEntity jsonObject = new Gson().fromJson((String)o, ResultEntity.class);
                if (jsonObject.getCode() == 0) {
                    // Edit and delete both hand the view the server message, not the data.
                    mView.getEditSuccess(jsonObject.getMessage());
                } else {
                    ToastUtil.showShortToast(jsonObject.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void System_Accessories_Delete(IdRes idRes) {
        model.System_Accessories_Delete(context, idRes, mView.bindLifecycle(), new ObserverResponseListener(){

            @Override
            public void onNext(Object o) {
                ResultEntity jsonObject = new Gson().fromJson((String)o, ResultEntity.class);
                if (jsonObject.getCode() == 0) {
                    mView.getDeleteSuccess(jsonObject.getMessage());
                } else {
                    ToastUtil.showShortToast(jsonObject.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Delete and list are the only calls that log network errors; the others leave
                // onError empty.
                Log.d("error", String.valueOf(e.getMessage()));
            }
        });
    }

    @Override
    public void getList(QualificationRequest qualificationRequest) {
        model.System_Accessories(context, qualificationRequest, mView.bindLifecycle(), new ObserverResponseListener(){
            @Override
            public void onNext(Object o) {
                ResultEntity jsonObject = new Gson().fromJson((String)o, ResultEntity.class);
                if (jsonObject.getCode() == 0) {
                    // The data is a list of groups, each itself a list of QualificationEntity; the
                    // activity sorts each group after it arrives.
                    List<List<QualificationEntity>> qualificationEntity= new Gson().fromJson(getData((String)o), new TypeToken<List<List<QualificationEntity>>>() {}.getType());
                    mView.getListSuccess(qualificationEntity);
                } else {
                    ToastUtil.showShortToast(jsonObject.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.d("error", String.valueOf(e.getMessage()));
            }
        });
    }
}
