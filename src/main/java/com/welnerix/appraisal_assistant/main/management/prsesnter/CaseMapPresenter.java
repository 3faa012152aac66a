/*
 * Feeds the case map with analysis records. One call asks for records within a latitude and
 * longitude range, and the other asks for a page of district content; both go through SystemModel
 * with the stored context and the view's lifecycle binding. On code 0 the data part of each reply
 * becomes a list of BgAnalysisListEntity for the matching view callback, and other codes show the
 * server message. Request failures are ignored in both calls, so the view receives nothing when a
 * request fails.
 */
package com.welnerix.appraisal_assistant.main.management.prsesnter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welnerix.appraisal_assistant.base.ObserverResponseListener;
import com.welnerix.appraisal_assistant.entitys.ResultEntity;
import com.welnerix.appraisal_assistant.main.management.contract.CaseMapContract;
import com.welnerix.appraisal_assistant.main.management.entity.BgAnalysisListEntity;
import com.welnerix.appraisal_assistant.model.SystemModel;
import com.welnerix.appraisal_assistant.request.DistrictContentLatlngReq;
import com.welnerix.appraisal_assistant.request.PageReqRes;
import com.welnerix.appraisal_assistant.utils.ToastUtil;

import java.util.List;

public class CaseMapPresenter extends CaseMapContract.Presenter{


    private SystemModel model = new SystemModel();
    private Context context;

    public CaseMapPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void getLatLngRangeData(DistrictContentLatlngReq districtContentLatlngReq) {
        // A NullPointerException raised while the request is being set up, for example when mView
        // is null, is logged here instead of propagating to the caller.
        try {
            model.getLatLngRangeData(context, districtContentLatlngReq, mView.bindLifecycle(), new ObserverResponseListener<String>() {

                @Override
                public void onNext(String response) {
                    ResultEntity resultEntity = new Gson().fromJson(response, ResultEntity.class);
                    if (resultEntity.getCode() == 0) {
                        // The TypeToken is needed so Gson builds typed BgAnalysisListEntity
                        // elements rather than generic maps.
                        List<BgAnalysisListEntity> listEntities = new Gson().fromJson(getData(response), new TypeToken<List<BgAnalysisListEntity>>() {
                        }.getType());
                        mView.getLatLngRangeData(listEntities);
                    } else {
                        ToastUtil.showShortToast(resultEntity.getMessage());
                    }

                }

                @Override
                public void onError(Throwable e) {
                }
            });
        }catch (NullPointerException e){
            Log.e("TAG", "getLatLngRangeData: "+e.getMessage() );
        }

    }

    @Override
    public void getDistrictContentList(PageReqRes pageReqRes) {
        model.getDistrictContentList(context, pageReqRes, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String response) {
                // The raw reply is logged at debug level before it is parsed.
                Log.d("TAG", "getDistrictContentList: ========="+response);
                ResultEntity resultEntity = new Gson().fromJson(response, ResultEntity.class);

                if (resultEntity.getCode() == 0) {
                    // Parsed the same way as the range query, but delivered through
                    // getDistrictContentList so the view can keep the two sources apart.
                    List<BgAnalysisListEntity> listEntities = new Gson().fromJson(getData(response), new TypeToken<List<BgAnalysisListEntity>>() {
                    }.getType());
                    mView.getDistrictContentList(listEntities);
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
