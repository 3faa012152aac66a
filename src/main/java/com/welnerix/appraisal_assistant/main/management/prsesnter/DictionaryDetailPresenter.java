/*
 * Bridges the dictionary-detail screen and NoticeModel. Each method starts one request, and its
 * listener parses the JSON string reply with Gson, checks the status code, then either hands typed
 * data to mView or shows the server message as a short toast. Both detailId overloads yield a list
 * of DictionaryDetailEntity but report it through different view callbacks. deleteId reports only
 * the server message. Every method reads mView at call time, so the view must be attached first.
 */
package com.welnerix.appraisal_assistant.main.management.prsesnter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welnerix.appraisal_assistant.base.ObserverResponseListener;
import com.welnerix.appraisal_assistant.entitys.ResultEntity;
import com.welnerix.appraisal_assistant.main.management.contract.DictionaryDetailContract;
import com.welnerix.appraisal_assistant.main.management.entity.DictionaryDetailEntity;
import com.welnerix.appraisal_assistant.model.NoticeModel;
import com.welnerix.appraisal_assistant.utils.ToastUtil;

import java.util.List;

public class DictionaryDetailPresenter extends DictionaryDetailContract.Presenter {

    private Context context;
    private NoticeModel model;

    public DictionaryDetailPresenter(Context context) {
        this.model = new NoticeModel();
        this.context = context;
    }

    @Override
    public void detailId(String key) {
        // A lookup by string key goes to GetDictionaryAll and, on success, to getDetailSuccess,
        // unlike the int overload below, which feeds getListSuccess.
        model.GetDictionaryAll(context, key, mView.bindLifecycle(),
                new ObserverResponseListener<String>() {
                    // Empty handler: a failed request reaches neither the view nor a toast, so the
                    // screen keeps whatever it showed before.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(String response) {
                        ResultEntity result = new Gson().fromJson(response, ResultEntity.class);
                        // Code 0 is the only success value. Any other code, for example 1, skips
                        // the view callback and shows result.getMessage() as a short toast.
                        if (result.getCode() == 0) {
                            // The reply is parsed twice: first as a raw ResultEntity for code and
                            // message, then the string getData returns for it is parsed as a JSON
                            // array into the typed list.
                            List<DictionaryDetailEntity> list = new Gson().fromJson(getData(response), new TypeToken<List<DictionaryDetailEntity>>() {
                            }.getType());
                            mView.getDetailSuccess(list);
                        } else {
                            ToastUtil.showShortToast(result.getMessage());
                        }
                    }
                });
    }

    @Override
    public void detailId(int id) {
        // A lookup by numeric id goes to GetDictionaryDetail, and its reply is decoded into the
        // same list shape as the key lookup.
        model.GetDictionaryDetail(context, id, mView.bindLifecycle(),
                new ObserverResponseListener<String>() {
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(String response) {
                        ResultEntity result = new Gson().fromJson(response, ResultEntity.class);
                        if (result.getCode() == 0) {
                            List<DictionaryDetailEntity> list = new Gson().fromJson(getData(response), new TypeToken<List<DictionaryDetailEntity>>() {
                            }.getType());
                            mView.getListSuccess(list);
                        } else {
                            ToastUtil.showShortToast(result.getMessage());
                        }
                    }
                });
    }

    @Override
    public void deleteId(int id) {
        model.Dictionary_Msg_Delete(context, id, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onError(Throwable e) {
                // Failures here are only logged under the tag error, and String.valueOf turns a
                // null message into the text null.
                Log.d("error", String.valueOf(e.getMessage()));
            }

            @Override
            public void onNext(String response) {
                ResultEntity result = new Gson().fromJson(response, ResultEntity.class);
                if (result.getCode() == 0) {

                    // The view gets only the server's message text; the deleted id is not passed
                    // back.
                    mView.getDeleteSuccess(result.getMessage());
                } else {
                    ToastUtil.showShortToast(result.getMessage());
                }
            }
        });
    }
}
