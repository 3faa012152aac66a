/*
 * Pairs a SurveyListEntity with the boolean inorout flag; the entity is held by reference, so
 * changes made through the getter's result show up in this object.
 */
package com.welnerix.appraisal_assistant.request;

import com.welnerix.appraisal_assistant.entitys.SurveyListEntity;

public class EvaluationReqRes {
    private SurveyListEntity biz_Survey_Object_Method;
    /**
     * inorout reads false until set.
     */
    private boolean inorout;

    public SurveyListEntity getBiz_Survey_Object_Method() {
        return biz_Survey_Object_Method;
    }

    public void setBiz_Survey_Object_Method(SurveyListEntity biz_Survey_Object_Method) {
        this.biz_Survey_Object_Method = biz_Survey_Object_Method;
    }

    public boolean isInorout() {
        return inorout;
    }

    public void setInorout(boolean inorout) {
        this.inorout = inorout;
    }
}
