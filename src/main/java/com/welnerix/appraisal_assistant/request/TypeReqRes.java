/*
 * Holds one type string, given to the only constructor and replaceable later through setType.
 */
package com.welnerix.appraisal_assistant.request;

public class TypeReqRes {

    private String type;

    public TypeReqRes(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

}
