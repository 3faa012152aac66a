/*
 * Describes one image entry as a mutable bean with pass-through accessors. It holds a group name
 * and sort, an image sort, a URL, a status, creation and update details, a name, a select flag, a
 * survey id, an id and a del_flag.
 */
package com.welnerix.appraisal_assistant.request;

public class PhotoContentEntity {

    /**
     * project_object_img_id and id are separate int fields, both 0 until set, so setting one never
     * changes the other.
     */
    private int project_object_img_id;
    private String group_name;
    /**
     * group_sort and img_sort are independent ints, 0 when unset and not range-checked.
     */
    private int group_sort;
    private int img_sort;
    private String img_url;
    private int status;
    /**
     * The times and the creator are held as text, so no date parsing or format check happens here.
     */
    private String create_time;
    private String create_by;
    private String name;
    /**
     * A primitive boolean that defaults to false. The is-prefixed getter isSelect gives the bean
     * property select.
     */
    private boolean select;
    private int survey_id;
    private int id;
    private String update_time;
    /**
     * Also false by default. isDel_flag yields the property del_flag, which matches the field
     * name.
     */
    private boolean del_flag;

    public int getProject_object_img_id() {
        return project_object_img_id;
    }

    public void setProject_object_img_id(int project_object_img_id) {
        this.project_object_img_id = project_object_img_id;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public int getGroup_sort() {
        return group_sort;
    }

    public void setGroup_sort(int group_sort) {
        this.group_sort = group_sort;
    }

    public int getImg_sort() {
        return img_sort;
    }

    public void setImg_sort(int img_sort) {
        this.img_sort = img_sort;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getCreate_by() {
        return create_by;
    }

    public void setCreate_by(String create_by) {
        this.create_by = create_by;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getSurvey_id() {
        return survey_id;
    }

    public void setSurvey_id(int survey_id) {
        this.survey_id = survey_id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public boolean isDel_flag() {
        return del_flag;
    }

    public void setDel_flag(boolean del_flag) {
        this.del_flag = del_flag;
    }

}
