/*
 * Presenter that fetches boundary data keyed by a uuid through NoticeModel and hands it to the
 * view as text. On code 0 the view gets the string form of the reply's data field. On any other
 * code the server message is toasted, and transport errors are only written to the debug log.
 */
package com.welnerix.appraisal_assistant.main.management.prsesnter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.welnerix.appraisal_assistant.base.ObserverResponseListener;
import com.welnerix.appraisal_assistant.entitys.ResultEntity;
import com.welnerix.appraisal_assistant.main.management.contract.BgAnalysisMapContract;
import com.welnerix.appraisal_assistant.model.NoticeModel;
import com.welnerix.appraisal_assistant.utils.ToastUtil;

public class BgAnalysisMapPresenter extends BgAnalysisMapContract.Presenter {
    private NoticeModel model = new NoticeModel();
    private Context context;

    public BgAnalysisMapPresenter(Context context) {
        this.context=context;
    }

    @Override
    public void getList(String uuid) {
        model.GetBoundaryBaiDuUuid(context, uuid, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                ResultEntity resultEntity=new Gson().fromJson(s, ResultEntity.class);
                if(resultEntity.getCode()==0){
                    // The data field is converted with toString rather than serialized again, so
                    // the view receives whatever string form the parsed object gives.
                    mView.getListSuccess(resultEntity.getData().toString());
                }else{
                    ToastUtil.showShortToast(resultEntity.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.d("error", String.valueOf(e.getMessage()));
            }
        });
    }
}
