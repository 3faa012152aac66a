/*
 * Holds one entry's id, parent_id, type, name, real_name, count, head_portrait, role_key and a
 * select flag, with eight constructors that each fill a different subset and plain accessors for
 * the rest. Fields a constructor skips keep Java defaults: 0 for ints, null for Strings and false
 * for select.
 */
package com.welnerix.appraisal_assistant.request;

import java.io.Serializable;

public class DeptUserRes implements Serializable {

    private int id;
    private int parent_id;
    private int type;
    private String name;
    /**
     * real_name is set by no constructor, so it stays null unless setReal_name is called.
     */
    private String real_name;
    private int count;
    private String head_portrait;
    private String role_key;
    private boolean select;

    /**
     * Leaves every field at its default, so an instance made this way needs its setters called.
     */
    public DeptUserRes() {
    }

    public DeptUserRes(int id) {
        this.id = id;
    }

    public DeptUserRes(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public DeptUserRes(String name) {
        this.name = name;
    }

    /**
     * select comes first here, unlike the two other constructors that take it last; (true, 5, "x")
     * sets select=true, id=5, name="x" and leaves the rest at defaults.
     */
    public DeptUserRes(boolean select, int id, String name) {
        this.select = select;
        this.id = id;
        this.name = name;
    }

    public DeptUserRes(int id, String name, int type, String head_portrait, boolean select) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.head_portrait = head_portrait;
        this.select = select;
    }

    /**
     * The only constructor that sets count and role_key, and it leaves select false.
     */
    public DeptUserRes(int id, int parent_id, int type, String name, int count, String head_portrait, String role_key) {
        this.id = id;
        this.parent_id = parent_id;
        this.type = type;
        this.name = name;
        this.count = count;
        this.head_portrait = head_portrait;
        this.role_key = role_key;
    }

    /**
     * Sets id, parent_id, name and select only, so type and count stay 0.
     */
    public DeptUserRes(int id, int parent_id, String name, boolean select) {
        this.id = id;
        this.parent_id = parent_id;
        this.name = name;
        this.select = select;
    }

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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getHead_portrait() {
        return head_portrait;
    }

    public void setHead_portrait(String head_portrait) {
        this.head_portrait = head_portrait;
    }

    public String getRole_key() {
        return role_key;
    }

    public void setRole_key(String role_key) {
        this.role_key = role_key;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

}
