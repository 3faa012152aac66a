/*
 * Holds one survey record as a mutable bean: flat scalar fields for location, property rights,
 * areas, prices and audit data, plus lists of related survey entities and two nested model
 * objects. It has no logic of its own, since each getter returns one field and each setter assigns
 * one field. Values pass through unchanged, with no parsing, validation or cross-field checks. The
 * four related-entity lists start as empty ArrayLists. The QyzkEntity lists and both nested models
 * start as null until a setter supplies them.
 */
package com.welnerix.appraisal_assistant.request;

import com.welnerix.appraisal_assistant.main.survey.entity.ProjectSurveyEntity;
import com.welnerix.appraisal_assistant.main.survey.entity.QyzkEntity;
import com.welnerix.appraisal_assistant.main.survey.entity.biz_survey_byEntity;
import com.welnerix.appraisal_assistant.main.survey.entity.biz_survey_imageEntity;
import com.welnerix.appraisal_assistant.main.survey.entity.biz_survey_objectEntity;
import com.welnerix.appraisal_assistant.main.survey.entity.biz_survey_poiEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Declares no constructor, so only the implicit no-argument one exists; an instance starts with
 * defaults (0, false, null, or the initialisers below) and is filled field by field through its
 * setters.
 */
public class BizSurveyReqRes {
    /**
     * Free text kept apart from the province, city, district and street fields below; nothing here
     * builds one from the other or checks that they agree.
     */
    private String address;
    /**
     * Stored as a String like the other amounts and areas in this class, so "1,200.50", "" or null
     * all pass through untouched; any caller doing arithmetic has to parse it itself.
     */
    private String assess_value;
    /**
     * Ids and their matching names are separate fields throughout this class: setting
     * buyer_purchase_num_id to 3 leaves buyer_purchase_num_name as it was, so callers must keep
     * each pair consistent. An unset id reads as 0.
     */
    private int buyer_purchase_num_id;
    private String buyer_purchase_num_name;
    private String calculate_template_name;
    /**
     * Twelve numbered slots, each with its own getter and setter rather than an array, so a
     * thirteenth slot would need a new field and a new accessor pair.
     */
    private String area_condition_1,area_condition_2,area_condition_3,area_condition_4,area_condition_5,area_condition_6;
    private String area_condition_7,area_condition_8,area_condition_9,area_condition_10,area_condition_11,area_condition_12;
    private String building_name;
    /**
     * A primitive int, so a record that never had a city set reports 0, which is indistinguishable
     * from an explicit 0.
     */
    private int city_id;
    private String city_name;
    private String community_name;
    /**
     * Spelled as it stands; the accessors getConstruction_comlete_date and
     * setConstruction_comlete_date derive from this spelling, so renaming the field alone leaves
     * them pointing at the old name.
     */
    private String construction_comlete_date;
    private int construction_comlete_type;
    private String create_by;
    /**
     * Timestamps in this class are plain Strings, so their format is whatever the producer wrote
     * and no ordering or parsing happens here.
     */
    private String create_time;
    /**
     * Defaults to false; its getter uses the boolean "is" prefix (isDel_flag) instead of "get".
     */
    private boolean del_flag;
    private int district_id;
    private String district_name;
    /**
     * Both are Strings with no check between them, so a floor of "12" with floor_total "6" is
     * accepted as is.
     */
    private String floor;
    private String floor_total;
    /**
     * Four independent strings; setting one never affects the others.
     */
    private String four_south;
    private String four_north;
    private String four_east;
    private String four_west;
    /**
     * The only scalar String given an initial value, so a fresh instance returns "" here while
     * every other String field returns null.
     */
    private String have_type = "";
    private String have_type_describe;
    /**
     * The three house areas are independent strings; nothing checks, for example, that "20"
     * apportioned plus "80" inside matches a built-up value of "95".
     */
    private String house_apportioned_area;
    private String house_builtup_area;
    private String house_inside_area;
    private int house_purpose_id;
    private String house_purpose_name;
    private int houses_right_nature_id;
    private String houses_right_nature_name;
    private int houses_right_type_id;
    private String houses_right_type_name;
    private int houses_structure_id;
    private String houses_structure_name;
    /**
     * Stays 0 until setId is called, so 0 is what an instance that never had an id reports.
     */
    private int id;
    private String inside_degree;
    /**
     * Both flags default to false; their getters are isIs_free and isIs_unit, which bean naming
     * maps back to the properties is_free and is_unit.
     */
    private boolean is_free;
    private boolean is_unit;
    private String job;
    private String land_apportioned_area;
    /**
     * Start and end dates are separate strings with no check that the start precedes the end.
     */
    private String land_end_date;
    private int land_purpose_id;
    private String land_purpose_name;
    private int land_right_nature_id;
    private String land_right_nature_name;
    private int land_right_type_id;
    private String land_right_type_name;
    private String land_start_date;
    private String land_use_area;
    private String land_use_type;
    /**
     * Coordinates are kept as strings without range checks; lat and lng form one pair, independent
     * of loca_lat and local_lng below.
     */
    private String lat;
    private String legal_priority_payment;
    private String lng;
    /**
     * A second coordinate pair, named as it stands (loca_lat beside local_lng); setting it never
     * updates lat or lng and the reverse holds too.
     */
    private String loca_lat;
    private String local_lng;
    private String located;
    private String located_houses;
    private String located_prefix;
    private String location_no;
    private String name;
    private String outside_degree;
    private String owner;
    private String ownership_date;
    private String ownership_num;
    private String ownership_type;
    private String ownership_unit_num;
    private String phone;
    /**
     * A plain id held apart from projectModel; setting one does not update the other.
     */
    private int project_id;
    private int province_id;
    private String province_name;
    private int purchase_time_id;
    private String purchase_time_name;
    private String realize_cost;
    private String remark;
    /**
     * Six numbered slots following the same one-field-per-slot pattern as area_condition_1 to
     * area_condition_12.
     */
    private String rights_condition_1,rights_condition_2,rights_condition_3,rights_condition_4,rights_condition_5,rights_condition_6;
    private String room_count;
    private String room_num;
    private int seller_purchase_num_id;
    private String seller_purchase_num_name;
    private int street_id;
    private String street_name;
    private String supplement_1;
    private String supplement_2;
    /**
     * An int id, alongside survey_by_name and surveyByList; none of the three is derived from the
     * others here.
     */
    private int survey_by;
    private String survey_by_name;
    private String survey_time;
    private String total_price;
    private String update_by;
    private String update_time;
    /**
     * A name/id pair like the other *_id fields, kept in step only by callers.
     */
    private String pg_type3;
    private int pg_type3_id;
    private String sig_image_url;
    private String original_purchase_cost;
    /**
     * Defaults to 0 and accepts any int through its setter; no set of allowed values is enforced
     * here.
     */
    private int submit_status;

