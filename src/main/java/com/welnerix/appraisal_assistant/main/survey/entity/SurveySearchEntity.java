package com.welnerix.appraisal_assistant.main.survey.entity;

import java.io.Serializable;

/**
 * Role of a user, looked up by id.
 */
public class SurveySearchEntity implements Serializable {
    private String role_key;

    public String getRole_key() {
        return role_key;
    }

    public void setRole_key(String role_key) {
        this.role_key = role_key;
    }
}
