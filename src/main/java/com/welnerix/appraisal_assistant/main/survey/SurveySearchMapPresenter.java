/*
 * Runs the map search screen's two network queries through SystemModel and passes the parsed
 * results to the view. Each call tags the request with the view's lifecycle transformer, so mView
 * must be attached when the method is called. Each response string is first read as a
 * ResultEntity. When its code is 0, the payload returned by getData is parsed into a list of
 * sys_district_contentEntity and handed to the matching view method. Any other code shows the
 * server message as a short toast.
 */
package com.welnerix.appraisal_assistant.main.survey;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welnerix.appraisal_assistant.base.ObserverResponseListener;
import com.welnerix.appraisal_assistant.entitys.ResultEntity;
import com.welnerix.appraisal_assistant.main.survey.entity.sys_district_contentEntity;
import com.welnerix.appraisal_assistant.model.SystemModel;
import com.welnerix.appraisal_assistant.request.DistrictContentLatlngReq;
import com.welnerix.appraisal_assistant.request.PageReqRes;
import com.welnerix.appraisal_assistant.utils.ToastUtil;

import java.util.List;

public class SurveySearchMapPresenter extends SurveySearchMapContract.Presenter {
    /**
     * One model instance is shared by both requests.
     */
    private SystemModel systemModel = new SystemModel();

    private Context context;

    public SurveySearchMapPresenter(Context context) {
        this.context = context;
    }


    @Override
    public void getLatLngRangeData(DistrictContentLatlngReq req) {
        // mView.bindLifecycle() is evaluated here, before the request is sent.
        systemModel.getLatLngRangeData(context, req,
                mView.bindLifecycle(), new ObserverResponseListener<String>() {
                    @Override
                    public void onNext(String response) {
                        ResultEntity resultEntity = new Gson().fromJson(response, ResultEntity.class);
                        // Only code 0 counts as success; for example, a response with code 1 never
                        // reaches the view and only shows its message.
                        if (resultEntity.getCode() == 0) {
                            // A TypeToken is needed because Gson cannot recover the list's element
                            // type from List.class alone.
                            List<sys_district_contentEntity> data = new Gson().fromJson(getData(response), new TypeToken<List<sys_district_contentEntity>>() {
                            }.getType());
                            mView.getLatLngRangeData(data);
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
    public void getDistrictContentList(PageReqRes res) {
        // Works like getLatLngRangeData but sends a paged request; its results go to
        // getDistrictContentList.
        systemModel.getDistrictContentList(context, res,
                mView.bindLifecycle(), new ObserverResponseListener<String>() {
                    @Override
                    public void onNext(String response) {
                        // Logs the whole raw response before parsing, at debug level under the tag
                        // "TAG".
                        Log.d("TAG", "getDistrictContentList: ========="+response);
                        ResultEntity resultEntity = new Gson().fromJson(response, ResultEntity.class);
                        if (resultEntity.getCode() == 0) {
                            List<sys_district_contentEntity> data = new Gson().fromJson(getData(response), new TypeToken<List<sys_district_contentEntity>>() {
                            }.getType());
                            mView.getDistrictContentList(data);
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
