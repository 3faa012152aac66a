/*
 * Presenter for BgAnalysis records that loads them for an id, and deletes, edits or adds them
 * through NoticeModel, each request bound to the view's lifecycle. Every reply is a JSON string
 * read first as a ResultEntity. Code 0 calls the view's matching success callback, and any other
 * code toasts the server message. The list call parses the payload a second time into typed
 * BgAnalysisEntity objects, while delete, edit and add pass only the server message. Transport
 * errors in all four methods are only written to the debug log, so the view gets no callback for
 * them.
 */
package com.welnerix.appraisal_assistant.main.management.prsesnter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welnerix.appraisal_assistant.base.ObserverResponseListener;
import com.welnerix.appraisal_assistant.entitys.ResultEntity;
import com.welnerix.appraisal_assistant.main.management.contract.BgAnalysisContract;
import com.welnerix.appraisal_assistant.main.management.entity.BgAnalysisEntity;
import com.welnerix.appraisal_assistant.model.NoticeModel;
import com.welnerix.appraisal_assistant.request.AddReqRes;
import com.welnerix.appraisal_assistant.utils.ToastUtil;

import java.util.List;

public class BgAnalysisPresenter extends BgAnalysisContract.Presenter {
    private NoticeModel model = new NoticeModel();
    private Context context;
    public BgAnalysisPresenter(Context context) {
        this.context=context;
    }

    @Override
    public void getList(int Id) {
        model.BgAnalysis(context, Id, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                ResultEntity resultEntity=new Gson().fromJson(s, ResultEntity.class);
                if(resultEntity.getCode()==0){
                    // The raw reply goes through getData and is parsed again with a TypeToken,
                    // which keeps the generic element type so Gson builds BgAnalysisEntity
                    // objects.
                    List<BgAnalysisEntity> list=new Gson().fromJson(getData(s),new TypeToken<List<BgAnalysisEntity>>(){}.getType());
                    mView.getListSuccess(list);
                }else{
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
    public void deleteId(int Id) {
        // Delete takes only the id. Edit and add send a whole AddReqRes and differ only in which
        // model call and view callback they use.
        model.BgAnalysis_Delete(context, Id, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                ResultEntity resultEntity=new Gson().fromJson(s, ResultEntity.class);
                if(resultEntity.getCode()==0){
                    mView.deleteSuccess(resultEntity.getMessage());
                }else{
                    ToastUtil.showShortToast(resultEntity.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // String.valueOf keeps a null exception message from reaching the log call,
                // logging "null" instead.
                Log.d("error", String.valueOf(e.getMessage()));
            }
        });
    }

    @Override
    public void editId(AddReqRes res) {
        model.BgAnalysis_Edit(context, res, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                ResultEntity resultEntity=new Gson().fromJson(s, ResultEntity.class);
                if(resultEntity.getCode()==0){
                    mView.editSuccess(resultEntity.getMessage());
                }else{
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
    public void addId(AddReqRes res) {
        model.BgAnalysis_Add(context, res, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                ResultEntity resultEntity=new Gson().fromJson(s, ResultEntity.class);
                if(resultEntity.getCode()==0){
                    // Add reports through its own addSuccess callback, separate from editSuccess,
                    // though both carry just the server message.
                    mView.addSuccess(resultEntity.getMessage());
                }else{
                    ToastUtil.showShortToast(resultEntity.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.d("error", String.valueOf(e.getMessage()));
            }
        });
    }
}
