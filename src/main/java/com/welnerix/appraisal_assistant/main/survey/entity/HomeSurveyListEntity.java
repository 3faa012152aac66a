/*
 * Bean holding fourteen values for one survey row, created through the implicit no-arg constructor
 * and filled through setters. It has no logic of its own: each getter returns its field as set.
 * Because it is Serializable with default serialization, the field names and types define its
 * serialized form, and renaming one breaks reading objects written earlier.
 */
package com.welnerix.appraisal_assistant.main.survey.entity;

import java.io.Serializable;

/**
 * A survey row of the home survey list.
 */
public class HomeSurveyListEntity implements Serializable {
    /**
     * Both ids are primitive ints, so a row whose ids were never set reports 0 for each.
     */
    private int survey_id;
    private int project_id;
    private String project_object_no;
    private String appraisal_purpose;
    private String certificate_type;
    /**
     * The address and its province, city, district and street names are five independent strings;
     * nothing here joins them, so any full address text has to be built by the caller, and a null
     * part stays null.
     */
    private String appraiser_address;
    private String province_name;
    private String city_name;
    private String district_name;
    private String street_name;
    /**
     * Kept as a binary double, so decimal amounts such as 0.1 are not exact; sums or equality
     * checks on money need rounding at the point of use.
     */
    private double market_value;
    /**
     * Both areas are plain doubles with no unit or range check; a missing value reads as 0.0.
     */
    private double total_building_area;
    private double total_land_area;
    /**
     * Creation time stays a string; no parsing or ordering is done here.
     */
    private String create_time;

    public int getSurvey_id() {
        return survey_id;
    }

    public void setSurvey_id(int survey_id) {
        this.survey_id = survey_id;
    }

    public int getProject_id() {
        return project_id;
    }

    public void setProject_id(int project_id) {
        this.project_id = project_id;
    }

    public String getProject_object_no() {
        return project_object_no;
    }

    public void setProject_object_no(String project_object_no) {
        this.project_object_no = project_object_no;
    }

    public String getAppraisal_purpose() {
        return appraisal_purpose;
    }

    public void setAppraisal_purpose(String appraisal_purpose) {
        this.appraisal_purpose = appraisal_purpose;
    }

    public String getCertificate_type() {
        return certificate_type;
    }

    public void setCertificate_type(String certificate_type) {
        this.certificate_type = certificate_type;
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

    public double getMarket_value() {
        return market_value;
    }

    public void setMarket_value(double market_value) {
        this.market_value = market_value;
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

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
