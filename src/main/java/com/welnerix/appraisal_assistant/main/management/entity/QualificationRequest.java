/*
 * Carries the filter for the qualification list request: an attachment type, a keyword and
 * pg_type2_id.
 */
package com.welnerix.appraisal_assistant.main.management.entity;

public class QualificationRequest {
    private int attachment_type;
    private String keyword;
    /**
     * There is no constructor, so unset int fields stay 0 and keyword stays null until their
     * setters run.
     */
    private int pg_type2_id ;

    public int getPg_type2_id() {
        return pg_type2_id;
    }

    public void setPg_type2_id(int pg_type2_id) {
        this.pg_type2_id = pg_type2_id;
    }

    public int getAttachment_type() {
        return attachment_type;
    }

    public void setAttachment_type(int attachment_type) {
        this.attachment_type = attachment_type;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
