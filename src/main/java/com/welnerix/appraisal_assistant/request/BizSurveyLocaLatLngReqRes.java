/*
 * Carries a location for one project object: project_id and project_object_id, a
 * latitude/longitude pair as doubles, and province, city, district and street each as an int id
 * plus a name. These fields repeat the same-named location fields of BizObjectReqRes, yet the two
 * classes share no supertype, so neither can be used where the other is expected.
 */
package com.welnerix.appraisal_assistant.request;

public class BizSurveyLocaLatLngReqRes {

    private int project_id;
    private int project_object_id;
    /**
     * Both coordinates default to 0.0 and accept any double; nothing keeps latitude within -90 to
     * 90 or longitude within -180 to 180.
     */
    private double appraiser_latitude;
    private double appraiser_longitude;
    /**
     * Each region id is an int defaulting to 0 and is set apart from its *_name, so an id and name
     * pair can disagree.
     */
    private int province_id;
    private int city_id;
    private int district_id;
    private int street_id;
    private String province_name;
    private String city_name;
    private String district_name;
    private String street_name;

    public int getProject_id() {
        return project_id;
    }

    public void setProject_id(int project_id) {
        this.project_id = project_id;
    }

    public int getProject_object_id() {
        return project_object_id;
    }

    public void setProject_object_id(int project_object_id) {
        this.project_object_id = project_object_id;
    }

    public double getAppraiser_latitude() {
        return appraiser_latitude;
    }

    public void setAppraiser_latitude(double appraiser_latitude) {
        this.appraiser_latitude = appraiser_latitude;
    }

    public double getAppraiser_longitude() {
        return appraiser_longitude;
    }

    public void setAppraiser_longitude(double appraiser_longitude) {
        this.appraiser_longitude = appraiser_longitude;
    }

    public int getProvince_id() {
        return province_id;
    }

    public void setProvince_id(int province_id) {
        this.province_id = province_id;
    }

    public int getCity_id() {
        return city_id;
    }

    public void setCity_id(int city_id) {
        this.city_id = city_id;
    }

    public int getDistrict_id() {
        return district_id;
    }

    public void setDistrict_id(int district_id) {
        this.district_id = district_id;
    }

    public int getStreet_id() {
        return street_id;
    }

    public void setStreet_id(int street_id) {
        this.street_id = street_id;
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

    /**
     * Like the other setters it only assigns, so the fields may be set in any order.
     */
    public void setStreet_name(String street_name) {
        this.street_name = street_name;
    }

}
