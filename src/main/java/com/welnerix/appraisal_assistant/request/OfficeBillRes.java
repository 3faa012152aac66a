/*
 * Carries one bill's summary fields, each stored and returned unchanged: id, type with its text
 * label, title, reason, amount, status with its text label, level, creation time and a cc_by_read
 * flag.
 */
package com.welnerix.appraisal_assistant.request;

public class OfficeBillRes {

    private int id;
    /**
     * type and status each come with a separate String form, type_text and status_text, which is
     * set on its own. Nothing here derives the text from the int.
     */
    private int type;
    private String type_text;
    private String title;
    private String reason;
    private String amount;
    private int status;
    private String status_text;
    private int level;
    private String create_time;
    /**
     * Its getter is getCc_by_read rather than an is-prefixed name. The JavaBeans rules accept get
     * for a boolean too, so the property is still cc_by_read.
     */
    private boolean cc_by_read;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getType_text() {
        return type_text;
    }

    public void setType_text(String type_text) {
        this.type_text = type_text;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatus_text() {
        return status_text;
    }

    public void setStatus_text(String status_text) {
        this.status_text = status_text;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public boolean getCc_by_read() {
        return cc_by_read;
    }

    public void setCc_by_read(boolean cc_by_read) {
        this.cc_by_read = cc_by_read;
    }

}
