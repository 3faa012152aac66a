/*
 * Holds one attachment record as plain fields that are filled one by one through setters; only the
 * attachment id, object id, name, type, URL and MD5 can be read back. RvListAdapter shows the
 * name, picks the cell icon from the type and loads the URL as a picture when no icon applies.
 */
package com.welnerix.appraisal_assistant.main.home.entity;

/**
 * One attachment row of the project file list, copied from a NewProjectAttachmentEntity and shown
 * under its group header.
 */
public class FileContentEntity {

    /**
     * Unset int fields stay 0, string fields stay null and del_flag stays false.
     */
    private int Index;
    private int project_attachment_id;
    private int project_id;
    /**
     * The appraisal object this file belongs to; it is one of the few fields with a getter.
     */
    private int project_object_id;
    private String file_name;
    /**
     * RvListAdapter matches this by substring: ".doc", ".pdf", ".xls", ".zip" or ".rar" each give
     * a type icon, and ".string" gives the launcher icon.
     */
    private String file_type;
    /**
     * Loaded as the cell's picture when the type matched no icon and is not ".string".
     */
    private String file_url;
    private String MD5;
    private int create_id;
    private String create_by;
    private String create_time;
    private int update_id;
    private String update_by;
    private String update_time;
    private boolean del_flag;

    public void setIndex(int index) {
        this.Index = index;
    }

    public int getProject_attachment_id() {
        return project_attachment_id;
    }

    public void setProject_attachment_id(int project_attachment_id) {
        this.project_attachment_id = project_attachment_id;
    }

    public void setProject_id(int project_id) {
        this.project_id = project_id;
    }

    public int getProject_object_id() {
        return project_object_id;
    }

    public void setProject_object_id(int project_object_id) {
        this.project_object_id = project_object_id;
    }

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public String getFile_type() {
        return file_type;
    }

    public void setFile_type(String file_type) {
        this.file_type = file_type;
    }

    public String getFile_url() {
        return file_url;
    }

    public void setFile_url(String file_url) {
        this.file_url = file_url;
    }

    public String getMD5() {
        return MD5;
    }

    public void setMD5(String MD5) {
        this.MD5 = MD5;
    }

    public void setCreate_id(int create_id) {
        this.create_id = create_id;
    }

    public void setCreate_by(String create_by) {
        this.create_by = create_by;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setUpdate_id(int update_id) {
        this.update_id = update_id;
    }

    public void setUpdate_by(String update_by) {
        this.update_by = update_by;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public void setDel_flag(boolean del_flag) {
        this.del_flag = del_flag;
    }
}
