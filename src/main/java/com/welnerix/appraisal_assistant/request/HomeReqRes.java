/*
 * Collects the inputs of a list query into one mutable bean whose accessors store and return
 * values unchanged. These are paging, keyword, type, time, department ids, order, a newlist flag,
 * a list of FiltrateEntity screen filters, an app code and a data type.
 */
package com.welnerix.appraisal_assistant.request;

import java.util.List;
import com.welnerix.appraisal_assistant.main.survey.entity.FiltrateEntity;

public class HomeReqRes {

    private int page;
    private int pagesize;
    private String keyword;
    private int type;
    private String time;
    /**
     * Department ids are a single String, not a list, so any splitting into separate ids is left
     * to whoever reads it.
     */
    private String dept_ids;
    private int order;
    /**
     * A primitive boolean that defaults to false. Its getter is isNewlist, which gives the bean
     * property newlist.
     */
    private boolean newlist;
    /**
     * The setter keeps the given list reference itself, so later changes to that list show through
     * getScreen. Unset, it is null, not empty.
     */
    private List<FiltrateEntity> screen;
    private String app_code;
    private int data_type;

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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getDept_ids() {
        return dept_ids;
    }

    public void setDept_ids(String dept_ids) {
        this.dept_ids = dept_ids;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public boolean isNewlist() {
        return newlist;
    }

    public void setNewlist(boolean newlist) {
        this.newlist = newlist;
    }

    public List<FiltrateEntity> getScreen() {
        return screen;
    }

    public void setScreen(List<FiltrateEntity> screen) {
        this.screen = screen;
    }

    public String getApp_code() {
        return app_code;
    }

    public void setApp_code(String app_code) {
        this.app_code = app_code;
    }

    public int getData_type() {
        return data_type;
    }

    public void setData_type(int data_type) {
        this.data_type = data_type;
    }

}
