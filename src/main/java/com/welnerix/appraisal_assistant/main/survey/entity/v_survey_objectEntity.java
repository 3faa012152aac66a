/*
 * Holds one flattened survey-object record whose field comments tie each value to a column of
 * biz_project, biz_survey_object, biz_survey_object_son, sys_user or v_user, so one instance
 * carries project, location, area, amount, status and contact data together. Every field is
 * private with a plain getter and setter and no logic, so nothing is derived, checked or kept
 * consistent between related fields. Amounts are double, while areas, floors and room counts are
 * String, and primitive fields read 0 or false until set. The twenty-four free-text condition
 * slots are declared in string order: 1, 10 to 19, 2, 20 to 24, then 3 to 9.
 */
package com.welnerix.appraisal_assistant.main.survey.entity;

/**
 询价标的实体类
 */
public class v_survey_objectEntity {
    // 项目ID(biz_project_id)
    private int project_id;
    public int getProject_id() {
        return project_id;
    }

    public void setProject_id(int project_id) {
        this.project_id = project_id;
    }

    // 地址汇总(biz_survey_object_son.address)
    private String address;

    /**
     * Its comment calls it a combined address, but nothing here builds it from located_prefix,
     * located or located_houses; it holds only what setAddress stored.
     */
    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    // 询价金额(biz_survey_object_son.assessment_amount)
    private double assessment_amount;

    /**
     * As a double, a decimal amount such as 0.1 is held as the nearest binary value, so sums of
     * many amounts can drift by small rounding errors.
     */
    public double getAssessment_amount() {
        return assessment_amount;
    }

    public void setAssessment_amount(double assessment_amount) {
        this.assessment_amount = assessment_amount;
    }

    // 楼栋号(biz_survey_object_son.building_name)
    private String building_name;

    public String getBuilding_name() {
        return building_name;
    }

    public void setBuilding_name(String building_name) {
        this.building_name = building_name;
    }

    // 建筑面积(biz_survey_object_son.builtup_area)
    private String builtup_area;

    /**
     * Kept as text, so arithmetic needs parsing first: "89.5" must go through something like
     * Double.parseDouble, which throws NumberFormatException for "89.5m2" and NullPointerException
     * when the field is unset.
     */
    public String getBuiltup_area() {
        return builtup_area;
    }

    public void setBuiltup_area(String builtup_area) {
        this.builtup_area = builtup_area;
    }

    // 合计估价(biz_survey_object_son.calc_total)
    private double calc_total;

    /**
     * Unlike the int calc_total in biz_survey_objectEntity, this one is a double; copying it there
     * with an (int) cast truncates toward zero, so 1234.9 becomes 1234.
     */
    public double getCalc_total() {
        return calc_total;
    }

    public void setCalc_total(double calc_total) {
        this.calc_total = calc_total;
    }

    // 估价方法(biz_survey_object.calc_type)
    private String calc_type;

    /**
     * Only the text form is carried here; the comma-separated id list that biz_survey_objectEntity
     * keeps in calc_type_ids has no counterpart field.
     */
    public String getCalc_type() {
        return calc_type;
    }

    public void setCalc_type(String calc_type) {
        this.calc_type = calc_type;
    }

    // 小区名称(biz_survey_object_son.community_name)
    private String community_name;

    public String getCommunity_name() {
        return community_name;
    }

    public void setCommunity_name(String community_name) {
        this.community_name = community_name;
    }

    private String condition_1;

    /**
     * Each condition_N is an independent String slot with no checks. Because they are declared in
     * string rather than numeric order, the slot after condition_1 in the source is condition_10.
     */
    public String getCondition_1() {
        return condition_1;
    }

    public void setCondition_1(String condition_1) {
        this.condition_1 = condition_1;
    }

    private String condition_10;

    public String getCondition_10() {
        return condition_10;
    }

    public void setCondition_10(String condition_10) {
        this.condition_10 = condition_10;
    }

    private String condition_11;

    public String getCondition_11() {
        return condition_11;
    }

    public void setCondition_11(String condition_11) {
        this.condition_11 = condition_11;
    }

