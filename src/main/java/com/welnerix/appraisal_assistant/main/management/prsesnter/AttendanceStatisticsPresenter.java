/*
 * Presenter for attendance statistics that sends each view request through a NoticeModel call,
 * bound to the view's lifecycle, and turns the JSON string reply into view callbacks. Every reply
 * is first read as a ResultEntity. Code 0 means success. Any other code, except the export check's
 * -2, is shown as a short toast with the server message. getList hands the view a typed list plus
 * the count, getListInfo hands it the data field as text, and CheckExportStatisticsInfo picks one
 * of two CheckInfoSuccess overloads.
 */
package com.welnerix.appraisal_assistant.main.management.prsesnter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welnerix.appraisal_assistant.base.ObserverResponseListener;
import com.welnerix.appraisal_assistant.entitys.ResultEntity;
import com.welnerix.appraisal_assistant.main.management.contract.AttendanceStatisticsContract;
import com.welnerix.appraisal_assistant.main.management.entity.AllFileEntity;
import com.welnerix.appraisal_assistant.main.management.entity.AttendanceStatisticsEntity;
import com.welnerix.appraisal_assistant.model.NoticeModel;
import com.welnerix.appraisal_assistant.request.AttendanceInfoPageRes;
import com.welnerix.appraisal_assistant.request.AttendancePageRes;
import com.welnerix.appraisal_assistant.utils.ToastUtil;

import java.util.List;

public class AttendanceStatisticsPresenter extends AttendanceStatisticsContract.Presenter {
    private NoticeModel model=new NoticeModel();
    private Context context;
    public AttendanceStatisticsPresenter(Context context) {
        this.context=context;
    }
    @Override
    public void getList(AttendancePageRes res) {
        model.UserKq_List(context, res, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                ResultEntity resultEntity=new Gson().fromJson(s, ResultEntity.class);
                if(resultEntity.getCode()==0){
                    // The raw reply goes through getData and is parsed again, because the
                    // ResultEntity parse above uses the raw class; the TypeToken keeps the element
                    // type so Gson builds AttendanceStatisticsEntity objects.
                    List<AttendanceStatisticsEntity>list=new Gson().fromJson(getData(s),new TypeToken<List<AttendanceStatisticsEntity>>(){}.getType());
                    mView.getListSuccess(list,resultEntity.getCount());
                }else{
                    ToastUtil.showShortToast(resultEntity.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // The view receives the fixed value 1 instead of the exception, and nothing is
                // toasted.
                mView.getError(1);
            }
        });
    }

    @Override
    public void getListInfo(AttendanceInfoPageRes res) {
        model.UserKq_List_Info(context, res, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                ResultEntity resultEntity=new Gson().fromJson(s, ResultEntity.class);
                if(resultEntity.getCode()==0){
                    // The view gets the string form of the data field, not a typed object.
                    mView.getListInfoSuccess(resultEntity.getData().toString());
                }else{
                    ToastUtil.showShortToast(resultEntity.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void CheckExportStatisticsInfo(AttendanceInfoPageRes res) {
        model.CheckExportStatisticsInfo(context, res, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                ResultEntity resultEntity=new Gson().fromJson(s, ResultEntity.class);
                AllFileEntity allFileEntity=new Gson().fromJson(getData(s),new TypeToken<AllFileEntity>(){}.getType());
                // Code -2 is its own outcome: the view gets the no-argument CheckInfoSuccess,
                // while code 0 passes the file entity parsed above.
                if(resultEntity.getCode()==-2){
                    mView.CheckInfoSuccess();
                }else if(resultEntity.getCode()==0){
                    mView.CheckInfoSuccess(allFileEntity);
                }else{
                    ToastUtil.showShortToast(resultEntity.getMessage());
                }
            }
            @Override
            public void onError(Throwable e) {

            }
        });
    }
}
