/*
 * Holds one seal-authority record made of ids, names, times and flags, plus a page string, each
 * read and written by a plain getter and setter. Nothing is derived or validated. Accessors are
 * not grouped in field order, but that has no effect on behaviour.
 */
package com.welnerix.appraisal_assistant.request;

public class SealAuthorityReqRes {
    /**
     * The int fields Index, id, create_by, update_by and project_id default to 0, so 0 also stands
     * for a value that was never set.
     */
    private int Index;
    private int create_by;
    /**
     * Both times are strings, kept exactly as set with no parsing or ordering check between
     * create_time and update_time.
     */
    private String create_time;
    /**
     * A single string; any separator or list format inside it is up to the code that fills and
     * reads it.
     */
    private String download_authority_users;
    private String download_url;
    private String file_name_project;
    private String file_name_user;
    private int id;
    /**
     * is_download and islast are Boolean wrappers: they are null when unset, and unboxing a null
     * one into a boolean throws NullPointerException.
     */
    private Boolean is_download;
    /**
     * project_no and project_id are stored separately; setting one does not update or check the
     * other.
     */
    private String project_no;
    private int update_by;
    private String update_time;
    private Boolean islast;
    private int project_id;

    /**
     * The page is a String rather than an int, so it carries whatever text the caller sets, with
     * no range check.
     */
    private String page;

    public SealAuthorityReqRes() {}

    public int getIndex() {
        return Index;
    }

    public void setIndex(int index) {
        Index = index;
    }

    public int getCreate_by() {
        return create_by;
    }

    public void setCreate_by(int create_by) {
        this.create_by = create_by;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getProject_id() {
        return project_id;
    }

    public void setProject_id(int project_id) {
        this.project_id = project_id;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getDownload_authority_users() {
        return download_authority_users;
    }

    public void setDownload_authority_users(String download_authority_users) {
        this.download_authority_users = download_authority_users;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getDownload_url() {
        return download_url;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }

    public String getFile_name_project() {
        return file_name_project;
    }

    public void setFile_name_project(String file_name_project) {
        this.file_name_project = file_name_project;
    }

    public String getFile_name_user() {
        return file_name_user;
    }

    public void setFile_name_user(String file_name_user) {
        this.file_name_user = file_name_user;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Boolean getIs_download() {
        return is_download;
    }

    public void setIs_download(Boolean is_download) {
        this.is_download = is_download;
    }

    public String getProject_no() {
        return project_no;
    }

    public void setProject_no(String project_no) {
        this.project_no = project_no;
    }

    public int getUpdate_by() {
        return update_by;
    }

    public void setUpdate_by(int update_by) {
        this.update_by = update_by;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public Boolean getIslast() {
        return islast;
    }

    public void setIslast(Boolean islast) {
        this.islast = islast;
    }
}
