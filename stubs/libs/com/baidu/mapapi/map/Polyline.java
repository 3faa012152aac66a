/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi.map) Polyline, written from the app's calls.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public final class Polyline extends Overlay {
    Polyline(PolylineOptions options) {
        super(options);
    }

    public List<LatLng> getPoints() {
        return ((PolylineOptions) options).points;
    }
}
