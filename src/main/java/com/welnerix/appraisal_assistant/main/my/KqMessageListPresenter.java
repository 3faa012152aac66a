/*
 * Serves the list contract by calling NoticeModel and turning its raw JSON string replies into
 * view callbacks. Each reply is first parsed into ResultEntity for its code, message and count;
 * for list loads, the string getData returns from the same reply is then parsed again into a
 * KqMessageEntity list. A code of 0 leads to the view callback, while any other code only shows
 * the message as a toast. mView must be attached before a request, since its bindLifecycle
 * transformer is read when the call is made.
 */
package com.welnerix.appraisal_assistant.main.my;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welnerix.appraisal_assistant.base.ObserverResponseListener;
import com.welnerix.appraisal_assistant.entitys.ResultEntity;
import com.welnerix.appraisal_assistant.main.my.entity.KqMessageEntity;
import com.welnerix.appraisal_assistant.model.NoticeModel;
import com.welnerix.appraisal_assistant.request.PageReqRes;
import com.welnerix.appraisal_assistant.utils.ToastUtil;

import java.util.List;

public class KqMessageListPresenter extends KqMessageListContract.Presenter {

    /**
     * Created in the constructor and reused by every request; the stored context is passed into
     * each model call.
     */
    private NoticeModel model;

    private Context context;

    public KqMessageListPresenter(Context context) {
        this.model = new NoticeModel();
        this.context = context;
    }

    @Override
    public void getKqList(PageReqRes pageReqRes) {
        model.GetKqList(context, pageReqRes,mView.bindLifecycle(),new ObserverResponseListener<String>() {
            @Override
            public void onNext(String entityData) {
                ResultEntity resultEntity = new Gson().fromJson(entityData, ResultEntity.class);

                // For example, code 0 with a data list leads to getKqListSuccess, while code 1
                // with a message shows that message and gives the view no callback.
                if (resultEntity.getCode() == 0) {
                    String results = getData(entityData);
                    List<KqMessageEntity> list = new Gson().fromJson(results, new TypeToken<List<KqMessageEntity>>() {
                    }.getType());
                    // The count comes from the top-level reply, not from the list, so a page of 10
                    // items may arrive with a count of 35.
                    mView.getKqListSuccess(list, resultEntity.getCount());
                } else {
                    ToastUtil.showShortToast(resultEntity.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Every failure is reported as 1, whatever the throwable was.
                mView.getError(1);
            }
        });
    }

    @Override
    public void getKqList() {
        model.KqList(context,mView.bindLifecycle(),new ObserverResponseListener<String>() {
            @Override
            public void onNext(String entityData) {
                ResultEntity resultEntity = new Gson().fromJson(entityData, ResultEntity.class);

                if (resultEntity.getCode() == 0) {
                    String results = getData(entityData);
                    List<KqMessageEntity> list = new Gson().fromJson(results, new TypeToken<List<KqMessageEntity>>() {
                    }.getType());
                    // Same parsing as the paged load, but routed to getListSuccess so the view can
                    // tell the two loads apart.
                    mView.getListSuccess(list, resultEntity.getCount());
                } else {
                    ToastUtil.showShortToast(resultEntity.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.getError(1);
            }
        });
    }

    @Override
    public void deleteKqList(int id) {
        model.deleteKqList(context,id,mView.bindLifecycle(),new ObserverResponseListener<String>() {
            @Override
            public void onNext(String entityData) {
                ResultEntity resultEntity = new Gson().fromJson(entityData, ResultEntity.class);

                if (resultEntity.getCode() == 0) {
                    // No data is parsed on delete; the view only receives the server's message.
                    mView.delete(resultEntity.getMessage());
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
