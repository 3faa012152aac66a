/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi.search.core) PoiInfo, written from the app's
 * calls: a point of interest in a reverse geocoding result.
 */
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {
    public String uid;
    public String name;
    public String tag;
    public String address;
    public LatLng location;

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getTag() {
        return tag;
    }
}
