/*
 * Holds one attendance group as plain fields with a getter and setter each; values are stored as
 * given, with no parsing of coordinates or times and no check that they agree with each other.
 */
package com.welnerix.appraisal_assistant.main.my.entity;

import java.io.Serializable;

/**
 * An attendance group (OfficeKqGroup): its place (lat, lng) and range in metres, its Wi-Fi bssid,
 * the flexible minutes, the working hours (with the noon break) and the dates it applies between.
 * Sent as the body of OfficeKqGroup/Add and Edit and read back from its lists.
 */
public class KqMessageEntity implements Serializable {

    private int id;
    private int kq_id;
    /**
     * lat and lng are strings, so they must be parsed to numbers before any distance is worked
     * out; nothing here checks that they are numeric.
     */
    private String name;
    private String lat;
    private String lng;
    /**
     * kq_range and flex_time read 0 until set, that is a zero-metre range and no flexible minutes.
     */
    private int kq_range;
    private int flex_time;
    private int status;
    /**
     * start_date and end_date are text too, with no check that the start comes before the end.
     */
    private String start_date;
    private String end_date;
    /**
     * The four times are free text; nothing checks their format or their order across the day.
     */
    private String work_time;
    private String work_off_time;
    private String noon_work_time;
    private String noon_work_off_time;
    private String bssid;

    /**
     * Leaves every field at its default: ints 0, strings null.
     */
    public KqMessageEntity() {
    }

    /**
     * Sets only the id, kq_id, name and coordinates; range, flex time, status, dates, times and
     * bssid keep their defaults (0 or null), so an object built this way needs the setters before
     * it carries a range or working hours.
     */
    public KqMessageEntity(int id, int kq_id, String name, String lat, String lng) {
        this.id = id;
        this.kq_id = kq_id;
        this.name = name;
        this.lat = lat;
        this.lng = lng;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getKq_id() {
        return kq_id;
    }

    public void setKq_id(int kq_id) {
        this.kq_id = kq_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public int getKq_range() {
        return kq_range;
    }

    public void setKq_range(int kq_range) {
        this.kq_range = kq_range;
    }

    public int getFlex_time() {
        return flex_time;
    }

    public void setFlex_time(int flex_time) {
        this.flex_time = flex_time;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public String getWork_time() {
        return work_time;
    }

    public void setWork_time(String work_time) {
        this.work_time = work_time;
    }

    public String getWork_off_time() {
        return work_off_time;
    }

    public void setWork_off_time(String work_off_time) {
        this.work_off_time = work_off_time;
    }

    public String getNoon_work_time() {
        return noon_work_time;
    }

    public void setNoon_work_time(String noon_work_time) {
        this.noon_work_time = noon_work_time;
    }

    public String getNoon_work_off_time() {
        return noon_work_off_time;
    }

    public void setNoon_work_off_time(String noon_work_off_time) {
        this.noon_work_off_time = noon_work_off_time;
    }

    public String getBssid() {
        return bssid;
    }

    public void setBssid(String bssid) {
        this.bssid = bssid;
    }
}
