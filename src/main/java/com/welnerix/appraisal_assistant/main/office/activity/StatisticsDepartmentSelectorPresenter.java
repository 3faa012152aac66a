/*
 * Runs the requests of the department selector screen. Each method sends one request through a
 * model object, passes along the view's bindLifecycle transformer, and gets the response body back
 * as a JSON string. Gson parses that string into a ResultEntity. A code of 0 passes the data, or
 * the data with its count, to a View callback, and any other code shows the message as a short
 * toast. Every method reads mView as soon as it is called, so mView must be non-null by then.
 */
package com.welnerix.appraisal_assistant.main.office.activity;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welnerix.appraisal_assistant.base.ObserverResponseListener;
import com.welnerix.appraisal_assistant.entitys.ResultEntity;
import com.welnerix.appraisal_assistant.entitys.SealEntity;
import com.welnerix.appraisal_assistant.model.OfficeModel;
import com.welnerix.appraisal_assistant.model.ProjectModel;
import com.welnerix.appraisal_assistant.model.UserModel;
import com.welnerix.appraisal_assistant.request.DeptReq;
import com.welnerix.appraisal_assistant.request.DeptUserRes;
import com.welnerix.appraisal_assistant.request.IdReqRes;
import com.welnerix.appraisal_assistant.utils.ToastUtil;

import java.util.List;

public class StatisticsDepartmentSelectorPresenter extends StatisticsDepartmentSelectorContract.Presenter {

    /**
     * model serves both list requests, officeModel serves the department-user request, and
     * projectModel serves the seal lookup.
     */
    private UserModel model = new UserModel();
    private ProjectModel projectModel = new ProjectModel();
    private OfficeModel officeModel = new OfficeModel();
    /**
     * The context is passed through to every model call.
     */
    private Context context;

    public StatisticsDepartmentSelectorPresenter(Context context) {
        this.context = context;
    }
    @Override
    public void getUserViewDeptList(DeptReq req) {
        model.GetUserViewDeptList(context, req, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String data) {
                // The anonymous TypeToken subclass keeps the full generic type. This lets Gson
                // build DeptUserRes objects inside the list instead of plain maps.
                ResultEntity<List<DeptUserRes>> info = new Gson().fromJson(data, new TypeToken<ResultEntity<List<DeptUserRes>>>() {
                }.getType());
                //2、获取接口返回的结果code和message
                if (info.getCode() == 0) {
                    // The response's count is passed as the total.
                    mView.getUserViewDeptList(info.getData(), info.getCount());
                } else {
                    ToastUtil.showShortToast(info.getMessage());
                }
            }
            // A failed request ends the refresh and shows the error view.
            @Override
            public void onError(Throwable e) {
                // Both list requests report a failure with the same getError(1) call.
                mView.getError(1);
            }
        });



    }

    @Override
    public void getGzDeptList(DeptReq req) {
        // Calls the same model method as getUserViewDeptList. Only the parse type,
        // DownloadAuthorityUsersObj, and the View callback are different.
        model.GetUserViewDeptList(context, req, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String data) {
                ResultEntity<List<SealEntity.DownloadAuthorityUsersObj>> info = new Gson().fromJson(data, new TypeToken<ResultEntity<List<SealEntity.DownloadAuthorityUsersObj>>>() {
                }.getType());
                //2、获取接口返回的结果code和message
                if (info.getCode() == 0) {
                    mView.getUserGzDeptList(info.getData(), info.getCount());
                } else {
                    ToastUtil.showShortToast(info.getMessage());
                }
            }
            @Override
            public void onError(Throwable e) {
                mView.getError(1);
            }
        });
    }

    @Override
    public void dept_user_list(DeptReq req) {
        officeModel.dept_user_list(context, req, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String data) {
                ResultEntity<List<DeptUserRes>> info = new Gson().fromJson(data, new TypeToken<ResultEntity<List<DeptUserRes>>>() {
                }.getType());
                //2、获取接口返回的结果code和message
                if (info.getCode() == 0) {
                    // Only a request of type 0 reaches the View. For any other type, a successful
                    // response is parsed and then not used. This path reuses getUserViewDeptList,
                    // so the View gets both requests through one callback.
                    if (req.getType()==0) {
                        mView.getUserViewDeptList(info.getData(), info.getCount());
                    }

                } else {
                    ToastUtil.showShortToast(info.getMessage());
                }
            }
            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void get_by_download(IdReqRes req) {
        projectModel.get_by_download(context, req, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String data) {
                Log.d("TAG", "project_list:===== "+data);
                // This first parse into a raw ResultEntity reads only the code and the message.
                // The payload is parsed separately below.
                ResultEntity response = new Gson().fromJson(data, ResultEntity.class);
                if (response.getCode() == 0) {
                    // The string returned by getData(data) is parsed as SealEntity, not the whole
                    // body. No count is read on this path.
                    SealEntity info = new Gson().fromJson(getData(data), new TypeToken<SealEntity>(){}.getType());
                    mView.get_by_download(info);
                } else {
                    //3、更新界面或提示错误信息
                    ToastUtil.showShortToast(response.getMessage());
                }
            }
            @Override
            public void onError(Throwable e) {

            }
        });
    }
}
