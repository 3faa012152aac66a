/*
 * Pairs an id with a userid, both ints that read as 0 until set, through plain getters and
 * setters.
 */
package com.welnerix.appraisal_assistant.request;

public class BizSurveyByReqRes {

    private int id;
    private int userid;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

}
