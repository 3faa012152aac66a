/*
 * Carries one row of a project summary as a serializable bean. It holds project numbers and names,
 * two status codes, staff ids with names, client and commission text, amounts, areas, survey
 * details and a count. Each private field is reached through a getter and setter that read or
 * store it unchanged, and nothing is computed or checked. Implementing Serializable lets Java
 * serialization write an instance, which succeeds only if the two Object-typed fields hold
 * serializable values or null.
 */
package com.welnerix.appraisal_assistant.main.project.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class structure.
 * Adding, removing or retyping fields changes that value.
 */
public class summaryListEntity implements Serializable {
    private String project_name;//项目名称
    private String project_no;//项目编号
    /**
     * status and pj_status are separate ints with separate setters. Nothing keeps them in step,
     * and each reads 0 until set.
     */
    private int status;//项目到达节点
    private int pj_status;//项目到达节点
    private String pj_time;//已通过评审时间
    private String official_no;
    private int project_undertaker_id;//项目承办人
    private String project_undertaker;//项目承办人
    private String client_name;//客户名称
    private int business_docking_id;//业务对接人ID
    private String business_docking;//业务对接人
    /**
     * id and project_id are two distinct int fields with their own accessors. Setting one does not
     * set the other.
     */
    private int id;//项目id
    private String preview_no;
    private String appraisal_type;//项目估价目的
    private int czr_id;//查勘人id
    /**
     * survey_by and czr_name are typed Object, so any value is accepted and callers must cast on
     * read. A wrong cast fails with ClassCastException at the caller, not here.
     */
    private Object survey_by;//查勘人成员
    private Object czr_name;//查勘人成员拼接
    private int survey_id;//查勘ID
    private String value_type;//项目价值类型
    private int value_type_id;
    private String commission;//项目委托方
    /**
     * A double stored exactly as given, with no rounding, and 0.0 when never set.
     */
    private double market_value;//受理金额
    private boolean is_fee;
    private double total_building_area;//建筑面积
    private double total_land_area;//土地面积
    private int user_id;//执业资格人
    private String user_name;//执业资格人
    private int Index;
    private int project_id;
    /**
     * survey_count is a plain int. It is not computed from survey_by or survey_id, so the caller
     * must set it to match them.
     */
    private int survey_count;

    public int getIndex() {
        return Index;
    }

    /**
     * The parameter index differs from the field Index only in case, which is why no this is
     * needed. Making the two names identical would turn this into a self-assignment.
     */
    public void setIndex(int index) {
        Index = index;
    }

    public double getMarket_value() {
        return market_value;
    }

    public void setMarket_value(double market_value) {
        this.market_value = market_value;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getProject_undertaker_id() {
        return project_undertaker_id;
    }

    public void setProject_undertaker_id(int project_undertaker_id) {
        this.project_undertaker_id = project_undertaker_id;
    }

    public String getProject_undertaker() {
        return project_undertaker;
    }

    public void setProject_undertaker(String project_undertaker) {
        this.project_undertaker = project_undertaker;
    }

    public String getClient_name() {
        return client_name;
    }

    public void setClient_name(String client_name) {
        this.client_name = client_name;
    }

    public int getBusiness_docking_id() {
        return business_docking_id;
    }

    public void setBusiness_docking_id(int business_docking_id) {
        this.business_docking_id = business_docking_id;
    }

    public String getBusiness_docking() {
        return business_docking;
    }

    public void setBusiness_docking(String business_docking) {
        this.business_docking = business_docking;
    }

    public boolean isIs_fee() {
        return is_fee;
    }

    public void setIs_fee(boolean is_fee) {
        this.is_fee = is_fee;
    }

    public int getProject_id() {
        return project_id;
    }

    public void setProject_id(int project_id) {
        this.project_id = project_id;
    }

    public String getProject_name() {
        return project_name;
    }

    public void setProject_name(String project_name) {
        this.project_name = project_name;
    }

    public String getProject_no() {
        return project_no;
    }

    public void setProject_no(String project_no) {
        this.project_no = project_no;
    }

    public int getPj_status() {
        return pj_status;
    }

    public void setPj_status(int pj_status) {
        this.pj_status = pj_status;
    }

    public String getPj_time() {
        return pj_time;
    }

    public void setPj_time(String pj_time) {
        this.pj_time = pj_time;
    }

    public String getOfficial_no() {
        return official_no;
    }

    public void setOfficial_no(String official_no) {
        this.official_no = official_no;
    }

    public String getPreview_no() {
        return preview_no;
    }

    public void setPreview_no(String preview_no) {
        this.preview_no = preview_no;
    }

    public double getTotal_building_area() {
        return total_building_area;
    }

    public void setTotal_building_area(double total_building_area) {
        this.total_building_area = total_building_area;
    }

    public double getTotal_land_area() {
        return total_land_area;
    }

    public void setTotal_land_area(double total_land_area) {
        this.total_land_area = total_land_area;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getCzr_id() {
        return czr_id;
    }

    public void setCzr_id(int czr_id) {
        this.czr_id = czr_id;
    }

    /**
     * Returns the stored Object unchanged. Its concrete type is whatever the caller put in with
     * setCzr_name.
     */
    public Object getCzr_name() {
        return czr_name;
    }

    public void setCzr_name(Object czr_name) {
        this.czr_name = czr_name;
    }

    public String getAppraisal_type() {
        return appraisal_type;
    }

    public void setAppraisal_type(String appraisal_type) {
        this.appraisal_type = appraisal_type;
    }

    public String getValue_type() {
        return value_type;
    }

    public void setValue_type(String value_type) {
        this.value_type = value_type;
    }

    public int getValue_type_id() {
        return value_type_id;
    }

    public void setValue_type_id(int value_type_id) {
        this.value_type_id = value_type_id;
    }

    /**
     * Returns the stored count, 0 when never set. No counting of survey entries happens here.
     */
    public int getSurvey_count() {
        return survey_count;
    }

    public void setSurvey_count(int survey_count) {
        this.survey_count = survey_count;
    }

    public int getSurvey_id() {
        return survey_id;
    }

    public void setSurvey_id(int survey_id) {
        this.survey_id = survey_id;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public Object getSurvey_by() {
        return survey_by;
    }

    /**
     * Accepts any Object, including one that is not Serializable. Such a value makes a later Java
     * serialization of the whole instance throw NotSerializableException.
     */
    public void setSurvey_by(Object survey_by) {
        this.survey_by = survey_by;
    }
}
