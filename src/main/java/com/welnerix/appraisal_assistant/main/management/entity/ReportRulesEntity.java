/*
 * Holds the parts of one numbering rule as plain fields with a getter and setter each; it builds
 * no number and never moves current_number, so any change to the counter has to go through
 * setCurrent_number and setCurrent_number_date.
 */
package com.welnerix.appraisal_assistant.main.management.entity;

/**
 * One report numbering rule (ReportNumberingRules). type 1 formal, 0 preliminary; year_number and
 * month_number pick how the date part is written, day_number 1 shows the day; current_number is the
 * last number given on current_number_date.
 */
public class ReportRulesEntity {
    private int id;
    private String name;
    /**
     * An unset rule reads type 0, which the codes above make a preliminary rule, and day_number 0,
     * so the day is not shown.
     */
    private int type;
    /**
     * prefix, connect and suffix are plain strings and may be null; nothing here joins them or
     * checks them for empty.
     */
    private String prefix;
    private String connect;
    private String suffix;
    private int year_number;
    private int month_number;
    private int day_number;
    /**
     * Nothing ties start_number to current_number, so current may sit below start; a new object,
     * for example, reads 0 for both until set.
     */
    private int start_number;
    private int current_number;
    /**
     * The date is text; nothing here parses it or compares it with today.
     */
    private String current_number_date;
    private int order_number;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public String getConnect() {
        return connect;
    }

    public void setConnect(String connect) {
        this.connect = connect;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public int getYear_number() {
        return year_number;
    }

    public void setYear_number(int year_number) {
        this.year_number = year_number;
    }

    public int getMonth_number() {
        return month_number;
    }

    public void setMonth_number(int month_number) {
        this.month_number = month_number;
    }

    public int getDay_number() {
        return day_number;
    }

    public void setDay_number(int day_number) {
        this.day_number = day_number;
    }

    public int getStart_number() {
        return start_number;
    }

    public void setStart_number(int start_number) {
        this.start_number = start_number;
    }

    public int getCurrent_number() {
        return current_number;
    }

    public void setCurrent_number(int current_number) {
        this.current_number = current_number;
    }

    public String getCurrent_number_date() {
        return current_number_date;
    }

    public void setCurrent_number_date(String current_number_date) {
        this.current_number_date = current_number_date;
    }

    public int getOrder_number() {
        return order_number;
    }

    public void setOrder_number(int order_number) {
        this.order_number = order_number;
    }
}
