/*
 * Holds one push message: an alert text, an integer push type and an Extras block with a status,
 * survey id and count, time, id and sort number. This class does not decide which extras fields
 * matter; callers read them through the getters.
 */
package com.welnerix.appraisal_assistant.entitys;

public class PushEntity {

    private String alert;
    private int pushType;
    /**
     * Null until set, so a getExtras().getX() call throws NullPointerException for a message
     * without extras.
     */
    private Extras extras;

    public String getAlert() {
        return alert;
    }

    public void setAlert(String alert) {
        this.alert = alert;
    }

    public int getPushType() {
        return pushType;
    }

    public void setPushType(int pushType) {
        this.pushType = pushType;
    }

    public Extras getExtras() {
        return extras;
    }

    public void setExtras(Extras extras) {
        this.extras = extras;
    }

    /**
     * A static nested class, so Extras can be built on its own; its int fields read 0 when absent,
     * which cannot be told apart from a real 0.
     */
    public static class Extras {

        private int status;
        private int survey_id;
        private int survey_count;
        private String time;
        private int id;
        private int sort;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getSurvey_id() {
            return survey_id;
        }

        public void setSurvey_id(int survey_id) {
            this.survey_id = survey_id;
        }

        public int getSurvey_count() {
            return survey_count;
        }

        public void setSurvey_count(int survey_count) {
            this.survey_count = survey_count;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

    }

}
