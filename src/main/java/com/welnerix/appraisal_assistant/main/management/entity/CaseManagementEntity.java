/*
 * Holds one comparable case as a plain bean whose getters and setters store and return each field
 * with no checks. The ids kept beside the appraisal type and purpose names let a caller pick the
 * dictionary entry without matching on text.
 */
package com.welnerix.appraisal_assistant.main.management.entity;

/**
 * One comparable case. case_name_id is the district content entry (residential area) the case
 * lies in; appraisal_type/appraisal_purpose are the dictionary names with their ids; boundary is
 * "lng,lat|lng,lat|..." as the map screen returns it. area and price are kept as typed.
 */
public class CaseManagementEntity {
    private int id;
    private String case_name;
    /**
     * Holds the id of a content entry (see BgAnalysisListEntity.id), while case_name holds the
     * text. The setters never check that the two agree.
     */
    private int case_name_id;
    private String address;
    /**
     * area and price are strings, so any arithmetic needs a parse first; for example, area "80"
     * and price "2400000" give 30000 per unit only after both parse.
     */
    private String area;
    private String price;
    private String buy_date;
    private String buy_user;
    private String appraisal_type;
    private int appraisal_type_id;
    private String appraisal_purpose;
    private int appraisal_purpose_id;
    /**
     * Doubles here but strings in BgAnalysisListEntity. An unset case reads 0.0, 0.0, which is a
     * valid coordinate and not a marker for a missing point.
     */
    private double lat;
    private double lng;
    /**
     * Kept as one packed string; nothing here checks that it parses or that its points surround
     * lat and lng.
     */
    private String boundary;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCase_name() {
        return case_name;
    }

    public void setCase_name(String case_name) {
        this.case_name = case_name;
    }

    public int getCase_name_id() {
        return case_name_id;
    }

    public void setCase_name_id(int case_name_id) {
        this.case_name_id = case_name_id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getBuy_date() {
        return buy_date;
    }

    public void setBuy_date(String buy_date) {
        this.buy_date = buy_date;
    }

    public String getBuy_user() {
        return buy_user;
    }

    public void setBuy_user(String buy_user) {
        this.buy_user = buy_user;
    }

    public String getAppraisal_type() {
        return appraisal_type;
    }

    public void setAppraisal_type(String appraisal_type) {
        this.appraisal_type = appraisal_type;
    }

    public int getAppraisal_type_id() {
        return appraisal_type_id;
    }

    public void setAppraisal_type_id(int appraisal_type_id) {
        this.appraisal_type_id = appraisal_type_id;
    }

    public String getAppraisal_purpose() {
        return appraisal_purpose;
    }

    public void setAppraisal_purpose(String appraisal_purpose) {
        this.appraisal_purpose = appraisal_purpose;
    }

    public int getAppraisal_purpose_id() {
        return appraisal_purpose_id;
    }

    public void setAppraisal_purpose_id(int appraisal_purpose_id) {
        this.appraisal_purpose_id = appraisal_purpose_id;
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

    public String getBoundary() {
        return boundary;
    }

    public void setBoundary(String boundary) {
        this.boundary = boundary;
    }
}
