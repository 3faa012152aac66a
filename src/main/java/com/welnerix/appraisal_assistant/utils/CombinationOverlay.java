package com.welnerix.appraisal_assistant.utils;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.welnerix.appraisal_assistant.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One editable polygon on the map: a draggable marker at each vertex, one line per edge and the
 * filled area. Dragging a marker moves its vertex, tapping an edge adds a vertex at its middle,
 * and a marker can be removed (the shape then closes over the remaining vertices).
 */
public class CombinationOverlay {

    private static final int LINE_COLOR = 0xAA04448C;
    private static final int FILL_COLOR = 0x2204448C;

    private final BaiduMap mBaiduMap;
    private final List<LatLng> mPoints;
    private final List<Marker> mMarkerList = new ArrayList<>();
    private final List<Polyline> mPolylineList = new ArrayList<>();
    private Overlay mPolygon;

    public CombinationOverlay(MapView mapView, List<LatLng> points) {
        this.mBaiduMap = mapView.getMap();
        this.mPoints = new ArrayList<>(points);
        for (LatLng point : mPoints) {
            mMarkerList.add(addMarker(point));
        }
        drawShape();
    }

    public List<Marker> getMarkerList() {
        return mMarkerList;
    }

    public List<Polyline> getPolylineList() {
        return mPolylineList;
    }

    /**
     * A marker was dragged: its vertex takes the marker's position.
     */
    public void updateOverlayByMarker(Marker marker) {
        int index = mMarkerList.indexOf(marker);
        if (index < 0) {
            return;
        }
        mPoints.set(index, marker.getPosition());
        drawShape();
    }

    /**
     * An edge was tapped: a new vertex goes in at its middle.
     */
    public void updateOverlayByLineClick(Polyline polyline) {
        int index = mPolylineList.indexOf(polyline);
        if (index < 0) {
            return;
        }
        LatLng a = mPoints.get(index);
        LatLng b = mPoints.get((index + 1) % mPoints.size());
        LatLng middle = new LatLng((a.latitude + b.latitude) / 2, (a.longitude + b.longitude) / 2);
        mPoints.add(index + 1, middle);
        mMarkerList.add(index + 1, addMarker(middle));
        drawShape();
    }

    /**
     * Removes one vertex and its marker.
     */
    public void updateOverlayByRemoveOneMarker(Marker marker) {
        int index = mMarkerList.indexOf(marker);
        if (index < 0) {
            return;
        }
        marker.remove();
        mMarkerList.remove(index);
        mPoints.remove(index);
        mBaiduMap.hideInfoWindow();
        drawShape();
    }

    private Marker addMarker(LatLng point) {
        BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(R.mipmap.ic_marker);
        MarkerOptions options = new MarkerOptions().position(point).icon(icon).anchor(0.5f, 0.5f).draggable(true);
        return (Marker) mBaiduMap.addOverlay(options);
    }

    /**
     * Redraws the edges and the fill from the current vertices.
     */
    private void drawShape() {
        for (Polyline polyline : mPolylineList) {
            polyline.remove();
        }
        mPolylineList.clear();
        if (mPolygon != null) {
            mPolygon.remove();
            mPolygon = null;
        }
        int n = mPoints.size();
        if (n < 2) {
            return;
        }
        // Two vertices make one edge; three or more close the ring.
        int edges = n == 2 ? 1 : n;
        for (int i = 0; i < edges; i++) {
            List<LatLng> edge = new ArrayList<>();
            edge.add(mPoints.get(i));
            edge.add(mPoints.get((i + 1) % n));
            PolylineOptions options = new PolylineOptions().width(3).color(LINE_COLOR).points(edge);
            mPolylineList.add((Polyline) mBaiduMap.addOverlay(options));
        }
        if (n > 2) {
            mPolygon = mBaiduMap.addOverlay(new PolygonOptions().points(new ArrayList<>(mPoints))
                    .fillColor(FILL_COLOR).stroke(new Stroke(1, LINE_COLOR)));
        }
    }
}
