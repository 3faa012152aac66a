/*
 * Carries a dateTime string and a user_id; dateTime is kept as raw text with no parsing, and
 * user_id defaults to 0.
 */
package com.welnerix.appraisal_assistant.request;

public class AttendanceInfoPageRes {

    private String dateTime;
    private int user_id;

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

}
