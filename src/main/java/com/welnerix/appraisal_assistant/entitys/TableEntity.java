package com.welnerix.appraisal_assistant.entitys;

public class TableEntity {

    private String title;
    private int select;

    public TableEntity(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getSelect() {
        return select;
    }

    public void setSelect(int select) {
        this.select = select;
    }

}
