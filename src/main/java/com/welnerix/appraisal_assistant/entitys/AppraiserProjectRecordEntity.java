/*
 * One record entry with a content text, a creation time and a status name, all plain strings read
 * and written through getters and setters.
 */
package com.welnerix.appraisal_assistant.entitys;

public class AppraiserProjectRecordEntity {

    private String content;
    /**
     * Stored as text and never parsed here.
     */
    private String create_time;
    private String status_name;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getStatus_name() {
        return status_name;
    }

    public void setStatus_name(String status_name) {
        this.status_name = status_name;
    }

}
