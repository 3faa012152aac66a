/*
 * Stand-in for the Baidu location SDK (com.baidu.location): location request options, written
 * from the app's calls. The stand-in LocationClient reads only the coordinate type and whether an
 * address is wanted; the rest is kept as given.
 */
package com.baidu.location;

public class LocationClientOption {

    public enum BDLocationPurpose {
        SignIn, Sport, Transport
    }

    String coorType = "gcj02";
    int scanSpan;
    boolean openGps;
    boolean isNeedAddress;
    boolean enableSimulateGps;
    BDLocationPurpose purpose;

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public String getCoorType() {
        return coorType;
    }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public int getScanSpan() {
        return scanSpan;
    }

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
        this.isNeedAddress = isNeedAddress;
    }

    public void setEnableSimulateGps(boolean enableSimulateGps) {
        this.enableSimulateGps = enableSimulateGps;
    }

    public void setLocationPurpose(BDLocationPurpose purpose) {
        this.purpose = purpose;
    }
}
