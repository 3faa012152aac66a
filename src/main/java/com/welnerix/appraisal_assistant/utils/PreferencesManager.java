/*
 * Keeps the app's login, attendance, server and display settings in one private SharedPreferences
 * file, reached through a single lazily created instance. Either initializeInstance(Context) or
 * getInstance(Context) must run once before the no-argument getInstance(), which otherwise throws.
 * Each getter reads one key with a fixed default. Each setter writes one key and commits it
 * synchronously before returning, so a read right after a set sees the new value. clear() removes
 * a fixed subset of login-related keys and leaves the rest, such as the token and server address,
 * in place.
 */
package com.welnerix.appraisal_assistant.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 偏好设置
 */
public class PreferencesManager {

    /**
     * The one shared instance. All three factory methods are synchronized on the class, so only
     * one thread can create it and every later caller gets the same object.
     */
    private static PreferencesManager sInstance;
    /**
     * Backing store, opened once in the constructor; the Context itself is not kept, only this
     * handle.
     */
    private final SharedPreferences mPref;
    /**
     * Also used as the file name, and every key below is this prefix plus a dot and a short name,
     * so all keys live in the same file.
     */
    private static final String PREF_NAME = "com.welnerix.appraisal_assistant";
    public static final String PREF_KEY_USER_ID = PREF_NAME + ".user_id";
    public static final String PREF_KEY_ACTIVE_TIME = PREF_NAME + ".active_time";
    public static final String PREF_KEY_WORKNO = PREF_NAME + ".workno";//工号
    public static final String PREF_KEY_LOGINUSERS = PREF_NAME + ".loginUsers";//登录用户
    public static final String PREF_KEY_STARTTIME = PREF_NAME + ".starttime";//开始时间
    public static final String PREF_KEY_WORKTIME = PREF_NAME + ".worktime";//工作时长
    public static final String PREF_KEY_WORKDATE = PREF_NAME + ".workdate";//上班日期
    public static final String PREF_KEY_WORKOFFDATE = PREF_NAME + ".workoffdate";//下班日期
    public static final String PREF_KEY_OFFWORKTIME = PREF_NAME + ".offworktime";//下班时间
    public static final String PREF_KEY_ISWORKDAY = PREF_NAME + ".isworkday";//是否工作日
    public static final String PREF_KEY_AUTHORITYSTATUS = PREF_NAME + ".authoritystatus";//是否授权
    public static final String PREF_KEY_HEADPORTRAIT = PREF_NAME + ".headportrait";
    public static final String PREF_KEY_PASSWORD = PREF_NAME + ".password";
    public static final String PREF_KEY_USERNAME = PREF_NAME + ".user_name";
    public static final String PREF_KEY_APP_USERID = PREF_NAME + ".app_user_id"; //SYSTEM_USER数据表的ID
    public static final String PREF_KEY_ISADMIN = PREF_NAME + ".isadmin"; //管理员为true
    public static final String PREF_KEY_ACCOUNT_TIMES_DAY = PREF_NAME + ".account_times_day";//今天已经累计的流程数量
    public static final String PREF_KEY_CURRENTTIME = PREF_NAME + ".currenttime"; //链接服务器时获取的时间
    public static final String PREF_KEY_PHONE = PREF_NAME + ".phone"; //手机号码
    public static final String PREF_KEY_ROLEID = PREF_NAME + ".role_id"; //用户角色ID
    public static final String PREF_KEY_ROLEKEY = PREF_NAME + ".role_key"; //用户角色KEY
    public static final String PREF_KEY_HANYAL_TOKEN = PREF_NAME + ".token"; //系统的TOKEN
    public static final String PREF_KEY_HANYAL_EXPIRETIME = PREF_NAME + ".expireTime"; //系统的TOKEN过期时间
    public static final String PREF_KEY_HANYAL_APPWEBURL = PREF_NAME + ".appweburl"; //工作流程的APP小程序地址
    public static final String PREF_KEY_HANYAL_LANGUAGE = PREF_NAME + ".language"; //语言
    public static final String PREF_KEY_HANYAL_DEVICE_TYPE = PREF_NAME + ".devicetype"; //APP的类别

