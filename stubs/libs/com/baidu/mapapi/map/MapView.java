/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi.map) MapView, written from the app's calls. The
 * real view draws the map with a native engine; this one is a FrameLayout that holds a BaiduMap
 * stand-in (see there) and, like the real view, the child views the screens reach by index:
 * 0 the map surface, 1 the logo (an ImageView), 2 the zoom controls (ZoomControls, in the bottom
 * right corner, as they show on the real map), 3 the scale.
 * A finger's tap on it (lifted where it came down) is the map's click at that point, placed by the
 * map's Projection, as the real map reports it to its OnMapClickListener.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ZoomControls;

public class MapView extends FrameLayout {
    private BaiduMap map;
    private View zoomControls;
    private View scaleControl;
    private float downX, downY;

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
        addView(zoomControls, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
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

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP
                && Math.hypot(event.getX() - downX, event.getY() - downY) <= ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            map.performMapClick(map.getProjection().fromScreenLocation(new Point(Math.round(event.getX()), Math.round(event.getY()))));
        }
        return true;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.clear();
    }
}
