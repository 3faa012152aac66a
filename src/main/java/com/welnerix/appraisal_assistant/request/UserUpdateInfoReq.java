/*
 * Data holder for five strings: head_portrait, sign_url, phone, email and weixin. Each is read and
 * written through its own getter and setter. No value is checked or reformatted, and any field
 * that is never set stays null.
 */
package com.welnerix.appraisal_assistant.request;

public class UserUpdateInfoReq {

    private String head_portrait;
    private String sign_url;
    private String phone;
    private String email;
    private String weixin;

    public String getHead_portrait() {
        return head_portrait;
    }

    public void setHead_portrait(String head_portrait) {
        this.head_portrait = head_portrait;
    }

    public String getSign_url() {
        return sign_url;
    }

    public void setSign_url(String sign_url) {
        this.sign_url = sign_url;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getWeixin() {
        return weixin;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }

}
