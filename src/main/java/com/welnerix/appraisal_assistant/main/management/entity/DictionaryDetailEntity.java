/*
 * Holds one dictionary entry as a plain bean of ints and strings, stored exactly as set with no
 * checks. parent_id, level and the two rule ids stay consistent only as far as whoever fills them
 * keeps them so.
 */
package com.welnerix.appraisal_assistant.main.management.entity;

/**
 * One dictionary entry (SysDictData) of a dictionary type, the record DictionaryAddReqRes writes.
 * level 0 entries are top level; parent_id points at the entry one level up. rule_id and
 * preview_rule_id are the report numbering rules of a project type entry.
 */
public class DictionaryDetailEntity {
    private int id;
    /**
     * An int, so an entry whose parent_id was never set reads 0.
     */
    private int parent_id;
    /**
     * Nothing checks that level is one more than the parent's level, for example 0 for the parent
     * and 1 for its child.
     */
    private int level;
    private String dict_label;
    private String dict_value;
    /**
     * No numeric type id is held, so this string is the only field here that matches the entry to
     * a DictionaryEntity, through that class's dict_type.
     */
    private String dict_type;
    private int dict_sort;
    private String css_class;
    private String list_class;
    /**
     * is_default and status are strings, not booleans, so tests on them need string equality with
     * equals; == compares references.
     */
    private String is_default;
    private String status;
    private String remark;
    /**
     * Both rule ids are ints, so a missing rule reads 0 rather than null.
     */
    private int rule_id;
    private int preview_rule_id;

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

    public String getDict_value() {
        return dict_value;
    }

    public void setDict_value(String dict_value) {
        this.dict_value = dict_value;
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

    public String getCss_class() {
        return css_class;
    }

    public void setCss_class(String css_class) {
        this.css_class = css_class;
    }

    public String getList_class() {
        return list_class;
    }

    public void setList_class(String list_class) {
        this.list_class = list_class;
    }

    public String getIs_default() {
        return is_default;
    }

    public void setIs_default(String is_default) {
        this.is_default = is_default;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getRule_id() {
        return rule_id;
    }

    public void setRule_id(int rule_id) {
        this.rule_id = rule_id;
    }

    public int getPreview_rule_id() {
        return preview_rule_id;
    }

    public void setPreview_rule_id(int preview_rule_id) {
        this.preview_rule_id = preview_rule_id;
    }
}
