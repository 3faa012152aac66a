/*
 * Wraps one keyword string, set through the constructor or the setter, and null when built with no
 * arguments.
 */
package com.welnerix.appraisal_assistant.request;

public class KeywordReqRes {

    private String keyword;

    public KeywordReqRes() {
    }

    public KeywordReqRes(String keyword) {
        this.keyword = keyword;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

}