    private String condition_12;

    public String getCondition_12() {
        return condition_12;
    }

    public void setCondition_12(String condition_12) {
        this.condition_12 = condition_12;
    }

    private String condition_13;

    public String getCondition_13() {
        return condition_13;
    }

    public void setCondition_13(String condition_13) {
        this.condition_13 = condition_13;
    }

    private String condition_14;

    public String getCondition_14() {
        return condition_14;
    }

    public void setCondition_14(String condition_14) {
        this.condition_14 = condition_14;
    }

    private String condition_15;

    public String getCondition_15() {
        return condition_15;
    }

    public void setCondition_15(String condition_15) {
        this.condition_15 = condition_15;
    }

    private String condition_16;

    public String getCondition_16() {
        return condition_16;
    }

    public void setCondition_16(String condition_16) {
        this.condition_16 = condition_16;
    }

    private String condition_17;

    public String getCondition_17() {
        return condition_17;
    }

    public void setCondition_17(String condition_17) {
        this.condition_17 = condition_17;
    }

    private String condition_18;

    public String getCondition_18() {
        return condition_18;
    }

    public void setCondition_18(String condition_18) {
        this.condition_18 = condition_18;
    }

    private String condition_19;

    public String getCondition_19() {
        return condition_19;
    }

    public void setCondition_19(String condition_19) {
        this.condition_19 = condition_19;
    }

    private String condition_2;

    public String getCondition_2() {
        return condition_2;
    }

    public void setCondition_2(String condition_2) {
        this.condition_2 = condition_2;
    }

    private String condition_20;

    public String getCondition_20() {
        return condition_20;
    }

    public void setCondition_20(String condition_20) {
        this.condition_20 = condition_20;
    }

    private String condition_21;

    public String getCondition_21() {
        return condition_21;
    }

    public void setCondition_21(String condition_21) {
        this.condition_21 = condition_21;
    }

    private String condition_22;

    public String getCondition_22() {
        return condition_22;
    }

    public void setCondition_22(String condition_22) {
        this.condition_22 = condition_22;
    }

    private String condition_23;

    public String getCondition_23() {
        return condition_23;
    }

    public void setCondition_23(String condition_23) {
        this.condition_23 = condition_23;
    }

    private String condition_24;

    public String getCondition_24() {
        return condition_24;
    }

    public void setCondition_24(String condition_24) {
        this.condition_24 = condition_24;
    }

    private String condition_3;

    public String getCondition_3() {
        return condition_3;
    }

    public void setCondition_3(String condition_3) {
        this.condition_3 = condition_3;
    }

    private String condition_4;

    public String getCondition_4() {
        return condition_4;
    }

    public void setCondition_4(String condition_4) {
        this.condition_4 = condition_4;
    }

    private String condition_5;

    public String getCondition_5() {
        return condition_5;
    }

    public void setCondition_5(String condition_5) {
        this.condition_5 = condition_5;
    }

    private String condition_6;

    public String getCondition_6() {
        return condition_6;
    }

    public void setCondition_6(String condition_6) {
        this.condition_6 = condition_6;
    }

    private String condition_7;

    public String getCondition_7() {
        return condition_7;
    }

    public void setCondition_7(String condition_7) {
        this.condition_7 = condition_7;
    }

    private String condition_8;

    public String getCondition_8() {
        return condition_8;
    }

    public void setCondition_8(String condition_8) {
        this.condition_8 = condition_8;
    }

    private String condition_9;

    public String getCondition_9() {
        return condition_9;
    }

    public void setCondition_9(String condition_9) {
        this.condition_9 = condition_9;
    }

    // 竣工时间(biz_survey_object_son.construction_comlete_date)
    private String construction_comlete_date;

    /**
     * Plain text with no date parsing, so any format is accepted, and comparing strings orders
     * dates only if every caller uses the same fixed-width format.
     */
    public String getConstruction_comlete_date() {
        return construction_comlete_date;
    }

    public void setConstruction_comlete_date(String construction_comlete_date) {
        this.construction_comlete_date = construction_comlete_date;
    }

