/*
 * Holds the fields of one office bill request as strings and ints, each behind a plain accessor
 * with no checks. Dates, times and the amount stay as text, so parsing and validation happen
 * wherever the values are used. Only attachments gets a non-null starting value.
 */
package com.welnerix.appraisal_assistant.request;

import com.welnerix.appraisal_assistant.main.office.entity.OfficeAttachmentEntity;

import java.util.ArrayList;
import java.util.List;

public class OfficeBillReq {

    public OfficeBillReq() {}

    private String type;
    private String start_time;
    private String end_time;
    /**
     * The amount is text, so a value such as "12.50" is kept exactly as entered and never rounded
     * here; converting it to a number is left to the reader.
     */
    private String amount;
    private String reason;
    /**
     * There are three separate approver slots plus cc_by. Each is an independent string, and
     * nothing requires them to be filled in order or to hold different values.
     */
    private String audit_by1;
    private String audit_by2;
    private String audit_by3;
    private String cc_by;
    /**
     * Starts as an empty ArrayList, so a fresh request reports an empty list rather than null.
     * setAttachments can still replace it with null. The getter returns the stored list itself, so
     * callers adding to it change this request.
     */
    private List<OfficeAttachmentEntity> attachments = new ArrayList<>();
    private String times;
    private String bill_type;
    private String biz_no;
    private String hand_person;
    private String audit_title;
    private String job_date;
    /**
     * qty and sort_id are ints, so an unset value reads 0 and cannot be told apart from a
     * deliberate 0.
     */
    private int qty;
    private String job_new;
    private String traffic_tool;
    private int sort_id;  // 报销申请分类
    /**
     * Like start_time, end_time and job_date, this date is a plain string; no format is checked,
     * so any text set here is returned as is.
     */
    private String sort_date; // 报销开始日期
    private String basic_wage;

    public void setBasic_wage(String basic_wage) {
        this.basic_wage = basic_wage;
    }

    public String getBasic_wage() {
        return basic_wage;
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

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getAudit_by1() {
        return audit_by1;
    }

    public void setAudit_by1(String audit_by1) {
        this.audit_by1 = audit_by1;
    }

    public String getAudit_by2() {
        return audit_by2;
    }

    public void setAudit_by2(String audit_by2) {
        this.audit_by2 = audit_by2;
    }

    public String getAudit_by3() {
        return audit_by3;
    }

    public void setAudit_by3(String audit_by3) {
        this.audit_by3 = audit_by3;
    }

    public String getCc_by() {
        return cc_by;
    }

    public void setCc_by(String cc_by) {
        this.cc_by = cc_by;
    }

    public List<OfficeAttachmentEntity> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<OfficeAttachmentEntity> attachments) {
        this.attachments = attachments;
    }

    public String getTimes() {
        return times;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    public String getBill_type() {
        return bill_type;
    }

    public void setBill_type(String bill_type) {
        this.bill_type = bill_type;
    }

    public String getBiz_no() {
        return biz_no;
    }

    public void setBiz_no(String biz_no) {
        this.biz_no = biz_no;
    }

    public String getHand_person() {
        return hand_person;
    }

    public void setHand_person(String hand_person) {
        this.hand_person = hand_person;
    }

    public String getAudit_title() {
        return audit_title;
    }

    public void setAudit_title(String audit_title) {
        this.audit_title = audit_title;
    }

    public String getJob_date() {
        return job_date;
    }

    public void setJob_date(String job_date) {
        this.job_date = job_date;
    }

    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public String getJob_new() {
        return job_new;
    }

    public void setJob_new(String job_new) {
        this.job_new = job_new;
    }

    public String getTraffic_tool() {
        return traffic_tool;
    }

    public void setTraffic_tool(String traffic_tool) {
        this.traffic_tool = traffic_tool;
    }

    public int getSort_id() {
        return sort_id;
    }

    public void setSort_id(int sort_id) {
        this.sort_id = sort_id;
    }

    public String getSort_date() {
        return sort_date;
    }

    public void setSort_date(String sort_date) {
        this.sort_date = sort_date;
    }
}
