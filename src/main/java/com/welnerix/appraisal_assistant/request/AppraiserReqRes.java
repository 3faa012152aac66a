/*
 * Pairs a project_id with an appraiser string; the setters store values unchanged, and an unset
 * project_id reads as 0 while appraiser stays null.
 */
package com.welnerix.appraisal_assistant.request;

public class AppraiserReqRes {

    private int project_id;
    private String appraiser;

    public int getProject_id() {
        return project_id;
    }

    public void setProject_id(int project_id) {
        this.project_id = project_id;
    }

    public String getAppraiser() {
        return appraiser;
    }

    public void setAppraiser(String appraiser) {
        this.appraiser = appraiser;
    }

}
