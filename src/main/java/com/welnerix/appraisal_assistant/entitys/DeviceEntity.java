/*
 * Holds one device row for a multi-type list: id, number, name, cover image URL and root type as
 * strings, plus an item type that a BaseQuickAdapter multi-item list reads through getItemType to
 * choose the layout for the row.
 */
package com.welnerix.appraisal_assistant.entitys;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class DeviceEntity implements MultiItemEntity {

    private String Id;
    private String deviceNum;
    private String deviceName;
    private String coverUrl;
    private String RootType;

    /**
     * Stays 0 until setItemType runs, because the constructor takes only the name, so a multi-item
     * adapter treats a fresh entity as type 0.
     */
    private int itemType;

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemTtpe) {
        this.itemType = itemTtpe;
    }

    public DeviceEntity(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceNum() {
        return deviceNum;
    }

    public void setDeviceNum(String deviceNum) {
        this.deviceNum = deviceNum;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getRootType() {
        return RootType;
    }

    public void setRootType(String rootType) {
        RootType = rootType;
    }
}
