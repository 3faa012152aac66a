/*
 * Stand-in for the Baidu location SDK (com.baidu.location): the listener base class the app's
 * location callbacks extend, written from the app's calls. LocationClient calls onReceiveLocation
 * on the main looper.
 */
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
