/*
 * Supports the dictionary add and edit screen. It loads an existing entry by id, checks files by
 * MD5 and uploads them, saves a new or edited entry, and lists the dictionary items the user can
 * select. SystemModel serves the lookup, UploadModel serves the file calls, and NoticeModel serves
 * the entries and the selection list; each call uses the stored context and the view's lifecycle
 * binding. Every reply is parsed as a ResultEntity: code 0 hands the parsed data part or message
 * to the matching view callback, and any other code shows the server message as a toast. Failures
 * of the lookup, file and list requests are ignored, while add and edit failures are logged.
 */
package com.welnerix.appraisal_assistant.main.management.prsesnter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welnerix.appraisal_assistant.base.ObserverResponseListener;
import com.welnerix.appraisal_assistant.entitys.DictListEntity;
import com.welnerix.appraisal_assistant.entitys.ResultEntity;
import com.welnerix.appraisal_assistant.main.management.contract.DictionaryAddContract;
import com.welnerix.appraisal_assistant.main.management.entity.DictionarySelectEntity;
import com.welnerix.appraisal_assistant.main.management.entity.UploadMd5Entity;
import com.welnerix.appraisal_assistant.model.NoticeModel;
import com.welnerix.appraisal_assistant.model.SystemModel;
import com.welnerix.appraisal_assistant.model.UploadModel;
import com.welnerix.appraisal_assistant.request.AllFileUploadReq;
import com.welnerix.appraisal_assistant.request.DictionaryAddReqRes;
import com.welnerix.appraisal_assistant.request.FileCheckReq;
import com.welnerix.appraisal_assistant.request.PageReqRes;
import com.welnerix.appraisal_assistant.utils.ToastUtil;

import java.util.List;

public class DictionaryAddPresenter extends DictionaryAddContract.Presenter {

    /**
     * Each model is created per presenter, and every request uses the one that owns its endpoint.
     */
    private NoticeModel model = new NoticeModel();
    private UploadModel uploadModel = new UploadModel();
    private SystemModel systemModel = new SystemModel();
    private Context context;

    public DictionaryAddPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void get_dict_by_id(int id) {
        // Uses the same lookup as the case form: the data part of the reply becomes one
        // DictListEntity for get_dict_by_id_ok.
        systemModel.get_dict_by_id(context, id, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String result) {
                ResultEntity resultEntity = new Gson().fromJson(result, ResultEntity.class);
                if (resultEntity.getCode() == 0) {
                    // A NullPointerException while parsing or passing the entry to the view is
                    // logged and a load failure is shown, so get_dict_by_id_ok is skipped in that case.
                    try {
                        DictListEntity data = new Gson().fromJson(getData(result), new TypeToken<DictListEntity>() {
                        }.getType());
                        mView.get_dict_by_id_ok(data);
                    } catch (NullPointerException e) {
                        Log.d("error", e.getMessage());
                        ToastUtil.showShortToast("获取数据失败请重新请求");
                    }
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
    public void upload(AllFileUploadReq allFileUploadReq) {
        // The upload reply's data part is parsed as a list of UploadMd5Entity.DataDTO and passed
        // to upload_ok; a failed upload produces no callback.
        uploadModel.UploadFile(context, allFileUploadReq, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String response) {

                ResultEntity resultEntity = new Gson().fromJson(response, ResultEntity.class);
                if (resultEntity.getCode() == 0) {

                    List<UploadMd5Entity.DataDTO> list = new Gson().fromJson(getData(response), new TypeToken<List<UploadMd5Entity.DataDTO>>() {
                    }.getType());
                    mView.upload_ok(list);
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
    public void CheckFileMD5(FileCheckReq fileCheckReq) {

        // The MD5 check reply is parsed into the same DataDTO list type as an upload reply and
        // delivered to get_md5, so the view receives the same record type from either call.
        uploadModel.CheckFileMD5(context, fileCheckReq, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String response) {

                ResultEntity resultEntity = new Gson().fromJson(response, ResultEntity.class);
                if (resultEntity.getCode() == 0) {

                    List<UploadMd5Entity.DataDTO> list = new Gson().fromJson(getData(response), new TypeToken<List<UploadMd5Entity.DataDTO>>() {
                    }.getType());
                    mView.get_md5(list);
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
    public void addId(DictionaryAddReqRes dictionaryAddReqRes) {

        // Add and edit differ only in the endpoint and the view callback: getAddSuccess here,
        // getEditSuccess for edit, and both receive the server's message.
        model.Dictionary_Msg_Add(context, dictionaryAddReqRes, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String response) {

                ResultEntity resultEntity = new Gson().fromJson(response, ResultEntity.class);
                if (resultEntity.getCode() == 0) {
                    mView.getAddSuccess(resultEntity.getMessage());
                } else {
                    ToastUtil.showShortToast(resultEntity.getMessage());
                }

            }

            @Override
            public void onError(Throwable e) {

                Log.d("error", String.valueOf(e.getMessage()));
            }
        });
    }

    @Override
    public void editId(DictionaryAddReqRes dictionaryAddReqRes) {

        // Same handling as addId, but the request goes to the edit endpoint and success is
        // reported through getEditSuccess.
        model.Dictionary_Msg_Edit(context, dictionaryAddReqRes, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String response) {

                ResultEntity resultEntity = new Gson().fromJson(response, ResultEntity.class);

                if (resultEntity.getCode() == 0) {
                    mView.getEditSuccess(resultEntity.getMessage());
                } else {
                    ToastUtil.showShortToast(resultEntity.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.d("error", String.valueOf(e.getMessage()));
            }
        });
    }

    @Override
    public void getList(PageReqRes pageReqRes) {

        // The page request is passed on unchanged, but unlike the case list no total count reaches
        // the view; it gets only the parsed items.
        model.Dictionary_Select_List(context, pageReqRes, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String response) {

                ResultEntity resultEntity = new Gson().fromJson(response, ResultEntity.class);
                if (resultEntity.getCode() == 0) {

                    // The TypeToken gives typed DictionarySelectEntity elements; the view receives
                    // the list as Gson built it.
                    List<DictionarySelectEntity> list = new Gson().fromJson(getData(response), new TypeToken<List<DictionarySelectEntity>>() {
                    }.getType());
                    mView.getListSuccess(list);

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
