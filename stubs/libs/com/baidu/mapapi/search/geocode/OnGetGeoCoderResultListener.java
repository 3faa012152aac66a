/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi.search.geocode) OnGetGeoCoderResultListener,
 * written from the app's calls.
 */
package com.baidu.mapapi.search.geocode;

public interface OnGetGeoCoderResultListener {
    void onGetGeoCodeResult(GeoCodeResult result);

    void onGetReverseGeoCodeResult(ReverseGeoCodeResult result);
}
