/*
 * Backs a screen that creates or edits a group and fills a picker from dictionary data. dept_add
 * and dept_edit send a GroupSettingEntity through NoticeModel's Group_Add and Group_Edit and pass
 * the server message to the view. get_dict asks SystemModel for the entries of one dictionary type
 * and delivers them as a list of DictEntity. Each reply is a JSON string whose code 0 marks
 * success; any other code becomes a short toast.
 */
package com.welnerix.appraisal_assistant.main.management.prsesnter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welnerix.appraisal_assistant.base.ObserverResponseListener;
import com.welnerix.appraisal_assistant.entitys.DictEntity;
import com.welnerix.appraisal_assistant.entitys.ResultEntity;
import com.welnerix.appraisal_assistant.main.management.contract.GroupAddContract;
import com.welnerix.appraisal_assistant.main.management.entity.GroupSettingEntity;
import com.welnerix.appraisal_assistant.model.NoticeModel;
import com.welnerix.appraisal_assistant.model.SystemModel;
import com.welnerix.appraisal_assistant.utils.ToastUtil;

import java.util.List;

public class GroupAddPresenter extends GroupAddContract.Presenter{
    /**
     * context, model and systemModel are set once in the constructor and shared by every request
     * this presenter makes.
     */
    private Context context;
    private NoticeModel model;
    private SystemModel systemModel;
    public GroupAddPresenter(Context context) {
        this.model = new NoticeModel();
        this.systemModel = new SystemModel();
        this.context = context;
    }

    @Override
    public void dept_add(GroupSettingEntity entity) {
        // The whole entity is sent; the presenter neither checks nor changes its fields.
        model.Group_Add(context, entity, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onError(Throwable e) {
                // Failures are only logged, with String.valueOf turning a null message into the
                // text null, so the view gets no add callback.
                Log.d("error", String.valueOf(e.getMessage()));
            }

            @Override
            public void onNext(String response) {
                ResultEntity result = new Gson().fromJson(response, ResultEntity.class);
                if (result.getCode() == 0) {
                    mView.dept_add_success(result.getMessage());
                } else {
                    ToastUtil.showShortToast(result.getMessage());
                }
            }
        });
    }

    @Override
    public void dept_edit(GroupSettingEntity entity) {
        // Same request shape as dept_add, sent to Group_Edit; the two differ only in the model
        // call and the view callback.
        model.Group_Edit(context, entity, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onError(Throwable e) {
                Log.d("error", String.valueOf(e.getMessage()));
            }

            @Override
            public void onNext(String response) {
                ResultEntity result = new Gson().fromJson(response, ResultEntity.class);
                if (result.getCode() == 0) {
                    mView.dept_edit_success(result.getMessage());
                } else {
                    ToastUtil.showShortToast(result.getMessage());
                }
            }
        });
    }

    @Override
    public void get_dict(String dict_type) {
        // dict_type is not echoed back to the view, so get_dict results carry no marker of which
        // type they answer.
        systemModel.get_dict(context, dict_type, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            // No failure handling: the picker stays as it was and no toast appears.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(String response) {
                ResultEntity result = new Gson().fromJson(response, ResultEntity.class);
                if (result.getCode() == 0) {
                    // The string getData returns for the reply is parsed as a JSON array of
                    // DictEntity.
                    List<DictEntity> mDatas = new Gson().fromJson(getData(response), new TypeToken<List<DictEntity>>() {
                    }.getType());
                    mView.get_dict(mDatas);
                } else {
                    ToastUtil.showShortToast(result.getMessage());
                }
            }
        });
    }

}
