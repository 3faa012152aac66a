/*
 * Holds the data for one department: ids for itself and its parent, a level and order_num, a name
 * and dept_type, default approve and cc user ids, leader, phone, email and status. Every setter
 * assigns its field directly, so no format of phone or email and no value of status is checked
 * here.
 */
package com.welnerix.appraisal_assistant.request;

public class DeptAddReq {

    /**
     * id and parent_id are ints; when never set both read as 0, so this class cannot tell a
     * missing parent from a parent of 0.
     */
    private int id;
    private int parent_id;
    private int level;
    private int order_num;
    private String dept_name;
    private String dept_type;
    /**
     * Although named as ids, default_approve_user_id and default_cc_user_id are Strings, so each
     * can hold any text and is not parsed into a number here.
     */
    private String default_approve_user_id;
    private String default_cc_user_id;
    private String leader;
    private String phone;
    private String email;
    private String status;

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

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getOrder_num() {
        return order_num;
    }

    public void setOrder_num(int order_num) {
        this.order_num = order_num;
    }

    public String getDept_name() {
        return dept_name;
    }

    public void setDept_name(String dept_name) {
        this.dept_name = dept_name;
    }

    public String getDept_type() {
        return dept_type;
    }

    public void setDept_type(String dept_type) {
        this.dept_type = dept_type;
    }

    public String getDefault_approve_user_id() {
        return default_approve_user_id;
    }

    public void setDefault_approve_user_id(String default_approve_user_id) {
        this.default_approve_user_id = default_approve_user_id;
    }

    public String getDefault_cc_user_id() {
        return default_cc_user_id;
    }

    public void setDefault_cc_user_id(String default_cc_user_id) {
        this.default_cc_user_id = default_cc_user_id;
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
