/*
 * Presenter that deletes, edits and adds BgAnalysis list entries through NoticeModel, one request
 * per call, each bound to the view's lifecycle. The three methods share one reply pattern. The
 * JSON string is read as a ResultEntity, and code 0 hands the server message to the view's
 * matching success callback. Any other code shows that message in a short toast. Transport errors
 * are only written to the debug log, so the view receives no callback for them.
 */
package com.welnerix.appraisal_assistant.main.management.prsesnter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.welnerix.appraisal_assistant.base.ObserverResponseListener;
import com.welnerix.appraisal_assistant.entitys.ResultEntity;
import com.welnerix.appraisal_assistant.main.management.contract.BgAnalysisDetailsContract;
import com.welnerix.appraisal_assistant.model.NoticeModel;
import com.welnerix.appraisal_assistant.request.AddListReqRes;
import com.welnerix.appraisal_assistant.utils.ToastUtil;

public class BgAnalysisDetailsPresenter extends BgAnalysisDetailsContract.Presenter {
    private NoticeModel model = new NoticeModel();
    private Context context;
    public BgAnalysisDetailsPresenter(Context context) {
        this.context=context;
    }
    @Override
    public void deleteId(int Id) {
        // Delete is keyed by the id alone; edit and add below send a full AddListReqRes.
        model.BgAnalysis_List_Delete(context, Id, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                ResultEntity resultEntity=new Gson().fromJson(s, ResultEntity.class);
                if(resultEntity.getCode()==0){
                    mView.getDeleteSuccess(resultEntity.getMessage());
                }else{
                    ToastUtil.showShortToast(resultEntity.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // String.valueOf turns a null exception message into the text "null", so the log
                // call always gets a string.
                Log.d("error", String.valueOf(e.getMessage()));
            }
        });
    }

    @Override
    public void editId(AddListReqRes res) {
        model.BgAnalysis_List_Edit(context, res, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                ResultEntity resultEntity=new Gson().fromJson(s, ResultEntity.class);
                if(resultEntity.getCode()==0){
                    // Edit and add each report through their own view callback, both carrying just
                    // the server message.
                    mView.getEditSuccess(resultEntity.getMessage());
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
    public void addId(AddListReqRes res) {
        model.BgAnalysis_List_Add(context, res, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                ResultEntity resultEntity=new Gson().fromJson(s, ResultEntity.class);
                if(resultEntity.getCode()==0){
                    mView.getAddSuccess(resultEntity.getMessage());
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
