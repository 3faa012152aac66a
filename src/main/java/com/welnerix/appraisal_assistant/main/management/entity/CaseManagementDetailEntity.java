/*
 * Holds one comparison parameter of a case as a plain bean whose strings are stored exactly as
 * set, leaving any splitting of the packed formats to the caller.
 */
package com.welnerix.appraisal_assistant.main.management.entity;

/**
 * One comparison parameter of a case. parameter_name is "factor|category"; parameter_value is
 * "option|option|...#chosen option number" (1-based); correction_range is the percentage as typed.
 */
public class CaseManagementDetailEntity {
    private int id;
    /**
     * The id of the case this parameter belongs to; it reads 0 when unset.
     */
    private int case_id;
    private String parameter_name;
    /**
     * Example: "near|mid|far#2" splits on # into the option list and 2. Splitting the list on |
     * and taking 0-based entry 2 − 1 = 1 gives mid.
     */
    private String parameter_value;
    private String correction_range;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCase_id() {
        return case_id;
    }

    public void setCase_id(int case_id) {
        this.case_id = case_id;
    }

    public String getParameter_name() {
        return parameter_name;
    }

    public void setParameter_name(String parameter_name) {
        this.parameter_name = parameter_name;
    }

    public String getParameter_value() {
        return parameter_value;
    }

    public void setParameter_value(String parameter_value) {
        this.parameter_value = parameter_value;
    }

    public String getCorrection_range() {
        return correction_range;
    }

    public void setCorrection_range(String correction_range) {
        this.correction_range = correction_range;
    }
}
