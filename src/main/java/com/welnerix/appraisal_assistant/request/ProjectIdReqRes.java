/*
 * Plain data holder for two int values, project_id and type, each read and written through its own
 * getter and setter; both start at 0.
 */
package com.welnerix.appraisal_assistant.request;

public class ProjectIdReqRes {

    private int project_id;
    private int type;

    public int getProject_id() {
        return project_id;
    }

    public void setProject_id(int project_id) {
        this.project_id = project_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

}
