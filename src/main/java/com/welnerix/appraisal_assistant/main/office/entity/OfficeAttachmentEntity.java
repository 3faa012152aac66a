package com.welnerix.appraisal_assistant.main.office.entity;

import java.io.Serializable;

/**
 * One attachment of an office bill or a notice, as the backend keeps it: the uploaded file's
 * address and name, its MD5 and position, who added it and when, and the bill (office_id) it
 * belongs to.
 */
public class OfficeAttachmentEntity implements Serializable {

    private String MD5;
    private int Index;
    private String create_by;
    private String create_time;
    private Boolean del_flag;
    private String file_name;
    private String file_url;
    private int office_id;
    private int type;

    public OfficeAttachmentEntity() {
    }

    /**
     * A new attachment picked on a form (bill or notice).
     */
    public OfficeAttachmentEntity(String MD5, String file_name, String file_url) {
        this.MD5 = MD5;
        this.file_name = file_name;
        this.file_url = file_url;
    }

    /**
     * An attachment added afterwards to the bill with id office_id.
     */
    public OfficeAttachmentEntity(int office_id, String file_name, String file_url) {
        this.office_id = office_id;
        this.file_name = file_name;
        this.file_url = file_url;
    }

    /**
     * An attachment sent back as it was loaded.
     */
    public OfficeAttachmentEntity(String MD5, int Index, String create_by, String create_time, Boolean del_flag,
                                  String file_name, String file_url, int office_id, int type) {
        this.MD5 = MD5;
        this.Index = Index;
        this.create_by = create_by;
        this.create_time = create_time;
        this.del_flag = del_flag;
        this.file_name = file_name;
        this.file_url = file_url;
        this.office_id = office_id;
        this.type = type;
    }

    public String getMD5() {
        return MD5;
    }

    public int getIndex() {
        return Index;
    }

    public String getCreate_by() {
        return create_by;
    }

    public String getCreate_time() {
        return create_time;
    }

    public Boolean getDel_flag() {
        return del_flag;
    }

    public String getFile_name() {
        return file_name;
    }

    public String getFile_url() {
        return file_url;
    }

    public int getType() {
        return type;
    }
}
