package com.welnerix.appraisal_assistant.entitys;

public class lastEntity {

    private String lat;
    private String lng;
    private int id;
    private int result;
    private int late_leave_minute;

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

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public int getLate_leave_minute() {
        return late_leave_minute;
    }

    public void setLate_leave_minute(int late_leave_minute) {
        this.late_leave_minute = late_leave_minute;
    }

}
