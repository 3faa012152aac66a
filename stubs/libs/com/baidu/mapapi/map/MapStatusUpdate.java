/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi.map) MapStatusUpdate, written from the app's
 * calls: a change of map status made by MapStatusUpdateFactory.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatusUpdate {
    final MapStatus status;

    MapStatusUpdate(MapStatus status) {
        this.status = status;
    }

    /** The status after the change: what the update leaves unset stays as it is now. */
    MapStatus applyTo(MapStatus current) {
        LatLng target = status.target != null ? status.target : current.target;
        float zoom = Float.isNaN(status.zoom) ? current.zoom : status.zoom;
        return new MapStatus(target, zoom);
    }
}
