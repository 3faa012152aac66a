package com.welnerix.appraisal_assistant.request;

import com.welnerix.appraisal_assistant.entitys.SurveyListEntity;

/**
 * A valuation method's record as sent to BizSurveyObject/Method_Edit: the same keys as the
 * SurveyListEntity that Method_GetList reads back.
 */
public class EditReqRes extends SurveyListEntity {
}
