package com.welnerix.appraisal_assistant.utils;

import android.util.Log;

/**
 * android.util.Log that only writes while debugging is on (App turns it on at start).
 */
public class LogUtils {

    private static boolean isDeBug = false;

    public static void setIsDeBug(boolean deBug) {
        isDeBug = deBug;
    }

    public static void d(String tag, String msg) {
        if (isDeBug) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        if (isDeBug) {
            Log.e(tag, String.valueOf(msg));
        }
    }

    public static void logD(String tag, String msg) {
        d(tag, msg);
    }
}
