/*
 * Bean with eleven fields for one survey object row, created by the implicit no-arg constructor
 * and filled through setters. Each getter returns its field unchanged, and nothing relates one
 * field to another.
 */
package com.welnerix.appraisal_assistant.main.survey.entity;

import java.io.Serializable;

/**
 * A survey object row of the survey lists.
 */
public class biz_object_list_Entity implements Serializable {
    /**
     * A primitive int, so an unset survey_id reads as 0.
     */
    private int survey_id;
    private String project_object_no;
    /**
     * Client and undertaker are free strings with no link to any id here.
     */
    private String client_name;
    private String project_undertaker;
    /**
     * The address and its four region names are stored apart; a caller that joins them must handle
     * any part being null.
     */
    private String appraiser_address;
    private String province_name;
    private String city_name;
    private String district_name;
    private String street_name;
    /**
     * Stored as a binary double, so decimal money is approximate; exact totals need rounding where
     * they are computed.
     */
    private double receivable_money;
    /**
     * Kept as a string; nothing here parses or sorts by it.
     */
    private String create_time;

    public int getSurvey_id() {
        return survey_id;
    }

    public void setSurvey_id(int survey_id) {
        this.survey_id = survey_id;
    }

    public String getProject_object_no() {
        return project_object_no;
    }

    public void setProject_object_no(String project_object_no) {
        this.project_object_no = project_object_no;
    }

    public String getClient_name() {
        return client_name;
    }

    public void setClient_name(String client_name) {
        this.client_name = client_name;
    }

    public String getProject_undertaker() {
        return project_undertaker;
    }

    public void setProject_undertaker(String project_undertaker) {
        this.project_undertaker = project_undertaker;
    }

    public String getAppraiser_address() {
        return appraiser_address;
    }

    public void setAppraiser_address(String appraiser_address) {
        this.appraiser_address = appraiser_address;
    }

    public String getProvince_name() {
        return province_name;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getDistrict_name() {
        return district_name;
    }

    public void setDistrict_name(String district_name) {
        this.district_name = district_name;
    }

    public String getStreet_name() {
        return street_name;
    }

    public void setStreet_name(String street_name) {
        this.street_name = street_name;
    }

    public double getReceivable_money() {
        return receivable_money;
    }

    public void setReceivable_money(double receivable_money) {
        this.receivable_money = receivable_money;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
