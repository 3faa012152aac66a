/*
 * Holds office summary data: four int counts, a message and a list of office type entries, each
 * behind a plain getter and setter. Nothing is computed here. Counts that are never set read 0,
 * and the list is null until set.
 */
package com.welnerix.appraisal_assistant.request;

import java.util.List;

public class OfficeDataRes {
    public OfficeDataRes() {}

    private int Count;
    private String Message;
    private int UserCount;
    private int CcCount;
    private int NoticeCount;
    private List<OfficeType> office_type;

    /**
     * Holds three strings for one entry. Unlike HomeDataRes.OfficeTypeDTO it has no list_class, so
     * the two classes are separate types and cannot be assigned to each other.
     */
    public static class OfficeType {
        public OfficeType() {}

        public String getCss_class() {
            return css_class;
        }

        public void setCss_class(String css_class) {
            this.css_class = css_class;
        }

        public String getDict_label() {
            return dict_label;
        }

        public void setDict_label(String dict_label) {
            this.dict_label = dict_label;
        }

        public String getDict_value() {
            return dict_value;
        }

        public void setDict_value(String dict_value) {
            this.dict_value = dict_value;
        }

        private String css_class;
        private String dict_label;
        private String dict_value;
    }


    /**
     * The accessors are named getOfficeTypes and setOfficeTypes while the field is office_type.
     * Both pass the same list reference in and out without copying, so later changes to the
     * caller's list show here.
     */
    public List<OfficeType> getOfficeTypes() {
        return office_type;
    }

    public void setOfficeTypes(List<OfficeType> office_type) {
        this.office_type = office_type;
    }

    public int getCount() {
        return Count;
    }

    public void setCount(int count) {
        Count = count;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public int getUserCount() {
        return UserCount;
    }

    public void setUserCount(int userCount) {
        UserCount = userCount;
    }

    public void setCcCount(int ccCount) {
        CcCount = ccCount;
    }

    public int getCcCount() {
        return CcCount;
    }

    public void setNoticeCount(int noticeCount) {
        NoticeCount = noticeCount;
    }

    public int getNoticeCount() {
        return NoticeCount;
    }
}
