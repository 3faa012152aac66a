/*
 * Holds paging input (page, pagesize) together with keyWord and dateTime strings, all stored
 * exactly as set with no range checks.
 */
package com.welnerix.appraisal_assistant.request;

public class AttendancePageRes {

    /**
     * Neither page nor pagesize is validated, so zero or negative values pass through unchanged to
     * whatever reads them.
     */
    private int page;
    private int pagesize;
    private String keyWord;
    private String dateTime;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPagesize() {
        return pagesize;
    }

    public void setPagesize(int pagesize) {
        this.pagesize = pagesize;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

}
