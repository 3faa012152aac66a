/*
 * Turns one attendance-statistics request into view callbacks. get_kq_statistics passes the filter
 * and the dialog flag to OfficeModel, and the raw String reply is parsed here with Gson before the
 * view sees it. The view's lifecycle transformer is taken when the call is made, so a view must be
 * attached before get_kq_statistics runs. A card that calls this gets exactly one of
 * get_kq_statistics(data) or get_kq_error back for each reply that arrives.
 */
package com.welnerix.appraisal_assistant.main.office;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welnerix.appraisal_assistant.base.ObserverResponseListener;
import com.welnerix.appraisal_assistant.entitys.ResultEntity;
import com.welnerix.appraisal_assistant.main.office.entity.OfficeKqStatisticsEntity;
import com.welnerix.appraisal_assistant.model.OfficeModel;
import com.welnerix.appraisal_assistant.request.OfficeKQTimeReq;
import com.welnerix.appraisal_assistant.utils.ToastUtil;

/**
 * Loads the attendance statistics of the attendance cards (OfficeKQ/GetKqStatistics). Code 0 hands
 * the statistics to the view; any other code or a failed request ends in get_kq_error.
 */
public class OfficeHeadPresenter extends OfficeHeadContract.Presenter {
    /**
     * The model is typed to String, so onNext receives the unparsed JSON body and this presenter
     * chooses the result type.
     */
    private OfficeModel<String> model = new OfficeModel<>();
    private Context context;

    public OfficeHeadPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void get_kq_statistics(OfficeKQTimeReq officeKQTimeReq, boolean hasPressDialog) {
        // hasPressDialog only decides whether the model shows a progress dialog. bindLifecycle
        // ties the request to the view, so a reply that arrives after the view is gone is not
        // delivered.
        model.office_get_kq_statistics(context, officeKQTimeReq, hasPressDialog, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String result) {
                // The anonymous TypeToken subclass keeps the generic argument, which Java
                // otherwise erases. Without it, data would come back as Gson's generic map rather
                // than OfficeKqStatisticsEntity.
                ResultEntity<OfficeKqStatisticsEntity> resultEntity = new Gson().fromJson(result, new TypeToken<ResultEntity<OfficeKqStatisticsEntity>>() {
                }.getType());
                if (resultEntity.getCode() == 0) {
                    mView.get_kq_statistics(resultEntity.getData());
                } else {
                    ToastUtil.showShortToast(resultEntity.getMessage());
                    mView.get_kq_error();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    // A failed request shows no toast here; the view only learns that loading
                    // ended so it can reset its card.
                    mView.get_kq_error();
                }
            }
        });
    }
}
