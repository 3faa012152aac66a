/*
 * Plain Serializable bean with twelve fields, filled either all at once by the full constructor or
 * one by one through setters, and read back through getters. No member checks or links the values,
 * so a time range, a number range and a chosen result can coexist or contradict each other. Under
 * default Java serialization the field names and types are the serialized form, so renaming or
 * retyping a field stops earlier serialized objects from being read back.
 */
package com.welnerix.appraisal_assistant.main.survey.entity;

import java.io.Serializable;

/**
 * A list filter rule as the backend sends it in FilterCustom and takes back in search requests:
 * css_class is the input kind (select_user, select_str, shuru, ...), key the filtered column, result the chosen value.
 */
public class FiltrateEntity implements Serializable {
    private String title;
    /**
     * A plain flag that the accessors only copy; a new object built by the no-arg constructor
     * starts at false.
     */
    private boolean select;
    private String key;
    private String type;
    /**
     * Times are kept as raw strings; nothing here parses them or checks that start_time comes
     * before end_time.
     */
    private String start_time;
    private String end_time;
    /**
     * Primitive doubles default to 0.0, so a bound that was never set looks the same as a real
     * bound of zero.
     */
    private double start_num;
    private double end_num;
    private String css_class;
    private String list_class;
    private String result;
    private String remark;

    /**
     * Leaves every string null, both numbers at 0.0 and select false, to be filled through the
     * setters.
     */
    public FiltrateEntity() {
    }

    /**
     * Arguments are positional and follow the field order; several String parameters sit side by
     * side, so passing two of them in swapped order still compiles and only shows up as wrong
     * data.
     */
    public FiltrateEntity(String title, boolean select, String key, String type, String start_time, String end_time, double start_num, double end_num, String css_class, String list_class, String result, String remark) {
        this.title = title;
        this.select = select;
        this.key = key;
        this.type = type;
        this.start_time = start_time;
        this.end_time = end_time;
        this.start_num = start_num;
        this.end_num = end_num;
        this.css_class = css_class;
        this.list_class = list_class;
        this.result = result;
        this.remark = remark;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public double getStart_num() {
        return start_num;
    }

    public void setStart_num(double start_num) {
        this.start_num = start_num;
    }

    public double getEnd_num() {
        return end_num;
    }

    public void setEnd_num(double end_num) {
        this.end_num = end_num;
    }

    public String getCss_class() {
        return css_class;
    }

    public void setCss_class(String css_class) {
        this.css_class = css_class;
    }

    public String getList_class() {
        return list_class;
    }

    public void setList_class(String list_class) {
        this.list_class = list_class;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
