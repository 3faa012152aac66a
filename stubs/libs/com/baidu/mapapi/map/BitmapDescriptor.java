/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi.map) BitmapDescriptor, written from the app's
 * calls: the image of a marker, kept as the resource id it was made from.
 */
package com.baidu.mapapi.map;

public final class BitmapDescriptor {
    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    public int getResourceId() {
        return resourceId;
    }
}
