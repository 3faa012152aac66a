/*
 * Minimal id and type pair of ints, both defaulting to 0, with plain getters and setters.
 */
package com.welnerix.appraisal_assistant.request;

public class BizReqRes {

    private int id;
    private int type;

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
