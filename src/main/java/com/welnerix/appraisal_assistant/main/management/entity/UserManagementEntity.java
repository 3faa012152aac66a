/*
 * Mutable, Serializable holder for one user record: 42 private fields, each with one getter that
 * returns it and one setter that overwrites it, and no other logic. Its field names and types
 * match UserManagementAddRes.ModelDTO one for one, so a record moves between the two by calling
 * each getter here and the matching setter there. Times are Strings, flags are Boolean wrappers,
 * and ids and counters are int. That choice fixes how missing values look: null for the first two
 * kinds, 0 for the last.
 */
package com.welnerix.appraisal_assistant.main.management.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or retyping a field changes it, and copies serialized before the change then fail to deserialize
 * with InvalidClassException.
 */
public class UserManagementEntity implements Serializable{

    /**
     * Time-like fields such as this one are Strings and are never parsed or checked here, so their
     * format is whatever the caller supplies.
     */
    private String account_times;
    private String active_time;
    private String app_code;
    private String app_ip;
    private String authority_view_dept_ids;
    private String basci_pay;
    private String certificate;
    private String create_by;
    private String create_time;
    /**
     * Boolean, not boolean: this flag and the three *_online flags read null until set, and
     * unboxing a null one throws NullPointerException.
     */
    private Boolean del_flag;
    /**
     * dept_ids, authority_view_dept_ids and fee_view_dept_ids are each a single String.
     * UserManagementAddRes keeps its name values for them as separate List fields, and no
     * conversion happens in this class.
     */
    private String dept_ids;
    private String email;
    private String fee_view_dept_ids;
    private String head_portrait;
    /**
     * An int that reads 0 when never set, so 0 cannot be told apart from a missing id.
     */
    private int id;
    private Boolean is_admin;
    private Boolean is_android_online;
    private Boolean is_ios_online;
    private Boolean is_pc_online;
    private String job;
    private String job_time;
    private String last_Communication_time;
    private String lastlogin_time;
    private int level;
    private int level_star;
    private int office_kq_group_id;
    private String password;
    private String phone;
    private String real_name;
    private int role_id;
    private String sex;
    private String sign_url;
    private int status;
    private String unique_code_mobile;
    private String unique_code_pc;
    private String update_by;
    private String update_time;
    private String weixin;
    private String work_no;
    private String pc_code;
    private String registrationid;
    /**
     * Declared last here but first in ModelDTO. Field order does not affect the accessors, but the
     * upper-case name makes field-based and accessor-based mappings disagree on the key (Index
     * against index).
     */
    private int Index;

    public int getIndex() {
        return Index;
    }

    /**
     * Stores any int, with no range check.
     */
    public void setIndex(int Index) {
        this.Index = Index;
    }

    public String getAccount_times() {
        return account_times;
    }

    public void setAccount_times(String account_times) {
        this.account_times = account_times;
    }

    public String getActive_time() {
        return active_time;
    }

    public void setActive_time(String active_time) {
        this.active_time = active_time;
    }

    public String getAuthority_view_dept_ids() {
        return authority_view_dept_ids;
    }

    public void setAuthority_view_dept_ids(String authority_view_dept_ids) {
        this.authority_view_dept_ids = authority_view_dept_ids;
    }

    public String getBasci_pay() {
        return basci_pay;
    }

    public void setBasci_pay(String basci_pay) {
        this.basci_pay = basci_pay;
    }

    public String getCertificate() {
        return certificate;
    }

    public void setCertificate(String certificate) {
        this.certificate = certificate;
    }

    public String getCreate_by() {
        return create_by;
    }

