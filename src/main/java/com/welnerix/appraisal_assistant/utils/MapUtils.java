package com.welnerix.appraisal_assistant.utils;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

/**
 * Polygon geometry on map points.
 */
public class MapUtils {

    /**
     * The centre of gravity (area centroid) of the polygon; the plain average of the points when
     * the area is zero.
     */
    public static LatLng getCenterOfGravityPoint(List<LatLng> points) {
        double area = 0;
        double lat = 0;
        double lng = 0;
        int n = points.size();
        for (int i = 0; i < n; i++) {
            LatLng p = points.get(i);
            LatLng q = points.get((i + 1) % n);
            double cross = p.longitude * q.latitude - q.longitude * p.latitude;
            area += cross;
            lng += (p.longitude + q.longitude) * cross;
            lat += (p.latitude + q.latitude) * cross;
        }
        if (area == 0) {
            double sumLat = 0;
            double sumLng = 0;
            for (LatLng p : points) {
                sumLat += p.latitude;
                sumLng += p.longitude;
            }
            return n == 0 ? new LatLng(0, 0) : new LatLng(sumLat / n, sumLng / n);
        }
        area /= 2;
        return new LatLng(lat / (6 * area), lng / (6 * area));
    }
}