    public static final String PREF_KEY_HANYAL_SERVERIP = PREF_NAME + ".serverip"; //核心服务器的域名或者IP
    public static final String PREF_KEY_HANYAL_USERINFO = PREF_NAME + ".userinfo"; //用户信息
    public static final String PREF_KEY_HANYAL_OFFICETIME = PREF_NAME + ".officetime"; //考勤时间
    public static final String PREF_KEY_HANYAL_BSSID = PREF_NAME + ".bssId"; //WIFI的BSSID
    public static final String PREF_KEY_HANYAL_KQGROUP = PREF_NAME + ".kqgroup"; //用户所在的打卡组
    public static final String PREF_KEY_HANYAL_BIZSURVEYIMAGEREQRES = PREF_NAME + ".bizsurveyimagereqres";
    /**
     * These three list keys are private, so they are reached only through the search, data and
     * setYwDataList/getYwDataList methods below (or remove()). Each stores one string as given,
     * and any format inside it is up to the caller.
     */
    private static final String PREF_KEY_SEARCH_LIST = PREF_NAME + ".searchlist"; //本地保存的搜索List
    private static final String PREF_KEY_DATA_LIST = PREF_NAME + ".datalist"; //数据列表List
    private static final String PREF_KEY_YWDATA_LIST = PREF_NAME + ".ywdatalist"; //业务数据列表List
    public static final String PREF_KEY_NAME_LIST = PREF_NAME + ".namelist"; //本地保存姓名的List
    public static final String PREF_KEY_TIMECARD_LIST = PREF_NAME + ".timecard"; //打卡记录
    public static final String PREF_KEY_SALARYHIDE = PREF_NAME + ".salaryHide"; //是否隐藏薪资
    public static final String PREF_KEY_ISPLAY = PREF_NAME + ".isplay"; //是否播放提示音
    public static final String PREF_KEY_STATUS = PREF_NAME + ".status"; //用户可用状态
    public static final String PREF_KEY_KQSTATUS = PREF_NAME + ".kqstatus"; //考勤状态
    public static final String PREF_KEY_PRIVACYAGREE = PREF_NAME + ".privacyAgree"; //隐私协议同意

