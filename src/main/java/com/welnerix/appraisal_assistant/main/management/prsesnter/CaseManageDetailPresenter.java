/*
 * Presenter for a case management detail screen that reads a list of CaseManagementDetailEntity
 * records for an id, and deletes, adds or edits single records through NoticeModel's
 * Case_CaseParameter calls, each tied to the view's lifecycle. Replies are JSON strings. Code 0
 * triggers a view success callback, and any other code toasts the server message. Only getById
 * returns data, and it parses the reply once into a generic ResultEntity holding the list. add and
 * edit both finish through the same getSuccess callback, and transport errors are only logged at
 * debug level.
 */
package com.welnerix.appraisal_assistant.main.management.prsesnter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welnerix.appraisal_assistant.base.ObserverResponseListener;
import com.welnerix.appraisal_assistant.entitys.ResultEntity;
import com.welnerix.appraisal_assistant.main.management.contract.CaseManageDetailContract;
import com.welnerix.appraisal_assistant.main.management.entity.CaseManagementDetailEntity;
import com.welnerix.appraisal_assistant.model.NoticeModel;
import com.welnerix.appraisal_assistant.utils.ToastUtil;

import java.util.List;

public class CaseManageDetailPresenter extends CaseManageDetailContract.Presenter {
    private NoticeModel model = new NoticeModel();
    private Context context;

    public CaseManageDetailPresenter(Context context) {
        this.context=context;
    }

    @Override
    public void getById(int id){
        model.Case_Management_Detail(context, id, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                // Parsing with a TypeToken for ResultEntity of a CaseManagementDetailEntity list
                // lets getData return the typed list directly. The other methods here instead
                // parse with the raw ResultEntity class.
                ResultEntity<List<CaseManagementDetailEntity>> resultEntity = new Gson().fromJson(s, new TypeToken<ResultEntity<List<CaseManagementDetailEntity>>>() {}.getType());
                if(resultEntity.getCode()==0){
                    mView.getIdSuccess(resultEntity.getData());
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
    public void deleteId(int id) {
        // Delete is keyed by the id, while add and edit send the whole entity.
        model.Case_CaseParameter_Delete(context, id, mView.bindLifecycle(), new ObserverResponseListener<String>() {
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
                // String.valueOf turns a null exception message into "null" for the log.
                Log.d("error", String.valueOf(e.getMessage()));
            }
        });
    }

    @Override
    public void add(CaseManagementDetailEntity entity) {
        model.Case_CaseParameter_Add(context, entity, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                ResultEntity resultEntity=new Gson().fromJson(s, ResultEntity.class);
                if(resultEntity.getCode()==0){
                    // Add and edit share this callback, so the view receives only the server
                    // message, not which operation succeeded.
                    mView.getSuccess(resultEntity.getMessage());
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
    public void edit(CaseManagementDetailEntity entity) {
        model.Case_CaseParameter_Edit(context, entity, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                ResultEntity resultEntity=new Gson().fromJson(s, ResultEntity.class);
                if(resultEntity.getCode()==0){
                    // Same callback as add; the edited entity is not returned to the view.
                    mView.getSuccess(resultEntity.getMessage());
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