    /**
     * The four lists start as empty ArrayLists, so their getters return a non-null list on a fresh
     * instance unless a setter later stores null.
     */
    private List<biz_survey_byEntity> surveyByList = new ArrayList<biz_survey_byEntity>();
    private List<biz_survey_objectEntity> surveyObjectList = new ArrayList<biz_survey_objectEntity>();
    private List<biz_survey_imageEntity> surveyImageList = new ArrayList<biz_survey_imageEntity>();
    private List<biz_survey_poiEntity> surveyPoiList = new ArrayList<biz_survey_poiEntity>();
    /**
     * Capitalised field name; it stays null until setProjectLocationModel is called.
     */
    private ProjectSurveyEntity ProjectLocationModel;
    /**
     * BizProjectReqRes lives in this same package, so it needs no import; null until set.
     */
    private BizProjectReqRes projectModel;

    /**
     * Unlike the lists above these start as null, so code iterating them must check for null
     * first.
     */
    private List<QyzkEntity> QYZK;
    private List<QyzkEntity> QWZK;
    private List<QyzkEntity> SWZK;
    /**
     * A list of lists; the outer list and each inner list may independently be null or empty, and
     * nothing here fills any of them.
     */
    private List<List<QyzkEntity>> List_SWZK;

    /**
     * Returns the stored reference itself; bean naming keeps the property name as QYZK because its
     * first two letters are capitals.
     */
    public List<QyzkEntity> getQYZK() {
        return QYZK;
    }

    /**
     * Stores the caller's list by reference, so later changes the caller makes to that list show
     * through getQYZK.
     */
    public void setQYZK(List<QyzkEntity> QYZK) {
        this.QYZK = QYZK;
    }

