package com.welnerix.appraisal_assistant.main.survey.entity;

import java.io.Serializable;

/**
 * A point of interest kept on a survey (BizSurveyReqRes.surveyPoiList; no field is read yet).
 */
public class biz_survey_poiEntity implements Serializable {
}
