/*
 * Application subclass that keeps static references to itself and to the application context, plus
 * static fields other screens can share. onCreate runs init first. Then, only when the stored
 * privacy agreement is true, it picks the API host, points BaseApi at it, and starts the push,
 * map, location and crash-reporting SDKs in that order. changeApi repoints BaseApi under the same
 * privacy check. attachBaseContext installs MultiDex before onCreate runs.
 */
package com.welnerix.appraisal_assistant;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.graphics.Typeface;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import cn.jpush.android.api.JPushInterface;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.google.gson.Gson;
import com.welnerix.appraisal_assistant.api.Api;
import com.welnerix.appraisal_assistant.base.BaseApi;
import com.welnerix.appraisal_assistant.entitys.SealEntity;
import com.welnerix.appraisal_assistant.main.home.entity.ServerIpEntity;
import com.welnerix.appraisal_assistant.main.survey.entity.FiltrateEntity;
import com.welnerix.appraisal_assistant.main.survey.entity.SurveySearchEntity;
import com.welnerix.appraisal_assistant.request.BizProjectReqRes;
import com.welnerix.appraisal_assistant.request.DeptUserRes;
import com.welnerix.appraisal_assistant.utils.LogUtils;
import com.welnerix.appraisal_assistant.utils.PreferencesManager;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;

import java.util.List;

import service.LocationService;

/**
 * @Desc: 自定义Application
 */
public class App extends MultiDexApplication implements ComponentCallbacks2 {
    public static boolean IsExit = false;

    public static double num = 0;
    public static SurveySearchEntity surveySearchEntity;
    public static List<FiltrateEntity> filtrateEntities;
    public static List<SealEntity.DownloadAuthorityUsersObj> GzData;
    public static List<DeptUserRes> SelectData;
    public static List<BizProjectReqRes> bizProjectReqRes;
    /**
     * Both are set in onCreate, so getInstance, getApplication and getContext return null if
     * called before that.
     */
    private static App instance;
    private static Context mContext;
    public LocationService locationService;
    private Typeface iconTypeFace;
    public static OnWeiXinPayResult onWeixinPayResult;

    public interface OnWeiXinPayResult {
        void WeiXinPayResult(boolean isSuccess);
    }

    public static void setOnWeiXinPayResult(OnWeiXinPayResult listener) {
        onWeixinPayResult = listener;
    }

    public static synchronized App getInstance() {
        return instance;
    }

    public Typeface getIconTypeFace() {
        return iconTypeFace;
    }

    @Override
    public void onCreate() {

        super.onCreate();
        Beta.autoInit = true; // 自动初始化开关
        mContext = getApplicationContext();
        instance = this;

        // init runs before any preference read because it calls
        // PreferencesManager.initializeInstance, which the no-argument getInstance calls below
        // rely on.
        init();

        if (PreferencesManager.getInstance(getApplicationContext()).getPrivacyAgree()) {
            // 内置地址直接使用，否则按JSON解析出域名
            if (PreferencesManager.getInstance().getServerIP().equals("https://api.appraisal.example") || PreferencesManager.getInstance().getServerIP().equals("https://consulting.appraisal.example")) {
                Api.HOST = PreferencesManager.getInstance().getServerIP();
            } else {
                // A stored value that is neither literal nor valid JSON makes Gson throw here, and
                // onCreate does not catch it.
                Api.HOST = new Gson().fromJson(PreferencesManager.getInstance().getServerIP(), ServerIpEntity.class).getDomain();
            }
            BaseApi.initClient_BaseUrl(null, Api.HOST);//聚合工具类管理
            JPushInterface.resumePush(mContext);/** 极光推送 */
            JPushInterface.setDebugMode(true); // 设置开启日志, 发布时请关闭日志

            JPushInterface.init(this);
            // This is read after JPushInterface.init and kept in Constants for later use.
            Constants.registration_id = JPushInterface.getRegistrationID(this); // 获取应用唯一id
            // Both consent flags are set before LocationService is built and before
            // SDKInitializer.initialize runs.
            SDKInitializer.setAgreePrivacy(mContext, true);// 同意地图SDK隐私政策
            LocationClient.setAgreePrivacy(true);// 同意定位SDK隐私政策
            // 创建定位服务
            try {
                // If construction throws, locationService stays null. It is also null whenever
                // privacy was not agreed, so users of this field must check for null.
                locationService = new LocationService(getApplicationContext());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // 在使用SDK各组间之前初始化context信息，传入ApplicationContext
            SDKInitializer.initialize(mContext);
            // 设置使用的坐标类型为BD09LL
            SDKInitializer.setCoordType(CoordType.BD09LL);

            Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
            com.welnerix.appraisal_assistant.utils.LogUtils.d("App初始化BugLy", "初始化BugLy" + Bugly.enable);
        }
    }

    public static Context getApplication() {
        return mContext;
    }

    /**
     * Only the HTTP client base URL changes, and Api.HOST keeps its old value. Without the privacy
     * agreement, the call does nothing.
     */
    public void changeApi(String url) {
        if (PreferencesManager.getInstance(getApplicationContext()).getPrivacyAgree()) {
            BaseApi.initClient_BaseUrl(null, url);//聚合工具类管理
        }
    }

    private void init() {
        //初始化Log
        LogUtils.setIsDeBug(true); // 开启调试日志
        //初始化SharedPreference
        PreferencesManager.initializeInstance(this);
        //初始化图标字体
        iconTypeFace = Typeface.createFromAsset(getAssets(), "fonts/segoe-fluent-icons.ttf");

    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex is installed here, in attachBaseContext, so classes from secondary dex files
        // can load before onCreate.
        MultiDex.install(this);
    }

    /**
     * 获取ApplicationContext
     */
    public static Context getContext() {
        return mContext;
    }
}
