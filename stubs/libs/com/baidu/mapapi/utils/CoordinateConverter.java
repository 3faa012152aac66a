/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi.utils) CoordinateConverter, written from the
 * app's calls: converts a position into BD-09 latitude / longitude. BD09MC (Baidu Mercator metres,
 * x in LatLng.longitude and y in LatLng.latitude) is turned back into degrees with the spherical
 * Mercator inverse, close to Baidu's own; GPS and COMMON (GCJ-02) positions are handed back
 * unchanged (identity: their offset from BD-09 is a few hundred metres at most).
 */
package com.baidu.mapapi.utils;

import com.baidu.mapapi.model.LatLng;

public class CoordinateConverter {
    private static final double HALF_WORLD = 20037508.342789244;

    public enum CoordType {
        GPS, COMMON, BD09MC
    }

    private CoordType from = CoordType.COMMON;
    private LatLng coord;

    public CoordinateConverter from(CoordType type) {
        this.from = type;
        return this;
    }

    public CoordinateConverter coord(LatLng coord) {
        this.coord = coord;
        return this;
    }

    public LatLng convert() {
        if (coord == null) {
            return null;
        }
        if (from == CoordType.BD09MC) {
            double longitude = coord.longitude / HALF_WORLD * 180.0;
            double latitude = Math.atan(Math.exp(coord.latitude / HALF_WORLD * Math.PI)) * 360.0 / Math.PI - 90.0;
            return new LatLng(latitude, longitude);
        }
        return new LatLng(coord.latitude, coord.longitude);
    }
}
