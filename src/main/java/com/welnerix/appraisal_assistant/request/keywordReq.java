/*
 * Data holder for a keyword string and an int status, read and written through getters and
 * setters; keyword starts null and status 0.
 */
package com.welnerix.appraisal_assistant.request;

public class keywordReq {

    private String keyword;
    private int status;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

}
