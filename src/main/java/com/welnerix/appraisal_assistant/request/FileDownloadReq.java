/*
 * Carries the single project_no string for a file download request; it stays null until set.
 */
package com.welnerix.appraisal_assistant.request;

public class FileDownloadReq {
    private String  project_no;

    public String getProject_no() {
        return project_no;
    }

    public void setProject_no(String project_no) {
        this.project_no = project_no;
    }
}
