/*
 * Describes a district by its id and a rectangle given by two corner points, left-top and
 * right-bottom, with each latitude and longitude kept as a separate string field.
 */
package com.welnerix.appraisal_assistant.request;

public class DistrictContentLatlngReq {
    private int id;
    /**
     * The corners are strings, so nothing here parses them, checks their range or checks that
     * left-top and right-bottom are in the expected order; any text, including null, is stored as
     * passed.
     */
    private String leftTopLat;
    private String leftTopLng;
    private String rightBottomLat;
    private String rightBottomLng;

    public String getLeftTopLat() {
        return leftTopLat;
    }

    public void setLeftTopLat(String leftTopLat) {
        this.leftTopLat = leftTopLat;
    }

    public String getLeftTopLng() {
        return leftTopLng;
    }

    public void setLeftTopLng(String leftTopLng) {
        this.leftTopLng = leftTopLng;
    }

    public String getRightBottomLat() {
        return rightBottomLat;
    }

    public void setRightBottomLat(String rightBottomLat) {
        this.rightBottomLat = rightBottomLat;
    }

    public String getRightBottomLng() {
        return rightBottomLng;
    }

    public void setRightBottomLng(String rightBottomLng) {
        this.rightBottomLng = rightBottomLng;
    }

    /**
     * id is an int and reads 0 when never set.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
