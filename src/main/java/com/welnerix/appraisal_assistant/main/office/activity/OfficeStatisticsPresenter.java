/*
 * Fetches statistics and a record looked up by user id through OfficeModel, and hands the parsed
 * results to the view. Each method parses the string reply into a typed ResultEntity with Gson and
 * checks for code 0. The two differ in how they report failures: one goes to the view and the log,
 * the other to a toast.
 */
package com.welnerix.appraisal_assistant.main.office.activity;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welnerix.appraisal_assistant.base.ObserverResponseListener;
import com.welnerix.appraisal_assistant.entitys.OfficeStatisticsEntity;
import com.welnerix.appraisal_assistant.entitys.ResultEntity;
import com.welnerix.appraisal_assistant.entitys.lastEntity;
import com.welnerix.appraisal_assistant.model.OfficeModel;
import com.welnerix.appraisal_assistant.request.OfficeKQTimeReq;
import com.welnerix.appraisal_assistant.utils.ToastUtil;

public class OfficeStatisticsPresenter extends OfficeStatisticsContract.Presenter {
    private Context context;
    private OfficeModel model = new OfficeModel();

    public OfficeStatisticsPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void getStatisticsInfoList(OfficeKQTimeReq req) {
        // The request object goes to the model unchanged, along with the view's lifecycle
        // transformer read from mView at call time.
        model.getStatisticsInfoList(context, req, mView.bindLifecycle(),
                new ObserverResponseListener<String>() {
                    @Override
                    public void onNext(String result) {
                        Gson gson = new Gson();
                        // The TypeToken makes getData return an OfficeStatisticsEntity rather than
                        // an untyped map.
                        ResultEntity<OfficeStatisticsEntity> resultEntity = gson.fromJson(result, new TypeToken<ResultEntity<OfficeStatisticsEntity>>() {
                        }.getType());
                        if (resultEntity.getCode() == 0) {
                            mView.getStatisticsInfoList(resultEntity.getData());

                        } else {
                            // A non-zero code is reported to the view as its message text, not
                            // toasted as in GetKqLatLngById.
                            mView.getStatisticsInfoListError(resultEntity.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // getMessage can be null, so toString is the fallback; the error is only
                        // logged and the view is not told.
                        String msg = e.getMessage() != null ? e.getMessage() : e.toString();
                        Log.e("onError", msg, e);
                    }
                });
    }

    @Override
    public void GetKqLatLngById(int userid) {
        // userid is the only input; on success the view receives the parsed lastEntity.
        model.GetKqLatLngById(context, userid, mView.bindLifecycle(),
                new ObserverResponseListener<String>() {
                    @Override
                    public void onNext(String result) {
                        Gson gson = new Gson();
                        ResultEntity<lastEntity> resultEntity = gson.fromJson(result, new TypeToken<ResultEntity<lastEntity>>() {
                        }.getType());
                        if (resultEntity.getCode() == 0) {
                            mView.GetKqLatLngById_ok(resultEntity.getData());
                        } else {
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
