/*
 * Holds a project id and a project object id as plain ints with unchecked getters and setters;
 * either one reads 0 until its setter is called.
 */
package com.welnerix.appraisal_assistant.request;

public class AddSurveyRes {

    private int project_id;
    private int project_object_id;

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
}
