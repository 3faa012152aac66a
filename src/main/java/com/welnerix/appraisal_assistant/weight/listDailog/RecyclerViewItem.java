package com.welnerix.appraisal_assistant.weight.listDailog;

/**
 * One row of RecyclerViewDialog: a photo group with its sort number, the id of its first image
 * and its name.
 */
public class RecyclerViewItem {

    private int group_sort;
    private int image_id;
    private String name;

    public RecyclerViewItem(int group_sort, int image_id, String name) {
        this.group_sort = group_sort;
        this.image_id = image_id;
        this.name = name;
    }

    public int getGroup_sort() {
        return group_sort;
    }

    public int getImage_id() {
        return image_id;
    }

    public String getName() {
        return name;
    }
}
