/*
 * Plain mutable holder of an id, name, abbreviation, parent_id and sortnum, each read and written
 * through its own getter and setter with no checks or derived values.
 */
package com.welnerix.appraisal_assistant.request;

public class AddReqRes {

    private int id;
    private String name;
    private String abbreviation;
    /**
     * An int, so an unset parent_id reads as 0 rather than null; readers cannot tell a missing
     * value from an explicit 0.
     */
    private int parent_id;
    private int sortnum;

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

    public String getAbbreviation() {
        return abbreviation;
    }

    public void setAbbreviation(String abbreviation) {
        this.abbreviation = abbreviation;
    }

    public int getParent_id() {
        return parent_id;
    }

    public void setParent_id(int parent_id) {
        this.parent_id = parent_id;
    }

    public int getSortnum() {
        return sortnum;
    }

    public void setSortnum(int sortnum) {
        this.sortnum = sortnum;
    }

}
