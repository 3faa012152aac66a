/*
 * One record with id, parent_id and level, dict_label, dict_type and remark strings, a group_sort
 * value, an image_count and a list of biz_survey_imageEntity objects, each read and written
 * through plain accessors.
 */
package com.welnerix.appraisal_assistant.request;

import java.util.List;
import com.welnerix.appraisal_assistant.main.survey.entity.biz_survey_imageEntity;

public class BizSurveyImageReqRes {

    private int id;
    /**
     * parent_id and level are set independently; this class does not check either against the
     * other or against id.
     */
    private int parent_id;
    private int level;
    private String dict_label;
    private String dict_type;
    private String remark;
    private int group_sort;
    /**
     * image_count is its own field and is not computed from imageList, so the two can disagree
     * unless the caller sets both.
     */
    private int image_count;
    private List<biz_survey_imageEntity> imageList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getParent_id() {
        return parent_id;
    }

    public void setParent_id(int parent_id) {
        this.parent_id = parent_id;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getDict_label() {
        return dict_label;
    }

    public void setDict_label(String dict_label) {
        this.dict_label = dict_label;
    }

    public String getDict_type() {
        return dict_type;
    }

    public void setDict_type(String dict_type) {
        this.dict_type = dict_type;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getGroup_sort() {
        return group_sort;
    }

    public void setGroup_sort(int group_sort) {
        this.group_sort = group_sort;
    }

    public int getImage_count() {
        return image_count;
    }

    public void setImage_count(int image_count) {
        this.image_count = image_count;
    }

    public List<biz_survey_imageEntity> getImageList() {
        return imageList;
    }

    /**
     * Stores the caller's list reference without copying, so later edits to that list are visible
     * through getImageList.
     */
    public void setImageList(List<biz_survey_imageEntity> imageList) {
        this.imageList = imageList;
    }

}
