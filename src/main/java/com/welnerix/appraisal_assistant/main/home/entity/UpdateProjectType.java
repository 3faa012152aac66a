/*
 * Carries one project id and two flags. The fields are primitives, so any that are never set stay
 * 0 or false; set all three rather than only the flag that changes.
 */
package com.welnerix.appraisal_assistant.main.home.entity;

/**
 * Request body of BizProject/UpdateProjectType: switches a project's technical-report and
 * electronic-stamp flags.
 */
public class UpdateProjectType {

    /**
     * Left at 0 until setProject_id is called.
     */
    private int project_id;
    private boolean is_technical_reports;
    private boolean is_electronic_stamp;

    public int getProject_id() {
        return project_id;
    }

    public void setProject_id(int project_id) {
        this.project_id = project_id;
    }

    public boolean isIs_technical_reports() {
        return is_technical_reports;
    }

    public void setIs_technical_reports(boolean is_technical_reports) {
        this.is_technical_reports = is_technical_reports;
    }

    public boolean isIs_electronic_stamp() {
        return is_electronic_stamp;
    }

    public void setIs_electronic_stamp(boolean is_electronic_stamp) {
        this.is_electronic_stamp = is_electronic_stamp;
    }
}
