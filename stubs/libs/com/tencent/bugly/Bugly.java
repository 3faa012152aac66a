/*
 * Stand-in for Tencent Bugly's crash-report entry point (crashreport_upgrade 1.5.x), written from
 * the app's calls. The real SDK reports crashes to Tencent's servers, which cannot be reached here;
 * this one only remembers that it was started.
 */
package com.tencent.bugly;

import android.content.Context;

public class Bugly {
    /** True once init has run, as the app logs it. */
    public static boolean enable = false;
    public static String appId;

    public static synchronized void init(Context context, String appId, boolean isDebug) {
        Bugly.appId = appId;
        enable = context != null;
    }
}
