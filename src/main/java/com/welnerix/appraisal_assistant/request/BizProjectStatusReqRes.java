/*
 * Carries a status change for one project: two int status codes, archive and file numbers, a
 * content text, the user_id and two time strings. All values are stored as given by their setters,
 * with no parsing of the times and no check that the codes fall in any range.
 */
package com.welnerix.appraisal_assistant.request;

public class BizProjectStatusReqRes {

    private int project_id;
    /**
     * status and pj_status are separate ints set independently; neither is derived from the other.
     */
    private int status;
    private int pj_status;
    private String archives_number;
    private String content;
    private int user_id;
    /**
     * worth_time and issue_time are plain Strings, so their format is whatever the caller
     * supplies.
     */
    private String worth_time;
    private String issue_time;
    private String file_number;

    public int getProject_id() {
        return project_id;
    }

    public void setProject_id(int project_id) {
        this.project_id = project_id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getPj_status() {
        return pj_status;
    }

    public void setPj_status(int pj_status) {
        this.pj_status = pj_status;
    }

    public String getArchives_number() {
        return archives_number;
    }

    public void setArchives_number(String archives_number) {
        this.archives_number = archives_number;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getWorth_time() {
        return worth_time;
    }

    public void setWorth_time(String worth_time) {
        this.worth_time = worth_time;
    }

    public String getIssue_time() {
        return issue_time;
    }

    public void setIssue_time(String issue_time) {
        this.issue_time = issue_time;
    }

    public String getFile_number() {
        return file_number;
    }

    public void setFile_number(String file_number) {
        this.file_number = file_number;
    }

}
