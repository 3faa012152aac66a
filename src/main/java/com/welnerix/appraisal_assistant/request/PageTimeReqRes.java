/*
 * Carries paging, keyword, order and type inputs together with a startTime and endTime, each held
 * as is by its accessor pair.
 */
package com.welnerix.appraisal_assistant.request;

public class PageTimeReqRes {

    private int page;
    /**
     * pagesize, like page, is 0 when unset and is not bounded here.
     */
    private int pagesize;
    private String keyword;
    private int order;
    private int type;
    /**
     * startTime and endTime are plain Strings. Nothing here parses them or checks that the start
     * comes before the end, and either may stay null.
     */
    private String startTime;
    private String endTime;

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

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

}
