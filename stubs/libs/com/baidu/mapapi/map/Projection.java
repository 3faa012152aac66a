/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi.map) Projection, written from the app's calls:
 * turns a point on the map view into a position. It uses the spherical Mercator projection with
 * the map centre (MapStatus.target) at the middle of the view and, as on Baidu maps, one pixel
 * for 2^(18 - zoom) Mercator metres.
 */
package com.baidu.mapapi.map;

import android.graphics.Point;
import android.view.View;

import com.baidu.mapapi.model.LatLng;

public final class Projection {
    private static final double HALF_WORLD = 20037508.342789244;

    private final BaiduMap map;

    Projection(BaiduMap map) {
        this.map = map;
    }

    public LatLng fromScreenLocation(Point point) {
        MapStatus status = map.getMapStatus();
        View view = map.view;
        double metresPerPixel = Math.pow(2, 18 - status.zoom);
        double centreX = status.target.longitude * HALF_WORLD / 180.0;
        double centreY = Math.log(Math.tan((90.0 + status.target.latitude) * Math.PI / 360.0)) * HALF_WORLD / Math.PI;
        int width = view != null ? view.getWidth() : 0;
        int height = view != null ? view.getHeight() : 0;
        double x = centreX + (point.x - width / 2.0) * metresPerPixel;
        double y = centreY - (point.y - height / 2.0) * metresPerPixel;
        double longitude = x / HALF_WORLD * 180.0;
        double latitude = Math.atan(Math.exp(y / HALF_WORLD * Math.PI)) * 360.0 / Math.PI - 90.0;
        return new LatLng(latitude, longitude);
    }
}
