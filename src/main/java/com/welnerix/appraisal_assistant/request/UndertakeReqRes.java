/*
 * Holds who undertakes a project as plain fields with getters and setters that store values
 * unchanged and check nothing.
 */
package com.welnerix.appraisal_assistant.request;

public class UndertakeReqRes {
    public UndertakeReqRes() {}
    private int project_id;
    /**
     * Each name has a matching id field: project_undertaker with project_undertaker_id, and
     * business_docking with business_docking_id. The class does not keep a name and its id
     * consistent, so callers must set both together.
     */
    private String project_undertaker;
    private int project_undertaker_id;
    /**
     * undertaker_type is an int defaulting to 0; this class defines no meaning or allowed range
     * for its values.
     */
    private int undertaker_type;
    private String business_docking;
    private int business_docking_id;

    public int getProject_id() {
        return project_id;
    }

    public void setProject_id(int project_id) {
        this.project_id = project_id;
    }

    public String getProject_undertaker() {
        return project_undertaker;
    }

    public void setProject_undertaker(String project_undertaker) {
        this.project_undertaker = project_undertaker;
    }

    public int getProject_undertaker_id() {
        return project_undertaker_id;
    }

    public void setProject_undertaker_id(int project_undertaker_id) {
        this.project_undertaker_id = project_undertaker_id;
    }

    public int getUndertaker_type() {
        return undertaker_type;
    }

    public void setUndertaker_type(int undertaker_type) {
        this.undertaker_type = undertaker_type;
    }

    public String getBusiness_docking() {
        return business_docking;
    }

    public void setBusiness_docking(String business_docking) {
        this.business_docking = business_docking;
    }

    public int getBusiness_docking_id() {
        return business_docking_id;
    }

    public void setBusiness_docking_id(int business_docking_id) {
        this.business_docking_id = business_docking_id;
    }
}
