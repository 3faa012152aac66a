/*
 * Holds one attendance statistics string through a plain getter and setter.
 */
package com.welnerix.appraisal_assistant.main.management.entity;

public class AttendanceStatisticsInfoEntity {
    private String Data;


    public String getData() {
        return Data;
    }

    public void setData(String data) {
        Data = data;
    }
}
