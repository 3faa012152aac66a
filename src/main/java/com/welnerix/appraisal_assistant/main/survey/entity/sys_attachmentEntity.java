package com.welnerix.appraisal_assistant.main.survey.entity;

import java.io.Serializable;

/**
 * A template attachment of a type (read by SurveyMapPresenter.getTemplateListByType; no field is read yet).
 */
public class sys_attachmentEntity implements Serializable {
}
