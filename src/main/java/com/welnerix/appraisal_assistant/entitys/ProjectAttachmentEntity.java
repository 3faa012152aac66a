package com.welnerix.appraisal_assistant.entitys;

/**
 * A project attachment as the project and management screens send it; the upload calls take it as
 * a NewProjectAttachmentEntity, whose fields it shares.
 */
public class ProjectAttachmentEntity extends NewProjectAttachmentEntity {

    private int location_id;
    private int pj_id;

    public ProjectAttachmentEntity() {
    }

    public ProjectAttachmentEntity(String file_name) {
        setFile_name(file_name);
    }

    public int getLocation_id() {
        return location_id;
    }

    public void setLocation_id(int location_id) {
        this.location_id = location_id;
    }

    public int getPj_id() {
        return pj_id;
    }

    public void setPj_id(int pj_id) {
        this.pj_id = pj_id;
    }
}
