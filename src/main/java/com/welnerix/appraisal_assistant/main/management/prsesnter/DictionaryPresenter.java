/*
 * Drives the dictionary list screen: getList, deleteId, editId and addId each send one NoticeModel
 * request tied to mView.bindLifecycle(), and their listeners decode the JSON string reply with
 * Gson and branch on the status code. Only getList returns data, a list of DictionaryEntity. The
 * three write operations pass just the server's message to their own success callback. Non-zero
 * codes show that message as a short toast. Failed requests are logged for the write calls but
 * dropped for getList.
 */
package com.welnerix.appraisal_assistant.main.management.prsesnter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welnerix.appraisal_assistant.base.ObserverResponseListener;
import com.welnerix.appraisal_assistant.entitys.ResultEntity;
import com.welnerix.appraisal_assistant.main.management.contract.DictionaryContract;
import com.welnerix.appraisal_assistant.main.management.entity.DictionaryEntity;
import com.welnerix.appraisal_assistant.model.NoticeModel;
import com.welnerix.appraisal_assistant.request.DictionaryReqRes;
import com.welnerix.appraisal_assistant.request.PageReqRes;
import com.welnerix.appraisal_assistant.utils.ToastUtil;

import java.util.List;

public class DictionaryPresenter extends DictionaryContract.Presenter{

    private Context context;
    private NoticeModel model;

    public DictionaryPresenter(Context context) {
        this.model= new NoticeModel();
        this.context=context;
    }

    @Override
    public void getList(PageReqRes req) {
        // The paging request object is handed unchanged to GetDictionaryList; this presenter keeps
        // no paging state of its own.
        model.GetDictionaryList(context, req, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            // Nothing is done on failure, so the list keeps its previous contents and no message
            // appears.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(String response) {
                ResultEntity result = new Gson().fromJson(response, ResultEntity.class);
                if (result.getCode() == 0) {
                    // A raw ResultEntity cannot give a typed list, so the string getData returns
                    // for the reply is parsed again with a TypeToken for List<DictionaryEntity>.
                    List<DictionaryEntity> list = new Gson().fromJson(getData(response), new TypeToken<List<DictionaryEntity>>() {}.getType());
                    mView.getListSuccess(list);
                } else {
                    ToastUtil.showShortToast(result.getMessage());
                }
            }
        });
    }

    @Override
    public void deleteId(int id) {
        model.GetDictionaryDelete(context, id, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onError(Throwable e) {
                Log.d("error", String.valueOf(e.getMessage()));
            }

            @Override
            public void onNext(String response) {
                ResultEntity result = new Gson().fromJson(response, ResultEntity.class);
                // Success is code 0 only. A reply with any other code, say 401, never reaches
                // getDeleteSuccess and surfaces its message as a toast instead.
                if (result.getCode() == 0) {

                    mView.getDeleteSuccess(result.getMessage());
                } else {
                    ToastUtil.showShortToast(result.getMessage());
                }
            }
        });
    }

    @Override
    public void editId(DictionaryReqRes req) {
        // Edit and add send the same DictionaryReqRes type to different model calls and report
        // through getEditSuccess and getAddSuccess respectively, so the view receives a distinct
        // callback for each write.
        model.GetDictionaryEdit(context, req, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onError(Throwable e) {
                // Logged only: String.valueOf turns a null message into the text null, and the
                // view is not notified.
                Log.d("error", String.valueOf(e.getMessage()));
            }

            @Override
            public void onNext(String response) {
                ResultEntity result = new Gson().fromJson(response, ResultEntity.class);
                if (result.getCode() == 0) {
                    mView.getEditSuccess(result.getMessage());
                } else {
                    ToastUtil.showShortToast(result.getMessage());
                }
            }
        });
    }

    @Override
    public void addId(DictionaryReqRes req) {
        model.GetDictionaryAdd(context, req, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onError(Throwable e) {
                Log.d("error", String.valueOf(e.getMessage()));
            }

            @Override
            public void onNext(String response) {
                ResultEntity result = new Gson().fromJson(response, ResultEntity.class);
                if (result.getCode() == 0) {
                    mView.getAddSuccess(result.getMessage());
                } else {
                    ToastUtil.showShortToast(result.getMessage());
                }
            }
        });
    }
}
