/*
 * Loads the signed-in user's profile and a chosen user's contact data through UserModel, then
 * passes the parsed results to the view. Each request is bound to the view's lifecycle through
 * mView.bindLifecycle(), and its JSON string reply is decoded with Gson. Data reaches the view
 * only when the reply's code is 0. Any other code shows the server's message as a short toast.
 */
package com.welnerix.appraisal_assistant.main.my;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welnerix.appraisal_assistant.base.ObserverResponseListener;
import com.welnerix.appraisal_assistant.entitys.ResultEntity;
import com.welnerix.appraisal_assistant.main.my.entity.UserEntity;
import com.welnerix.appraisal_assistant.model.HomeModel;
import com.welnerix.appraisal_assistant.model.ProjectModel;
import com.welnerix.appraisal_assistant.model.UploadModel;
import com.welnerix.appraisal_assistant.model.UserModel;
import com.welnerix.appraisal_assistant.request.UserContactsRes;
import com.welnerix.appraisal_assistant.utils.ToastUtil;

public class MyFragmentPresenter extends MyFragmentContract.Presenter {
    private Context context;
    private UserModel model = new UserModel();
    private HomeModel homeModel = new HomeModel();
    private UploadModel uploadModel = new UploadModel();
    private ProjectModel models = new ProjectModel();

    public MyFragmentPresenter(Context mContext) {
        this.context = mContext;
    }

    @Override
    public void user_info() {
        model.user_info(context, 0, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String result) {
                // An anonymous TypeToken subclass keeps the generic argument past erasure, so
                // getData() comes back as a UserEntity rather than a raw map.
                ResultEntity<UserEntity> resultEntity = new Gson().fromJson(result, new TypeToken<ResultEntity<UserEntity>>() {
                }.getType());
                if (resultEntity.getCode() == 0) {
                    mView.user_info(resultEntity.getData());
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
    public void user_contacts(int user_id) {
        model.user_contacts(context, user_id, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String result) {
                //先取出 code，等于 0 时再用 getData 取出数据
                ResultEntity resultEntity = new Gson().fromJson(result, ResultEntity.class);

                // The envelope is parsed raw here, so only code and message are read from it. The
                // payload is parsed a second time into UserContactsRes from what getData(result)
                // returns.
                if (resultEntity.getCode() == 0) {

                    UserContactsRes userContactsRes = new Gson().fromJson(getData(result), new TypeToken<UserContactsRes>() {
                    }.getType());
                    mView.user_contacts(userContactsRes);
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
