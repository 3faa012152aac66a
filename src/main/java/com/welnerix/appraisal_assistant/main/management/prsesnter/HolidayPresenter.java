/*
 * Loads and saves holiday calendar data through an OfficeModel for a HolidayContract view. Each of
 * the three methods hands the context, the request and the view's lifecycle binding to the model,
 * then reads the JSON reply in a listener. A code of 0 sends the decoded result to the view, and
 * any other code shows the server message as a short toast. getList and getListNoDialog differ
 * only in the model call they make, and both deliver a CalendarBean through getListSuccess. mView
 * is read as each request starts, so the view must be attached before any of these calls.
 */
package com.welnerix.appraisal_assistant.main.management.prsesnter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welnerix.appraisal_assistant.base.ObserverResponseListener;
import com.welnerix.appraisal_assistant.entitys.ResultEntity;
import com.welnerix.appraisal_assistant.main.management.contract.HolidayContract;
import com.welnerix.appraisal_assistant.main.management.entity.CalendarBean;
import com.welnerix.appraisal_assistant.model.OfficeModel;
import com.welnerix.appraisal_assistant.request.OfficeKQTimeReq;
import com.welnerix.appraisal_assistant.utils.ToastUtil;

public class HolidayPresenter extends HolidayContract.Presenter {
    private Context context;
    /**
     * Assigned only here, so every call in this presenter goes through this one OfficeModel
     * instance.
     */
    private OfficeModel model = new OfficeModel<>();

    public HolidayPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void getList(OfficeKQTimeReq request) {
        model.OFFICE_GetHoliday_List(context, request, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                // The reply is parsed twice: first into the plain ResultEntity to read code and
                // message, then, on success, the payload from getData is parsed again into the
                // concrete type.
                ResultEntity result = new Gson().fromJson(s, ResultEntity.class);
                if (result.getCode() == 0) {
                    String data = getData(s);
                    // The anonymous TypeToken subclass yields CalendarBean as a Type; for a
                    // non-generic class this gives the same result as passing CalendarBean.class.
                    CalendarBean personListEntities = new Gson().fromJson(data, new TypeToken<CalendarBean>() { }.getType());
                    mView.getListSuccess(personListEntities);
                } else {
                    ToastUtil.showShortToast(result.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // String.valueOf turns a null message into the text "null", because Log.e does not
                // accept a null message.
                ToastUtil.showShortToast(e.getMessage());
                Log.e("onError", String.valueOf(e.getMessage()));
            }
        });
    }

    @Override
    public void getListNoDialog(OfficeKQTimeReq request) {
        // Same flow as getList, through the model's no-dialog variant; the result arrives at the
        // same getListSuccess callback, so the view cannot tell which path produced it.
        model.OFFICE_GetHoliday_List_No_Dialog(context, request, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                ResultEntity result = new Gson().fromJson(s, ResultEntity.class);
                if (result.getCode() == 0) {
                    String data = getData(s);
                    CalendarBean personListEntities = new Gson().fromJson(data, new TypeToken<CalendarBean>() { }.getType());
                    mView.getListSuccess(personListEntities);
                } else {
                    ToastUtil.showShortToast(result.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showShortToast(e.getMessage());
                Log.e("onError", String.valueOf(e.getMessage()));
            }
        });
    }

    @Override
    public void saveList(OfficeKQTimeReq request) {
        model.OFFICE_SetHoliday_List(context, request, mView.bindLifecycle(), new ObserverResponseListener<String>(){
            @Override
            public void onNext(String s) {
                ResultEntity result = new Gson().fromJson(s, ResultEntity.class);
                if (result.getCode() == 0) {
                    // On a save, only the data field turned into text reaches saveListSuccess; no
                    // CalendarBean is parsed here.
                    mView.saveListSuccess(result.getData().toString());
                } else {
                    ToastUtil.showShortToast(result.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed save is only logged; unlike the two loads, no toast is shown.
                Log.e("onError", String.valueOf(e.getMessage()));
            }
        });
    }


}
