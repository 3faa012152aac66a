package com.welnerix.appraisal_assistant.main.my.entity;

import com.welnerix.appraisal_assistant.main.office.entity.OfficeAttachmentEntity;
import com.welnerix.appraisal_assistant.request.DeptUserRes;

import java.io.Serializable;
import java.util.List;

/**
 * A notice (SysNotice): sent as the body of AddNotice / EditNotice and read back from
 * GetNoticeList and GetByID. read_by and dept_by are the recipients as comma lists of user and
 * department ids; read_by_list holds the same recipients for display, sys_notice_status_list who
 * has read the notice (with the time) and unread_by_list who has not. notice_data is the push
 * payload as JSON text.
 */
public class MessageEntity implements Serializable {

    private int id;
    private String title;
    private String content;
    private String create_by;
    private String create_time;
    private String update_by;
    private String update_time;
    private boolean is_read;
    private String notice_data;
    private String read_by;
    private String dept_by;
    private List<OfficeAttachmentEntity> attachment_list;
    private List<DeptUserRes> read_by_list;
    private List<SysNoticeStatusDTO> sys_notice_status_list;
    private List<SysNoticeStatusDTO> unread_by_list;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreate_by() {
        return create_by;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getUpdate_by() {
        return update_by;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public boolean isIs_read() {
        return is_read;
    }

    public String getNotice_data() {
        return notice_data;
    }

    public void setRead_by(String read_by) {
        this.read_by = read_by;
    }

    public void setDept_by(String dept_by) {
        this.dept_by = dept_by;
    }

    public List<OfficeAttachmentEntity> getAttachment_list() {
        return attachment_list;
    }

    public void setAttachment_list(List<OfficeAttachmentEntity> attachment_list) {
        this.attachment_list = attachment_list;
    }

    public List<DeptUserRes> getRead_by_list() {
        return read_by_list;
    }

    public List<SysNoticeStatusDTO> getSys_notice_status_list() {
        return sys_notice_status_list;
    }

    public void setSys_notice_status_list(List<SysNoticeStatusDTO> sys_notice_status_list) {
        this.sys_notice_status_list = sys_notice_status_list;
    }

    public List<SysNoticeStatusDTO> getUnread_by_list() {
        return unread_by_list;
    }

    /**
     * One recipient's read state of a notice: who (user_id, real_name) and, once read, when
     * (create_time).
     */
    public static class SysNoticeStatusDTO implements Serializable {
        private int id;
        private int notice_id;
        private int user_id;
        private String real_name;
        private String create_time;

        public int getId() {
            return id;
        }

        public int getNotice_id() {
            return notice_id;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getReal_name() {
            return real_name;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
