/*
 * Drives a qualification or accessory screen. It can list department users, read dictionary
 * entries by id or by kind, check file MD5s and upload files, and add, edit, delete and list
 * accessory records. Four model instances share the presenter's context, and each method makes one
 * model call with the view's lifecycle binding. In each callback the reply is parsed for its code.
 * On 0 the payload is decoded into the expected type and handed to one view method. Any other code
 * shows the server message as a toast.
 */
package com.welnerix.appraisal_assistant.main.management.prsesnter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welnerix.appraisal_assistant.base.ObserverResponseListener;
import com.welnerix.appraisal_assistant.entitys.DictEntity;
import com.welnerix.appraisal_assistant.entitys.DictListEntity;
import com.welnerix.appraisal_assistant.entitys.ResultEntity;
import com.welnerix.appraisal_assistant.main.management.contract.QualificationManagementContract;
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

public class QualificationManagementPresenter extends QualificationManagementContract.Presenter {
    private Context context;
    /**
     * NoticeModel serves the accessory add, edit, delete and list calls; SystemModel serves
     * dictionaries; OfficeModel serves department users; UploadModel serves upload and MD5 checks.
     */
    private NoticeModel model = new NoticeModel<>();
    private SystemModel systemModel = new SystemModel<>();
    private OfficeModel officeModel = new OfficeModel<>();
    private UploadModel uploadModel = new UploadModel<>();

    public QualificationManagementPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void dept_user_list(DeptReq deptReq) {
        officeModel.dept_user_list(context, deptReq, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                Gson gson = new Gson();
                // Parsing into a typed ResultEntity lets getData return DeptUserRes items
                // directly. Unlike OrganizationAddPresenter, no caller values are carried back to
                // the view.
                ResultEntity<List<DeptUserRes>> result = gson.fromJson(s, new TypeToken<ResultEntity<List<DeptUserRes>>>() {}.getType());
                if (result.getCode() == 0) {
                    mView.dept_user_list(result.getData());
                } else {
                    ToastUtil.showShortToast(result.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void get_dict_by_id(int id) {
        systemModel.get_dict_by_id(context, id, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                Gson gson = new Gson();

                // This is the only method in the class whose success path sits inside a try; the
                // others have no such guard around their second parse or view call.
                ResultEntity result = gson.fromJson(s, ResultEntity.class);
                if (result.getCode() == 0) {
                    // Only NullPointerException from the parse or the view call is caught, and it
                    // is logged and a load failure is shown. The view then gets no callback. Other
                    // exceptions are not caught here.
                    try {
                        DictListEntity data = gson.fromJson(getData(s), new TypeToken<DictListEntity>(){}.getType());
                        mView.get_dict_by_id_ok(data);
                    }catch (NullPointerException e){
                        Log.d("error", String.valueOf(e));
                        ToastUtil.showShortToast("获取数据失败请重新请求");
                    }

                } else {
                    ToastUtil.showShortToast(result.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void get_dict(String kind) {
        systemModel.get_dict(context, kind,mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                ResultEntity result = new Gson().fromJson(s, ResultEntity.class);
                if (result.getCode() == 0) {
                    // The dictionary-by-kind reply is a list of DictEntity, while get_dict_by_id
                    // above decodes a single DictListEntity.
                    List<DictEntity> list = new Gson().fromJson( getData(s), new TypeToken<List<DictEntity>>() {}.getType());
                    mView.get_dict(list);
                } else {
                    ToastUtil.showShortToast(result.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void upload(AllFileUploadReq allFileUploadReq) {
        uploadModel.UploadFile(context, allFileUploadReq, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                Gson gson = new Gson();
                ResultEntity result = gson.fromJson(s, ResultEntity.class);
                if (result.getCode() == 0) {
                    // Upload and MD5 check both decode their payload into UploadMd5Entity.DataDTO
                    // items but report through different view callbacks, upload_ok here and
                    // get_md5 below.
                    List<UploadMd5Entity.DataDTO> list = gson.fromJson(getData(s), new TypeToken<List<UploadMd5Entity.DataDTO>>() {}.getType());
                    mView.upload_ok(list);
                } else {
                    ToastUtil.showShortToast(result.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void CheckFileMD5(FileCheckReq fileCheckReq) {
        uploadModel.CheckFileMD5(context, fileCheckReq, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                Gson gson = new Gson();
                ResultEntity result = gson.fromJson(s, ResultEntity.class);
                if (result.getCode() == 0) {
                    // Same decoding as upload, so the view gets the same item type whether a file
                    // was checked or uploaded.
                    List<UploadMd5Entity.DataDTO> list = gson.fromJson(getData(s),new TypeToken<List<UploadMd5Entity.DataDTO>>() {}.getType());
                    mView.get_md5(list);
                } else {
                    ToastUtil.showShortToast(result.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void System_Accessories_Add(QualificationAddRequest qualificationAddRequest) {
        model.System_Accessories_Add(context, qualificationAddRequest, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                Gson gson = new Gson();
                ResultEntity result = gson.fromJson(s, ResultEntity.class);
                if (result.getCode() == 0) {
                    // Add hands the data field as text to getAddSuccess, while edit and delete
                    // pass the server message instead.
                    mView.getAddSuccess(result.getData().toString());
                } else {
                    ToastUtil.showShortToast(result.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void System_Accessories_Edit(QualificationAddRequest qualificationAddRequest) {
        model.System_Accessories_Edit(context, qualificationAddRequest, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                Gson gson = new Gson();
                ResultEntity result = gson.fromJson(s, ResultEntity.class);
                if (result.getCode() == 0) {
                    // On success the view receives the server message, not the data field.
                    mView.getEditSuccess(result.getMessage());
                } else {
                    ToastUtil.showShortToast(result.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void System_Accessories_Delete(IdRes idRes) {

        // The record to remove is named by the id inside IdRes; success reports only the server
        // message.
        model.System_Accessories_Delete(context,idRes, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                Gson gson = new Gson();
                ResultEntity result = gson.fromJson(s, ResultEntity.class);
                if (result.getCode() == 0) {
                    mView.getDeleteSuccess(result.getMessage());
                } else {
                    ToastUtil.showShortToast(result.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed delete is only logged at debug level; no toast is shown.
                Log.d("error", String.valueOf(e.getMessage()));
            }
        });
    }

    @Override
    public void getList(QualificationRequest qualificationRequest) {
        model.System_Accessories(context, qualificationRequest, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                Gson gson = new Gson();
                ResultEntity result = gson.fromJson(s, ResultEntity.class);
                if (result.getCode() == 0) {
                    // The payload is a list of lists: each inner list holds QualificationEntity
                    // items. The TypeToken keeps both levels so the inner elements are built as
                    // entities, and the view receives the nesting unchanged.
                    List<List<QualificationEntity>> list = gson.fromJson( getData(s), new TypeToken<List<List<QualificationEntity>>>() {}.getType());

                    mView.getListSuccess(list);
                } else {
                    ToastUtil.showShortToast(result.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed list request is only logged at debug level; the view gets no callback.
                Log.d("error", String.valueOf(e.getMessage()));
            }
        });
    }

}
