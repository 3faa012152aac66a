package com.welnerix.appraisal_assistant.main.management.entity;

/**
 * An exported file as the server keeps it: its title (file name) and download url.
 */
public class AllFileEntity {
    private String title;
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
