/*
 * Holds one search result as uid, name and address strings plus a checked flag, each with a plain
 * getter and setter.
 */
package com.welnerix.appraisal_assistant.request;

public class BaiDuMapSearchInfoReqRes {

    private String uid;
    private String name;
    private String address;
    /**
     * A boolean primitive, so it starts false until setChecked(true) is called; its getter uses
     * the isChecked form.
     */
    private boolean checked;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

}
