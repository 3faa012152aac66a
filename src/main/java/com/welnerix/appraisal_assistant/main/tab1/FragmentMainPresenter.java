/*
 * Turns each screen request into a model call, and each reply into a View callback or a toast.
 * Every method passes the View's bindLifecycle transformer and an anonymous listener to one of
 * four model objects. The listener parses the JSON string with Gson into a ResultEntity. When the
 * code is 0 it calls the View with the parsed data; otherwise it shows the server message as a
 * short toast. mView, inherited from the base presenter, must be set before any method runs,
 * because each method dereferences it while building the call.
 */
package com.welnerix.appraisal_assistant.main.tab1;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welnerix.appraisal_assistant.base.ObserverResponseListener;
import com.welnerix.appraisal_assistant.entitys.ChannelEntity;
import com.welnerix.appraisal_assistant.entitys.OrganizationEntity;
import com.welnerix.appraisal_assistant.entitys.ResultEntity;
import com.welnerix.appraisal_assistant.entitys.StreamEntity;
import com.welnerix.appraisal_assistant.model.DeviceModel;
import com.welnerix.appraisal_assistant.model.OfficeModel;
import com.welnerix.appraisal_assistant.model.OrganizationModel;
import com.welnerix.appraisal_assistant.model.ProjectModel;
import com.welnerix.appraisal_assistant.request.BizProjectReqRes;
import com.welnerix.appraisal_assistant.request.PageReqRes;
import com.welnerix.appraisal_assistant.request.keywordReq;
import com.welnerix.appraisal_assistant.utils.ToastUtil;

import java.util.List;

public class FragmentMainPresenter extends FragmentMainContract.Presenter {
    /**
     * Passed to every model call; the constructor is its only setter.
     */
    private Context context;

    /**
     * This one model serves the billing, organization and channel requests.
     */
    private OrganizationModel model = new OrganizationModel();
    private DeviceModel deviceModel = new DeviceModel();
    private ProjectModel projectModel = new ProjectModel();
    private OfficeModel officeModel = new OfficeModel();


    public FragmentMainPresenter(Context context) {
        this.context = context;
    }


    @Override
    public void getAllRead() {
        officeModel.SetAllRead(context, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String st) {
                Log.d("TAG", "project_list:=====111 " + st);

                // Only code and message are read for this call; no data is parsed.
                ResultEntity result = new Gson().fromJson(st, ResultEntity.class);
                // A non-zero code leaves the view untouched, and the user sees only the toast.
                if (result.getCode() == 0) {

                    mView.getAllReadSuccess(result.getMessage());
                } else {
                    ToastUtil.showShortToast(result.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // The error's message is shown as a short toast.
                ToastUtil.showShortToast(e.getMessage());
            }
        });

    }

    @Override
    public void project_list(PageReqRes req) {
        projectModel.project_list(context, req, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String st) {
                Log.d("TAG", "project_list:=====111 " + st);

                // The reply is parsed twice: first as an untyped envelope for code, message and
                // count, then for the list below.
                ResultEntity result = new Gson().fromJson(st, ResultEntity.class);
                if (result.getCode() == 0) {

                    // The list is deserialized from what getData returns for the raw string. The
                    // TypeToken makes Gson build BizProjectReqRes elements rather than generic
                    // maps.
                    List<BizProjectReqRes> data = (List<BizProjectReqRes>) new Gson().fromJson(getData(st), new TypeToken<List<BizProjectReqRes>>() {
                    }.getType());

                    mView.project_list(data,result.getCount());
                } else {
                    ToastUtil.showShortToast(result.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void setBillingByNoS(keywordReq req) {
        // Success forwards only the server message; no data is parsed.
        model.setBillingByNoS(context, req, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String st) {
                ResultEntity result = new Gson().fromJson(st, ResultEntity.class);
                if (result.getCode() == 0) {
                    mView.setBillingByNoS_ok(result.getMessage());
                } else {
                    ToastUtil.showShortToast(result.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void getOrganization(String organizationid) {
        model.getOrganization(context, organizationid, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String st) {
                // The TypeToken keeps the generic type, so getData returns real OrganizationEntity
                // objects in one pass.
                ResultEntity<List<OrganizationEntity>> result = new Gson().fromJson(st, new TypeToken<ResultEntity<List<OrganizationEntity>>>() {
                }.getType());
                if (result.getCode() == 0) {
                    mView.setOrganization(result.getData());
                } else {
                    ToastUtil.showShortToast(result.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void getChannelByOrganizationID(String userid, String organizationid, String pageIndex, String keyword) {
        model.getChannelByOrganizationID(context, userid, organizationid, pageIndex, keyword, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String st) {
                ResultEntity<List<ChannelEntity>> result = new Gson().fromJson(st, new TypeToken<ResultEntity<List<ChannelEntity>>>() {
                }.getType());
                // TextUtils.isEmpty treats null and "" alike, so both send the list to getChannel.
                if (result.getCode() == 0) {
                    // without a keyword this is a plain listing, otherwise a search
                    if (TextUtils.isEmpty(keyword)) {
                        mView.getChannel(result.getData());
                    } else {
                        mView.searchData(result.getData());
                    }
                } else {
                    ToastUtil.showShortToast(result.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * Parameters are positional: clientid, channelid, ip and channel fill the contract's userid,
     * channelid, type and videourltype slots. They are forwarded to DeviceModel in that order.
     */
    @Override
    public void open_stream(String clientid, String channelid, String ip, String channel) {
        deviceModel.open_stream(context, clientid, channelid, ip, channel, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String st) {
                // Here data is itself a JSON string, so the envelope is typed with String and
                // StreamEntity is parsed from it in a second pass.
                ResultEntity<String> result = new Gson().fromJson(st, new TypeToken<ResultEntity<String>>() {
                }.getType());
                if (result.getCode() == 0) {
                    StreamEntity data = new Gson().fromJson(result.getData(), StreamEntity.class);
                    // channelid comes from the call, not the reply.
                    mView.open_stream(channelid, data);
                } else {
                    ToastUtil.showShortToast(result.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // String.valueOf turns a null message into the text "null" before logging.
                Log.w("e", String.valueOf(e.getMessage()));
            }
        });
    }

}
