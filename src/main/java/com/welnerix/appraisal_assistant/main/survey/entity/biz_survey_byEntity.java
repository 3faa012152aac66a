/*
 * Bean for one participant with three constructors: a no-arg one, one that sets only id, and one
 * that sets name, survey, project, user and major flag. Each constructor leaves the fields it
 * skips at their defaults, 0, null or false. Because id, survey_by_id and user_id are separate
 * ints, an object built by the five-argument constructor has id 0 and survey_by_id 0.
 */
package com.welnerix.appraisal_assistant.main.survey.entity;

import java.io.Serializable;

/**
 * A person taking part in a survey (surveyor); id -1 marks the "add" chip of the person lists.
 */
public class biz_survey_byEntity implements Serializable {
    /**
     * Three different int identifiers live side by side; id, survey_by_id and user_id are never
     * copied into each other here.
     */
    private int id;
    private int survey_by_id;
    private int survey_id;
    private int project_id;
    private int user_id;
    private String user_name;
    private boolean is_major;

    public biz_survey_byEntity() {
    }

    /**
     * Sets only id; the name stays null and the other ints stay 0.
     */
    public biz_survey_byEntity(int id) {
        this.id = id;
    }

    /**
     * The parameter order differs from the field order, and survey_id, project_id and user_id are
     * adjacent ints, so swapping two of them still compiles; for example, passing (name, 5, 9, 3,
     * true) sets survey_id 5, project_id 9 and user_id 3.
     */
    public biz_survey_byEntity(String user_name, int survey_id, int project_id, int user_id, boolean is_major) {
        this.user_name = user_name;
        this.survey_id = survey_id;
        this.project_id = project_id;
        this.user_id = user_id;
        this.is_major = is_major;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSurvey_by_id() {
        return survey_by_id;
    }

    public void setSurvey_by_id(int survey_by_id) {
        this.survey_by_id = survey_by_id;
    }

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

    public boolean isIs_major() {
        return is_major;
    }

    public void setIs_major(boolean is_major) {
        this.is_major = is_major;
    }
}
