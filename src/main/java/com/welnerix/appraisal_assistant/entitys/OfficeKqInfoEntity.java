/*
 * Holds one time value as a string, which is null until setTime is called.
 */
package com.welnerix.appraisal_assistant.entitys;

public class OfficeKqInfoEntity {

    private String time;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

}
