/*
 * Pairs a user_id, which is 0 when unset, with a time string that is held as text and not parsed
 * here.
 */
package com.welnerix.appraisal_assistant.request;

public class OfficeKqInfoReq {

    private int user_id;
    private String time;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

}
