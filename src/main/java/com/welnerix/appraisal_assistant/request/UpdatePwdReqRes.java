/*
 * Data holder for an int id and two password strings, one old and one new, each with a getter and
 * setter. It does no checks, and unset strings stay null.
 */
package com.welnerix.appraisal_assistant.request;

public class UpdatePwdReqRes {

    private int id;
    private String oldpassword;
    private String newpassword;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOldpassword() {
        return oldpassword;
    }

    public void setOldpassword(String oldpassword) {
        this.oldpassword = oldpassword;
    }

    public String getNewpassword() {
        return newpassword;
    }

    public void setNewpassword(String newpassword) {
        this.newpassword = newpassword;
    }

}
