/*
 * Carries out the seal authority requests. Each method hands its arguments, the view's lifecycle
 * transformer and a listener to ProjectModel, or to OfficeModel for download_edit. The listener
 * parses the JSON reply into ResultEntity. Code 0 counts as success and leads to the matching view
 * callback; any other code shows the server's message as a short toast. mView is read both when a
 * request starts and when its reply arrives.
 */
package com.welnerix.appraisal_assistant.main.office.activity;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welnerix.appraisal_assistant.base.ObserverResponseListener;
import com.welnerix.appraisal_assistant.entitys.ResultEntity;
import com.welnerix.appraisal_assistant.entitys.SealEntity;
import com.welnerix.appraisal_assistant.main.survey.entity.FiltrateEntity;
import com.welnerix.appraisal_assistant.model.OfficeModel;
import com.welnerix.appraisal_assistant.model.ProjectModel;
import com.welnerix.appraisal_assistant.request.IdReqRes;
import com.welnerix.appraisal_assistant.request.PageReqRes;
import com.welnerix.appraisal_assistant.request.SealAuthorityReqRes;
import com.welnerix.appraisal_assistant.utils.StringUtils;
import com.welnerix.appraisal_assistant.utils.ToastUtil;

import java.util.List;

public class SealAuthorityPresenter extends SealAuthorityContract.Presenter {
    /**
     * Serves every request except download_edit.
     */
    private ProjectModel model = new ProjectModel();
    /**
     * Used only by download_edit.
     */
    private OfficeModel officeModel = new OfficeModel();
    private Context context;

    public SealAuthorityPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void getList(final PageReqRes pageReqRes, List<FiltrateEntity> filterCustomQueries) {

        // mView.bindLifecycle() is read at call time, so the view must be attached before getList
        // is called.
        model.seal_list(context, filterCustomQueries, pageReqRes, mView.bindLifecycle(),
                new ObserverResponseListener<String>() {
                    @Override
                    public void onNext(String s) {
                        Log.d("TAG", "project_list:===== " + s);
                        ResultEntity resultEntity = new Gson().fromJson(s, ResultEntity.class);

                        // Only code 0 is success. For example, a reply with code 1 and a message
                        // goes to the toast, and the view gets no list.
                        if (resultEntity.getCode() == 0) {
                            // Gson parses getData(s) into a typed list through the TypeToken,
                            // which keeps the element type that a plain class literal would lose
                            // to erasure.
                            List<SealAuthorityReqRes> entityList = (List<SealAuthorityReqRes>)
                                    new Gson().fromJson(getData(s), new TypeToken<List<SealAuthorityReqRes>>() {
                                    }.getType());
                            // getKeyword() must not be null here, since equals is called on it.
                            // Both branches hand the view the same list, total count and server
                            // filters.
                            if (pageReqRes.getKeyword().equals("")) {
                                mView.getListOk(entityList, resultEntity.getFilterCustom(),
                                        resultEntity.getCount());
                            } else {  //有搜索关键词
                                mView.getListOk(entityList, resultEntity.getFilterCustom(),
                                        resultEntity.getCount());
                            }
                        } else {
                            ToastUtil.showShortToast(resultEntity.getMessage());
                        }
                    }

                    // Transport errors end the view's refresh; the observer shows their toast.
                    @Override
                    public void onError(Throwable e) {
                        mView.getError(1);
                    }
                });
    }

    @Override
    public void delete(IdReqRes id) {
        model.delete(context, id, mView.bindLifecycle(),
                new ObserverResponseListener<String>() {
                    @Override
                    public void onNext(String s) {
                        Log.d("TAG", "project_list:===== " + s);
                        ResultEntity resultEntity = new Gson().fromJson(s, ResultEntity.class);

                        if (resultEntity.getCode() == 0) {
                            // delete_ok carries no data, so what to refresh afterwards is left to
                            // the view.
                            mView.delete_ok();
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
    public void seal_audit(IdReqRes id) {
        model.seal_audit(context, id, mView.bindLifecycle(),
                new ObserverResponseListener<String>() {
                    @Override
                    public void onNext(String s) {
                        Log.d("TAG", "project_list:===== " + s);
                        ResultEntity resultEntity = new Gson().fromJson(s, ResultEntity.class);

                        if (resultEntity.getCode() == 0) {
                            mView.seal_audit_ok(StringUtils.getString(resultEntity.getMessage()));
                        } else {
                            ToastUtil.showShortToast(StringUtils.getString(resultEntity.getMessage()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    @Override
    public void ride_the_seam_seal(IdReqRes id) {
        model.ride_the_seam_seal(context, id, mView.bindLifecycle(),
                new ObserverResponseListener<String>() {
                    @Override
                    public void onNext(String s) {
                        ResultEntity resultEntity = new Gson().fromJson(s, ResultEntity.class);

                        if (resultEntity.getCode() == 0) {
                            // On success the view gets the data field as text rather than the
                            // message. getData() must be non-null here, or toString throws.
                            mView.ride_the_seam_seal_ok(StringUtils.getString(resultEntity.getData().toString()));
                        } else {
                            ToastUtil.showShortToast(StringUtils.getString(resultEntity.getMessage()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    @Override
    public void get_by_download(IdReqRes id) {
        model.get_by_download(context, id, mView.bindLifecycle(),
                new ObserverResponseListener<String>() {
                    @Override
                    public void onNext(String s) {
                        Log.d("TAG", "project_list:===== " + s);
                        ResultEntity resultEntity = new Gson().fromJson(s, ResultEntity.class);

                        if (resultEntity.getCode() == 0) {
                            // Uses the same TypeToken parsing as getList, here to a single
                            // SealEntity.
                            SealEntity sealEntity = (SealEntity) new Gson().fromJson(getData(s), new TypeToken<SealEntity>() {
                            }.getType());

                            mView.get_by_download(sealEntity);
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
    public void download_edit(SealAuthorityReqRes idReqRes) {
        officeModel.download_edit(context, idReqRes, mView.bindLifecycle(),
                new ObserverResponseListener<String>() {
                    @Override
                    public void onNext(String s) {
                        ResultEntity resultEntity = new Gson().fromJson(s, ResultEntity.class);

                        if (resultEntity.getCode() == 0) {
                            // No data is passed on; the view only learns that the edit succeeded.
                            mView.download_edit();

                        } else {
                            ToastUtil.showShortToast(resultEntity.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike the other requests in this class, a transport error here shows
                        // its message as a toast.
                        ToastUtil.showShortToast(e.getMessage());
                    }
                });
    }
}
