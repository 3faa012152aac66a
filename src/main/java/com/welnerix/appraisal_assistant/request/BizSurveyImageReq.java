/*
 * Holds only a survey_id and a dict_data_id, both ints that default to 0, each with a plain getter
 * and setter.
 */
package com.welnerix.appraisal_assistant.request;

public class BizSurveyImageReq {

    private int survey_id;
    private int dict_data_id;

    public int getSurvey_id() {
        return survey_id;
    }

    public void setSurvey_id(int survey_id) {
        this.survey_id = survey_id;
    }

    public int getDict_data_id() {
        return dict_data_id;
    }

    public void setDict_data_id(int dict_data_id) {
        this.dict_data_id = dict_data_id;
    }

}
