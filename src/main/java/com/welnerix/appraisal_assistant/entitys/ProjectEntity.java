/*
 * A project summary with a picture URL, title, address, date and integer status, all set through
 * one constructor and changeable through the setters.
 */
package com.welnerix.appraisal_assistant.entitys;

public class ProjectEntity {

    private String pic_url;
    private String title;
    private String address;
    /**
     * Kept as a string, so any date format passes through unchanged.
     */
    private String date;
    private int status;

    /**
     * Because this constructor is declared, there is no no-argument constructor, so every instance
     * must be built with all five values.
     */
    public ProjectEntity(String pic_url, String title, String address, String date, int status) {
        this.pic_url = pic_url;
        this.title = title;
        this.address = address;
        this.date = date;
        this.status = status;
    }

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

}
