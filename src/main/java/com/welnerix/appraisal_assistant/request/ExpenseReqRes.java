/*
 * Pairs a record id with three column values, each held as text and passed through its getter and
 * setter without change.
 */
package com.welnerix.appraisal_assistant.request;

public class ExpenseReqRes {

    private int id;
    /**
     * The three columns are declared in the order 18, 20, 19, and each stays null until set.
     */
    private String column18;
    private String column20;
    private String column19;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getColumn18() {
        return column18;
    }

    public void setColumn18(String column18) {
        this.column18 = column18;
    }

    public String getColumn20() {
        return column20;
    }

    public void setColumn20(String column20) {
        this.column20 = column20;
    }

    public String getColumn19() {
        return column19;
    }

    public void setColumn19(String column19) {
        this.column19 = column19;
    }

}
