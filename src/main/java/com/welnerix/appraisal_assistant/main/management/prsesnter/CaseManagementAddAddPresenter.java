/*
 * Backs the case add and edit screen by sending new or changed case records, loading one case by
 * id, and fetching dictionary data for the form's choices. Every request goes through a model with
 * the stored context and the view's lifecycle binding. Each reply is first parsed as a
 * ResultEntity whose code picks the path: 0 hands the payload or message to a view callback, and
 * any other code shows the server message as a short toast. Each method reads
 * mView.bindLifecycle() as soon as it is called, so the view has to be set before any request
 * starts.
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
import com.welnerix.appraisal_assistant.main.management.contract.CaseManagementAddContract;
import com.welnerix.appraisal_assistant.main.management.entity.CaseManagementEntity;
import com.welnerix.appraisal_assistant.model.NoticeModel;
import com.welnerix.appraisal_assistant.model.SystemModel;
import com.welnerix.appraisal_assistant.utils.StringUtils;
import com.welnerix.appraisal_assistant.utils.ToastUtil;

import java.util.List;

public class CaseManagementAddAddPresenter extends CaseManagementAddContract.Presenter {
    /**
     * NoticeModel carries the case add, edit and lookup requests, and systemModel carries the
     * dictionary lookups; both are created per presenter.
     */
    private NoticeModel model = new NoticeModel();
    private SystemModel systemModel = new SystemModel();

    /**
     * Passed unchanged to every model call and kept for as long as the presenter lives.
     */
    private Context context;

    public CaseManagementAddAddPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void add(CaseManagementEntity caseManagementEntity) {
        // Only a code of 0 counts as success, and the server's own message is passed to
        // add_success rather than a fixed text.
        model.Case_Management_Add(context, caseManagementEntity, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String response) {
                ResultEntity resultEntity = new Gson().fromJson(response, ResultEntity.class);
                if (resultEntity.getCode() == 0) {
                    mView.add_success(resultEntity.getMessage());
                } else {
                    ToastUtil.showShortToast(resultEntity.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed request is only logged, so the view gets no callback in that case.
                Log.d("error", String.valueOf(e.getMessage()));
            }
        });
    }

    @Override
    public void edit(CaseManagementEntity caseManagementEntity) {
        // Same flow as add, with success reported through edit_success.
        model.Case_Management_Edit(context, caseManagementEntity, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String response) {
                ResultEntity resultEntity = new Gson().fromJson(response, ResultEntity.class);
                if (resultEntity.getCode() == 0) {
                    mView.edit_success(resultEntity.getMessage());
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
    public void getById(int id) {
        model.Case_Management_GetByID(context, id, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String response) {
                // The TypeToken lets Gson build the data field as a CaseManagementEntity; parsing
                // with the raw ResultEntity class, as the other calls do, would leave that field
                // as a generic map.
                ResultEntity<CaseManagementEntity> resultEntity = new Gson().fromJson(response, new TypeToken<ResultEntity<CaseManagementEntity>>() {
                }.getType());
                if (resultEntity.getCode() == 0) {
                    mView.getIdSuccess(resultEntity.getData());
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
    public void get_dict_by_id(int id) {
        // The data part of the reply, taken through getData, is parsed as one DictListEntity; a
        // failed request produces no callback and no log.
        systemModel.get_dict_by_id(context, id, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String result) {
                ResultEntity resultEntity = new Gson().fromJson(result, ResultEntity.class);
                if (resultEntity.getCode() == 0) {
                    // A NullPointerException while parsing or handing the entry to the view is
                    // logged and a load failure is shown, so get_dict_by_id_ok is then not called.
                    try {
                        DictListEntity data = new Gson().fromJson(getData(result), new TypeToken<DictListEntity>(){}.getType());
                        mView.get_dict_by_id_ok(data);
                    }catch (NullPointerException e){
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
    public void get_dict(String type) {
        // On code 0 the data part becomes a list of DictEntity, and the requested type is passed
        // back through StringUtils.getString so the view can match each list to the request that
        // produced it.
        systemModel.get_dict(context, type, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String result) {
                ResultEntity resultEntity = new Gson().fromJson(result, ResultEntity.class);
                if (resultEntity.getCode() == 0) {

                    List<DictEntity> list = new Gson().fromJson(getData(result), new TypeToken<List<DictEntity>>() {
                    }.getType());
                    mView.get_dict(StringUtils.getString(type), list);
                } else {
                    ToastUtil.showShortToast(resultEntity.getMessage());
                }
            }

            // Request failures here are ignored, so the view is not told when a dictionary fails
            // to load.
            @Override
            public void onError(Throwable e) {

            }
        });
    }
}
