/*
 * Stand-in for Tencent Bugly's upgrade description (Beta's UpgradeInfo): the fields the app reads.
 */
package com.tencent.bugly.beta;

public class UpgradeInfo {
    public String versionName;
    public int versionCode;
}
