package com.welnerix.appraisal_assistant.model;

import android.content.Context;

import com.welnerix.appraisal_assistant.api.Api;
import com.welnerix.appraisal_assistant.base.BaseModel;
import com.welnerix.appraisal_assistant.base.ObserverResponseListener;
import com.welnerix.appraisal_assistant.request.LoginReq;
import com.welnerix.appraisal_assistant.Constants;
import com.welnerix.appraisal_assistant.utils.StringUtils;

import io.reactivex.ObservableTransformer;

/**
 * @名称：LoginModel
 * @描述：登录模块
 */
public class LoginModel<T> extends BaseModel {
    /**
     * 登录验证（登录、切换账号）
     *
     * @param context
     * @param isShow   是否显示进度框
     * @param msg      进度框文字
     * @param workno   工号
     * @param password 密码（md5）
     * @param transformer
     * @param listener
     */
    public void login_check(Context context, boolean isShow, String msg, String workno, String password,
                            ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        // Same body as the token refresh in TokenInterceptor.
        LoginReq loginReq = new LoginReq();
        loginReq.setWorkno(workno);
        loginReq.setPassword(password);
        loginReq.setRegistrationid(workno + Constants.registration_id);
        loginReq.setLogin_appname("com.welnerix.appraisal_assistant");
        loginReq.setApp_code(StringUtils.getVersion(context));
        loginReq.setUniqueCode(StringUtils.getIMEI(context));
        subscribe(context, Api.getLoginApiService().login_check(loginReq), listener, transformer,
                isShow, false, msg);
    }
}
