/*
 * Bean with seventeen fields, readable and writable through getter and setter pairs, and no logic
 * of its own. Unlike the entity classes it does not implement Serializable. Every field except
 * price_A is a primitive, so unset values read as 0 or false, while price_A can be null.
 */
package com.welnerix.appraisal_assistant.request;

public class AddListReqRes {

    /**
     * Text fields are free strings with no length or null checks.
     */
    private String title;
    private String content;
    private String house_purpose;
    /**
     * Coordinates are kept as strings, so any numeric use needs parsing by the caller.
     */
    private String lat;
    private String lng;
    private String boundary;
    /**
     * Boxed Double, the only nullable number here; unboxing a null result of getPrice_A() into a
     * double throws a NullPointerException.
     */
    private Double price_A;
    /**
     * int fields hold whole numbers only, so assigning a fractional price needs an explicit cast
     * that drops the fraction.
     */
    private int price_B;
    /**
     * Nothing here checks that low_price is at most hight_price; the same holds for the yearly
     * pair.
     */
    private int hight_price;
    private int low_price;
    private int use_count;
    private int year_hight_price;
    private int year_low_price;
    private int year_use_count;
    /**
     * Accessors are isIs_auto_calc and setIs_auto_calc, taken from the field name; it defaults to
     * false.
     */
    private boolean is_auto_calc;
    /**
     * district_id and id are separate ints, both 0 when unset, so an unset id cannot be told from
     * a real id of 0.
     */
    private int district_id;
    private int id;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getHouse_purpose() {
        return house_purpose;
    }

    public void setHouse_purpose(String house_purpose) {
        this.house_purpose = house_purpose;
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

    public Double getPrice_A() {
        return price_A;
    }

    public void setPrice_A(Double price_A) {
        this.price_A = price_A;
    }

    public int getPrice_B() {
        return price_B;
    }

    public void setPrice_B(int price_B) {
        this.price_B = price_B;
    }

    public int getHight_price() {
        return hight_price;
    }

    public void setHight_price(int hight_price) {
        this.hight_price = hight_price;
    }

    public int getLow_price() {
        return low_price;
    }

    public void setLow_price(int low_price) {
        this.low_price = low_price;
    }

    public int getUse_count() {
        return use_count;
    }

    public void setUse_count(int use_count) {
        this.use_count = use_count;
    }

    public int getYear_hight_price() {
        return year_hight_price;
    }

    public void setYear_hight_price(int year_hight_price) {
        this.year_hight_price = year_hight_price;
    }

    public int getYear_low_price() {
        return year_low_price;
    }

    public void setYear_low_price(int year_low_price) {
        this.year_low_price = year_low_price;
    }

    public int getYear_use_count() {
        return year_use_count;
    }

    public void setYear_use_count(int year_use_count) {
        this.year_use_count = year_use_count;
    }

    public boolean isIs_auto_calc() {
        return is_auto_calc;
    }

    public void setIs_auto_calc(boolean is_auto_calc) {
        this.is_auto_calc = is_auto_calc;
    }

    public int getDistrict_id() {
        return district_id;
    }

    public void setDistrict_id(int district_id) {
        this.district_id = district_id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

}
