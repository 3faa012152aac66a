/*
 * Holds one group member as plain fields with a getter and setter each; nothing checks or links
 * the values, so a caller sets them one by one.
 */
package com.welnerix.appraisal_assistant.main.management.entity;

/**
 * One member of a review group (SysGroupPersonnel), the keys GroupAddReqRes.GroupPersonnelListDTO
 * writes.
 */
public class GroupPersonnelEntity {
    /**
     * Until set, the ids and type read 0, the name and picture null and the leader flag false.
     */
    private int sys_group_id;
    private int sys_user_id;
    private String sys_user_name;
    private int type;
    private String head_portrait;
    private boolean is_group_leader;

    public int getSys_group_id() {
        return sys_group_id;
    }

    public void setSys_group_id(int sys_group_id) {
        this.sys_group_id = sys_group_id;
    }

    public int getSys_user_id() {
        return sys_user_id;
    }

    public void setSys_user_id(int sys_user_id) {
        this.sys_user_id = sys_user_id;
    }

    public String getSys_user_name() {
        return sys_user_name;
    }

    public void setSys_user_name(String sys_user_name) {
        this.sys_user_name = sys_user_name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getHead_portrait() {
        return head_portrait;
    }

    public void setHead_portrait(String head_portrait) {
        this.head_portrait = head_portrait;
    }

    /**
     * The boolean getter uses the get prefix rather than is, so code that looks for
     * isIs_group_leader will not find it.
     */
    public boolean getIs_group_leader() {
        return is_group_leader;
    }

    public void setIs_group_leader(boolean is_group_leader) {
        this.is_group_leader = is_group_leader;
    }
}
