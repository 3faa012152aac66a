/*
 * Holds one person's attendance summary as a plain bean with getters and setters and no logic.
 * Every day and count field is a String, so any arithmetic needs parsing first. id is the only int
 * field.
 */
package com.welnerix.appraisal_assistant.main.management.entity;

public class AttendanceStatisticsEntity {

    private int id;
    private String work_no;
    /**
     * Day counts are Strings; parsing them with Integer.parseInt throws on a null or empty value.
     */
    private String AskForLeaveDays;
    private String MissingCardNum;
    private String AttendanceDays;
    private String LateDays;
    private String LeaveEarlyDays;
    private String GrandTotalDays;
    /**
     * real_name, sex and head_portrait are plain Strings stored as given, with no checks in the
     * setters.
     */
    private String real_name;
    private String sex;
    private String head_portrait;
    /**
     * active_time is a String, so comparing two values orders text, not time.
     */
    private String active_time;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getWork_no() {
        return work_no;
    }

    public void setWork_no(String work_no) {
        this.work_no = work_no;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getHead_portrait() {
        return head_portrait;
    }

    public void setHead_portrait(String head_portrait) {
        this.head_portrait = head_portrait;
    }

    public String getActive_time() {
        return active_time;
    }

    public void setActive_time(String active_time) {
        this.active_time = active_time;
    }

    public String getAttendanceDays() {
        return AttendanceDays;
    }

    /**
     * Assigning the capitalized field without "this." works because the parameter name differs
     * from the field only in case.
     */
    public void setAttendanceDays(String attendanceDays) {
        AttendanceDays = attendanceDays;
    }

    public String getAskForLeaveDays() {
        return AskForLeaveDays;
    }

    public void setAskForLeaveDays(String askForLeaveDays) {
        AskForLeaveDays = askForLeaveDays;
    }

    public String getGrandTotalDays() {
        return GrandTotalDays;
    }

    public void setGrandTotalDays(String grandTotalDays) {
        GrandTotalDays = grandTotalDays;
    }

    public String getMissingCardNum() {
        return MissingCardNum;
    }

    public void setMissingCardNum(String missingCardNum) {
        MissingCardNum = missingCardNum;
    }

    public String getLeaveEarlyDays() {
        return LeaveEarlyDays;
    }

    public void setLeaveEarlyDays(String leaveEarlyDays) {
        LeaveEarlyDays = leaveEarlyDays;
    }

    public String getLateDays() {
        return LateDays;
    }

    public void setLateDays(String lateDays) {
        LateDays = lateDays;
    }
}
