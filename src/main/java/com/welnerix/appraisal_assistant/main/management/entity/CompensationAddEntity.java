/*
 * Carries one salary record for adding or editing. Its fields match
 * CompensationEntity.UserSalaryListDTO except that del_flag stands where that DTO has is_sign_for,
 * so a listed record can be copied in field by field. Every amount is a string held as set:
 * nothing parses, sums or checks it, and an untouched string stays null.
 */
package com.welnerix.appraisal_assistant.main.management.entity;

/**
 * The body of SysUserSalary/Add and Edit: one salary record of user_id. Amounts are sent as
 * typed.
 */
public class CompensationAddEntity {
    /**
     * Reads 0 until set, and nothing else in this class tells an add body from an edit body.
     */
    private int id;
    private int user_id;
    private String salary_date;
    /**
     * The pay items keep the same interleaved order as UserSalaryListDTO: basci_pay, parameter_1
     * to parameter_4, performance, parameter_5, parameter_6, food_stay_cost, parameter_7.
     */
    private String basci_pay;
    private String parameter_1;
    private String parameter_2;
    private String parameter_3;
    private String parameter_4;
    private String performance;
    private String parameter_5;
    private String parameter_6;
    private String food_stay_cost;
    private String parameter_7;
    /**
     * payable, social_security, personal_tax and actual_pay are stored independently. Any relation
     * between them is up to the caller; for example, payable "5000", social_security "500" and
     * personal_tax "45" give actual_pay "4455" only if the caller works it out and sets it.
     */
    private String payable;
    private String social_security;
    private String personal_tax;
    private String actual_pay;
    private String remark;
    /**
     * Unless copied from the listed record, an edit body carries sign_for_time as null.
     */
    private String sign_for_time;
    /**
     * Primitive boolean, so a body built without calling setDel_flag always carries false.
     */
    private boolean del_flag;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getSalary_date() {
        return salary_date;
    }

    public void setSalary_date(String salary_date) {
        this.salary_date = salary_date;
    }

    public String getBasci_pay() {
        return basci_pay;
    }

    public void setBasci_pay(String basci_pay) {
        this.basci_pay = basci_pay;
    }

    public String getParameter_1() {
        return parameter_1;
    }

    public void setParameter_1(String parameter_1) {
        this.parameter_1 = parameter_1;
    }

    public String getParameter_2() {
        return parameter_2;
    }

    public void setParameter_2(String parameter_2) {
        this.parameter_2 = parameter_2;
    }

    public String getParameter_3() {
        return parameter_3;
    }

    public void setParameter_3(String parameter_3) {
        this.parameter_3 = parameter_3;
    }

    public String getParameter_4() {
        return parameter_4;
    }

    public void setParameter_4(String parameter_4) {
        this.parameter_4 = parameter_4;
    }

    public String getPerformance() {
        return performance;
    }

    public void setPerformance(String performance) {
        this.performance = performance;
    }

    public String getParameter_5() {
        return parameter_5;
    }

    public void setParameter_5(String parameter_5) {
        this.parameter_5 = parameter_5;
    }

    public String getParameter_6() {
        return parameter_6;
    }

    public void setParameter_6(String parameter_6) {
        this.parameter_6 = parameter_6;
    }

    public String getFood_stay_cost() {
        return food_stay_cost;
    }

    public void setFood_stay_cost(String food_stay_cost) {
        this.food_stay_cost = food_stay_cost;
    }

    public String getParameter_7() {
        return parameter_7;
    }

    public void setParameter_7(String parameter_7) {
        this.parameter_7 = parameter_7;
    }

    public String getPayable() {
        return payable;
    }

    public void setPayable(String payable) {
        this.payable = payable;
    }

    public String getSocial_security() {
        return social_security;
    }

    public void setSocial_security(String social_security) {
        this.social_security = social_security;
    }

    public String getPersonal_tax() {
        return personal_tax;
    }

    public void setPersonal_tax(String personal_tax) {
        this.personal_tax = personal_tax;
    }

    public String getActual_pay() {
        return actual_pay;
    }

    public void setActual_pay(String actual_pay) {
        this.actual_pay = actual_pay;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSign_for_time() {
        return sign_for_time;
    }

    public void setSign_for_time(String sign_for_time) {
        this.sign_for_time = sign_for_time;
    }

    public boolean getDel_flag() {
        return del_flag;
    }

    public void setDel_flag(boolean del_flag) {
        this.del_flag = del_flag;
    }
}
