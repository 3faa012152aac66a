/*
 * Holds one int, survey_object_id, behind a getter and setter; if never set, it reads 0.
 */
package com.welnerix.appraisal_assistant.request;

public class LogReqRes {
    public LogReqRes() {}

    private int survey_object_id;

    public int getSurvey_object_id() {
        return survey_object_id;
    }

    public void setSurvey_object_id(int survey_object_id) {
        this.survey_object_id = survey_object_id;
    }
}
