/*
 * Carries a user_id, a type and a dateTime string, each stored and returned unchanged.
 */
package com.welnerix.appraisal_assistant.request;

public class OfficeKQTimeReq {

    private int user_id;
    private int type;
    /**
     * dateTime is free text; no date format is enforced or parsed here.
     */
    private String dateTime;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

}
