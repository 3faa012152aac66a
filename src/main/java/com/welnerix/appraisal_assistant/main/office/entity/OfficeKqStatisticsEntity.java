/*
 * Holds six attendance count values as Strings, each behind a plain getter and setter. Nothing
 * parses or checks them, so callers must convert to numbers themselves and handle null for values
 * never set.
 */
package com.welnerix.appraisal_assistant.main.office.entity;

public class OfficeKqStatisticsEntity {

    /**
     * Stored as text, so a value such as "3" has to be parsed by whoever does arithmetic with it.
     */
    private String GrandTotalDays;

    public String getGrandTotalDays() {
        return GrandTotalDays;
    }
    public void setGrandTotalDays(String grandTotalDays) {
        GrandTotalDays = grandTotalDays;
    }

    public String getAttendanceDays() {
        return AttendanceDays;
    }

    public void setAttendanceDays(String attendanceDays) {
        AttendanceDays = attendanceDays;
    }

    public String getLateDays() {
        return LateDays;
    }

    public void setLateDays(String lateDays) {
        LateDays = lateDays;
    }

    public String getLeaveEarlyDays() {
        return LeaveEarlyDays;
    }

    public void setLeaveEarlyDays(String leaveEarlyDays) {
        LeaveEarlyDays = leaveEarlyDays;
    }

    public String getAskForLeaveDays() {
        return AskForLeaveDays;
    }

    public void setAskForLeaveDays(String askForLeaveDays) {
        AskForLeaveDays = askForLeaveDays;
    }

    public String getMissingCardNum() {
        return MissingCardNum;
    }

    public void setMissingCardNum(String missingCardNum) {
        MissingCardNum = missingCardNum;
    }

    /**
     * These fields are declared after the accessors, which Java allows regardless of order. Each
     * starts as null until its setter runs.
     */
    private String AttendanceDays;

    private String LateDays;

    private String LeaveEarlyDays;

    private String AskForLeaveDays;

    private String MissingCardNum;

}
