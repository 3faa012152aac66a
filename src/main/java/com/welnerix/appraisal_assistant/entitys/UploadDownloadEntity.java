package com.welnerix.appraisal_assistant.entitys;

public class UploadDownloadEntity {

    private String file_url;

    public String getFile_url() {
        return file_url;
    }

    public void setFile_url(String file_url) {
        this.file_url = file_url;
    }

}
