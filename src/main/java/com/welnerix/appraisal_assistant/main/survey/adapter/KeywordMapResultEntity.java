/*
 * Carries one map keyword suggestion: its text, address, city, uid and point. Each value is set
 * and read through plain accessors with no checks.
 */
package com.welnerix.appraisal_assistant.main.survey.adapter;

import com.baidu.mapapi.model.LatLng;
import java.io.Serializable;

/**
 * One map keyword suggestion, copied from the map SDK result so the adapters do not hold SDK objects.
 */
public class KeywordMapResultEntity implements Serializable {
    private String key;
    private String address;
    private String city;
    private String uid;
    /**
     * A map SDK LatLng; it stays null until setPt is called.
     */
    private LatLng pt;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public LatLng getPt() {
        return pt;
    }

    public void setPt(LatLng pt) {
        this.pt = pt;
    }
}
