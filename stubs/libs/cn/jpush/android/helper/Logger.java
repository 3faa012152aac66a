/*
 * Stand-in for the JPush SDK (cn.jpush.android.helper) Logger, written from the app's calls: logs
 * through android.util.Log.
 */
package cn.jpush.android.helper;

import android.util.Log;

public class Logger {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
