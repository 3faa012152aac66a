package com.welnerix.appraisal_assistant.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.welnerix.appraisal_assistant.App;

/**
 * Hands a route to an installed navigation app. The app's coordinates are Baidu (BD-09); the
 * other map apps get them converted to GCJ-02. A zero start means "from my location".
 */
public class MapUtil {

    private static final String PN_GAODE_MAP = "com.autonavi.minimap";
    private static final String PN_BAIDU_MAP = "com.baidu.BaiduMap";
    private static final String PN_TENCENT_MAP = "com.tencent.map";

    public static boolean isGdMapInstalled() {
        return isInstalled(PN_GAODE_MAP);
    }

    public static boolean isBaiduMapInstalled() {
        return isInstalled(PN_BAIDU_MAP);
    }

    public static boolean isTencentMapInstalled() {
        return isInstalled(PN_TENCENT_MAP);
    }

    private static boolean isInstalled(String packageName) {
        try {
            App.getContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void openGaoDeNavi(Context context, double slat, double slon, String sname,
                                     double dlat, double dlon, String dname) {
        StringBuilder uri = new StringBuilder("amapuri://route/plan?sourceApplication=")
                .append(context.getPackageName());
        if (slat != 0) {
            double[] s = bd09ToGcj02(slat, slon);
            uri.append("&sname=").append(Uri.encode(StringUtils.getString(sname)))
                    .append("&slat=").append(s[0]).append("&slon=").append(s[1]);
        }
        double[] d = bd09ToGcj02(dlat, dlon);
        uri.append("&dlat=").append(d[0]).append("&dlon=").append(d[1])
                .append("&dname=").append(Uri.encode(StringUtils.getString(dname)))
                .append("&dev=0&t=0");
        start(context, PN_GAODE_MAP, uri.toString());
    }

    public static void openBaiDuNavi(Context context, double slat, double slon, String sname,
                                     double dlat, double dlon, String dname) {
        StringBuilder uri = new StringBuilder("baidumap://map/direction?mode=driving&coord_type=bd09ll");
        if (slat != 0) {
            uri.append("&origin=latlng:").append(slat).append(",").append(slon)
                    .append("|name:").append(Uri.encode(StringUtils.getString(sname)));
        }
        uri.append("&destination=latlng:").append(dlat).append(",").append(dlon)
                .append("|name:").append(Uri.encode(StringUtils.getString(dname)))
                .append("&src=").append(context.getPackageName());
        start(context, PN_BAIDU_MAP, uri.toString());
    }

    public static void openTencentMap(Context context, double slat, double slon, String sname,
                                      double dlat, double dlon, String dname) {
        StringBuilder uri = new StringBuilder("qqmap://map/routeplan?type=drive");
        if (slat != 0) {
            double[] s = bd09ToGcj02(slat, slon);
            uri.append("&from=").append(Uri.encode(StringUtils.getString(sname)))
                    .append("&fromcoord=").append(s[0]).append(",").append(s[1]);
        } else {
            uri.append("&from=").append(Uri.encode("我的位置"));
        }
        double[] d = bd09ToGcj02(dlat, dlon);
        uri.append("&to=").append(Uri.encode(StringUtils.getString(dname)))
                .append("&tocoord=").append(d[0]).append(",").append(d[1])
                .append("&referer=").append(context.getPackageName());
        start(context, PN_TENCENT_MAP, uri.toString());
    }

    private static void start(Context context, String packageName, String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.setPackage(packageName);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            ToastUtil.showShortToast("无法打开地图应用");
        }
    }

    /**
     * BD-09 to GCJ-02: {lat, lng}.
     */
    private static double[] bd09ToGcj02(double lat, double lng) {
        double xPi = Math.PI * 3000.0 / 180.0;
        double x = lng - 0.0065;
        double y = lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * xPi);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * xPi);
        return new double[]{z * Math.sin(theta), z * Math.cos(theta)};
    }
}
