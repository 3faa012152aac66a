/*
 * Shapes the detail of one office bill in two parts. The initialization part holds basic
 * information fields and the default_approve_user_list and default_cc_user_list. The office_data
 * part holds the bill's own values, attachments and audit trail. The outer class only holds
 * references to these two parts, and both are null until set. Each part is a static nested class,
 * so either can be built and filled on its own before being attached. Both nested classes, and the
 * audit entry type inside OfficeDataDTO, implement Serializable.
 */
package com.welnerix.appraisal_assistant.request;

import java.io.Serializable;
import java.util.List;
import com.welnerix.appraisal_assistant.main.office.entity.OfficeAttachmentEntity;
import com.welnerix.appraisal_assistant.main.project.entity.BaseFieldEntity;

public class OfficeBillInfoRes {

    /**
     * Neither field is created eagerly, so getInitialization and getOffice_data return null until
     * a setter has been called.
     */
    private InitializationDTO initialization;
    private OfficeDataDTO office_data;

    public InitializationDTO getInitialization() {
        return initialization;
    }

    public void setInitialization(InitializationDTO initialization) {
        this.initialization = initialization;
    }

    public OfficeDataDTO getOffice_data() {
        return office_data;
    }

    public void setOffice_data(OfficeDataDTO office_data) {
        this.office_data = office_data;
    }

    /**
     * Static and Serializable, so it needs no enclosing OfficeBillInfoRes instance. Its fields are
     * null until set.
     */
    public static class InitializationDTO implements Serializable {

        private List<BaseFieldEntity> basic_information;
        /**
         * A list of lists of DeptUserRes, a type resolved from this package because it is not
         * imported. The outer list holds inner lists of entries, and nothing here requires any
         * inner list to be non-empty.
         */
        private List<List<DeptUserRes>> default_approve_user_list;
        /**
         * Has the same nested-list shape as the approve list and is set and read independently of
         * it.
         */
        private List<List<DeptUserRes>> default_cc_user_list;

        public List<BaseFieldEntity> getBasic_information() {
            return basic_information;
        }

        public void setBasic_information(List<BaseFieldEntity> basic_information) {
            this.basic_information = basic_information;
        }

        public List<List<DeptUserRes>> getDefault_approve_user_list() {
            return default_approve_user_list;
        }

        public void setDefault_approve_user_list(List<List<DeptUserRes>> default_approve_user_list) {
            this.default_approve_user_list = default_approve_user_list;
        }

        public List<List<DeptUserRes>> getDefault_cc_user_list() {
            return default_cc_user_list;
        }

        public void setDefault_cc_user_list(List<List<DeptUserRes>> default_cc_user_list) {
            this.default_cc_user_list = default_cc_user_list;
        }

    }

    /**
     * Holds the bill's values as a mix of text and int fields. Times and amounts are kept as
     * Strings, so no parsing or format check happens here.
     */
    public static class OfficeDataDTO implements Serializable {

        private String reason;
        private String start_time;
        // read by name (StringUtils.getValue) for the bill type's form fields
        private String end_time;
        private String times;
        private String amount;
        private String sort_date;
        private String qty;
        /**
         * The attachment entries are held by reference, and the list is null rather than empty
         * when unset.
         */
        private List<OfficeAttachmentEntity> attachments;
        private String biz_no;
        private String bill_type;
        /**
         * sort_id, status, level and id are ints that read 0 when unset. status_text carries a
         * separate textual form of status, and nothing here keeps it in step with the int.
         */
        private int sort_id;
        private String column18;
        private String head_portrait;
        private String status_text;
        private String job_new;
        private String audit_by_finally_name;
        private String audit_time;
        private String audit_des;
        private int status;
        private int level;
        /**
         * Each entry is an OfficeInfoReq with a name, audit time, int status and remark. The list
         * is stored as given, so its order is whatever the setter received.
         */
        private List<OfficeInfoReq> audit_by_finally_list;
        private int id;
        private String real_name;

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public List<OfficeAttachmentEntity> getAttachments() {
            return attachments;
        }

        public void setAttachments(List<OfficeAttachmentEntity> attachments) {
            this.attachments = attachments;
        }

        public String getBiz_no() {
            return biz_no;
        }

        public void setBiz_no(String biz_no) {
            this.biz_no = biz_no;
        }

        public String getBill_type() {
            return bill_type;
        }

        public void setBill_type(String bill_type) {
            this.bill_type = bill_type;
        }

        public int getSort_id() {
            return sort_id;
        }

        public void setSort_id(int sort_id) {
            this.sort_id = sort_id;
        }

        public String getColumn18() {
            return column18;
        }

        public void setColumn18(String column18) {
            this.column18 = column18;
        }

        public String getHead_portrait() {
            return head_portrait;
        }

        public void setHead_portrait(String head_portrait) {
            this.head_portrait = head_portrait;
        }

        public String getStatus_text() {
            return status_text;
        }

        public void setStatus_text(String status_text) {
            this.status_text = status_text;
        }

        public String getJob_new() {
            return job_new;
        }

        public void setJob_new(String job_new) {
            this.job_new = job_new;
        }

        public String getAudit_by_finally_name() {
            return audit_by_finally_name;
        }

        public void setAudit_by_finally_name(String audit_by_finally_name) {
            this.audit_by_finally_name = audit_by_finally_name;
        }

        public String getAudit_time() {
            return audit_time;
        }

        public void setAudit_time(String audit_time) {
            this.audit_time = audit_time;
        }

        public String getAudit_des() {
            return audit_des;
        }

        public void setAudit_des(String audit_des) {
            this.audit_des = audit_des;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public List<OfficeInfoReq> getAudit_by_finally_list() {
            return audit_by_finally_list;
        }

        public void setAudit_by_finally_list(List<OfficeInfoReq> audit_by_finally_list) {
            this.audit_by_finally_list = audit_by_finally_list;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        /**
         * Nested inside OfficeDataDTO and static, so outside code refers to it as
         * OfficeBillInfoRes.OfficeDataDTO.OfficeInfoReq and can build it without either enclosing
         * instance.
         */
        public static class OfficeInfoReq implements Serializable {

            private String real_name;
            private String audit_time;
            /**
             * An int status with no range check, 0 until set, alongside audit_time and remark,
             * which are kept as plain text.
             */
            private int status;
            private String remark;

            public String getReal_name() {
                return real_name;
            }

            public void setReal_name(String real_name) {
                this.real_name = real_name;
            }

            public String getAudit_time() {
                return audit_time;
            }

            public void setAudit_time(String audit_time) {
                this.audit_time = audit_time;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

        }

    }

}
