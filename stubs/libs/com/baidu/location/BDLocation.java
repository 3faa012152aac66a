/*
 * Stand-in for the Baidu location SDK (com.baidu.location): a located position, written from the
 * app's calls. The real SDK is native and asks the device; here LocationClient fills it from the
 * settings it documents (system properties "standin.location.*").
 */
package com.baidu.location;

/**
 * Holds one location fix in package-private fields that LocationClient, in the same package, fills
 * directly, and exposes them only through getters; unlike the SDK's BDLocation, which also offers
 * public setters, this stub gives code outside its package no way to build or change a location.
 */
public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;
    public static final int TypeNetWorkException = 63;
    public static final int TypeOffLineLocation = 66;
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeServerError = 167;

    double latitude;
    double longitude;
    int locType = TypeNetWorkLocation;
    String time;
    float radius;
    float speed;
    float direction = -1f;
    double altitude;
    boolean hasAltitude;
    int satelliteNumber;
    int gpsAccuracyStatus;
    int operators;
    int userIndoorState = -1;
    int mockGpsProbability;
    String country;
    String countryCode;
    String province;
    String city;
    String cityCode;
    String district;
    String town;
    String street;
    String streetNumber;
    String adCode;
    String addrStr;
    String locationDescribe;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getLocType() {
        return locType;
    }

    public String getLocTypeDescription() {
        switch (locType) {
            case TypeGpsLocation:
                return "GPS location successful!";
            case TypeNetWorkLocation:
                return "NetWork location successful!";
            case TypeOffLineLocation:
                return "Offline location successful!";
            case TypeCriteriaException:
                return "Location failed beacuse we can not get any loc information!";
            case TypeNetWorkException:
                return "Offline location failed, please check the net (wifi/cell)!";
            case TypeServerError:
                return "NetWork location failed because baidu location service check the key is unlegal!";
            default:
                return "";
        }
    }

    public String getTime() {
        return time;
    }

    public float getRadius() {
        return radius;
    }

    public float getSpeed() {
        return speed;
    }

    public float getDirection() {
        return direction;
    }

    public double getAltitude() {
        return altitude;
    }

    public boolean hasAltitude() {
        return hasAltitude;
    }

    public int getSatelliteNumber() {
        return satelliteNumber;
    }

    public int getGpsAccuracyStatus() {
        return gpsAccuracyStatus;
    }

    public int getOperators() {
        return operators;
    }

    public int getUserIndoorState() {
        return userIndoorState;
    }

    public int getMockGpsProbability() {
        return mockGpsProbability;
    }

    public String getCountry() {
        return country;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getDistrict() {
        return district;
    }

    public String getTown() {
        return town;
    }

    public String getStreet() {
        return street;
    }

    public String getStreetNumber() {
        return streetNumber;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public String getLocationDescribe() {
        return locationDescribe;
    }
}
