/*
 * Describes one project location: its id, its address parts, a pj type3 id and name, a surveyor
 * id, a contact name, job and phone, a location number, an index and the biz_survey_objectEntity
 * items tied to it. Each field is null or 0 until set, and the list is returned as stored.
 */
package com.welnerix.appraisal_assistant.entitys;

import java.util.List;
import com.welnerix.appraisal_assistant.main.survey.entity.biz_survey_objectEntity;

public class ProjectLocationEntity {

    private int id;
    /**
     * The pj type3 id and its text are set separately, and nothing here keeps them matching.
     */
    private int pg_type3_id;
    /**
     * Stores the given list itself, so adding to it elsewhere changes this location's objects; it
     * is null until set.
     */
    private List<biz_survey_objectEntity> surveyObjectList;
    /**
     * The address is split into prefix, located and houses strings, and this class does not join
     * them.
     */
    private String located_prefix;
    private String located;
    private String located_houses;
    private String pg_type3;
    /**
     * A plain int, so an unset surveyor reads as 0.
     */
    private int survey_by;
    /**
     * A capitalised field with getIndex and setIndex accessors; 0 until set.
     */
    private int Index;
    private String name;
    private String job;
    private String phone;
    private String location_no;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPg_type3_id() {
        return pg_type3_id;
    }

    public void setPg_type3_id(int pg_type3_id) {
        this.pg_type3_id = pg_type3_id;
    }

    public List<biz_survey_objectEntity> getSurveyObjectList() {
        return surveyObjectList;
    }

    public void setSurveyObjectList(List<biz_survey_objectEntity> surveyObjectList) {
        this.surveyObjectList = surveyObjectList;
    }

    public String getLocated_prefix() {
        return located_prefix;
    }

    public void setLocated_prefix(String located_prefix) {
        this.located_prefix = located_prefix;
    }

    public String getLocated() {
        return located;
    }

    public void setLocated(String located) {
        this.located = located;
    }

    public String getLocated_houses() {
        return located_houses;
    }

    public void setLocated_houses(String located_houses) {
        this.located_houses = located_houses;
    }

    public String getPg_type3() {
        return pg_type3;
    }

    public void setPg_type3(String pg_type3) {
        this.pg_type3 = pg_type3;
    }

    public int getSurvey_by() {
        return survey_by;
    }

    public void setSurvey_by(int survey_by) {
        this.survey_by = survey_by;
    }

    public int getIndex() {
        return Index;
    }

    public void setIndex(int Index) {
        this.Index = Index;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getLocation_no() {
        return location_no;
    }

    public void setLocation_no(String location_no) {
        this.location_no = location_no;
    }

}
