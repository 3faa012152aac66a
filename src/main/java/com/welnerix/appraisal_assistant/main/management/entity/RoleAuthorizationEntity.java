/*
 * Holds one role as plain fields with a getter and setter each; nothing here parses role_key or
 * checks status.
 */
package com.welnerix.appraisal_assistant.main.management.entity;

/**
 * One role (SysRole). role_key is the comma list of the menu ids the role may open (the
 * management grid); status "0" is active.
 */
public class RoleAuthorizationEntity {
    private int id;
    private String role_name;
    /**
     * role_key stays a single string such as "1,4,9"; a caller splits it on commas to get the menu
     * ids, and null means no list was set.
     */
    private String role_key;
    private int role_sort;
    private String data_scope;
    private String remark;
    /**
     * status is a String, so compare with equals("0"); an unset role has null status, which is not
     * active.
     */
    private String status;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRole_name() {
        return role_name;
    }

    public void setRole_name(String role_name) {
        this.role_name = role_name;
    }

    public String getRole_key() {
        return role_key;
    }

    public void setRole_key(String role_key) {
        this.role_key = role_key;
    }

    public int getRole_sort() {
        return role_sort;
    }

    public void setRole_sort(int role_sort) {
        this.role_sort = role_sort;
    }

    public String getData_scope() {
        return data_scope;
    }

    public void setData_scope(String data_scope) {
        this.data_scope = data_scope;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
