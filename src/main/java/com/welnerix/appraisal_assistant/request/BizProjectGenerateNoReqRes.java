/*
 * Carries a type code, a date string and a project_id; date is held as unparsed text, and both
 * ints default to 0 when not set.
 */
package com.welnerix.appraisal_assistant.request;

public class BizProjectGenerateNoReqRes {

    private int type;
    private String date;
    private int project_id;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getProject_id() {
        return project_id;
    }

    public void setProject_id(int project_id) {
        this.project_id = project_id;
    }

}
