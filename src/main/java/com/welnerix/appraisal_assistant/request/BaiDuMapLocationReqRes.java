/*
 * Holds one lat/lng pair of doubles; the only constructor requires both, so no no-argument
 * constructor exists, and the setters can later replace either value.
 */
package com.welnerix.appraisal_assistant.request;

public class BaiDuMapLocationReqRes {

    private double lat;
    private double lng;

    public BaiDuMapLocationReqRes(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

}
