/*
 * Wraps a single int id, which is 0 until set, behind a getter and setter.
 */
package com.welnerix.appraisal_assistant.request;

public class IdTimeReqRes {

    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

}
