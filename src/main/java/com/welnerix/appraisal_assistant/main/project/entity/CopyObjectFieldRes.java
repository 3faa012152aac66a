package com.welnerix.appraisal_assistant.main.project.entity;

/**
 * Request body of BizProject/CopyObjectField: copies the fields of the object numbered
 * project_object_no onto the object project_object_id of this project.
 */
public class CopyObjectFieldRes {

    private int project_id;
    private int appraisal_purpose_id;
    private int certificate_type_id;
    private int project_object_id;
    private String project_object_no;

    public void setProject_id(int project_id) {
        this.project_id = project_id;
    }

    public void setAppraisal_purpose_id(int appraisal_purpose_id) {
        this.appraisal_purpose_id = appraisal_purpose_id;
    }

    public void setCertificate_type_id(int certificate_type_id) {
        this.certificate_type_id = certificate_type_id;
    }

    public void setProject_object_id(int project_object_id) {
        this.project_object_id = project_object_id;
    }

    public void setProject_object_no(String project_object_no) {
        this.project_object_no = project_object_no;
    }
}
