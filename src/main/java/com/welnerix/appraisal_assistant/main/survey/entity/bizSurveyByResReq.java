/*
 * Wraps a list of biz_survey_byEntity; the list stays null until setList is called.
 */
package com.welnerix.appraisal_assistant.main.survey.entity;

import java.util.List;

public class bizSurveyByResReq {

    private List<biz_survey_byEntity> list ;

    public List<biz_survey_byEntity> getList() {
        return list;
    }

    public void setList(List<biz_survey_byEntity> list) {
        this.list = list;
    }
}
