/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi.map) MapView, written from the app's calls. The
 * real view draws the map with a native engine; this one is a FrameLayout that holds a BaiduMap
 * stand-in (see there) and, like the real view, the child views the screens reach by index:
 * 0 the map surface, 1 the logo (an ImageView), 2 the zoom controls (ZoomControls), 3 the scale.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ZoomControls;

public class MapView extends FrameLayout {
    private BaiduMap map;
    private View zoomControls;
    private View scaleControl;

    public MapView(Context context) {
        super(context);
        init(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MapView(Context context, BaiduMapOptions options) {
        super(context);
        init(context);
        if (options != null) {
            showZoomControls(options.zoomControlsEnabled);
            showScaleControl(options.scaleControlEnabled);
            map.getUiSettings().zoomGesturesEnabled = options.zoomGesturesEnabled;
            map.getUiSettings().scrollGesturesEnabled = options.scrollGesturesEnabled;
        }
    }

    private void init(Context context) {
        map = new BaiduMap(this);
        addView(new View(context));
        addView(new ImageView(context));
        zoomControls = new ZoomControls(context);
        addView(zoomControls);
        scaleControl = new View(context);
        addView(scaleControl);
    }

    public BaiduMap getMap() {
        return map;
    }

    public void showZoomControls(boolean show) {
        zoomControls.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void showScaleControl(boolean show) {
        scaleControl.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.clear();
    }
}
