/*
 * Holds a dict_label and dict_type together with group sort, level, id, image_count, parent_id and
 * remark, as a mutable bean whose accessors pass values through unchanged.
 */
package com.welnerix.appraisal_assistant.request;

public class PhotoEntity {

    private String dict_label;
    private int group_sort;
    private String dict_type;
    private int level;
    private int id;
    /**
     * image_count is a stored int, not computed from any list here, so it stays 0 until a setter
     * assigns it.
     */
    private int image_count;
    /**
     * parent_id defaults to 0, and no check ties it to an existing id or level.
     */
    private int parent_id;
    private String remark;

    public String getDict_label() {
        return dict_label;
    }

    public void setDict_label(String dict_label) {
        this.dict_label = dict_label;
    }

    public int getGroup_sort() {
        return group_sort;
    }

    public void setGroup_sort(int group_sort) {
        this.group_sort = group_sort;
    }

    public String getDict_type() {
        return dict_type;
    }

    public void setDict_type(String dict_type) {
        this.dict_type = dict_type;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getImage_count() {
        return image_count;
    }

    public void setImage_count(int image_count) {
        this.image_count = image_count;
    }

    public int getParent_id() {
        return parent_id;
    }

    public void setParent_id(int parent_id) {
        this.parent_id = parent_id;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

}
