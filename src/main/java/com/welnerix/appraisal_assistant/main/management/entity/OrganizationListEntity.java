/*
 * Holds one department as plain fields with a getter and setter each; several fields pack more
 * than one value into a string, and no member here splits, joins or checks them, so callers must
 * keep the formats themselves.
 */
package com.welnerix.appraisal_assistant.main.management.entity;

/**
 * One department (SysDept/GetByID). leader is "userid|name"; the default approvers and cc users are
 * parallel comma lists of ids and names; dept_type holds the comma list of visible department ids
 * with their names in dept_type_name. status "0" is active.
 */
public class OrganizationListEntity {
    /**
     * id and parent_id read 0 until set, so an unset parent cannot be told apart from a parent
     * whose id is 0.
     */
    private int id;
    private int parent_id;
    private String dept_name;
    /**
     * One string holds both parts; a value such as "7|Admin" must be split on the bar by the
     * caller to give id 7 and name Admin, and the setter accepts any text.
     */
    private String leader;
    private String phone;
    private String email;
    private int order_num;
    /**
     * status is a String, so test it with equals("0"); an unset status is null, not "0".
     */
    private String status;
    private String dept_type;
    private String dept_type_name;
    /**
     * The i-th id pairs with the i-th name, e.g. "3,5" with "A,B" gives 3 to A and 5 to B;
     * changing one list without the other breaks the pairing, and the same holds for the cc pair
     * and for dept_type with dept_type_name.
     */
    private String default_approve_user_id;
    private String default_approve_user_name;
    private String default_cc_user_id;
    private String default_cc_user_name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getParent_id() {
        return parent_id;
    }

    public void setParent_id(int parent_id) {
        this.parent_id = parent_id;
    }

    public String getDept_name() {
        return dept_name;
    }

    public void setDept_name(String dept_name) {
        this.dept_name = dept_name;
    }

    public String getLeader() {
        return leader;
    }

    public void setLeader(String leader) {
        this.leader = leader;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getOrder_num() {
        return order_num;
    }

    public void setOrder_num(int order_num) {
        this.order_num = order_num;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDept_type() {
        return dept_type;
    }

    public void setDept_type(String dept_type) {
        this.dept_type = dept_type;
    }

    public String getDept_type_name() {
        return dept_type_name;
    }

    public void setDept_type_name(String dept_type_name) {
        this.dept_type_name = dept_type_name;
    }

    public String getDefault_approve_user_id() {
        return default_approve_user_id;
    }

    public void setDefault_approve_user_id(String default_approve_user_id) {
        this.default_approve_user_id = default_approve_user_id;
    }

    public String getDefault_approve_user_name() {
        return default_approve_user_name;
    }

    public void setDefault_approve_user_name(String default_approve_user_name) {
        this.default_approve_user_name = default_approve_user_name;
    }

    public String getDefault_cc_user_id() {
        return default_cc_user_id;
    }

    public void setDefault_cc_user_id(String default_cc_user_id) {
        this.default_cc_user_id = default_cc_user_id;
    }

    public String getDefault_cc_user_name() {
        return default_cc_user_name;
    }

    public void setDefault_cc_user_name(String default_cc_user_name) {
        this.default_cc_user_name = default_cc_user_name;
    }
}
