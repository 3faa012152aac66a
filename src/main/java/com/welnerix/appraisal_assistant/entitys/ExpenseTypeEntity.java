/*
 * A node of an expense type tree: each entry has an id, a name, a list of child entries of the
 * same type, and a selection flag.
 */
package com.welnerix.appraisal_assistant.entitys;

import java.util.List;

public class ExpenseTypeEntity {

    private long id;
    private String name;
    /**
     * Child entries, which are null or empty when the constructor was given such a list.
     */
    private List<ExpenseTypeEntity> data;
    /**
     * Not set by the constructor, so a new entry starts unselected.
     */
    private boolean select;

    public ExpenseTypeEntity(long id, String name, List<ExpenseTypeEntity> data) {
        this.id = id;
        this.name = name;
        this.data = data;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ExpenseTypeEntity> getData() {
        return data;
    }

    public void setData(List<ExpenseTypeEntity> data) {
        this.data = data;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

}
