/*
 * Each number setter takes an int and boxes it, so once a number is set it cannot be put back to
 * null on the same object; the only way to keep it null is never to call its setter.
 */
package com.welnerix.appraisal_assistant.main.management.entity;

/**
 * The body of SysAttachment/Add and Edit: one attachment. attachment_type 1 is a qualification
 * document, 2 a measuring template; MD5 and file_url come from the upload. The numbers are boxed so
 * that those an edit leaves unset stay null and are not sent.
 */
public class QualificationAddRequest {
    /**
     * The getters return Integer and may return null, so assigning one straight to an int throws
     * NullPointerException when that field was never set.
     */
    private Integer id;
    private Integer attachment_type;
    private Integer user_id;
    private String user_name;
    private String file_name;
    private String file_no;
    private String file_type;
    private String file_url;
    /**
     * MD5 and file_url are plain strings; nothing here checks that they match each other or the
     * file.
     */
    private String MD5;
    /**
     * effective_date is free text, with no format enforced.
     */
    private String effective_date;
    private Integer pg_type_id;
    private String pg_type_name;

    public Integer getId() {
        return id;
    }

    /**
     * Because the parameter is a primitive, an Integer argument is unboxed on the call and a null
     * one throws before the field changes.
     */
    public void setId(int id) {
        this.id = id;
    }

    public Integer getAttachment_type() {
        return attachment_type;
    }

    public void setAttachment_type(int attachment_type) {
        this.attachment_type = attachment_type;
    }

    public Integer getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public String getFile_no() {
        return file_no;
    }

    public void setFile_no(String file_no) {
        this.file_no = file_no;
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

    public String getEffective_date() {
        return effective_date;
    }

    public void setEffective_date(String effective_date) {
        this.effective_date = effective_date;
    }

    public Integer getPg_type_id() {
        return pg_type_id;
    }

    public void setPg_type_id(int pg_type_id) {
        this.pg_type_id = pg_type_id;
    }

    public String getPg_type_name() {
        return pg_type_name;
    }

    public void setPg_type_name(String pg_type_name) {
        this.pg_type_name = pg_type_name;
    }
}
