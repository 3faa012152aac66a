/*
 * Bean with six fields, built by the implicit no-arg constructor and filled through setters. id is
 * a primitive int and is_group_leader a primitive boolean, so values that were never set read as 0
 * and false.
 */
package com.welnerix.appraisal_assistant.main.survey.entity;

import java.io.Serializable;

/**
 * A person who can be picked for a survey or project.
 */
public class SurveyPersonEntity implements Serializable {
    private int id;
    private String real_name;
    private String work_no;
    /**
     * Only a string is stored; nothing here loads or checks what it points at.
     */
    private String head_portrait;
    /**
     * Any string is accepted; no fixed set of values is enforced here.
     */
    private String sex;
    /**
     * The accessor names isIs_group_leader and setIs_group_leader come straight from the field
     * name, so renaming the field means renaming both methods.
     */
    private boolean is_group_leader;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getWork_no() {
        return work_no;
    }

    public void setWork_no(String work_no) {
        this.work_no = work_no;
    }

    public String getHead_portrait() {
        return head_portrait;
    }

    public void setHead_portrait(String head_portrait) {
        this.head_portrait = head_portrait;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public boolean isIs_group_leader() {
        return is_group_leader;
    }

    public void setIs_group_leader(boolean is_group_leader) {
        this.is_group_leader = is_group_leader;
    }
}