    public void setCreate_by(String create_by) {
        this.create_by = create_by;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public Boolean getDel_flag() {
        return del_flag;
    }

    public void setDel_flag(Boolean del_flag) {
        this.del_flag = del_flag;
    }

    public String getDept_ids() {
        return dept_ids;
    }

    public void setDept_ids(String dept_ids) {
        this.dept_ids = dept_ids;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFee_view_dept_ids() {
        return fee_view_dept_ids;
    }

    public void setFee_view_dept_ids(String fee_view_dept_ids) {
        this.fee_view_dept_ids = fee_view_dept_ids;
    }

    public String getHead_portrait() {
        return head_portrait;
    }

    public void setHead_portrait(String head_portrait) {
        this.head_portrait = head_portrait;
    }

    public int getId() {
        return id;
    }

    /**
     * Takes any int; nothing here checks that the id is positive or unique.
     */
    public void setId(int id) {
        this.id = id;
    }

    public Boolean getIs_admin() {
        return is_admin;
    }

    public void setIs_admin(Boolean is_admin) {
        this.is_admin = is_admin;
    }

    public Boolean getIs_android_online() {
        return is_android_online;
    }

    public void setIs_android_online(Boolean is_android_online) {
        this.is_android_online = is_android_online;
    }

    public Boolean getIs_ios_online() {
        return is_ios_online;
    }

    public void setIs_ios_online(Boolean is_ios_online) {
        this.is_ios_online = is_ios_online;
    }

    public Boolean getIs_pc_online() {
        return is_pc_online;
    }

    public void setIs_pc_online(Boolean is_pc_online) {
        this.is_pc_online = is_pc_online;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getJob_time() {
        return job_time;
    }

    public void setJob_time(String job_time) {
        this.job_time = job_time;
    }

    public String getLast_Communication_time() {
        return last_Communication_time;
    }

    public void setLast_Communication_time(String last_Communication_time) {
        this.last_Communication_time = last_Communication_time;
    }

    public String getLastlogin_time() {
        return lastlogin_time;
    }

    public void setLastlogin_time(String lastlogin_time) {
        this.lastlogin_time = lastlogin_time;
    }

    public int getLevel() {
        return level;
    }

    /**
     * No range check on level or level_star: negative or very large values are stored as given.
     */
    public void setLevel(int level) {
        this.level = level;
    }

    public int getLevel_star() {
        return level_star;
    }

    public void setLevel_star(int level_star) {
        this.level_star = level_star;
    }

    public int getOffice_kq_group_id() {
        return office_kq_group_id;
    }

    /**
     * Nothing links this id to a group name; UserManagementAddRes keeps that name in a separate
     * field.
     */
    public void setOffice_kq_group_id(int office_kq_group_id) {
        this.office_kq_group_id = office_kq_group_id;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public int getRole_id() {
        return role_id;
    }

    public void setRole_id(int role_id) {
        this.role_id = role_id;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getSign_url() {
        return sign_url;
    }

    public void setSign_url(String sign_url) {
        this.sign_url = sign_url;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Any int is accepted; which status values mean what is decided outside this class.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public String getUnique_code_mobile() {
        return unique_code_mobile;
    }

    public void setUnique_code_mobile(String unique_code_mobile) {
        this.unique_code_mobile = unique_code_mobile;
    }

    public String getUnique_code_pc() {
        return unique_code_pc;
    }

    public void setUnique_code_pc(String unique_code_pc) {
        this.unique_code_pc = unique_code_pc;
    }

    public String getUpdate_by() {
        return update_by;
    }

    /**
     * Plain String setters such as this one keep the reference given, including null or an empty
     * string.
     */
    public void setUpdate_by(String update_by) {
        this.update_by = update_by;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getWeixin() {
        return weixin;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }

    public String getWork_no() {
        return work_no;
    }

    public void setWork_no(String work_no) {
        this.work_no = work_no;
    }

    public String getPc_code() {
        return pc_code;
    }

    public void setPc_code(String pc_code) {
        this.pc_code = pc_code;
    }

    public String getApp_code() {
        return app_code;
    }

    public void setApp_code(String app_code) {
        this.app_code = app_code;
    }

    public String getRegistrationid() {
        return registrationid;
    }

    public void setRegistrationid(String registrationid) {
        this.registrationid = registrationid;
    }

    public String getApp_ip() {
        return app_ip;
    }

    /**
     * Stores the text as given; no address format check happens here.
     */
    public void setApp_ip(String app_ip) {
        this.app_ip = app_ip;
    }
}
