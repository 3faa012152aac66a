/*
 * Carries an id, a group name, group and image sort values, a maximum image sort and a list of
 * Integer ids, all stored and returned unchanged.
 */
package com.welnerix.appraisal_assistant.request;

import java.util.List;

public class ImageGroupUpdateRes {

    private int id;
    private String group_name;
    private int group_sort;
    private int img_sort;
    /**
     * img_sort and img_sort_max are independent ints; nothing here keeps img_sort at or below
     * img_sort_max.
     */
    private int img_sort_max;
    /**
     * Holds the caller's list itself rather than a copy. Its boxed Integer elements may be null.
     */
    private List<Integer> ids;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public int getImg_sort_max() {
        return img_sort_max;
    }

    public void setImg_sort_max(int img_sort_max) {
        this.img_sort_max = img_sort_max;
    }

    public List<Integer> getIds() {
        return ids;
    }

    public void setIds(List<Integer> ids) {
        this.ids = ids;
    }

}
