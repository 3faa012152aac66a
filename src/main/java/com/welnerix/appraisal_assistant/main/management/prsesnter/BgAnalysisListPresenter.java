/*
 * Presenter that loads the BgAnalysis list for one id through NoticeModel and passes it to the
 * view as typed entities. The reply is read as a ResultEntity for its code. On code 0 it is parsed
 * again through getData with a TypeToken so Gson builds BgAnalysisListEntity elements. Any other
 * code is toasted with the server message, and transport errors only go to the debug log.
 */
package com.welnerix.appraisal_assistant.main.management.prsesnter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welnerix.appraisal_assistant.base.ObserverResponseListener;
import com.welnerix.appraisal_assistant.entitys.ResultEntity;
import com.welnerix.appraisal_assistant.main.management.contract.BgAnalysisListContract;
import com.welnerix.appraisal_assistant.main.management.entity.BgAnalysisListEntity;
import com.welnerix.appraisal_assistant.model.NoticeModel;
import com.welnerix.appraisal_assistant.utils.ToastUtil;

import java.util.List;

public class BgAnalysisListPresenter extends BgAnalysisListContract.Presenter {
    private NoticeModel model = new NoticeModel();
    private Context context;

    public BgAnalysisListPresenter(Context context) {
        this.context=context;
    }

    @Override
    public void getList(int Id){
        model.BgAnalysis_List(context, Id, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                ResultEntity resultEntity=new Gson().fromJson(s, ResultEntity.class);
                if(resultEntity.getCode()==0){
                    // Only the list is forwarded; the reply's count is not read here.
                    List<BgAnalysisListEntity> list=new Gson().fromJson(getData(s),new TypeToken<List<BgAnalysisListEntity>>(){}.getType());
                    mView.getListSuccess(list);
                }else{
                    ToastUtil.showShortToast(resultEntity.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // String.valueOf logs "null" when the exception carries no message.
                Log.d("error", String.valueOf(e.getMessage()));
            }
        });
    }
}
