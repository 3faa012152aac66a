/*
 * Carries three strings, project_no, file_name_user and fileBase64, each stored and returned
 * unchanged and null when unset.
 */
package com.welnerix.appraisal_assistant.request;

public class FileUploadReq {

    private String project_no;
    private String file_name_user;
    /**
     * No decoding or size check happens here; whatever text is set is returned as is.
     */
    private String fileBase64;

    public String getProject_no() {
        return project_no;
    }

    public void setProject_no(String project_no) {
        this.project_no = project_no;
    }

    public String getFile_name_user() {
        return file_name_user;
    }

    public void setFile_name_user(String file_name_user) {
        this.file_name_user = file_name_user;
    }

    public String getFileBase64() {
        return fileBase64;
    }

    public void setFileBase64(String fileBase64) {
        this.fileBase64 = fileBase64;
    }

}
