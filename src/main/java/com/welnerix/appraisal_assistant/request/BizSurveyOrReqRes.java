/*
 * Holds a project_id, survey_id, type and user_id, all ints that read as 0 until set, each with a
 * plain getter and setter.
 */
package com.welnerix.appraisal_assistant.request;

public class BizSurveyOrReqRes {

    private int project_id;
    private int survey_id;
    /**
     * type is an unchecked int, so any value, including 0 when never set, passes through.
     */
    private int type;
    private int user_id;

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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

}