    // 金额(biz_survey_object_son.cost_amount)
    private double cost_amount;

    /**
     * This amount is separate from assessment_amount and calc_total, and no method relates the
     * three.
     */
    public double getCost_amount() {
        return cost_amount;
    }

    public void setCost_amount(double cost_amount) {
        this.cost_amount = cost_amount;
    }

    // 创建人(biz_survey_object_son.create_by)
    private String create_by;

    public String getCreate_by() {
        return create_by;
    }

    public void setCreate_by(String create_by) {
        this.create_by = create_by;
    }

    // 创建时间(biz_survey_object_son.create_time)
    private String create_time;

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    // 是否删除
    private boolean del_flag;

    /**
     * Primitive, so it starts false, unlike the boxed Boolean del_flag in biz_survey_objectEntity,
     * which starts null; an unset record here reads the same as one that is not deleted.
     */
    public boolean isDel_flag() {
        return del_flag;
    }

    public void setDel_flag(boolean del_flag) {
        this.del_flag = del_flag;
    }

    // 登记人(sys_user.name)
    private String djr;

    /**
     * This value is set separately from create_by and from djr_id, so the name and ids here need
     * not agree unless the caller fills them from the same row.
     */
    public String getDjr() {
        return djr;
    }

    public void setDjr(String djr) {
        this.djr = djr;
    }

    // 登记人ID(biz_survey_object_son.create_id)
    private int djr_id;

    public int getDjr_id() {
        return djr_id;
    }

    public void setDjr_id(int djr_id) {
        this.djr_id = djr_id;
    }

    // 所在层(biz_survey_object_son.floor)
    private String floor;

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    // 总层数(biz_survey_object_son.floor_total)
    private String floor_total;

    public String getFloor_total() {
        return floor_total;
    }

    public void setFloor_total(String floor_total) {
        this.floor_total = floor_total;
    }

    // ID
    private int id;

    /**
     * Distinct from survey_id although both are labelled as an ID; each defaults to 0, so an unset
     * id reads the same as an id of 0.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    // 使用面积(biz_survey_object_son.inside_area)
    private String inside_area;

    /**
     * Text like builtup_area, whereas biz_survey_objectEntity keeps its area as an int, so moving
     * "60.5" there needs parsing and loses the fraction, giving 60.
     */
    public String getInside_area() {
        return inside_area;
    }

    public void setInside_area(String inside_area) {
        this.inside_area = inside_area;
    }

    // (biz_survey_object_son.is_complete_assess)
    private boolean is_complete_assess;

    /**
     * The is_complete_assess and is_complete_assess_main flags are independent, and their getters
     * take the isIs_ prefix from the field names; both start false, and setting one leaves the
     * other unchanged.
     */
    public boolean isIs_complete_assess() {
        return is_complete_assess;
    }

    public void setIs_complete_assess(boolean is_complete_assess) {
        this.is_complete_assess = is_complete_assess;
    }

    // (biz_survey_object_son.is_complete_assess_main)
    private boolean is_complete_assess_main;

    public boolean isIs_complete_assess_main() {
        return is_complete_assess_main;
    }

    public void setIs_complete_assess_main(boolean is_complete_assess_main) {
        this.is_complete_assess_main = is_complete_assess_main;
    }

    // 职位(v_user.job)
    private String job;

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    // 所在位置(biz_survey_object_son.located)
    private String located;

    public String getLocated() {
        return located;
    }

    public void setLocated(String located) {
        this.located = located;
    }

    // 所在门牌号(biz_survey_object_son.located_houses)
    private String located_houses;

    public String getLocated_houses() {
        return located_houses;
    }

    public void setLocated_houses(String located_houses) {
        this.located_houses = located_houses;
    }

    // 所在街道(biz_survey_object_son.located_prefix)
    private String located_prefix;

    public String getLocated_prefix() {
        return located_prefix;
    }

    public void setLocated_prefix(String located_prefix) {
        this.located_prefix = located_prefix;
    }

    // 标识
    private String location_no;

    public String getLocation_no() {
        return location_no;
    }

