/*
 * Stores one group setting record as a bean with getters and setters and no logic. The flags use
 * the Boolean wrapper while the numbers use int. As a result, flags are null until set, whereas
 * numeric fields default to 0.
 */
package com.welnerix.appraisal_assistant.main.management.entity;

public class GroupSettingEntity {

    /**
     * Index and id are separate ints, and nothing here ties one to the other.
     */
    private int Index;
    private String create_by;
    private String create_time;
    /**
     * Boolean wrapper: the getter returns null when unset, and unboxing that null in a condition
     * throws NullPointerException.
     */
    private Boolean del_flag;
    /**
     * dict_data_id and dict_data_name are set independently, so nothing keeps the name in step
     * with the id.
     */
    private int dict_data_id;
    private String dict_data_name;
    private String GroupName;
    /**
     * GroupRule, GroupType and wtlx are plain ints; their setters accept any value with no range
     * check.
     */
    private int GroupRule;
    private int GroupType;
    private int id;
    private Boolean is_jump_leader;
    private Boolean is_technical_reports;
    private int wtlx;


    public int getIndex() {
        return Index;
    }

    /**
     * The setter assigns Index without "this." because the parameter name differs from the field
     * only in case.
     */
    public void setIndex(int index) {
        Index = index;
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

    public Boolean getDel_flag() {
        return del_flag;
    }

    public void setDel_flag(Boolean del_flag) {
        this.del_flag = del_flag;
    }

    public int getDict_data_id() {
        return dict_data_id;
    }

    public void setDict_data_id(int dict_data_id) {
        this.dict_data_id = dict_data_id;
    }

    public String getDict_data_name() {
        return dict_data_name;
    }

    public void setDict_data_name(String dict_data_name) {
        this.dict_data_name = dict_data_name;
    }

    public String getGroupName() {
        return GroupName;
    }

    public void setGroupName(String groupName) {
        GroupName = groupName;
    }

    public int getGroupRule() {
        return GroupRule;
    }

    public void setGroupRule(int groupRule) {
        GroupRule = groupRule;
    }

    public int getGroupType() {
        return GroupType;
    }

    public void setGroupType(int groupType) {
        GroupType = groupType;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Boolean getIs_jump_leader() {
        return is_jump_leader;
    }

    public void setIs_jump_leader(Boolean is_jump_leader) {
        this.is_jump_leader = is_jump_leader;
    }

    public Boolean getIs_technical_reports() {
        return is_technical_reports;
    }

    public void setIs_technical_reports(Boolean is_technical_reports) {
        this.is_technical_reports = is_technical_reports;
    }

    public int getWtlx() {
        return wtlx;
    }

    public void setWtlx(int wtlx) {
        this.wtlx = wtlx;
    }
}
