/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi) CoordType, written from the app's calls: the
 * coordinate system given to SDKInitializer.setCoordType.
 */
package com.baidu.mapapi;

public enum CoordType {
    GCJ02, BD09LL
}
