/*
 * Carries the fields of one audit request: an id, an int status, an int level and a text remark,
 * each passed through unchanged.
 */
package com.welnerix.appraisal_assistant.request;

public class OfficeBillAuditReq {

    private int id;
    /**
     * status and level are plain ints with no allowed range checked here, and they are 0 when
     * unset.
     */
    private int status;
    private int level;
    private String remark;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

}
