/*
 * Holds version data in two field sets: unprefixed vercode, vername, filename and isMust, and
 * Android_-prefixed explain, vercode, vername, fileurl and isMust. The two sets are independent,
 * and no method copies one into the other or compares them.
 */
package com.welnerix.appraisal_assistant.entitys;

public class UpdateEntity {
    private int vercode;
    private String vername;
    private String filename;
    /**
     * isMust is a String while Android_isMust is a primitive boolean, so the first needs a string
     * comparison and may be null, while the second defaults to false.
     */
    private String isMust;

    public String getAndroid_explain() {
        return Android_explain;
    }

    public void setAndroid_explain(String android_explain) {
        Android_explain = android_explain;
    }

    private String Android_explain;
    private int Android_vercode;
    private String Android_vername;
    private String Android_fileurl;
    private boolean Android_isMust;

    public int getVercode() {
        return vercode;
    }

    public void setVercode(int vercode) {
        this.vercode = vercode;
    }

    public String getVername() {
        return vername;
    }

    public void setVername(String vername) {
        this.vername = vername;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public String getIsMust() {
        return isMust;
    }

    public void setIsMust(String isMust) {
        this.isMust = isMust;
    }

    public int getAndroid_vercode() {
        return Android_vercode;
    }

    public void setAndroid_vercode(int android_vercode) {
        Android_vercode = android_vercode;
    }

    public String getAndroid_vername() {
        return Android_vername;
    }

    public void setAndroid_vername(String android_vername) {
        Android_vername = android_vername;
    }

    public String getAndroid_fileurl() {
        return Android_fileurl;
    }

    public void setAndroid_fileurl(String android_fileurl) {
        Android_fileurl = android_fileurl;
    }

    /**
     * A boolean getter that uses the get prefix rather than is, paired with setAndroid_isMust.
     */
    public boolean getAndroid_isMust() {
        return Android_isMust;
    }

    public void setAndroid_isMust(boolean android_isMust) {
        Android_isMust = android_isMust;
    }
}
