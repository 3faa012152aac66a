/*
 * Submits an entry through NoticeModel, either as an add or as an edit, and turns the JSON reply
 * into a success callback on the view or a short toast. Both methods handle the reply the same
 * way. Each request is tied to the view's lifecycle through bindLifecycle().
 */
package com.welnerix.appraisal_assistant.main.my;

import android.content.Context;

import com.google.gson.Gson;
import com.welnerix.appraisal_assistant.base.ObserverResponseListener;
import com.welnerix.appraisal_assistant.entitys.ResultEntity;
import com.welnerix.appraisal_assistant.main.my.entity.KqMessageEntity;
import com.welnerix.appraisal_assistant.model.NoticeModel;
import com.welnerix.appraisal_assistant.utils.ToastUtil;

public class KqAddListPresenter extends KqAddListContract.Presenter{
    private NoticeModel model = new NoticeModel();
    private Context context;

    public KqAddListPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void KqAddList(KqMessageEntity kqml) {
        // mView is dereferenced here at call time, so the view must already be attached before
        // either method runs.
        model.KqAdd(context,kqml,mView.bindLifecycle(),new ObserverResponseListener<String>() {
            @Override
            public void onNext(String response) {
                ResultEntity resultEntity = new Gson().fromJson(response,ResultEntity.class);
                // Code 0 is the only success value. Any other code shows the server's message
                // instead: for example, code 1 produces a toast and no KqSuccess call.
                if(resultEntity.getCode() == 0){
                    mView.KqSuccess(resultEntity.getMessage());
                }
                else {
                    ToastUtil.showShortToast(resultEntity.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void KqEditList(KqMessageEntity kqml) {
        model.KqEdit(context,kqml,mView.bindLifecycle(),new ObserverResponseListener<String>() {
            @Override
            public void onNext(String response) {
                ResultEntity resultEntity = new Gson().fromJson(response,ResultEntity.class);
                if(resultEntity.getCode() == 0){
                    mView.KqSuccess(resultEntity.getMessage());
                }
                else {
                    ToastUtil.showShortToast(resultEntity.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }
}
