/*
 * Carries one attendance state: work and off-work times, the current clock-in status code, a
 * weekday flag, the attendance group and the last punch record, all behind plain accessors.
 */
package com.welnerix.appraisal_assistant.entitys;

/**
 * 考勤实体
 */
public class KqEntity {
    private String WorkTime;            //上班时间
    private String OffWorkTime;         //下班时间
    /**
     * A plain int; values outside 0 to 2 are stored without complaint.
     */
    private int officeKqStatus;         //状态值  0 上班打卡 1 下班打卡 2 下班
    private boolean Isweekdays;         //true 周一到周五  false周末   节假日是周末
    /**
     * Nested objects are null until set, so check them before reading their fields.
     */
    private office_kq_groupEntity officeKqGroupModel;   //考勤区间
    private lastEntity last;            //上下班是否迟到最后一条记录 （0）正常。（1）表示迟到
                                        // message信息表示第几次迟到该多少钱

    public String getWorkTime() {
        return WorkTime;
    }

    public void setWorkTime(String workTime) {
        WorkTime = workTime;
    }

    public String getOffWorkTime() {
        return OffWorkTime;
    }

    public void setOffWorkTime(String offWorkTime) {
        OffWorkTime = offWorkTime;
    }

    public int getOfficeKqStatus() {
        return officeKqStatus;
    }

    public void setOfficeKqStatus(int officeKqStatus) {
        this.officeKqStatus = officeKqStatus;
    }

    /**
     * The getter name repeats the prefix: isIsweekdays.
     */
    public boolean isIsweekdays() {
        return Isweekdays;
    }

    public void setIsweekdays(boolean isweekdays) {
        Isweekdays = isweekdays;
    }

    public office_kq_groupEntity getOfficeKqGroupModel() {
        return officeKqGroupModel;
    }

    public void setOfficeKqGroupModel(office_kq_groupEntity officeKqGroupModel) {
        this.officeKqGroupModel = officeKqGroupModel;
    }

    public lastEntity getLast() {
        return last;
    }

    public void setLast(lastEntity last) {
        this.last = last;
    }
}
