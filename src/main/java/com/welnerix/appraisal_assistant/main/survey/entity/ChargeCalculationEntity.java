package com.welnerix.appraisal_assistant.main.survey.entity;

import java.io.Serializable;

/**
 * One cell of the charge calculation table: a row number (index) or a shown value (name).
 */
public class ChargeCalculationEntity implements Serializable {
    private int index;
    private String name;

    public ChargeCalculationEntity(int index) {
        this.index = index;
    }

    public ChargeCalculationEntity(String name) {
        this.name = name;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
