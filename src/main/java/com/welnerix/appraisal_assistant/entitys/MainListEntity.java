/*
 * Wraps a banner list and a device list as one item for a multi-type list adapter, and getItemType
 * always reports type 1.
 */
package com.welnerix.appraisal_assistant.entitys;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class MainListEntity implements MultiItemEntity {
    private List<BannerEntity> bannerList;
    private List<ChannelEntity> deviceList;
    /**
     * Keeps the passed list references, so later changes made through them show up here.
     */
    public MainListEntity(List<BannerEntity> bannerList, List<ChannelEntity> deviceList) {
        this.bannerList = bannerList;
        this.deviceList = deviceList;
    }

    public List<BannerEntity> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<BannerEntity> bannerList) {
        this.bannerList = bannerList;
    }

    public List<ChannelEntity> getDeviceList() {
        return deviceList;
    }

    public void setDeviceList(List<ChannelEntity> deviceList) {
        this.deviceList = deviceList;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
