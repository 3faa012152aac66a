/*
 * Pairs a project_id with a paid_money double, each stored exactly as set; an unset amount reads
 * as 0.0 and no sign check is made.
 */
package com.welnerix.appraisal_assistant.request;

public class BizProjectPaidMoneyReqRes {

    private int project_id;
    private double paid_money;

    public int getProject_id() {
        return project_id;
    }

    public void setProject_id(int project_id) {
        this.project_id = project_id;
    }

    public double getPaid_money() {
        return paid_money;
    }

    public void setPaid_money(double paid_money) {
        this.paid_money = paid_money;
    }

}