    public void setLocation_no(String location_no) {
        this.location_no = location_no;
    }

    // 楼栋号
    private String name;

    /**
     * Its comment gives the same label as building_name, yet the two are stored and set
     * separately, so they can hold different values.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    // 其他
    private String other;

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }

    private String pg_type1;

    /**
     * Each text pg_typeN pairs with an int pg_typeN_id, set through separate setters, so nothing
     * keeps a text and its id matching; unset ids read 0.
     */
    public String getPg_type1() {
        return pg_type1;
    }

    public void setPg_type1(String pg_type1) {
        this.pg_type1 = pg_type1;
    }

    private int pg_type1_id;

    public int getPg_type1_id() {
        return pg_type1_id;
    }

    public void setPg_type1_id(int pg_type1_id) {
        this.pg_type1_id = pg_type1_id;
    }

    private String pg_type2;

    public String getPg_type2() {
        return pg_type2;
    }

    public void setPg_type2(String pg_type2) {
        this.pg_type2 = pg_type2;
    }

    private int pg_type2_id;

    public int getPg_type2_id() {
        return pg_type2_id;
    }

    public void setPg_type2_id(int pg_type2_id) {
        this.pg_type2_id = pg_type2_id;
    }

    private String pg_type3;

    public String getPg_type3() {
        return pg_type3;
    }

    public void setPg_type3(String pg_type3) {
        this.pg_type3 = pg_type3;
    }

    private int pg_type3_id;

    public int getPg_type3_id() {
        return pg_type3_id;
    }

    public void setPg_type3_id(int pg_type3_id) {
        this.pg_type3_id = pg_type3_id;
    }

    // 电话(v_user.phone)
    private String phone;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    // 项目名称(biz_project.pj_name)
    private String pj_name;

    public String getPj_name() {
        return pj_name;
    }

    public void setPj_name(String pj_name) {
        this.pj_name = pj_name;
    }

    // 项目编号(biz_project.pj_no)
    private String pj_no;

    public String getPj_no() {
        return pj_no;
    }

    public void setPj_no(String pj_no) {
        this.pj_no = pj_no;
    }

    // 房间数(biz_survey_object_son.room_count)
    private String room_count;

    /**
     * Text rather than a number, so "3" and "03" count as different values, and a count must be
     * parsed before it can be compared or summed.
     */
    public String getRoom_count() {
        return room_count;
    }

    public void setRoom_count(String room_count) {
        this.room_count = room_count;
    }

    // 房号(biz_survey_object_son.room_num)
    private String room_num;

    public String getRoom_num() {
        return room_num;
    }

    public void setRoom_num(String room_num) {
        this.room_num = room_num;
    }

    // 询价状态(biz_survey_object_son.status)
    private int status;

    /**
     * A bare int with no range check; an unset status reads 0, which cannot be told apart from a
     * status stored as 0.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    // ID
    private int survey_id;

    public int getSurvey_id() {
        return survey_id;
    }

    public void setSurvey_id(int survey_id) {
        this.survey_id = survey_id;
    }

    // 是否完成(biz_survey_object_son.survey_is_complete)
    private boolean survey_is_complete;

    /**
     * Independent of status: setting either one does not change the other, so the two can
     * disagree.
     */
    public boolean isSurvey_is_complete() {
        return survey_is_complete;
    }

    public void setSurvey_is_complete(boolean survey_is_complete) {
        this.survey_is_complete = survey_is_complete;
    }

    // 询价时间(biz_survey_object_son.survey_time)
    private String survey_time;

    /**
     * Free text like the other time fields, with no format enforced.
     */
    public String getSurvey_time() {
        return survey_time;
    }

    public void setSurvey_time(String survey_time) {
        this.survey_time = survey_time;
    }

    // 更新人
    private String update_by;

    public String getUpdate_by() {
        return update_by;
    }

    public void setUpdate_by(String update_by) {
        this.update_by = update_by;
    }

    // 更新时间
    private String update_time;

    /**
     * There is no update_id field here, unlike in biz_survey_objectEntity, so only the name and
     * time of the last change are carried.
     */
    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }
}
