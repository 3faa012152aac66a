/*
 * Bundles paging values page and pagesize with a keyword, parent_id and type, all stored as given.
 */
package com.welnerix.appraisal_assistant.request;

public class DeptReq {

    /**
     * No bounds are enforced on page or pagesize, so zero or negative values reach whatever reads
     * them; unset ints read as 0.
     */
    private int page;
    private int pagesize;
    private String keyword;
    private int parent_id;
    private int type;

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

    public int getParent_id() {
        return parent_id;
    }

    public void setParent_id(int parent_id) {
        this.parent_id = parent_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

}
