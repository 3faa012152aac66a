/*
 * Holds a dictionary definition's name, type, sort order, status and remark as a mutable bean
 * whose getters and setters pass values through unchanged.
 */
package com.welnerix.appraisal_assistant.request;

public class DictionaryReqRes {

    private int id;
    /**
     * id and type are ints that default to 0 when unset. dict_name, dict_type, status and remark
     * default to null.
     */
    private int type;
    private String dict_name;
    private String dict_type;
    private int dict_sort;
    /**
     * status is free text here, not an int code, so no range check applies to it.
     */
    private String status;
    private String remark;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDict_name() {
        return dict_name;
    }

    public void setDict_name(String dict_name) {
        this.dict_name = dict_name;
    }

    public String getDict_type() {
        return dict_type;
    }

    public void setDict_type(String dict_type) {
        this.dict_type = dict_type;
    }

    public int getDict_sort() {
        return dict_sort;
    }

    public void setDict_sort(int dict_sort) {
        this.dict_sort = dict_sort;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

}
