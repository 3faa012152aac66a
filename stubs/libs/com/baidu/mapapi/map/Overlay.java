/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi.map) Overlay, written from the app's calls:
 * something drawn on the map. The stand-in BaiduMap keeps its overlays in a list
 * (BaiduMap.getOverlays()); circles, polygons and texts are plain Overlays that keep their options.
 */
package com.baidu.mapapi.map;

import android.os.Bundle;

public class Overlay {
    BaiduMap map;
    final OverlayOptions options;
    Bundle extraInfo;

    Overlay(OverlayOptions options) {
        this.options = options;
    }

    /** The options this overlay was made from (for tests: e.g. a CircleOptions). */
    public OverlayOptions getOptions() {
        return options;
    }

    public Bundle getExtraInfo() {
        return extraInfo;
    }

    public void remove() {
        if (map != null) {
            map.removeOverlay(this);
            map = null;
        }
    }
}
