/*
 * Presenter for the bank branch screen that lists, edits and deletes bank entries through
 * NewProjectModel, each request tied to the view's lifecycle. Each reply arrives as a JSON string
 * and is read as a ResultEntity. Code 0 leads to the matching view success callback, while any
 * other code, or a transport error, is shown as a short toast. The list call also forwards the
 * reply's count with the entries, and edit and delete pass only the server message on.
 */
package com.welnerix.appraisal_assistant.main.management.prsesnter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welnerix.appraisal_assistant.base.ObserverResponseListener;
import com.welnerix.appraisal_assistant.entitys.ResultEntity;
import com.welnerix.appraisal_assistant.main.management.contract.BankBranchContract;
import com.welnerix.appraisal_assistant.main.project.entity.BankInfoRes;
import com.welnerix.appraisal_assistant.model.NewProjectModel;
import com.welnerix.appraisal_assistant.request.BankReqRes;
import com.welnerix.appraisal_assistant.request.IdReqRes;
import com.welnerix.appraisal_assistant.request.KeywordReqRes;
import com.welnerix.appraisal_assistant.utils.ToastUtil;

import java.util.List;

public class BankBranchPresenter extends BankBranchContract.Presenter {
    private NewProjectModel model = new NewProjectModel();
    private Context context;

    public BankBranchPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void GetBankList(KeywordReqRes res, boolean start) {
        // The start flag is handed to the model unchanged; its effect is decided there.
        model.GetBankList(context, res, start, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                ResultEntity resultEntity = new Gson().fromJson(s, ResultEntity.class);
                // The whole raw reply is logged at debug level before any parsing.
                Log.d("TAG", "GetInvoiceList: ===" + s);
                if (resultEntity.getCode() == 0) {
                    // The typed list comes from a second parse of the reply via getData, with a
                    // TypeToken so Gson can build BankInfoRes elements.
                    List<BankInfoRes> list = new Gson().fromJson(getData(s), new TypeToken<List<BankInfoRes>>() {
                    }.getType());
                    mView.GetBankListSuccess(list, resultEntity.getCount());
                } else {
                    ToastUtil.showShortToast(resultEntity.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Transport errors are toasted with the exception message; the view gets no
                // callback in this case.
                ToastUtil.showShortToast(e.getMessage());
            }
        });
    }

    @Override
    public void EditBankList(BankReqRes res) {
        model.EditBank(context, res, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                ResultEntity resultEntity=new Gson().fromJson(s, ResultEntity.class);
                if(resultEntity.getCode()==0){
                    // On success only the server message is passed on; no edited record is
                    // returned to the view.
                    mView.EditBankListSuccess(resultEntity.getMessage());
                }else{
                    ToastUtil.showShortToast(resultEntity.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showShortToast(e.getMessage());
            }
        });
    }

    @Override
    public void DeleteBankList(IdReqRes res) {
        model.DeleteBank(context, res, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                ResultEntity resultEntity=new Gson().fromJson(s, ResultEntity.class);
                if(resultEntity.getCode()==0){
                    mView.DeleteBankListSuccess(resultEntity.getMessage());
                }else{
                    ToastUtil.showShortToast(resultEntity.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showShortToast(e.getMessage());
            }
        });
    }
}
