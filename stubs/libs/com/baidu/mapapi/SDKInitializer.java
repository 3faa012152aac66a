/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi) SDKInitializer, written from the app's calls.
 * The real SDK loads its native engine here; the stand-in only records the settings.
 */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static boolean agreePrivacy;
    private static boolean initialized;
    private static CoordType coordType = CoordType.BD09LL;

    private SDKInitializer() {
    }

    /** Consent to the map SDK's privacy policy; App sets it before initialize. */
    public static void setAgreePrivacy(Context context, boolean agree) {
        agreePrivacy = agree;
    }

    public static void initialize(Context context) {
        initialized = true;
    }

    public static void setCoordType(CoordType type) {
        coordType = type;
    }

    public static CoordType getCoordType() {
        return coordType;
    }
}
