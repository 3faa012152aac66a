/*
 * Carries paging and filter inputs (an id, page number, page size, keyword, order, type and
 * status) as a mutable bean with pass-through accessors.
 */
package com.welnerix.appraisal_assistant.request;

public class HistoryPageReqRes {

    private int id;
    /**
     * page and pagesize are neither bounded nor defaulted here. Unset, they are 0, and nothing
     * here rejects zero or negative values.
     */
    private int page;
    private int pagesize;
    private String keyword;
    private int order;
    private int type;
    private String status;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
