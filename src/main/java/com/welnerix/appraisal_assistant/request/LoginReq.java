/*
 * Holds login credentials and device details in plain fields. Each field is read and written
 * through a getter and setter that store and return the value unchanged, with no validation.
 */
package com.welnerix.appraisal_assistant.request;

import java.io.Serializable;

/**
 * Implements Serializable without declaring serialVersionUID, so the JVM derives the version from
 * the class shape. Adding or removing a field changes that version, and instances serialized
 * before the change then fail to deserialize with InvalidClassException.
 */
public class LoginReq implements Serializable {
    public LoginReq() {}

    private String workno;  // 工号
    private String password;   // 密码
    private String uniqueCode;  // 登录手机的唯一码
    /**
     * Unlike the other fields, this one and loginInternetAccess start non-zero. A new instance
     * carries 2 and 3 unless the setters replace them, so skipping those setter calls still leaves
     * those values in the request.
     */
    private int loginOs = 2;  // 手机操作系统
    private String registrationid; // 登录手机的注册码
    private String loginIp;  // 手机内网ip
    private String login_location; // 登录地点
    private String login_appname ;  // 手机APP名称
    private int loginInternetAccess = 3;  // 手机上网方式
    private String app_code; // app Code

    public String getRegistrationid() {
        return registrationid;
    }

    public void setRegistrationid(String registrationid) {
        this.registrationid = registrationid;
    }

    public String getLogin_location() {
        return login_location;
    }

    public void setLogin_location(String login_location) {
        this.login_location = login_location;
    }

    public String getLogin_appname() {
        return login_appname;
    }

    public void setLogin_appname(String login_appname) {
        this.login_appname = login_appname;
    }

    public String getWorkno() {
        return workno;
    }

    public void setWorkno(String workno) {
        this.workno = workno;
    }

    public String getPassword() {
        return password;
    }

    /**
     * The password is stored and returned as the same String, with no hashing or masking in this
     * class.
     */
    public void setPassword(String password) {
        this.password = password;
    }

    public String getUniqueCode() {
        return uniqueCode;
    }

    public void setUniqueCode(String uniqueCode) {
        this.uniqueCode = uniqueCode;
    }

    public int getLoginOs() {
        return loginOs;
    }

    public void setLoginOs(int loginOs) {
        this.loginOs = loginOs;
    }

    public String getLoginIp() {
        return loginIp;
    }

    public void setLoginIp(String loginIp) {
        this.loginIp = loginIp;
    }

    public int getLoginInternetAccess() {
        return loginInternetAccess;
    }

    public void setLoginInternetAccess(int loginInternetAccess) {
        this.loginInternetAccess = loginInternetAccess;
    }

    public String getApp_code() {
        return app_code;
    }

    public void setApp_code(String app_code) {
        this.app_code = app_code;
    }
}