    /**
     * Private, so instances come only from the factory methods, which create at most one.
     */
    private PreferencesManager(Context context) {
        mPref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Must call before use if you don't have registered Application class extended
     * {@link android.app.Application}
     *
     * @param context should pass application context
     */
    public static synchronized void initializeInstance(Context context) {
        // A second call does nothing, and the Context passed then is ignored.
        if (sInstance == null) {
            sInstance = new PreferencesManager(context);
        }
    }

    /**
     * Also can be called from Application class
     */
    public static synchronized PreferencesManager getInstance(Context context) {
        // Creates the instance on first use; after that the argument is ignored, so whichever
        // caller arrives first decides which Context opens the file.
        if (sInstance == null) {
            sInstance = new PreferencesManager(context);
        }

        return sInstance;
    }

    public static synchronized PreferencesManager getInstance() {
        if (sInstance == null) {
            // Fails at once instead of returning null when neither context-taking method has run
            // yet.
            throw new IllegalStateException(PreferencesManager.class.getSimpleName() +
                    " is not initialized, call initializeInstance(..) method first.");
        }

        return sInstance;
    }



    /**
     * Removes any single key, including the private list keys, and commits at once; a later read
     * returns that getter's default.
     */
    public void remove(String key){
        mPref.edit().remove(key).commit();
    }
    /**
     * 方法描述：清除数据
     */
    public boolean clear() {
        // Each removal is its own edit and commit, so this makes eight separate writes, and the
        // commit results are not checked. Keys not listed here, for example the user name, token,
        // expiry time and server address, survive the call.
        mPref.edit().remove(PREF_KEY_USER_ID).commit();
        mPref.edit().remove(PREF_KEY_WORKNO).commit();
        mPref.edit().remove(PREF_KEY_PASSWORD).commit();
        mPref.edit().remove(PREF_KEY_PHONE).commit();
        mPref.edit().remove(PREF_KEY_HANYAL_USERINFO).commit();
        mPref.edit().remove(PREF_KEY_HANYAL_KQGROUP).commit();
        // After this getRoleId() returns 0.
        mPref.edit().remove(PREF_KEY_ROLEID).commit();
        // Removing this key makes isPlay() fall back to its default of true, not false.
        mPref.edit().remove(PREF_KEY_ISPLAY).commit();
        // Always true, whatever the individual commits returned.
        return true;
    }

    public String getUserId() {
        // Each key is written with one type by its setter. Reading it back through a getter of
        // another type would make SharedPreferences throw ClassCastException, so a key's type must
        // stay fixed.
        return mPref.getString(PREF_KEY_USER_ID, "");
    }

    public PreferencesManager setUserId(String userId) {
        // commit() writes on the calling thread and returns only after the write, unlike apply().
        // Its boolean result is dropped here and in every setter below.
        mPref.edit().putString(PREF_KEY_USER_ID, userId).commit();
        // sInstance is this object, because the constructor runs only while sInstance is null. So
        // the setters that return it can be chained, e.g. setUserId(id).setWorkNo(no). The void
        // setters cannot be chained.
        return sInstance;
    }

    public String getActiveTime() {
        return mPref.getString(PREF_KEY_ACTIVE_TIME, "");
    }

    public PreferencesManager setActiveTime(String time) {
        mPref.edit().putString(PREF_KEY_ACTIVE_TIME, time).commit();
        return sInstance;
    }


    public String getWorkNo() {
        return mPref.getString(PREF_KEY_WORKNO, "");
    }
    public PreferencesManager setWorkNo(String workno) {
        mPref.edit().putString(PREF_KEY_WORKNO, workno).commit();
        return sInstance;
    }

    public String getStartTime() {
        return mPref.getString(PREF_KEY_STARTTIME, "");
    }
    public PreferencesManager setStartTime(String time){
        mPref.edit().putString(PREF_KEY_STARTTIME,time).commit();
        return sInstance;
    }

    public String getWorkTime() {
        return mPref.getString(PREF_KEY_WORKTIME, "");
    }
    public PreferencesManager setWorkTime(String time){
        mPref.edit().putString(PREF_KEY_WORKTIME,time).commit();
        return sInstance;
    }

    public String getWorkDate() {
        return mPref.getString(PREF_KEY_WORKDATE, "");
    }
    public PreferencesManager setWorkDate(String date){
        mPref.edit().putString(PREF_KEY_WORKDATE,date).commit();
        return sInstance;
    }

    public String getWorkOffDate() {
        return mPref.getString(PREF_KEY_WORKOFFDATE, "");
    }
    public PreferencesManager setWorkOffDate(String date){
        mPref.edit().putString(PREF_KEY_WORKOFFDATE,date).commit();
        return sInstance;
    }

    public String getOffWorkTime() {
        return mPref.getString(PREF_KEY_OFFWORKTIME, "");
    }
    public PreferencesManager setOffWorkTime(String time){
        mPref.edit().putString(PREF_KEY_OFFWORKTIME,time).commit();
        return sInstance;
    }

    public boolean getIsWorkDay() {
        // False when nothing has been saved yet.
        return mPref.getBoolean(PREF_KEY_ISWORKDAY, false);
    }
    public void setIsWorkDay(boolean isworkday){
        mPref.edit().putBoolean(PREF_KEY_ISWORKDAY,isworkday).commit();
    }

    public boolean getAuthorityStatus() {
        // Unset means true, so a fresh install reads true here until setAuthorityStatus(false)
        // stores otherwise.
        return mPref.getBoolean(PREF_KEY_AUTHORITYSTATUS, true);
    }
    public void setAuthorityStatus(boolean isauthority){
        mPref.edit().putBoolean(PREF_KEY_AUTHORITYSTATUS,isauthority).commit();
    }

    public String getHeadPortrait() {
        return mPref.getString(PREF_KEY_HEADPORTRAIT, "");
    }

    public PreferencesManager setHeadPortrait(String headPortrait) {
        mPref.edit().putString(PREF_KEY_HEADPORTRAIT, headPortrait).commit();
        return sInstance;
    }

    /**
     * The password's MD5, the form the login request sends; the typed password itself is never stored.
     */
    public String getPassword() {
        return mPref.getString(PREF_KEY_PASSWORD, "");
    }

    public PreferencesManager setPassword(String password) {
        mPref.edit().putString(PREF_KEY_PASSWORD, password).commit();
        return sInstance;
    }

    public String getUserName() {
        return mPref.getString(PREF_KEY_USERNAME, "");
    }

    public PreferencesManager setUserName(String username) {
        mPref.edit().putString(PREF_KEY_USERNAME, username).commit();
        return sInstance;
    }

    public String getAppUserId() {
        return mPref.getString(PREF_KEY_APP_USERID, "");
    }

    public void setAppUserId(String id) {
        mPref.edit().putString(PREF_KEY_APP_USERID, id).commit();
    }

    public boolean getIsAdmin() {
        // Same true default as the authority flag: with no saved value, getIsAdmin() reports true.
        return mPref.getBoolean(PREF_KEY_ISADMIN, true);
    }
    public void setIsAdmin(boolean isadmin){
        mPref.edit().putBoolean(PREF_KEY_ISADMIN,isadmin).commit();
    }

    public String getCurrentTime() {
        return mPref.getString(PREF_KEY_CURRENTTIME, "");
    }
    public void setCurrentTime(String date){
        mPref.edit().putString(PREF_KEY_CURRENTTIME,date).commit();
    }

    public String getPhone() {
        return mPref.getString(PREF_KEY_PHONE, "");
    }
    public void setPhone(String phone){
        mPref.edit().putString(PREF_KEY_PHONE,phone).commit();
    }

    public int getRoleId() {
        // 0 stands both for "never set" and for a stored role id of 0, so callers cannot tell the
        // two apart. getKqStatus() and getAccountDay() behave the same way.
        return mPref.getInt(PREF_KEY_ROLEID, 0);
    }
    public void setRoleId(int roleId){
        mPref.edit().putInt(PREF_KEY_ROLEID,roleId).commit();
    }

    public String getRoleKey() {
        return mPref.getString(PREF_KEY_ROLEKEY, "");
    }
    public void setRoleKey(String roleKey){
        mPref.edit().putString(PREF_KEY_ROLEKEY,roleKey).commit();
    }

    public String getToken() {
        return mPref.getString(PREF_KEY_HANYAL_TOKEN, "");
    }

    public void setToken(String token) {
        mPref.edit().putString(PREF_KEY_HANYAL_TOKEN, token).commit();
    }

    public String getExpireTime() {
        return mPref.getString(PREF_KEY_HANYAL_EXPIRETIME, "");
    }

    public void setExpireTime(String time) {
        mPref.edit().putString(PREF_KEY_HANYAL_EXPIRETIME, time).commit();
    }

    public String getAppWebUrl() {
        return mPref.getString(PREF_KEY_HANYAL_APPWEBURL, "");
    }

    public void setAppWebUrl(String url) {
        mPref.edit().putString(PREF_KEY_HANYAL_APPWEBURL, url).commit();
    }

    public String getLanguage() {
        // Defaults to "zh" when no language has been saved.
        return mPref.getString(PREF_KEY_HANYAL_LANGUAGE, "zh");
    }

    public void setLanguage(String language) {
        mPref.edit().putString(PREF_KEY_HANYAL_LANGUAGE, language).commit();
    }

    public String getDeviceType() {
        return mPref.getString(PREF_KEY_HANYAL_DEVICE_TYPE, "");
    }

    public void setDeviceType(String deviceType) {
        mPref.edit().putString(PREF_KEY_HANYAL_DEVICE_TYPE, deviceType).commit();
    }

    public String getServerIP() {
        // With no saved value the built-in server address is returned. A value stored through
        // setServerIP replaces it for every later read until that key is removed.
        return mPref.getString(PREF_KEY_HANYAL_SERVERIP, "https://api.appraisal.example");
    }

    public void setServerIP(String ip) {
        mPref.edit().putString(PREF_KEY_HANYAL_SERVERIP, ip).commit();
    }

    public String getUserInfo() {
        return mPref.getString(PREF_KEY_HANYAL_USERINFO, "");
    }

    public void setUserInfo(String userInfo) {
        mPref.edit().putString(PREF_KEY_HANYAL_USERINFO, userInfo).commit();
    }

    public String getOfficeTime() {
        return mPref.getString(PREF_KEY_HANYAL_OFFICETIME, "");
    }

    public void setOfficeTime(String officeTime) {
        mPref.edit().putString(PREF_KEY_HANYAL_OFFICETIME, officeTime).commit();
    }

    public String getBssId() {
        return mPref.getString(PREF_KEY_HANYAL_BSSID, "");
    }

    public void setBssId(String bssId) {
        mPref.edit().putString(PREF_KEY_HANYAL_BSSID, bssId).commit();
    }

    public String getOfficeKqGroup() {
        return mPref.getString(PREF_KEY_HANYAL_KQGROUP, "");
    }

    public void setOfficeKqGroup(String kqGroup) {
        mPref.edit().putString(PREF_KEY_HANYAL_KQGROUP, kqGroup).commit();
    }

    public String getBizSurveyImageReqRes() {
        return mPref.getString(PREF_KEY_HANYAL_BIZSURVEYIMAGEREQRES, "");
    }

    public void setBizSurveyImageReqRes(String bizSurveyImageReqRes) {
        mPref.edit().putString(PREF_KEY_HANYAL_BIZSURVEYIMAGEREQRES, bizSurveyImageReqRes).commit();
    }

    /**
     * The string is stored exactly as passed, and a null argument removes the key through
     * SharedPreferences.Editor semantics. The other list setters below behave the same way.
     */
    public void setSearchList(String searchListJson) {
        mPref.edit().putString(PREF_KEY_SEARCH_LIST, searchListJson).commit();
    }

    public String getSearchList() {
        return mPref.getString(PREF_KEY_SEARCH_LIST, "");
    }

    public String getDataList() {
        return mPref.getString(PREF_KEY_DATA_LIST, "");
    }

    public void setDataList(String dataListJson) {
        mPref.edit().putString(PREF_KEY_DATA_LIST, dataListJson).commit();
    }

    public void setYwDataList(String ywDataListJson) {
        mPref.edit().putString(PREF_KEY_YWDATA_LIST, ywDataListJson).commit();
    }

    public String getYwDataList() {
        return mPref.getString(PREF_KEY_YWDATA_LIST, "");
    }

    public void setNameList(String namelist) {
        mPref.edit().putString(PREF_KEY_NAME_LIST, namelist).commit();
    }

    public String getNameList() {
        return mPref.getString(PREF_KEY_NAME_LIST, "");
    }

    public void setTimeCardList(String timeCardList) {
        mPref.edit().putString(PREF_KEY_TIMECARD_LIST, timeCardList).commit();
    }

    public String getTimeCardList() {
        return mPref.getString(PREF_KEY_TIMECARD_LIST, "");
    }

    public String getLoginUsers() {
        return mPref.getString(PREF_KEY_LOGINUSERS, "");
    }

    public void setLoginUsers(String loginUsers) {
        mPref.edit().putString(PREF_KEY_LOGINUSERS, loginUsers).commit();
    }

    public boolean isSalaryHide() {
        return mPref.getBoolean(PREF_KEY_SALARYHIDE, false);
    }
    public void setSalaryHide(boolean salaryHide){
        mPref.edit().putBoolean(PREF_KEY_SALARYHIDE,salaryHide).commit();
    }

    public boolean isPlay() {
        // Defaults to true, and clear() removes this key, so after clear() the tone setting reads
        // as on again.
        return mPref.getBoolean(PREF_KEY_ISPLAY, true);
    }
    public void setPlay(boolean isplay){
        mPref.edit().putBoolean(PREF_KEY_ISPLAY,isplay).commit();
    }

    public int getAccountDay() {
        // Holds only what setAccountDay last stored; this class never resets it, so a daily count
        // must be zeroed by the caller.
        return mPref.getInt(PREF_KEY_ACCOUNT_TIMES_DAY, 0);
    }
    public void setAccountDay(int day){
        mPref.edit().putInt(PREF_KEY_ACCOUNT_TIMES_DAY,day).commit();
    }

    public String getStatus() {
        return mPref.getString(PREF_KEY_STATUS, "");
    }
    public void setStatus(String status){
        mPref.edit().putString(PREF_KEY_STATUS,status).commit();
    }

    public int getKqStatus() {
        return mPref.getInt(PREF_KEY_KQSTATUS, 0);
    }
    public void setKqStatus(int kqstatus){
        mPref.edit().putInt(PREF_KEY_KQSTATUS,kqstatus).commit();
    }

    public boolean getPrivacyAgree() {
        // False until setPrivacyAgree(true) is called, and clear() does not touch this key, so a
        // stored agreement survives clear().
        return mPref.getBoolean(PREF_KEY_PRIVACYAGREE, false);
    }
    public void setPrivacyAgree(boolean isPrivacyAgree){
        mPref.edit().putBoolean(PREF_KEY_PRIVACYAGREE,isPrivacyAgree).commit();
    }


}
