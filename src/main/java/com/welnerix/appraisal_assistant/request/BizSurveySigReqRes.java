/*
 * Pairs a survey_id with a sig_image_url string; the URL is stored as given with no format check
 * and stays null until set.
 */
package com.welnerix.appraisal_assistant.request;

public class BizSurveySigReqRes {

    private int survey_id;
    private String sig_image_url;

    public int getSurvey_id() {
        return survey_id;
    }

    public void setSurvey_id(int survey_id) {
        this.survey_id = survey_id;
    }

    public String getSig_image_url() {
        return sig_image_url;
    }

    public void setSig_image_url(String sig_image_url) {
        this.sig_image_url = sig_image_url;
    }

}
