/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi.map) InfoWindow, written from the app's calls:
 * a view shown above a map position (the stand-in map keeps it, it draws nothing).
 */
package com.baidu.mapapi.map;

import android.view.View;

import com.baidu.mapapi.model.LatLng;

public class InfoWindow {
    final View view;
    final LatLng position;
    final int yOffset;

    public InfoWindow(View view, LatLng position, int yOffset) {
        this.view = view;
        this.position = position;
        this.yOffset = yOffset;
    }

    public View getView() {
        return view;
    }

    public LatLng getPosition() {
        return position;
    }
}
