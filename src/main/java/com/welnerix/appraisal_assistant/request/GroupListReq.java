/*
 * Carries one group's settings for a survey as plain fields with getters and setters: a
 * dict_data_id, a survey id, a group name, group and image sort keys, the group's own id and a
 * type code.
 */
package com.welnerix.appraisal_assistant.request;

public class GroupListReq {
    private int dict_data_id;
    private int survey_id;
    private int group_sort;
    /**
     * group_name is the only reference field and stays null until set, while the int fields
     * default to 0.
     */
    private String group_name;
    private int id;
    private int img_sort;
    private int type;

    public int getDict_data_id() {
        return dict_data_id;
    }

    public void setDict_data_id(int dict_data_id) {
        this.dict_data_id = dict_data_id;
    }

    public int getSurvey_id() {
        return survey_id;
    }

    public void setSurvey_id(int survey_id) {
        this.survey_id = survey_id;
    }

    /**
     * group_sort and img_sort are ints defaulting to 0, and this class does not compare or order
     * them, so entries left unset all share the key 0.
     */
    public int getGroup_sort() {
        return group_sort;
    }

    public void setGroup_sort(int group_sort) {
        this.group_sort = group_sort;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getImg_sort() {
        return img_sort;
    }

    public void setImg_sort(int img_sort) {
        this.img_sort = img_sort;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
