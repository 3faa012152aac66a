package com.welnerix.appraisal_assistant.main.home.entity;

import com.welnerix.appraisal_assistant.entitys.office_kq_groupEntity;

/**
 * Today's clock-in state shown on the home tab: the work and off-work texts, the user's clock-in
 * group, the clock-in status, whether today is a work day and the latest date of the record.
 */
public class HomeOfficeKqEntity {

    private String WorkTime;
    private String OffWorkTime;
    private office_kq_groupEntity officeKqGroupModel;
    private int officeKqStatus;
    private boolean Isweekdays;
    private String maxdate;

    public String getWorkTime() {
        return WorkTime;
    }

    public String getOffWorkTime() {
        return OffWorkTime;
    }

    public office_kq_groupEntity getOfficeKqGroupModel() {
        return officeKqGroupModel;
    }

    public int getOfficeKqStatus() {
        return officeKqStatus;
    }

    public boolean isIsweekdays() {
        return Isweekdays;
    }

    public String getMaxdate() {
        return maxdate;
    }
}
