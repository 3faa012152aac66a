/*
 * Wraps an id and a type, with constructors for neither, for the id only, or for both.
 */
package com.welnerix.appraisal_assistant.request;

public class IdReqRes {

    private int id;
    private int type;

    public IdReqRes() {
    }

    /**
     * Leaves type at its default of 0, just as the no-argument constructor does for both fields.
     */
    public IdReqRes(int id) {
        this.id = id;
    }

    public IdReqRes(int id, int type) {
        this.id = id;
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

}
