/*
 * Holds one user account: identity and contact details, password fields, role and admin flag,
 * account status and times, and the work hours, weekday flag, status number and
 * office_kq_groupEntity used by the attendance parts. Each field starts at Java's default value
 * (null, 0 or false) until a setter fills it, and each getter returns the field as stored.
 */
package com.welnerix.appraisal_assistant.entitys;

import java.io.Serializable;

/**
 * Serializable, so a whole account can be written out and read back as one object; this succeeds
 * only if the office_kq_groupEntity it points to is itself serializable or null. No
 * serialVersionUID is declared, so the runtime derives one from the class shape, and adding or
 * removing fields makes copies serialized earlier fail to read back.
 */
public class AccountEntity implements Serializable {

    private String id;
    private String work_no;
    /**
     * The plain password and its md5 form are separate strings; setting one does not update the
     * other.
     */
    private String password;
    private String md5Password;
    private String real_name;
    private String sex;
    private String head_portrait;
    private String phone;
    private String email;
    private String weixin;
    /**
     * A numeric role and a text role key are kept side by side, with nothing here tying them
     * together.
     */
    private int role_id;
    private String role_key;
    /**
     * Boolean getters keep the field prefix, so this one reads isIs_admin and the weekday flag
     * reads isIsweekdays.
     */
    private boolean is_admin;
    private String status;
    private int account_times_day;
    /**
     * Dates and times in this class are strings that are never parsed, so their format is whatever
     * the setter was given.
     */
    private String active_time;
    private String lastlogin_time;
    private String starttime;
    /**
     * The capitalised fields are read through getWorkTime and getOffWorkTime, which differ in case
     * from the field names.
     */
    private String WorkTime;
    private String OffWorkTime;
    private boolean Isweekdays;
    /**
     * A plain int with no range check; it reads 0 when never set.
     */
    private int officeKqStatus;
    private office_kq_groupEntity officeKqGroupModel;
    // Kept from the login reply for the profile screen, which reads the stored user back as UserContactsRes.Usermodel.
    private String sign_url;
    private String dept_ids;
    private String app_code;
    private String pc_code;
    private String last_Communication_time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getWork_no() {
        return work_no;
    }

    public void setWork_no(String work_no) {
        this.work_no = work_no;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getMd5Password() {
        return md5Password;
    }

    public void setMd5Password(String md5Password) {
        this.md5Password = md5Password;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getHead_portrait() {
        return head_portrait;
    }

    public void setHead_portrait(String head_portrait) {
        this.head_portrait = head_portrait;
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

    public int getRole_id() {
        return role_id;
    }

    public void setRole_id(int role_id) {
        this.role_id = role_id;
    }

    public String getRole_key() {
        return role_key;
    }

    public void setRole_key(String role_key) {
        this.role_key = role_key;
    }

    public boolean isIs_admin() {
        return is_admin;
    }

    public void setIs_admin(boolean is_admin) {
        this.is_admin = is_admin;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getAccount_times_day() {
        return account_times_day;
    }

    public void setAccount_times_day(int account_times_day) {
        this.account_times_day = account_times_day;
    }

    public String getActive_time() {
        return active_time;
    }

    public void setActive_time(String active_time) {
        this.active_time = active_time;
    }

    public String getLastlogin_time() {
        return lastlogin_time;
    }

    public void setLastlogin_time(String lastlogin_time) {
        this.lastlogin_time = lastlogin_time;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getWorkTime() {
        return WorkTime;
    }

    public void setWorkTime(String WorkTime) {
        this.WorkTime = WorkTime;
    }

    public String getOffWorkTime() {
        return OffWorkTime;
    }

    public void setOffWorkTime(String OffWorkTime) {
        this.OffWorkTime = OffWorkTime;
    }

    public boolean isIsweekdays() {
        return Isweekdays;
    }

    public void setIsweekdays(boolean Isweekdays) {
        this.Isweekdays = Isweekdays;
    }

    public int getOfficeKqStatus() {
        return officeKqStatus;
    }

    public void setOfficeKqStatus(int officeKqStatus) {
        this.officeKqStatus = officeKqStatus;
    }

    public office_kq_groupEntity getOfficeKqGroupModel() {
        return officeKqGroupModel;
    }

    public void setOfficeKqGroupModel(office_kq_groupEntity officeKqGroupModel) {
        this.officeKqGroupModel = officeKqGroupModel;
    }

}
