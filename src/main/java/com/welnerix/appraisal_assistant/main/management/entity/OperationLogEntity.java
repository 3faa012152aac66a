/*
 * Carries one log row as plain fields with a getter and setter each, holding values exactly as
 * given: no field is parsed, converted or checked here.
 */
package com.welnerix.appraisal_assistant.main.management.entity;

/**
 * One operation log row (SysOperLog). business_type 0-3 and operator_type 1-3 are codes the list
 * shows as text; original_datal_json and new_datal_json are the record before and after, as JSON
 * text.
 */
public class OperationLogEntity {
    private int id;
    private String title;
    private String method;
    /**
     * The codes stay raw ints; nothing here maps them to text or checks their range, so an unset
     * row reads 0 for both, which is inside the business range but below the operator range.
     */
    private int business_type;
    private int operator_type;
    private String oper_user_name;
    /**
     * Kept as text, so any ordering or formatting by time is left to whoever reads it.
     */
    private String oper_time;
    /**
     * Both snapshots are unparsed strings and stay null until set; comparing before and after
     * means parsing each one first.
     */
    private String original_datal_json;
    private String new_datal_json;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public int getBusiness_type() {
        return business_type;
    }

    public void setBusiness_type(int business_type) {
        this.business_type = business_type;
    }

    public int getOperator_type() {
        return operator_type;
    }

    public void setOperator_type(int operator_type) {
        this.operator_type = operator_type;
    }

    public String getOper_user_name() {
        return oper_user_name;
    }

    public void setOper_user_name(String oper_user_name) {
        this.oper_user_name = oper_user_name;
    }

    public String getOper_time() {
        return oper_time;
    }

    public void setOper_time(String oper_time) {
        this.oper_time = oper_time;
    }

    public String getOriginal_datal_json() {
        return original_datal_json;
    }

    public void setOriginal_datal_json(String original_datal_json) {
        this.original_datal_json = original_datal_json;
    }

    public String getNew_datal_json() {
        return new_datal_json;
    }

    public void setNew_datal_json(String new_datal_json) {
        this.new_datal_json = new_datal_json;
    }
}
