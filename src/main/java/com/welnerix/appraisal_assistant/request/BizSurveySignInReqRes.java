/*
 * Carries one survey sign-in record as plain fields: a project id, a survey id, a
 * latitude/longitude pair, a free-text sign address and a project object number, each with a
 * matching getter and setter.
 */
package com.welnerix.appraisal_assistant.request;

public class BizSurveySignInReqRes {
    private int project_id;
    private int survey_id;
    /**
     * The coordinates are stored as given with no range check, so an unset pair reads back as 0.0,
     * 0.0, which is indistinguishable from a real reading at that point.
     */
    private double lat;
    private double lng;
    /**
     * sign_address and project_object_no are the only reference fields and stay null until their
     * setters run, unlike the int ids, which default to 0.
     */
    private String sign_address;
    private String project_object_no;

    public int getProject_id() {
        return project_id;
    }

    public void setProject_id(int project_id) {
        this.project_id = project_id;
    }

    public int getSurvey_id() {
        return survey_id;
    }

    public void setSurvey_id(int survey_id) {
        this.survey_id = survey_id;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getSign_address() {
        return sign_address;
    }

    public void setSign_address(String sign_address) {
        this.sign_address = sign_address;
    }

    public String getProject_object_no() {
        return project_object_no;
    }

    public void setProject_object_no(String project_object_no) {
        this.project_object_no = project_object_no;
    }
}
