/*
 * Two-string bean with a single constructor that sets both fields, so there is no no-arg
 * constructor. Setters can change either value later.
 */
package com.welnerix.appraisal_assistant.main.survey.entity;

import java.io.Serializable;

/**
 * A scene photo with its group.
 */
public class SurveyPhotoListEntity implements Serializable {
    private String image_url;
    private String group_name;

    /**
     * No null check is made, so either field can hold null.
     */
    public SurveyPhotoListEntity(String image_url, String group_name) {
        this.image_url = image_url;
        this.group_name = group_name;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }
}
