/*
 * Describes the latest app release for Android, iOS and WPF, each with a version code, name,
 * download address, forced-update flag and release notes. Values go in and out through plain
 * accessors with no comparison logic, so the caller decides whether to update. The class is
 * Serializable but declares no serialVersionUID, so the JVM derives one from the class shape, and
 * adding or removing fields makes older serialized copies unreadable.
 */
package com.welnerix.appraisal_assistant.entitys;

import java.io.Serializable;

/**
 * 登录页面更新
 */
public class LoginUpdateEntity implements Serializable{
    /**
     * Primitive int: a missing version code reads 0, which is lower than any real release code.
     */
    private int Android_vercode;    //安卓版本号
    private String Android_vername; //安卓版本名称
    private String Android_fileurl; //安卓下载地址
    /**
     * Despite the 0/1 note this is a Boolean object, so it may be null; unboxing null in a boolean
     * condition throws NullPointerException.
     */
    private Boolean Android_isMust; //(0非强制，1强制)
    private String Android_explain; //更新说明

    private int Ios_vercode;        //ios版本号
    private String Ios_vername;     //ios版本名称
    private String Ios_fileurl;     //ios下载地址
    private Boolean Ios_isMust;     //(0非强制，1强制)
    private String Ios_explain;     //更新说明

    private int Wpf_vercode;        //wpf版本号
    private String Wpf_vername;     //wpf版本名称
    private String Wpf_fileurl;     //wpf下载地址
    private Boolean Wpf_isMust;     //(0非强制，1强制)
    private String Wpf_explain;     //wpf更新说明

    public int getWpf_vercode() {
        return Wpf_vercode;
    }

    public void setWpf_vercode(int wpf_vercode) {
        Wpf_vercode = wpf_vercode;
    }

    public String getWpf_vername() {
        return Wpf_vername;
    }

    public void setWpf_vername(String wpf_vername) {
        Wpf_vername = wpf_vername;
    }

    public String getWpf_fileurl() {
        return Wpf_fileurl;
    }

    public void setWpf_fileurl(String wpf_fileurl) {
        Wpf_fileurl = wpf_fileurl;
    }

    /**
     * Returns the boxed value as is, null included.
     */
    public Boolean getWpf_isMust() {
        return Wpf_isMust;
    }

    public void setWpf_isMust(Boolean wpf_isMust) {
        Wpf_isMust = wpf_isMust;
    }

    public String getWpf_explain() {
        return Wpf_explain;
    }

    public void setWpf_explain(String wpf_explain) {
        Wpf_explain = wpf_explain;
    }

    public int getAndroid_vercode() {
        return Android_vercode;
    }

    public void setAndroid_vercode(int android_vercode) {
        Android_vercode = android_vercode;
    }

    public String getAndroid_vername() {
        return Android_vername;
    }

    public void setAndroid_vername(String android_vername) {
        Android_vername = android_vername;
    }

    public String getAndroid_fileurl() {
        return Android_fileurl;
    }

    public void setAndroid_fileurl(String android_fileurl) {
        Android_fileurl = android_fileurl;
    }

    public Boolean getAndroid_isMust() {
        return Android_isMust;
    }

    public void setAndroid_isMust(Boolean android_isMust) {
        Android_isMust = android_isMust;
    }

    public String getAndroid_explain() {
        return Android_explain;
    }

    public void setAndroid_explain(String android_explain) {
        Android_explain = android_explain;
    }

    public int getIos_vercode() {
        return Ios_vercode;
    }

    public void setIos_vercode(int ios_vercode) {
        Ios_vercode = ios_vercode;
    }

    public String getIos_vername() {
        return Ios_vername;
    }

    public void setIos_vername(String ios_vername) {
        Ios_vername = ios_vername;
    }

    public String getIos_fileurl() {
        return Ios_fileurl;
    }

    public void setIos_fileurl(String ios_fileurl) {
        Ios_fileurl = ios_fileurl;
    }

    public Boolean getIos_isMust() {
        return Ios_isMust;
    }

    public void setIos_isMust(Boolean ios_isMust) {
        Ios_isMust = ios_isMust;
    }

    public String getIos_explain() {
        return Ios_explain;
    }

    public void setIos_explain(String ios_explain) {
        Ios_explain = ios_explain;
    }

}
