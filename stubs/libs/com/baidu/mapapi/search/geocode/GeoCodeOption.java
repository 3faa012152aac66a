/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi.search.geocode) GeoCodeOption, written from the
 * app's calls: an address to find the position of.
 */
package com.baidu.mapapi.search.geocode;

public class GeoCodeOption {
    String address;
    String city;

    public GeoCodeOption address(String address) {
        this.address = address;
        return this;
    }

    public GeoCodeOption city(String city) {
        this.city = city;
        return this;
    }
}
