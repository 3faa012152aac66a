/*
 * Serves the group management screen. It lists groups and group personnel, batch-adds, deletes
 * groups, loads department users and popup options, and adds or edits groups. Requests go to three
 * models: NoticeModel for group operations, OfficeModel for department users and SystemModel for
 * popups, each tied to mView.bindLifecycle(). Every listener decodes the JSON string reply, treats
 * code 0 as success and otherwise toasts the server message. Read calls drop transport errors
 * silently, while write calls log them. dept_add and dept_edit repeat GroupAddPresenter's requests
 * and callbacks.
 */
package com.welnerix.appraisal_assistant.main.management.prsesnter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welnerix.appraisal_assistant.base.ObserverResponseListener;
import com.welnerix.appraisal_assistant.entitys.DictListEntity;
import com.welnerix.appraisal_assistant.entitys.ResultEntity;
import com.welnerix.appraisal_assistant.main.management.contract.GroupSettingContract;
import com.welnerix.appraisal_assistant.main.management.entity.GroupPersonnelEntity;
import com.welnerix.appraisal_assistant.main.management.entity.GroupSettingEntity;
import com.welnerix.appraisal_assistant.model.NoticeModel;
import com.welnerix.appraisal_assistant.model.OfficeModel;
import com.welnerix.appraisal_assistant.model.SystemModel;
import com.welnerix.appraisal_assistant.request.DeptReq;
import com.welnerix.appraisal_assistant.request.DeptUserRes;
import com.welnerix.appraisal_assistant.request.GroupAddReqRes;
import com.welnerix.appraisal_assistant.request.PageReqRes;
import com.welnerix.appraisal_assistant.utils.ToastUtil;

import java.util.List;

public class GroupSettingPresenter extends GroupSettingContract.Presenter {

    /**
     * The three models are created in the constructor, so each presenter instance has its own
     * model objects.
     */
    private Context context;
    private NoticeModel model;
    private OfficeModel officeModel;
    private SystemModel systemModel;

    public GroupSettingPresenter(Context context) {
        this.model = new NoticeModel();
        this.officeModel = new OfficeModel();
        this.systemModel = new SystemModel();
        this.context = context;
    }

    @Override
    public void getList(PageReqRes req) {
        // Group list: the paging request passes unchanged to Group_List, and success delivers a
        // list of GroupSettingEntity.
        model.Group_List(context, req, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            // Empty handler: a failed list load shows nothing and leaves the view's current data
            // in place.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(String response) {
                ResultEntity result = new Gson().fromJson(response, ResultEntity.class);
                if (result.getCode() == 0) {
                    List<GroupSettingEntity> list = new Gson().fromJson(getData(response), new TypeToken<List<GroupSettingEntity>>() {
                    }.getType());
                    mView.getListSuccess(list);
                } else {
                    ToastUtil.showShortToast(result.getMessage());
                }
            }
        });
    }

    @Override
    public void getPersonnelList(PageReqRes req) {
        // Personnel uses the same PageReqRes type as the group list but a different model call and
        // element type, GroupPersonnelEntity.
        model.Group_Personnel_List(context, req, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(String response) {
                ResultEntity result = new Gson().fromJson(response, ResultEntity.class);
                if (result.getCode() == 0) {
                    List<GroupPersonnelEntity> list = new Gson().fromJson(getData(response), new TypeToken<List<GroupPersonnelEntity>>() {
                    }.getType());
                    mView.getPersonnelSuccess(list);
                } else {
                    ToastUtil.showShortToast(result.getMessage());
                }
            }
        });
    }

    @Override
    public void BatchAdd(GroupAddReqRes req) {
        // A single request and a single BatchAddSuccess callback cover the whole GroupAddReqRes,
        // whatever it holds.
        model.BatchAdd(context, req, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onError(Throwable e) {
                // Write failures are logged under the tag error; String.valueOf turns a null
                // message into the text null, and the view hears nothing.
                Log.d("error", String.valueOf(e.getMessage()));
            }

            @Override
            public void onNext(String response) {
                ResultEntity result = new Gson().fromJson(response, ResultEntity.class);
                if (result.getCode() == 0) {
                    mView.BatchAddSuccess(result.getMessage());
                } else {
                    ToastUtil.showShortToast(result.getMessage());
                }
            }
        });
    }

    @Override
    public void getDeleteList(int id) {
        // getDeleteList sends Group_Delete for the given id and returns no list; the view receives
        // only the server message.
        model.Group_Delete(context, id, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onError(Throwable e) {
                Log.d("error", String.valueOf(e.getMessage()));
            }

            @Override
            public void onNext(String response) {
                ResultEntity result = new Gson().fromJson(response, ResultEntity.class);
                // Code 0 alone counts as success. For any other code, such as 1, getDeleteSuccess
                // is skipped and the message is toasted.
                if (result.getCode() == 0) {

                    mView.getDeleteSuccess(result.getMessage());
                } else {
                    ToastUtil.showShortToast(result.getMessage());
                }
            }
        });
    }

    @Override
    public void dept_user_list(DeptReq req) {
        officeModel.dept_user_list(context, req, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(String response) {
                // Unlike the other handlers, the reply is parsed once with its generic type, so
                // result.getData() already yields List<DeptUserRes> and no second Gson pass over
                // getData(response) is needed.
                ResultEntity<List<DeptUserRes>> result = new Gson().fromJson(response, new TypeToken<ResultEntity<List<DeptUserRes>>>() {
                }.getType());
                if (result.getCode() == 0) {
                    mView.dept_user_list(result.getData());
                } else {
                    ToastUtil.showShortToast(result.getMessage());
                }
            }
        });
    }

    @Override
    public void get_project_popup(int type,String dict_type) {
        // Only type is sent to SystemModel. dict_type is captured by the listener and returned
        // unchanged alongside the parsed DictListEntity.
        systemModel.get_project_popup(context, type, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(String response) {
                ResultEntity result = new Gson().fromJson(response, ResultEntity.class);
                if (result.getCode() == 0) {
                    // The data is decoded as one DictListEntity object, not a list.
                    DictListEntity commonPopup = new Gson().fromJson(getData(response), new TypeToken<DictListEntity>() {
                    }.getType());
                    mView.get_project_popup_ok(commonPopup,dict_type);
                } else {
                    ToastUtil.showShortToast(result.getMessage());
                }
            }
        });
    }

    @Override
    public void dept_add(GroupSettingEntity entity) {
        // Matches GroupAddPresenter.dept_add: same model call, same logging on failure and same
        // view callback name.
        model.Group_Add(context, entity, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onError(Throwable e) {
                Log.d("error", String.valueOf(e.getMessage()));
            }

            @Override
            public void onNext(String response) {
                ResultEntity result = new Gson().fromJson(response, ResultEntity.class);
                if (result.getCode() == 0) {
                    mView.dept_add_success(result.getMessage());
                } else {
                    ToastUtil.showShortToast(result.getMessage());
                }
            }
        });
    }

    @Override
    public void dept_edit(GroupSettingEntity entity) {
        // Mirrors dept_add through Group_Edit; on success the server message goes to
        // dept_edit_success.
        model.Group_Edit(context, entity, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onError(Throwable e) {
                Log.d("error", String.valueOf(e.getMessage()));
            }

            @Override
            public void onNext(String response) {
                ResultEntity result = new Gson().fromJson(response, ResultEntity.class);
                if (result.getCode() == 0) {
                    mView.dept_edit_success(result.getMessage());
                } else {
                    ToastUtil.showShortToast(result.getMessage());
                }
            }
        });
    }
}
