/*
 * Holds a user's profile, account and presence data as a plain Serializable bean. Most values are
 * kept as strings with matching getters and setters. The three online flags are booleans and id is
 * an int. Two lists nest further UserEntity objects, one for default approvers and one for default
 * copy recipients.
 */
package com.welnerix.appraisal_assistant.main.my.entity;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class shape.
 * Adding, removing or renaming fields makes earlier serialized copies fail to read back.
 */
public class UserEntity implements Serializable {

  private String real_name;
  private String phone;

  public String getReal_name() {
    return real_name;
  }

  public void setReal_name(String real_name) {
    this.real_name = real_name;
  }

  public String getPhone() {
    return phone;
  }

  public void setPhone(String phone) {
    this.phone = phone;
  }

  /**
   * Times, counts and pay are stored as text. Nothing here parses or checks their format, so
   * callers must convert them themselves.
   */
  private String account_times;
  private String active_time;
  private String basci_pay;
  private String certificate;
  private String dept_ids;

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  /**
   * Defaults to 0 when never set, since it is a primitive int.
   */
  private int id;
  private String email;
  private String head_portrait;
  private String job;
  private String job_time;
  private String last_Communication_time;
  private String lastlogin_time;
  private String level;
  private String level_star;
  /**
   * Starts as an empty string, so getSex returns "" rather than null when nothing was assigned.
   * The other string fields start as null.
   */
  private String sex = "";
  private String status;
  private String unique_code_mobile;
  private String unique_code_pc;
  private String update_by;
  private String update_time;
  private String weixin;
  private String work_no;
  /**
   * Online flags for Android, iOS and PC. Each defaults to false until it is set.
   */
  private boolean is_android_online;
  private boolean is_ios_online;
  private boolean is_pc_online;
  private String sign_url;
  private String pc_code;
  private String app_code;
  private String userstatus;

  public String getRole_key() {
    return role_key;
  }

  public void setRole_key(String role_key) {
    this.role_key = role_key;
  }

  public String getUserstatus() {
    return userstatus;
  }

  public void setUserstatus(String userstatus) {
    this.userstatus = userstatus;
  }

  private String role_key;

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

  public String getHead_portrait() {
    return head_portrait;
  }

  public void setHead_portrait(String head_portrait) {
    this.head_portrait = head_portrait;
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

  public String getLevel() {
    return level;
  }

  public void setLevel(String level) {
    this.level = level;
  }

  public String getLevel_star() {
    return level_star;
  }

  public void setLevel_star(String level_star) {
    this.level_star = level_star;
  }

  public String getSex() {
    return sex;
  }

  public void setSex(String sex) {
    this.sex = sex;
  }

  public String getStatus() {
    return status;
  }

  public void setStatus(String status) {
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

  /**
   * The boolean getters keep the "is_" prefix of their field, which gives names such as
   * isIs_android_online.
   */
  public boolean isIs_android_online() {
    return is_android_online;
  }

  public void setIs_android_online(boolean is_android_online) {
    this.is_android_online = is_android_online;
  }

  public boolean isIs_ios_online() {
    return is_ios_online;
  }

  public void setIs_ios_online(boolean is_ios_online) {
    this.is_ios_online = is_ios_online;
  }

  public boolean isIs_pc_online() {
    return is_pc_online;
  }

  public void setIs_pc_online(boolean is_pc_online) {
    this.is_pc_online = is_pc_online;
  }

  public String getSign_url() {
    return sign_url;
  }

  public void setSign_url(String sign_url) {
    this.sign_url = sign_url;
  }

  public String getDept_names() {
    return dept_names;
  }

  public void setDept_names(String dept_names) {
    this.dept_names = dept_names;
  }

  /**
   * Declared beside its accessors rather than with the other fields. Placement has no effect on
   * behavior.
   */
  private String dept_names;

  public String getAccount_times_str() {
    return account_times_str;
  }

  public void setAccount_times_str(String account_times_str) {
    this.account_times_str = account_times_str;
  }

  private String account_times_str;
  /**
   * A list of nested users. For Java serialization to succeed, the list implementation must itself
   * be serializable, as ArrayList is.
   */
  private List<UserEntity> default_approve_user_list;

  /**
   * Returns the stored list reference, so a caller's edits change this entity directly.
   */
  public List<UserEntity> getDefault_approve_user_list() {
    return default_approve_user_list;
  }

  /**
   * Stores the given list without copying it, and null is accepted as it is.
   */
  public void setDefault_approve_user_list(
      List<UserEntity> default_approve_user_list) {
    this.default_approve_user_list = default_approve_user_list;
  }

  public List<UserEntity> getDefault_cc_user_list() {
    return default_cc_user_list;
  }

  public void setDefault_cc_user_list(
      List<UserEntity> default_cc_user_list) {
    this.default_cc_user_list = default_cc_user_list;
  }

  /**
   * Copy-recipient users, held and exposed the same uncopied way as the approver list.
   */
  private List<UserEntity> default_cc_user_list;
}
