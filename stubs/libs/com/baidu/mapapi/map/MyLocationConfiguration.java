/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi.map) MyLocationConfiguration, written from the
 * app's calls: how the map shows the device position. In FOLLOWING and COMPASS mode the stand-in
 * map centres on each position given to BaiduMap.setMyLocationData, as the real map does.
 */
package com.baidu.mapapi.map;

public class MyLocationConfiguration {

    public enum LocationMode {
        NORMAL, FOLLOWING, COMPASS
    }

    public final LocationMode locationMode;
    public final boolean enableDirection;
    public final BitmapDescriptor customMarker;

    public MyLocationConfiguration(LocationMode mode, boolean enableDirection, BitmapDescriptor customMarker) {
        this.locationMode = mode == null ? LocationMode.NORMAL : mode;
        this.enableDirection = enableDirection;
        this.customMarker = customMarker;
    }
}
