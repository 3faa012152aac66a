/*
 * Pairs a group name with the list of survey images filed under it. Both are stored as the
 * references passed in, so later changes to that list show through getImageList.
 */
package com.welnerix.appraisal_assistant.main.survey.entity;

import java.util.List;

public class PhotoListEntity {
    private String group_name;
    private List<biz_survey_imageEntity> imageList;

    public PhotoListEntity(String group_name,List<biz_survey_imageEntity> imageList) {
        this.group_name = group_name;
        this.imageList = imageList;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public List<biz_survey_imageEntity> getImageList() {
        return imageList;
    }

    public void setImageList(List<biz_survey_imageEntity> imageList) {
        this.imageList = imageList;
    }
}
