/*
 * Holds a project_id, an int type, a String status and a user_id, each with a plain getter and
 * setter.
 */
package com.welnerix.appraisal_assistant.request;

public class BizProjectPersonnelReqRes {

    private int project_id;
    private int type;
    /**
     * status is a String while type is an int, so status can be null or any text and is not
     * limited to a fixed set.
     */
    private String status;
    private int user_id;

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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

}