    public List<QyzkEntity> getQWZK() {
        return QWZK;
    }

    public void setQWZK(List<QyzkEntity> QWZK) {
        this.QWZK = QWZK;
    }

    public List<QyzkEntity> getSWZK() {
        return SWZK;
    }

    public void setSWZK(List<QyzkEntity> SWZK) {
        this.SWZK = SWZK;
    }

    public List<List<QyzkEntity>> getList_SWZK() {
        return List_SWZK;
    }

    /**
     * The assignment works without "this." only because the parameter (list_SWZK) and the field
     * (List_SWZK) differ in case; renaming the parameter to match the field would turn this line
     * into a self-assignment and leave the field unchanged.
     */
    public void setList_SWZK(List<List<QyzkEntity>> list_SWZK) {
        List_SWZK = list_SWZK;
    }

    public String getCalculate_template_name() {
        return calculate_template_name;
    }

    public void setCalculate_template_name(String calculate_template_name) {
        this.calculate_template_name = calculate_template_name;
    }

    /**
     * Area-condition accessors appear in the order 1, 10, 11, 12, 2 to 9, not in numeric order, so
     * search by full name when editing one.
     */
    public String getArea_condition_1() {
        return area_condition_1;
    }

    public void setArea_condition_1(String area_condition_1) {
        this.area_condition_1 = area_condition_1;
    }

    public String getArea_condition_10() {
        return area_condition_10;
    }

    public void setArea_condition_10(String area_condition_10) {
        this.area_condition_10 = area_condition_10;
    }

    public String getArea_condition_11() {
        return area_condition_11;
    }

    public void setArea_condition_11(String area_condition_11) {
        this.area_condition_11 = area_condition_11;
    }

    public String getArea_condition_12() {
        return area_condition_12;
    }

    public void setArea_condition_12(String area_condition_12) {
        this.area_condition_12 = area_condition_12;
    }

    public String getArea_condition_2() {
        return area_condition_2;
    }

    public void setArea_condition_2(String area_condition_2) {
        this.area_condition_2 = area_condition_2;
    }

    public String getArea_condition_3() {
        return area_condition_3;
    }

    public void setArea_condition_3(String area_condition_3) {
        this.area_condition_3 = area_condition_3;
    }

    public String getArea_condition_4() {
        return area_condition_4;
    }

    public void setArea_condition_4(String area_condition_4) {
        this.area_condition_4 = area_condition_4;
    }

    public String getArea_condition_5() {
        return area_condition_5;
    }

    public void setArea_condition_5(String area_condition_5) {
        this.area_condition_5 = area_condition_5;
    }

    public String getArea_condition_6() {
        return area_condition_6;
    }

    public void setArea_condition_6(String area_condition_6) {
        this.area_condition_6 = area_condition_6;
    }

    public String getArea_condition_7() {
        return area_condition_7;
    }

    public void setArea_condition_7(String area_condition_7) {
        this.area_condition_7 = area_condition_7;
    }

    public String getArea_condition_8() {
        return area_condition_8;
    }

    public void setArea_condition_8(String area_condition_8) {
        this.area_condition_8 = area_condition_8;
    }

    public String getArea_condition_9() {
        return area_condition_9;
    }

    public void setArea_condition_9(String area_condition_9) {
        this.area_condition_9 = area_condition_9;
    }

    public String getBuilding_name() {
        return building_name;
    }

    public void setBuilding_name(String building_name) {
        this.building_name = building_name;
    }

    public int getCity_id() {
        return city_id;
    }

    public void setCity_id(int city_id) {
        this.city_id = city_id;
    }

    public String getCommunity_name() {
        return community_name;
    }

    public void setCommunity_name(String community_name) {
        this.community_name = community_name;
    }

    public String getConstruction_comlete_date() {
        return construction_comlete_date;
    }

    public void setConstruction_comlete_date(String construction_comlete_date) {
        this.construction_comlete_date = construction_comlete_date;
    }

    public String getCreate_by() {
        return create_by;
    }

