/*
 * Three-level tree: the top object carries three strings and a list of ReturnList groups, each
 * group carries a name, an is_current flag and a list of item entries. All three levels are
 * Serializable, so serializing the top object serializes the entire tree. Nothing in these classes
 * enforces that exactly one group is current, or that an item's status_name matches the
 * status_name of its group.
 */
package com.welnerix.appraisal_assistant.main.survey.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The status history of a project (BizProject/GetRecordListByID): one ReturnList per status, each with its records.
 */
public class biz_project_status_recordEntity implements Serializable {
    private String pj_no;
    private String czr_name;
    private String no_remark;
    /**
     * Starts null unless set; an empty history and an unset one are different states, so callers
     * must check for null before iterating.
     */
    private List<ReturnList> returnList;

    public String getPj_no() {
        return pj_no;
    }

    public void setPj_no(String pj_no) {
        this.pj_no = pj_no;
    }

    public String getCzr_name() {
        return czr_name;
    }

    public void setCzr_name(String czr_name) {
        this.czr_name = czr_name;
    }

    public String getNo_remark() {
        return no_remark;
    }

    public void setNo_remark(String no_remark) {
        this.no_remark = no_remark;
    }

    public List<ReturnList> getReturnList() {
        return returnList;
    }

    public void setReturnList(List<ReturnList> returnList) {
        this.returnList = returnList;
    }

    /**
     * Declared static, so an instance keeps no hidden reference to an outer object and can be
     * serialized on its own without dragging the outer object along.
     */
    public static class ReturnList implements Serializable {
        private String status_name;
        /**
         * Primitive boolean, defaulting to false; nothing here stops several groups, or none, from
         * being marked current.
         */
        private boolean is_current;
        /**
         * May be null or empty; the accessors pass the list reference through as it is.
         */
        private List<biz_project_status_recordItemEntity> status_list;

        public String getStatus_name() {
            return status_name;
        }

        public void setStatus_name(String status_name) {
            this.status_name = status_name;
        }

        public boolean isIs_current() {
            return is_current;
        }

        public void setIs_current(boolean is_current) {
            this.is_current = is_current;
        }

        public List<biz_project_status_recordItemEntity> getStatus_list() {
            return status_list;
        }

        public void setStatus_list(List<biz_project_status_recordItemEntity> status_list) {
            this.status_list = status_list;
        }
    
        /**
         * Static nested inside ReturnList, so code outside refers to it as
         * ReturnList.biz_project_status_recordItemEntity.
         */
        public static class biz_project_status_recordItemEntity implements Serializable {
            /**
             * Duplicates the group's status_name field without any link to it; the two values can
             * differ.
             */
            private String status_name;
            private String content;
            private String create_name;
            private String create_time;
            /**
             * A plain int copied through its accessors; no values are checked or interpreted here.
             */
            private int loginOs;

            public String getStatus_name() {
                return status_name;
            }

            public void setStatus_name(String status_name) {
                this.status_name = status_name;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCreate_name() {
                return create_name;
            }

            public void setCreate_name(String create_name) {
                this.create_name = create_name;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public int getLoginOs() {
                return loginOs;
            }

            public void setLoginOs(int loginOs) {
                this.loginOs = loginOs;
            }
        }
    }
}
