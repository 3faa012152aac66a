/*
 * Pairs a file name with the URL it can be fetched from; both are strings, null until set, and the
 * URL's form is not checked.
 */
package com.welnerix.appraisal_assistant.entitys;

public class FileDownloadEntity {

    private String file_name;
    private String file_url;

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public String getFile_url() {
        return file_url;
    }

    public void setFile_url(String file_url) {
        this.file_url = file_url;
    }

}
