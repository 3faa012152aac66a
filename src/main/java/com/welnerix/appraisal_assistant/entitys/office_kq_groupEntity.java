/*
 * Describes one group record as plain Serializable data: an id, a name, work and off times, a flex
 * time, a range, coordinates and a bssid, each with a plain getter and setter.
 */
package com.welnerix.appraisal_assistant.entitys;

import java.io.Serializable;

/**
 * Serializable with no declared serialVersionUID, so the id is derived from the class shape, and
 * changing the fields stops copies serialized earlier from being read back.
 */
public class office_kq_groupEntity implements Serializable {
    private int id;
    /**
     * flex_time and kq_range are ints that default to 0 when unset; their units are not fixed
     * here.
     */
    private int flex_time;
    private int kq_range;
    /**
     * lat and lng are kept as Strings, so they must be parsed before any numeric use.
     */
    private String lat;
    private String lng;
    private String name;
    private String work_off_time;
    private String work_time;
    private String bssid;

    public int getFlex_time() {
        return flex_time;
    }

    public void setFlex_time(int flex_time) {
        this.flex_time = flex_time;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getKq_range() {
        return kq_range;
    }

    public void setKq_range(int kq_range) {
        this.kq_range = kq_range;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getWork_off_time() {
        return work_off_time;
    }

    public void setWork_off_time(String work_off_time) {
        this.work_off_time = work_off_time;
    }

    public String getWork_time() {
        return work_time;
    }

    public void setWork_time(String work_time) {
        this.work_time = work_time;
    }

    public String getBssid() {
        return bssid;
    }

    public void setBssid(String bssid) {
        this.bssid = bssid;
    }
}
