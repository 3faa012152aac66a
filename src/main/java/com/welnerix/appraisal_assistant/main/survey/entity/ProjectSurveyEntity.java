/*
 * Holds one project and survey record as plain mutable fields, each with a getter and setter and
 * no other logic. Areas, floors and room counts are kept as Strings, so callers that compute with
 * them must parse them and handle null or empty text. Identifiers and type ids are ints, and the
 * two flags are booleans. Related fields are stored independently: text types beside their ids,
 * several id fields, and two creation-time fields. Nothing here derives one of them from another.
 */
package com.welnerix.appraisal_assistant.main.survey.entity;

/**
 * 项目列表查询，返回项目大楼盘/楼盘列表
 */
public class ProjectSurveyEntity {

    /**
     * 项目id
     */
    private int id;
    /**
     * 地址
     */
    private String address;
    /**
     * 楼栋名称
     */
    private String building_name;
    /**
     * 建筑面积
     */
    private String builtup_area;
    /**
     * 小区名字
     */
    private String community_name;
    /**
     * 删除标记
     */
    private boolean del_flag;
    /**
     * 所在楼层
     */
    private String floor;
    /**
     * 总楼层
     */
    private String floor_total;
    /**
     * 套内面积
     */
    private String inside_area;
    /**
     * Plain text with no format rule here; like every String field of this class, it is null until
     * set.
     */
    private String job;
    /**
     * 名字
     */
    private String name;
    /**
     * 联系电话
     */
    private String phone;
    /**
     * 项目时间
     */
    private String pj_time;
    /**
     * 项目名称
     */
    private String pj_name;
    /**
     * Held apart from room_num, and the two are never reconciled by this class. Both are text, so
     * a caller needing a number must parse them itself.
     */
    private String room_count;
    /**
     * 房间数
     */
    private String room_num;
    /**
     * 状态
     */
    private int status;
    /**
     * 登记人id
     */
    private int djr_id;
    /**
     * 项目编号
     */
    private String pj_no;
    /**
     * 登记人名字
     */
    private String djr;
    /**
     * 用途
     */
    private String pg_type1;
    /**
     * 结构
     */
    private String pg_type2;
    /**
     * 层级
     */
    private String pg_type3;
    /**
     * 勘查id
     */
    private int survey_id;

    /**
     * A single String rather than a list, so any splitting into separate ids happens outside this
     * class.
     */
    private String survey_user_ids;

    /**
     * 坐落
     */
    private String located;

    /**
     * located_houses and located_prefix are stored independently of located; nothing here builds
     * one from the others.
     */
    private String located_houses;
    private String located_prefix;

    /**
     * Int fields default to 0 when never set, so an id of 0 cannot be told apart from a missing
     * one.
     */
    private int biz_type_id;

    /**
     * 用途ID
     */
    private int pg_type1_id;
    /**
     * 结构ID
     */
    private int pg_type2_id;
    /**
     * 层级ID
     */
    private int pg_type3_id;

    /**
     * 建设完成日期
     */
    private String construction_comlete_date;


    /**
     * 是否完成
     */
    private boolean is_complete;

    /**
     * Kept as text, so leading zeros or letters in it survive unchanged.
     */
    private String location_no;
    /**
     * project_id, pj_id, id and survey_id are separate values; none is computed from another here.
     */
    private int project_id ;
    private String survey_time;
    /**
     * survey_create_time and survey_create_time_str are both stored as given, with no conversion
     * between them.
     */
    private String survey_create_time;
    private String survey_create_time_str;
    private int pj_id;

    /**
     * Accessors store and return values exactly as given, with no validation, so null or empty
     * values pass through unchanged.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSurvey_user_ids(String survey_user_ids) {
        this.survey_user_ids = survey_user_ids;
    }

    public String getSurvey_user_ids() {
        return survey_user_ids;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBuilding_name() {
        return building_name;
    }

    public void setBuilding_name(String building_name) {
        this.building_name = building_name;
    }

    public String getBuiltup_area() {
        return builtup_area;
    }

    public void setBuiltup_area(String builtup_area) {
        this.builtup_area = builtup_area;
    }

    public String getCommunity_name() {
        return community_name;
    }

    public void setCommunity_name(String community_name) {
        this.community_name = community_name;
    }

    /**
     * The getter name is formed by prefixing "is" to the field name. The flag reads false until
     * set.
     */
    public boolean isDel_flag() {
        return del_flag;
    }

