/*
 * Carries a type code, lat and lng, an address and a bssid, all as pass-through fields.
 */
package com.welnerix.appraisal_assistant.request;

public class OfficeKQReq {

    private int type;
    /**
     * lat and lng are Strings, so these values are stored as text and are neither parsed nor
     * range-checked here.
     */
    private String lat;
    private String lng;
    private String address;
    private String bssid;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBssid() {
        return bssid;
    }

    public void setBssid(String bssid) {
        this.bssid = bssid;
    }

}
