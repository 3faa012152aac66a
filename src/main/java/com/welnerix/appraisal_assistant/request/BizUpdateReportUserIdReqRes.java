/*
 * Carries survey_id and project_id, survey start and end times, a survey_remark and a user_id,
 * each through a plain getter and setter.
 */
package com.welnerix.appraisal_assistant.request;

public class BizUpdateReportUserIdReqRes {

    private int survey_id;
    /**
     * The start and end times are Strings with no parsing, so nothing here checks that
     * survey_end_time comes after survey_start_time.
     */
    private String survey_start_time;
    private String survey_end_time;
    private String survey_remark;
    /**
     * user_id and project_id are ints defaulting to 0, so an unset value is indistinguishable from
     * 0.
     */
    private int user_id;
    private int project_id;

    public int getSurvey_id() {
        return survey_id;
    }

    public void setSurvey_id(int survey_id) {
        this.survey_id = survey_id;
    }

    public String getSurvey_start_time() {
        return survey_start_time;
    }

    public void setSurvey_start_time(String survey_start_time) {
        this.survey_start_time = survey_start_time;
    }

    public String getSurvey_end_time() {
        return survey_end_time;
    }

    public void setSurvey_end_time(String survey_end_time) {
        this.survey_end_time = survey_end_time;
    }

    public String getSurvey_remark() {
        return survey_remark;
    }

    public void setSurvey_remark(String survey_remark) {
        this.survey_remark = survey_remark;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getProject_id() {
        return project_id;
    }

    public void setProject_id(int project_id) {
        this.project_id = project_id;
    }

}
