/*
 * Gathers the inputs of a paged list request into a mutable bean whose accessors pass values
 * through. These are an id, page and page size, keyword, order, type, parent_id, status, a list of
 * FiltrateEntity screen filters and an is_complete flag.
 */
package com.welnerix.appraisal_assistant.request;

import java.util.List;
import com.welnerix.appraisal_assistant.main.survey.entity.FiltrateEntity;

public class PageReqRes {

    private int id;
    private int page;
    private int pagesize;
    private String keyword;
    private int order;
    private int type;
    private int parent_id;
    private String status;
    /**
     * The given list is stored by reference with no copy, so the caller's later edits show
     * through. Unset, it is null.
     */
    private List<FiltrateEntity> screen;
    /**
     * Its getter is isIs_complete, which under the JavaBeans is-prefix rule yields the property
     * is_complete, the same as the field's own name.
     */
    private boolean is_complete;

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

    public int getParent_id() {
        return parent_id;
    }

    public void setParent_id(int parent_id) {
        this.parent_id = parent_id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<FiltrateEntity> getScreen() {
        return screen;
    }

    public void setScreen(List<FiltrateEntity> screen) {
        this.screen = screen;
    }

    public boolean isIs_complete() {
        return is_complete;
    }

    public void setIs_complete(boolean is_complete) {
        this.is_complete = is_complete;
    }

}