    public void setCreate_by(String create_by) {
        this.create_by = create_by;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    /**
     * Bean naming derives the property del_flag from this "is" getter because the field is a
     * primitive boolean.
     */
    public boolean isDel_flag() {
        return del_flag;
    }

    public void setDel_flag(boolean del_flag) {
        this.del_flag = del_flag;
    }

    public int getDistrict_id() {
        return district_id;
    }

    public void setDistrict_id(int district_id) {
        this.district_id = district_id;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public String getFloor_total() {
        return floor_total;
    }

    public void setFloor_total(String floor_total) {
        this.floor_total = floor_total;
    }

    public String getFour_east() {
        return four_east;
    }

    public void setFour_east(String four_east) {
        this.four_east = four_east;
    }

    public String getFour_north() {
        return four_north;
    }

    public void setFour_north(String four_north) {
        this.four_north = four_north;
    }

    public String getFour_south() {
        return four_south;
    }

    public void setFour_south(String four_south) {
        this.four_south = four_south;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAssess_value() {
        return assess_value;
    }

    public void setAssess_value(String assess_value) {
        this.assess_value = assess_value;
    }

    public int getBuyer_purchase_num_id() {
        return buyer_purchase_num_id;
    }

    public void setBuyer_purchase_num_id(int buyer_purchase_num_id) {
        this.buyer_purchase_num_id = buyer_purchase_num_id;
    }

    public String getBuyer_purchase_num_name() {
        return buyer_purchase_num_name;
    }

    public void setBuyer_purchase_num_name(String buyer_purchase_num_name) {
        this.buyer_purchase_num_name = buyer_purchase_num_name;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public int getConstruction_comlete_type() {
        return construction_comlete_type;
    }

    public void setConstruction_comlete_type(int construction_comlete_type) {
        this.construction_comlete_type = construction_comlete_type;
    }

    public String getDistrict_name() {
        return district_name;
    }

    public void setDistrict_name(String district_name) {
        this.district_name = district_name;
    }

    public String getFour_west() {
        return four_west;
    }

    public void setFour_west(String four_west) {
        this.four_west = four_west;
    }

    /**
     * Returns "" on a fresh instance, but null once setHave_type(null) has been called, so callers
     * cannot rely on it being non-null.
     */
    public String getHave_type() {
        return have_type;
    }

    /**
     * Overwrites the "" default with whatever is passed, null included.
     */
    public void setHave_type(String have_type) {
        this.have_type = have_type;
    }

    public String getHave_type_describe() {
        return have_type_describe;
    }

    public void setHave_type_describe(String have_type_describe) {
        this.have_type_describe = have_type_describe;
    }

    /**
     * Returns the raw string; no unit conversion or numeric formatting is applied.
     */
    public String getHouse_apportioned_area() {
        return house_apportioned_area;
    }

    public void setHouse_apportioned_area(String house_apportioned_area) {
        this.house_apportioned_area = house_apportioned_area;
    }

    public String getHouse_builtup_area() {
        return house_builtup_area;
    }

    public void setHouse_builtup_area(String house_builtup_area) {
        this.house_builtup_area = house_builtup_area;
    }

    public String getHouse_inside_area() {
        return house_inside_area;
    }

    public void setHouse_inside_area(String house_inside_area) {
        this.house_inside_area = house_inside_area;
    }

    public int getHouse_purpose_id() {
        return house_purpose_id;
    }

    public void setHouse_purpose_id(int house_purpose_id) {
        this.house_purpose_id = house_purpose_id;
    }

    public String getHouse_purpose_name() {
        return house_purpose_name;
    }

    public void setHouse_purpose_name(String house_purpose_name) {
        this.house_purpose_name = house_purpose_name;
    }

    public int getHouses_right_nature_id() {
        return houses_right_nature_id;
    }

    public void setHouses_right_nature_id(int houses_right_nature_id) {
        this.houses_right_nature_id = houses_right_nature_id;
    }

    public String getHouses_right_nature_name() {
        return houses_right_nature_name;
    }

    public void setHouses_right_nature_name(String houses_right_nature_name) {
        this.houses_right_nature_name = houses_right_nature_name;
    }

    public int getHouses_right_type_id() {
        return houses_right_type_id;
    }

    public void setHouses_right_type_id(int houses_right_type_id) {
        this.houses_right_type_id = houses_right_type_id;
    }

    public String getHouses_right_type_name() {
        return houses_right_type_name;
    }

    public void setHouses_right_type_name(String houses_right_type_name) {
        this.houses_right_type_name = houses_right_type_name;
    }

    public int getHouses_structure_id() {
        return houses_structure_id;
    }

    public void setHouses_structure_id(int houses_structure_id) {
        this.houses_structure_id = houses_structure_id;
    }

    public String getHouses_structure_name() {
        return houses_structure_name;
    }

    public void setHouses_structure_name(String houses_structure_name) {
        this.houses_structure_name = houses_structure_name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getInside_degree() {
        return inside_degree;
    }

    public void setInside_degree(String inside_degree) {
        this.inside_degree = inside_degree;
    }

    /**
     * Getter for is_free; the doubled "is" comes from the field name, and the property name stays
     * is_free.
     */
    public boolean isIs_free() {
        return is_free;
    }

    public void setIs_free(boolean is_free) {
        this.is_free = is_free;
    }

    public boolean isIs_unit() {
        return is_unit;
    }

    public void setIs_unit(boolean is_unit) {
        this.is_unit = is_unit;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getLand_apportioned_area() {
        return land_apportioned_area;
    }

    public void setLand_apportioned_area(String land_apportioned_area) {
        this.land_apportioned_area = land_apportioned_area;
    }

    public String getLand_end_date() {
        return land_end_date;
    }

    public void setLand_end_date(String land_end_date) {
        this.land_end_date = land_end_date;
    }

    public int getLand_purpose_id() {
        return land_purpose_id;
    }

    public void setLand_purpose_id(int land_purpose_id) {
        this.land_purpose_id = land_purpose_id;
    }

    public String getLand_purpose_name() {
        return land_purpose_name;
    }

    public void setLand_purpose_name(String land_purpose_name) {
        this.land_purpose_name = land_purpose_name;
    }

    public int getLand_right_nature_id() {
        return land_right_nature_id;
    }

    public void setLand_right_nature_id(int land_right_nature_id) {
        this.land_right_nature_id = land_right_nature_id;
    }

    public String getLand_right_nature_name() {
        return land_right_nature_name;
    }

    public void setLand_right_nature_name(String land_right_nature_name) {
        this.land_right_nature_name = land_right_nature_name;
    }

    public int getLand_right_type_id() {
        return land_right_type_id;
    }

    public void setLand_right_type_id(int land_right_type_id) {
        this.land_right_type_id = land_right_type_id;
    }

    public String getLand_right_type_name() {
        return land_right_type_name;
    }

    public void setLand_right_type_name(String land_right_type_name) {
        this.land_right_type_name = land_right_type_name;
    }

    public String getLand_start_date() {
        return land_start_date;
    }

    public void setLand_start_date(String land_start_date) {
        this.land_start_date = land_start_date;
    }

    public String getLand_use_area() {
        return land_use_area;
    }

    public void setLand_use_area(String land_use_area) {
        this.land_use_area = land_use_area;
    }

    public String getLand_use_type() {
        return land_use_type;
    }

    public void setLand_use_type(String land_use_type) {
        this.land_use_type = land_use_type;
    }

    /**
     * Returns the text exactly as stored; "" and null come back unchanged.
     */
    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLegal_priority_payment() {
        return legal_priority_payment;
    }

    public void setLegal_priority_payment(String legal_priority_payment) {
        this.legal_priority_payment = legal_priority_payment;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getLoca_lat() {
        return loca_lat;
    }

    public void setLoca_lat(String loca_lat) {
        this.loca_lat = loca_lat;
    }

    /**
     * Reads the second coordinate pair; it stays null unless setLocal_lng was called, whatever lat
     * and lng hold.
     */
    public String getLocal_lng() {
        return local_lng;
    }

    public void setLocal_lng(String local_lng) {
        this.local_lng = local_lng;
    }

    public String getLocated() {
        return located;
    }

    public void setLocated(String located) {
        this.located = located;
    }

    public String getLocated_houses() {
        return located_houses;
    }

    public void setLocated_houses(String located_houses) {
        this.located_houses = located_houses;
    }

    public String getLocated_prefix() {
        return located_prefix;
    }

    public void setLocated_prefix(String located_prefix) {
        this.located_prefix = located_prefix;
    }

    public String getLocation_no() {
        return location_no;
    }

    public void setLocation_no(String location_no) {
        this.location_no = location_no;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOutside_degree() {
        return outside_degree;
    }

    public void setOutside_degree(String outside_degree) {
        this.outside_degree = outside_degree;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getOwnership_date() {
        return ownership_date;
    }

    public void setOwnership_date(String ownership_date) {
        this.ownership_date = ownership_date;
    }

    public String getOwnership_num() {
        return ownership_num;
    }

    public void setOwnership_num(String ownership_num) {
        this.ownership_num = ownership_num;
    }

    public String getOwnership_type() {
        return ownership_type;
    }

    public void setOwnership_type(String ownership_type) {
        this.ownership_type = ownership_type;
    }

    public String getOwnership_unit_num() {
        return ownership_unit_num;
    }

    public void setOwnership_unit_num(String ownership_unit_num) {
        this.ownership_unit_num = ownership_unit_num;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Returns only the stored int; it is not read from projectModel even when that object is
     * present.
     */
    public int getProject_id() {
        return project_id;
    }

    public void setProject_id(int project_id) {
        this.project_id = project_id;
    }

    public int getProvince_id() {
        return province_id;
    }

    public void setProvince_id(int province_id) {
        this.province_id = province_id;
    }

    public String getProvince_name() {
        return province_name;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public int getPurchase_time_id() {
        return purchase_time_id;
    }

    public void setPurchase_time_id(int purchase_time_id) {
        this.purchase_time_id = purchase_time_id;
    }

    public String getPurchase_time_name() {
        return purchase_time_name;
    }

    public void setPurchase_time_name(String purchase_time_name) {
        this.purchase_time_name = purchase_time_name;
    }

    public String getRealize_cost() {
        return realize_cost;
    }

    public void setRealize_cost(String realize_cost) {
        this.realize_cost = realize_cost;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRights_condition_1() {
        return rights_condition_1;
    }

    public void setRights_condition_1(String rights_condition_1) {
        this.rights_condition_1 = rights_condition_1;
    }

    public String getRights_condition_2() {
        return rights_condition_2;
    }

    public void setRights_condition_2(String rights_condition_2) {
        this.rights_condition_2 = rights_condition_2;
    }

    public String getRights_condition_3() {
        return rights_condition_3;
    }

    public void setRights_condition_3(String rights_condition_3) {
        this.rights_condition_3 = rights_condition_3;
    }

    public String getRights_condition_4() {
        return rights_condition_4;
    }

    public void setRights_condition_4(String rights_condition_4) {
        this.rights_condition_4 = rights_condition_4;
    }

    public String getRights_condition_5() {
        return rights_condition_5;
    }

    public void setRights_condition_5(String rights_condition_5) {
        this.rights_condition_5 = rights_condition_5;
    }

    public String getRights_condition_6() {
        return rights_condition_6;
    }

    public void setRights_condition_6(String rights_condition_6) {
        this.rights_condition_6 = rights_condition_6;
    }

    /**
     * room_count and room_num are separate strings with separate accessors, and neither is
     * computed from the other.
     */
    public String getRoom_count() {
        return room_count;
    }

    public void setRoom_count(String room_count) {
        this.room_count = room_count;
    }

    public String getRoom_num() {
        return room_num;
    }

    public void setRoom_num(String room_num) {
        this.room_num = room_num;
    }

    public int getSeller_purchase_num_id() {
        return seller_purchase_num_id;
    }

    public void setSeller_purchase_num_id(int seller_purchase_num_id) {
        this.seller_purchase_num_id = seller_purchase_num_id;
    }

    public String getSeller_purchase_num_name() {
        return seller_purchase_num_name;
    }

    public void setSeller_purchase_num_name(String seller_purchase_num_name) {
        this.seller_purchase_num_name = seller_purchase_num_name;
    }

    public int getStreet_id() {
        return street_id;
    }

    public void setStreet_id(int street_id) {
        this.street_id = street_id;
    }

    public String getStreet_name() {
        return street_name;
    }

    public void setStreet_name(String street_name) {
        this.street_name = street_name;
    }

    public String getSupplement_1() {
        return supplement_1;
    }

    public void setSupplement_1(String supplement_1) {
        this.supplement_1 = supplement_1;
    }

    public String getSupplement_2() {
        return supplement_2;
    }

    public void setSupplement_2(String supplement_2) {
        this.supplement_2 = supplement_2;
    }

    /**
     * Returns the numeric surveyor field only; survey_by_name and surveyByList are read through
     * their own getters.
     */
    public int getSurvey_by() {
        return survey_by;
    }

    public void setSurvey_by(int survey_by) {
        this.survey_by = survey_by;
    }


    public String getSurvey_time() {
        return survey_time;
    }

    public void setSurvey_time(String survey_time) {
        this.survey_time = survey_time;
    }

    /**
     * Returns the stored string as is; it is not computed from areas or unit prices anywhere in
     * this class.
     */
    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public String getUpdate_by() {
        return update_by;
    }

    public void setUpdate_by(String update_by) {
        this.update_by = update_by;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    /**
     * Returns the live list rather than a copy, so adding to the returned list changes this
     * object's contents directly.
     */
    public List<biz_survey_byEntity> getSurveyByList() {
        return surveyByList;
    }

    /**
     * Replaces the list reference outright; passing null makes getSurveyByList return null, and
     * the caller's list is shared with this object.
     */
    public void setSurveyByList(List<biz_survey_byEntity> surveyByList) {
        this.surveyByList = surveyByList;
    }

    public List<biz_survey_objectEntity> getSurveyObjectList() {
        return surveyObjectList;
    }

    public void setSurveyObjectList(List<biz_survey_objectEntity> surveyObjectList) {
        this.surveyObjectList = surveyObjectList;
    }

    /**
     * Same live-list behaviour as getSurveyByList: callers may append entries through the returned
     * reference.
     */
    public List<biz_survey_imageEntity> getSurveyImageList() {
        return surveyImageList;
    }

    public void setSurveyImageList(List<biz_survey_imageEntity> surveyImageList) {
        this.surveyImageList = surveyImageList;
    }

    public List<biz_survey_poiEntity> getSurveyPoiList() {
        return surveyPoiList;
    }

    public void setSurveyPoiList(List<biz_survey_poiEntity> surveyPoiList) {
        this.surveyPoiList = surveyPoiList;
    }

    /**
     * Null until setProjectLocationModel is called; this getter and its setter sit apart in the
     * class.
     */
    public ProjectSurveyEntity getProjectLocationModel() {
        return ProjectLocationModel;
    }

    /**
     * Returns the nested object by reference, so edits made to it are visible to every holder of
     * this instance.
     */
    public BizProjectReqRes getProjectModel() {
        return projectModel;
    }

    public void setProjectModel(BizProjectReqRes projectModel) {
        this.projectModel = projectModel;
    }

    public String getSurvey_by_name() {
        return survey_by_name;
    }

    public void setSurvey_by_name(String survey_by_name) {
        this.survey_by_name = survey_by_name;
    }

    public String getPg_type3() {
        return pg_type3;
    }

    public void setPg_type3(String pg_type3) {
        this.pg_type3 = pg_type3;
    }

    public int getPg_type3_id() {
        return pg_type3_id;
    }

    public void setPg_type3_id(int pg_type3_id) {
        this.pg_type3_id = pg_type3_id;
    }

    /**
     * Returns the stored string without checking that it is a well-formed URL or that anything
     * exists at it.
     */
    public String getSig_image_url() {
        return sig_image_url;
    }

    public void setSig_image_url(String sig_image_url) {
        this.sig_image_url = sig_image_url;
    }

    public String getOriginal_purchase_cost() {
        return original_purchase_cost;
    }

    public void setOriginal_purchase_cost(String original_purchase_cost) {
        this.original_purchase_cost = original_purchase_cost;
    }

    /**
     * Like setList_SWZK, this assigns without "this." and relies on the parameter starting
     * lower-case while the field starts upper-case.
     */
    public void setProjectLocationModel(ProjectSurveyEntity projectLocationModel) {
        ProjectLocationModel = projectLocationModel;
    }

    public int getSubmit_status() {
        return submit_status;
    }

    /**
     * Stores any int, negative values included, with no range check.
     */
    public void setSubmit_status(int submit_status) {
        this.submit_status = submit_status;
    }
}
