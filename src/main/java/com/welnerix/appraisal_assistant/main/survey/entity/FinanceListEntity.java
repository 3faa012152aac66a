/*
 * Bean with four fields and only the implicit no-arg constructor, filled and read through its
 * accessors. id and parent_id are primitive ints, so a value that was never set reads as 0 and
 * cannot be told apart from a real id of 0.
 */
package com.welnerix.appraisal_assistant.main.survey.entity;

import java.io.Serializable;

/**
 * Finance dictionary entry (accounts, invoice types); children point at their group through parent_id.
 */
public class FinanceListEntity implements Serializable {
    private int id;
    private int parent_id;
    /**
     * Label and value are kept as two separate strings; nothing here keeps them in step.
     */
    private String dict_label;
    private String dict_value;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getParent_id() {
        return parent_id;
    }

    public void setParent_id(int parent_id) {
        this.parent_id = parent_id;
    }

    public String getDict_label() {
        return dict_label;
    }

    public void setDict_label(String dict_label) {
        this.dict_label = dict_label;
    }

    public String getDict_value() {
        return dict_value;
    }

    public void setDict_value(String dict_value) {
        this.dict_value = dict_value;
    }
}
