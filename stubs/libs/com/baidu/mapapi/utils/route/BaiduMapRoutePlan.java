/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi.utils.route) BaiduMapRoutePlan, written from
 * the app's calls. Like the real one it hands the route to the Baidu Map app, here through a
 * plain ACTION_VIEW intent for its "baidumap://map/direction" address (startActivity throws
 * ActivityNotFoundException when no app takes it; the app's callers catch that).
 */
package com.baidu.mapapi.utils.route;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.baidu.mapapi.model.LatLng;

public class BaiduMapRoutePlan {

    public static boolean openBaiduMapTransitRoute(RouteParaOption option, Context context) {
        if (option == null || context == null || (option.startPoint == null && option.startName == null)
                || (option.endPoint == null && option.endName == null)) {
            throw new IllegalArgumentException("start or end point is missing");
        }
        String uri = "baidumap://map/direction?origin=" + place(option.startPoint, option.startName)
                + "&destination=" + place(option.endPoint, option.endName)
                + "&coord_type=bd09ll&mode=transit&sy=" + option.busStrategyType.ordinal()
                + "&src=" + context.getPackageName();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return true;
    }

    /** Releases what openBaiduMapTransitRoute held; the stand-in holds nothing. */
    public static void finish(Context context) {
    }

    private static String place(LatLng point, String name) {
        StringBuilder sb = new StringBuilder();
        if (point != null) {
            sb.append("latlng:").append(point.latitude).append(',').append(point.longitude);
        }
        if (name != null) {
            if (sb.length() > 0) {
                sb.append('|');
            }
            sb.append("name:").append(Uri.encode(name));
        }
        return sb.toString();
    }
}
