/*
 * Stand-in for Tencent Bugly's upgrade module (Beta), written from the app's calls. The real
 * module asks Tencent's servers for a newer build; none can be reached here, so it never has
 * upgrade information and getUpgradeInfo answers null, as the real one does before it has any.
 */
package com.tencent.bugly.beta;

public class Beta {
    public static boolean autoInit = true;

    public static UpgradeInfo getUpgradeInfo() {
        return null;
    }
}