    public void setDel_flag(boolean del_flag) {
        this.del_flag = del_flag;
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

    public String getInside_area() {
        return inside_area;
    }

    public void setInside_area(String inside_area) {
        this.inside_area = inside_area;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPj_time() {
        return pj_time;
    }

    public void setPj_time(String pj_time) {
        this.pj_time = pj_time;
    }

    public String getPj_name() {
        return pj_name;
    }

    public void setPj_name(String pj_name) {
        this.pj_name = pj_name;
    }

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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getDjr_id() {
        return djr_id;
    }

    public void setDjr_id(int djr_id) {
        this.djr_id = djr_id;
    }

    public String getPj_no() {
        return pj_no;
    }

    public void setPj_no(String pj_no) {
        this.pj_no = pj_no;
    }

    public String getDjr() {
        return djr;
    }

    public void setDjr(String djr) {
        this.djr = djr;
    }

    /**
     * Setting pg_type1 does not change pg_type1_id, and the reverse also holds; the same goes for
     * the other two type pairs.
     */
    public String getPg_type1() {
        return pg_type1;
    }

    public void setPg_type1(String pg_type1) {
        this.pg_type1 = pg_type1;
    }

    public String getPg_type2() {
        return pg_type2;
    }

    public void setPg_type2(String pg_type2) {
        this.pg_type2 = pg_type2;
    }

    public String getPg_type3() {
        return pg_type3;
    }

    public void setPg_type3(String pg_type3) {
        this.pg_type3 = pg_type3;
    }

    public int getSurvey_id() {
        return survey_id;
    }

    public void setSurvey_id(int survey_id) {
        this.survey_id = survey_id;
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

    public int getPg_type1_id() {
        return pg_type1_id;
    }

    public void setPg_type1_id(int pg_type1_id) {
        this.pg_type1_id = pg_type1_id;
    }

    public int getPg_type2_id() {
        return pg_type2_id;
    }

    public void setPg_type2_id(int pg_type2_id) {
        this.pg_type2_id = pg_type2_id;
    }

    public int getPg_type3_id() {
        return pg_type3_id;
    }

    public void setPg_type3_id(int pg_type3_id) {
        this.pg_type3_id = pg_type3_id;
    }

    /**
     * The date stays an unparsed String, so its format is whatever the setter was given.
     */
    public String getConstruction_comlete_date() {
        return construction_comlete_date;
    }

    public void setConstruction_comlete_date(String construction_comlete_date) {
        this.construction_comlete_date = construction_comlete_date;
    }

    /**
     * The getter name again prefixes "is" to the field name, giving isIs_complete. The value is
     * false until set.
     */
    public boolean isIs_complete() {
        return is_complete;
    }

    public void setIs_complete(boolean is_complete) {
        this.is_complete = is_complete;
    }

    public String getLocation_no() {
        return location_no;
    }

    public void setLocation_no(String location_no) {
        this.location_no = location_no;
    }

    public int getProject_id() {
        return project_id;
    }

    public void setProject_id(int project_id) {
        this.project_id = project_id;
    }

    public String getSurvey_time() {
        return survey_time;
    }

    public void setSurvey_time(String survey_time) {
        this.survey_time = survey_time;
    }

    public String getSurvey_create_time() {
        return survey_create_time;
    }

    public void setSurvey_create_time(String survey_create_time) {
        this.survey_create_time = survey_create_time;
    }

    public String getSurvey_create_time_str() {
        return survey_create_time_str;
    }

    public void setSurvey_create_time_str(String survey_create_time_str) {
        this.survey_create_time_str = survey_create_time_str;
    }

    public int getBiz_type_id() {
        return biz_type_id;
    }

    public void setBiz_type_id(int biz_type_id) {
        this.biz_type_id = biz_type_id;
    }

    public int getPj_id() {
        return pj_id;
    }

    public void setPj_id(int pj_id) {
        this.pj_id = pj_id;
    }
}
