/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi.map) OverlayOptions, written from the app's
 * calls: the base of the options BaiduMap.addOverlay takes.
 */
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
    /** Makes the overlay these options describe. */
    abstract Overlay createOverlay();
}
