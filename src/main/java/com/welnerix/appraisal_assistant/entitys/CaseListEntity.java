/*
 * One case entry with a numeric id, a name and a visibility flag.
 */
package com.welnerix.appraisal_assistant.entitys;

public class CaseListEntity {

    private int id;
    private String case_name;
    /**
     * Starts true, so a new entry stays shown until setShow(false) is called.
     */
    private boolean show = true;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCase_name() {
        return case_name;
    }

    public void setCase_name(String case_name) {
        this.case_name = case_name;
    }

    public boolean getShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

}
