/*
 * Holds an address split into province, city, district, town and street parts, where province,
 * city and district each have a name and an int id, plus a town_code string and a
 * sys_district_contentEntity object. Every field has its own getter and setter that neither derive
 * nor check values, so keeping each name consistent with its id is up to the code that fills the
 * object.
 */
package com.welnerix.appraisal_assistant.request;

import com.welnerix.appraisal_assistant.main.survey.entity.sys_district_contentEntity;

public class BaiDuMapAddressRes {

    private String province;
    /**
     * Int ids default to 0 when never set, so 0 cannot be told apart from an id that was never
     * supplied.
     */
    private int provinceId;
    private String city;
    private int cityId;
    private String district;
    private int districtId;
    private String town;
    /**
     * town_code is a String, unlike the int ids, so leading zeros or non-digit characters are kept
     * as given.
     */
    private String town_code;
    private String street;
    /**
     * The setter stores the reference it receives, so the object is shared with the caller rather
     * than copied.
     */
    private sys_district_contentEntity districtContent;

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public int getDistrictId() {
        return districtId;
    }

    public void setDistrictId(int districtId) {
        this.districtId = districtId;
    }

    public String getTown() {
        return town;
    }

    public void setTown(String town) {
        this.town = town;
    }

    public String getTown_code() {
        return town_code;
    }

    public void setTown_code(String town_code) {
        this.town_code = town_code;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public sys_district_contentEntity getDistrictContent() {
        return districtContent;
    }

    public void setDistrictContent(sys_district_contentEntity districtContent) {
        this.districtContent = districtContent;
    }

}
