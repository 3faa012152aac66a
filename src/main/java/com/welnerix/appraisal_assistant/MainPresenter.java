/*
 * Runs three data queries through a HomeModel and turns each JSON reply into a view callback. Each
 * query hands the model the stored context, the caller's dialog flag, the view's lifecycle
 * transformer and a listener. The listener reads the reply's code and acts on it: on 0 it parses
 * the payload as HomeDataRes, on 401 it calls getTokenError, and on any other code it toasts the
 * server message. Any stream error calls login_err.
 */
package com.welnerix.appraisal_assistant;

import android.content.Context;

import com.google.gson.Gson;
import com.welnerix.appraisal_assistant.base.ObserverResponseListener;
import com.welnerix.appraisal_assistant.entitys.ResultEntity;
import com.welnerix.appraisal_assistant.model.HomeModel;
import com.welnerix.appraisal_assistant.request.HomeDataRes;
import com.welnerix.appraisal_assistant.request.HomeReqRes;
import com.welnerix.appraisal_assistant.utils.ToastUtil;

public class MainPresenter extends MainContract.Presenter {

    /**
     * One model instance per presenter, shared by all three queries.
     */
    private HomeModel homeModel = new HomeModel();
    /**
     * Context passed on to the model with every request and held for the presenter's lifetime.
     */
    private Context context;

    public MainPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void management_data(HomeReqRes homeReqRes, boolean showDialog) {
        // mView is dereferenced while this call is built, so the view has to be attached before
        // the query starts.
        homeModel.office_data(context, homeReqRes, showDialog,
                this.mView.bindLifecycle(), new ObserverResponseListener<String>() {
                    @Override
                    public void onNext(String s) {
                        // The whole reply is parsed once only for its code and message; the
                        // payload is parsed separately below.
                        ResultEntity entity = new Gson().fromJson(s, ResultEntity.class);
                        if (entity.getCode() == 0) {
                            // The raw reply goes through getData first, and that result is parsed
                            // as HomeDataRes for the view.
                            HomeDataRes Res = new Gson().fromJson(getData(s),
                                    HomeDataRes.class);
                            mView.management_data(Res);

                        } else if (entity.getCode() == 401) {
                            // Code 401 is routed to getTokenError rather than shown as a toast,
                            // while every other nonzero code shows the server's message.
                            mView.getTokenError();
                        } else {
                            ToastUtil.showShortToast(entity.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every stream failure ends here, whatever the throwable, so the view sees
                        // a single error callback.
                        mView.login_err();

                    }
                });
    }

    @Override
    public void office_data(HomeReqRes homeReqRes, boolean showDialog) {
        // Same code handling as management_data, but a successful result is delivered to
        // office_data.
        homeModel.office_data(context, homeReqRes, showDialog,
                this.mView.bindLifecycle(), new ObserverResponseListener<String>() {
                    @Override
                    public void onNext(String s) {
                        ResultEntity entity = new Gson().fromJson(s, ResultEntity.class);
                        if (entity.getCode() == 0) {
                            HomeDataRes Res = new Gson().fromJson(getData(s),
                                    HomeDataRes.class);
                            mView.office_data(Res);

                        } else if (entity.getCode() == 401) {
                            mView.getTokenError();
                        } else {
                            ToastUtil.showShortToast(entity.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.login_err();

                    }
                });
    }

    @Override
    public void home_mark_data(HomeReqRes homeReqRes, boolean showDialog) {
        try {
            // Uses the model's home_mark_data query with the same reply handling, delivering the
            // parsed result to home_mark_data.
            homeModel.home_mark_data(context, homeReqRes, showDialog,
                    this.mView.bindLifecycle(), new ObserverResponseListener<String>() {
                        @Override
                        public void onNext(String s) {
                            ResultEntity entity = new Gson().fromJson(s, ResultEntity.class);
                            if (entity.getCode() == 0) {
                                HomeDataRes Res = new Gson().fromJson(getData(s),
                                        HomeDataRes.class);
                                mView.home_mark_data(Res);

                            } else if (entity.getCode() == 401) {
                                mView.getTokenError();
                            } else {
                                ToastUtil.showShortToast(entity.getMessage());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            mView.login_err();

                        }
                    });
        } catch (NullPointerException e) {
        }
    }


}
