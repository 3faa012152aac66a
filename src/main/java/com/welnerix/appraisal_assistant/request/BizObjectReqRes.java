/*
 * Flat mutable record that gathers, for one project object and survey, the appraisal purpose and
 * certificate type (each as text plus an int id), an address with four boundary strings, a
 * latitude/longitude pair, province-to-street ids and names, four money amounts and two area
 * totals. Every field has its own getter and setter that store and return the value unchanged, so
 * the object holds no rules of its own and any link between a name and its id, or between the
 * amounts, has to be kept by the code that fills it.
 */
package com.welnerix.appraisal_assistant.request;

public class BizObjectReqRes {

    /**
     * The three ids are ints, so an id never supplied reads as 0; code reading them cannot tell a
     * missing id from an explicit 0.
     */
    private int project_id;
    private int project_object_id;
    private int survey_id;
    /**
     * appraisal_purpose and certificate_type hold text while appraisal_purpose_id and
     * certificate_type_id hold ints; nothing here keeps each text in step with its id.
     */
    private String appraisal_purpose;
    private String certificate_type;
    private String appraiser_address;
    /**
     * The four_east, four_west, four_south and four_north strings are independent and each stays
     * null when not set.
     */
    private String four_east;
    private String four_west;
    private String four_south;
    private String four_north;
    private int appraisal_purpose_id;
    private int certificate_type_id;
    /**
     * Coordinates are plain doubles with no range check; when unset both read as 0.0, which is
     * itself a valid coordinate pair.
     */
    private double appraiser_latitude;
    private double appraiser_longitude;
    /**
     * Region ids mirror the *_name fields that follow; each id and name is set separately, so
     * updating one without the other leaves them mismatched.
     */
    private int province_id;
    private int city_id;
    private int district_id;
    private int street_id;
    private String province_name;
    private String city_name;
    private String district_name;
    private String street_name;
    /**
     * The four money values are independent doubles; evaluation_results is not derived from
     * market_value, statutory_priority_compensation or realization_expenses in this class.
     */
    private double market_value;
    private double statutory_priority_compensation;
    private double realization_expenses;
    private double evaluation_results;
    /**
     * Area totals are stored as given and default to 0.0 when unset.
     */
    private double total_land_area;
    private double total_building_area;

    public int getProject_id() {
        return project_id;
    }

    public void setProject_id(int project_id) {
        this.project_id = project_id;
    }

    public int getProject_object_id() {
        return project_object_id;
    }

    public void setProject_object_id(int project_object_id) {
        this.project_object_id = project_object_id;
    }

    public int getSurvey_id() {
        return survey_id;
    }

    public void setSurvey_id(int survey_id) {
        this.survey_id = survey_id;
    }

    public String getAppraisal_purpose() {
        return appraisal_purpose;
    }

    public void setAppraisal_purpose(String appraisal_purpose) {
        this.appraisal_purpose = appraisal_purpose;
    }

    public String getCertificate_type() {
        return certificate_type;
    }

    public void setCertificate_type(String certificate_type) {
        this.certificate_type = certificate_type;
    }

    public String getAppraiser_address() {
        return appraiser_address;
    }

    public void setAppraiser_address(String appraiser_address) {
        this.appraiser_address = appraiser_address;
    }

    public String getFour_east() {
        return four_east;
    }

    public void setFour_east(String four_east) {
        this.four_east = four_east;
    }

    public String getFour_west() {
        return four_west;
    }

    public void setFour_west(String four_west) {
        this.four_west = four_west;
    }

    public String getFour_south() {
        return four_south;
    }

    public void setFour_south(String four_south) {
        this.four_south = four_south;
    }

    public String getFour_north() {
        return four_north;
    }

    public void setFour_north(String four_north) {
        this.four_north = four_north;
    }

    public int getAppraisal_purpose_id() {
        return appraisal_purpose_id;
    }

    public void setAppraisal_purpose_id(int appraisal_purpose_id) {
        this.appraisal_purpose_id = appraisal_purpose_id;
    }

    public int getCertificate_type_id() {
        return certificate_type_id;
    }

    public void setCertificate_type_id(int certificate_type_id) {
        this.certificate_type_id = certificate_type_id;
    }

    public double getAppraiser_latitude() {
        return appraiser_latitude;
    }

    public void setAppraiser_latitude(double appraiser_latitude) {
        this.appraiser_latitude = appraiser_latitude;
    }

    public double getAppraiser_longitude() {
        return appraiser_longitude;
    }

    public void setAppraiser_longitude(double appraiser_longitude) {
        this.appraiser_longitude = appraiser_longitude;
    }

    public int getProvince_id() {
        return province_id;
    }

    public void setProvince_id(int province_id) {
        this.province_id = province_id;
    }

    public int getCity_id() {
        return city_id;
    }

    public void setCity_id(int city_id) {
        this.city_id = city_id;
    }

    public int getDistrict_id() {
        return district_id;
    }

    public void setDistrict_id(int district_id) {
        this.district_id = district_id;
    }

    public int getStreet_id() {
        return street_id;
    }

    public void setStreet_id(int street_id) {
        this.street_id = street_id;
    }

    public String getProvince_name() {
        return province_name;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getDistrict_name() {
        return district_name;
    }

    public void setDistrict_name(String district_name) {
        this.district_name = district_name;
    }

    public String getStreet_name() {
        return street_name;
    }

    public void setStreet_name(String street_name) {
        this.street_name = street_name;
    }

    public double getMarket_value() {
        return market_value;
    }

    /**
     * Stores the amount as passed, including negative, NaN or infinite values, since no check is
     * made.
     */
    public void setMarket_value(double market_value) {
        this.market_value = market_value;
    }

    public double getStatutory_priority_compensation() {
        return statutory_priority_compensation;
    }

    public void setStatutory_priority_compensation(double statutory_priority_compensation) {
        this.statutory_priority_compensation = statutory_priority_compensation;
    }

    public double getRealization_expenses() {
        return realization_expenses;
    }

    public void setRealization_expenses(double realization_expenses) {
        this.realization_expenses = realization_expenses;
    }

    public double getEvaluation_results() {
        return evaluation_results;
    }

    public void setEvaluation_results(double evaluation_results) {
        this.evaluation_results = evaluation_results;
    }

    public double getTotal_land_area() {
        return total_land_area;
    }

    public void setTotal_land_area(double total_land_area) {
        this.total_land_area = total_land_area;
    }

    public double getTotal_building_area() {
        return total_building_area;
    }

    /**
     * Like every other setter in this class it only assigns the field, so setters can be called in
     * any order.
     */
    public void setTotal_building_area(double total_building_area) {
        this.total_building_area = total_building_area;
    }

}
