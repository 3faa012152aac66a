package com.welnerix.appraisal_assistant.main.management.entity;

/**
 * One template field of the field lookup: its caption, its code and its type.
 */
public class FieldEntity {
    private String name;
    private String code;
    private String type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
