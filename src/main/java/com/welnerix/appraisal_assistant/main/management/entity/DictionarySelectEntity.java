package com.welnerix.appraisal_assistant.main.management.entity;

/**
 * A report numbering rule offered to a project type entry: type 1 formal report rules, type 0
 * preliminary (预评) report rules.
 */
public class DictionarySelectEntity {
    private int id;
    private String name;
    private int type;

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
}
