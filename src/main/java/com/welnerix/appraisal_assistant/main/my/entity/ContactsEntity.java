package com.welnerix.appraisal_assistant.main.my.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * One row of the contacts list: a group header (item type 1: name, online count and total) or a
 * contact (item type 2: head picture, name, phone, job and online flags).
 */
public class ContactsEntity implements MultiItemEntity, Serializable {

    private int itemType;
    private String name;
    private int onlinenum;
    private int total;
    private String headpic;
    private String phone;
    private String job;
    private boolean is_android_online;
    private boolean is_ios_online;
    private boolean is_pc_online;

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getName() {
        return name;
    }

    public int getOnlinenum() {
        return onlinenum;
    }

    public int getTotal() {
        return total;
    }

    public String getHeadpic() {
        return headpic;
    }

    public String getPhone() {
        return phone;
    }

    public String getJob() {
        return job;
    }

    public boolean isIs_android_online() {
        return is_android_online;
    }

    public boolean isIs_ios_online() {
        return is_ios_online;
    }

    public boolean isIs_pc_online() {
        return is_pc_online;
    }
}
