/*
 * One dictionary item with an id, label, value, remark, type and sort number. The two constructors
 * fill different subsets, and whatever they skip stays null or 0 until a setter sets it.
 */
package com.welnerix.appraisal_assistant.entitys;

public class DictEntity {

    private int id;
    private String dict_label;
    private String dict_value;
    private String remark;
    private String dict_type;
    private int dict_sort;

    /**
     * Sets only the label and id; value, remark, type and sort stay unset, so getDict_sort returns
     * 0.
     */
    public DictEntity(String dict_label, int id) {
        this.dict_label = dict_label;
        this.id = id;
    }

    /**
     * The argument order is label, sort, id, remark; because sort and id are both ints, swapping
     * them still compiles without error.
     */
    public DictEntity(String dict_label, int dict_sort, int id, String remark) {
        this.dict_label = dict_label;
        this.dict_sort = dict_sort;
        this.id = id;
        this.remark = remark;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDict_label() {
        return dict_label;
    }

    public void setDict_label(String dict_label) {
        this.dict_label = dict_label;
    }

    public String getDict_value() {
        return dict_value;
    }

    public void setDict_value(String dict_value) {
        this.dict_value = dict_value;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getDict_type() {
        return dict_type;
    }

    public void setDict_type(String dict_type) {
        this.dict_type = dict_type;
    }

    public int getDict_sort() {
        return dict_sort;
    }

    public void setDict_sort(int dict_sort) {
        this.dict_sort = dict_sort;
    }

}
