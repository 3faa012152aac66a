/*
 * Attaches the stored token to each outgoing request under a header named Bearer, buffers the
 * whole response body as text and parses it with Gson into a ResultEntity. When the parsed code is
 * 401 it logs in again synchronously with credentials held in PreferencesManager, saves the new
 * access token and attendance status, and sends the original request once more with the fresh
 * token. In every other case the response is rebuilt around the buffered text and returned
 * unchanged.
 */
package com.welnerix.appraisal_assistant.base;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.welnerix.appraisal_assistant.App;
import com.welnerix.appraisal_assistant.Constants;
import com.welnerix.appraisal_assistant.api.ApiService;
import com.welnerix.appraisal_assistant.entitys.AccountEntity;
import com.welnerix.appraisal_assistant.entitys.ResultEntity;
import com.welnerix.appraisal_assistant.request.LoginReq;
import com.welnerix.appraisal_assistant.utils.PreferencesManager;
import com.welnerix.appraisal_assistant.utils.StringUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * token拦截器
 */
public class TokenInterceptor implements Interceptor {

    /**
     * Server root used only by the re-login client; a slash is appended when that client is built,
     * because Retrofit requires a base URL ending in /.
     */
    private String baseUrl;

    public TokenInterceptor(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Get the request from the chain.
        Request.Builder builder = chain.request().newBuilder();
        //添加token
        builder.addHeader("Bearer", PreferencesManager.getInstance(App.getContext()).getToken());
        //获取到响应
        Response response = chain.proceed(builder.build());
        //如果响应的code是401，就代表token失效
        MediaType mediaType = response.body().contentType();//获取contentType
        // string() reads and closes the body, so it can be read only once; every return path
        // therefore builds a new body from content and mediaType.
        String content = response.body().string();//获取响应体的字符串
        ResultEntity result = null;
        try {
            // Text that is not JSON makes Gson throw a JsonParseException subclass; result stays
            // null and the response is passed through unchanged.
            result = new Gson().fromJson(content, ResultEntity.class);//解析
        } catch (JsonParseException e) {
            e.printStackTrace();
        }
        if (result != null && result.getCode() == 401) {
            LoginReq loginReq = new LoginReq();
            loginReq.setWorkno(PreferencesManager.getInstance().getWorkNo());
            loginReq.setPassword(PreferencesManager.getInstance().getPassword());
            // The registration id is the work number with Constants.registration_id appended.
            loginReq.setRegistrationid(PreferencesManager.getInstance().getWorkNo() + Constants.registration_id);
            loginReq.setLogin_appname("com.welnerix.appraisal_assistant");
            loginReq.setApp_code(StringUtils.getVersion(App.getContext()));
            loginReq.setUniqueCode(StringUtils.getIMEI(App.getContext()));

            //如果失效，我们需要刷新token,重新登录
            OkHttpClient httpClient = new OkHttpClient.Builder()
                    .build();
            Retrofit retrofit = new Retrofit.Builder()
                    .client(httpClient)
                    .baseUrl(baseUrl + "/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            ApiService apiService = retrofit.create(ApiService.class);
            Call<ResultEntity<AccountEntity>> call = apiService.login_check1(loginReq);
            ResultEntity<AccountEntity> login = null;
            try {
                // Runs on the thread of the intercepted call; a network failure is rethrown, so
                // the original call fails with that exception.
                login = call.execute().body();
            } catch (IOException e) {
                e.printStackTrace();
                throw e;
            }
            // If the login gives no body or no token, the original 401 response is returned,
            // rebuilt from the buffered text.
            if (login == null || login.getToken() == null) {
                return response.newBuilder()
                        .body(ResponseBody.create(mediaType, content))
                        .build();
            }
            PreferencesManager.getInstance(App.getContext()).setToken(StringUtils.getString(login.getToken().getAccess_token()));//存储新的accessToken
            PreferencesManager.getInstance(App.getContext()).setKqStatus(login.getData().getOfficeKqStatus());


            //token刷新后，新的请求
            Request newRequest = chain.request()
                    .newBuilder()
                    .addHeader("Bearer", StringUtils.getString(login.getToken().getAccess_token()))
                    .build();
            // The new request is built from chain.request(), which lacks the header added at the
            // start, so it carries only the fresh token; its response is returned without another
            // 401 check.
            return chain.proceed(newRequest);//返回重新请求的response
        } else {
            return response.newBuilder()//重新构建一个响应返回
                    .body(ResponseBody.create(mediaType, content))
                    .build();
        }
    }
}
