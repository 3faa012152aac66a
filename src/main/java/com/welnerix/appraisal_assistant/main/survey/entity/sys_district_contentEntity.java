/*
 * Bean with seven fields, built by the implicit no-arg constructor and filled through setters.
 * Coordinates and boundary are kept as strings, so turning them into numbers or points is left to
 * whoever reads them.
 */
package com.welnerix.appraisal_assistant.main.survey.entity;

import java.io.Serializable;

/**
 * A district (housing estate) with its centre, its boundary ("lng,lat|lng,lat|...") and its unit price.
 */
public class sys_district_contentEntity implements Serializable {
    private int id;
    private String title;
    /**
     * Latitude and longitude are strings; a malformed value fails only where a caller parses it,
     * not here.
     */
    private String lat;
    private String lng;
    /**
     * Stored as one string; nothing here splits or checks it.
     */
    private String boundary;
    /**
     * A binary double that defaults to 0.0 when unset.
     */
    private double price_A;
    /**
     * A flag copied through its accessors; it starts false and is serialized with the data fields.
     */
    private boolean select;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public String getBoundary() {
        return boundary;
    }

    public void setBoundary(String boundary) {
        this.boundary = boundary;
    }

    public double getPrice_A() {
        return price_A;
    }

    public void setPrice_A(double price_A) {
        this.price_A = price_A;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
