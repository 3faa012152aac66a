/*
 * Stand-in for the Baidu location SDK (com.baidu.location) LocationClient, written from the app's
 * calls. The real SDK is native and asks GPS / cell / wifi; this machine has none, so the client
 * reports the position a setting gives.
 *
 * Settings (Java system properties, read at each start(); all optional):
 *   standin.location.lat        latitude, BD-09 degrees      (default 28.689578, Nanchang)
 *   standin.location.lng        longitude, BD-09 degrees     (default 115.893528)
 *   standin.location.country    (default 中国)
 *   standin.location.province   (default 江西省)
 *   standin.location.city       (default 南昌市)
 *   standin.location.cityCode   (default 163)
 *   standin.location.adCode     (default 360102)
 *   standin.location.district   (default 东湖区)
 *   standin.location.town       (default "")
 *   standin.location.street     (default 八一大道)
 *   standin.location.streetNumber (default "")
 *   standin.location.addr       full address; default: country + province + city + district
 *                               + town + street + streetNumber. When it is given, the parts not
 *                               given on their own are read from it at their suffixes (省 / 自治区
 *                               province, 市 / 州 / 盟 city, 区 / 县 / 旗 / 市 district, 镇 / 乡 /
 *                               街道 town, 路 / 街 / 道 / 巷 / 弄 street, the rest the number), a part
 *                               it lacks is empty and cityCode / adCode are empty: no part of the
 *                               default place is left over
 *   standin.location.type       BDLocation.getLocType() value (default 161, network fix; e.g. 62
 *                               for a failed fix, which then carries no position)
 *   standin.location.mock       getMockGpsProbability() value (default 0)
 * The position is handed over as given, whatever coordinate type the option asks for. Address
 * fields are filled only when the option asked for an address (setIsNeedAddress(true)), as the
 * real SDK does.
 *
 * start() delivers one fix to every registered listener, posted on the main looper (so a
 * Robolectric test sees it after idling the main looper). The periodic fixes of setScanSpan are
 * not repeated: each start() gives one fix. stop() drops fixes not yet delivered. When the device
 * moves (the settings change while the app runs, then moved()), a started client with a scan span
 * of 1000 ms or more gets a fix of the new position, as its next periodic fix would bring it.
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LocationClient {
    private static boolean agreePrivacy;
    private static final List<LocationClient> running = new ArrayList<>();

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable deliver = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            BDLocation location = currentLocation(option);
            for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
        }
    };

    public LocationClient(Context context) {
        this.context = context;
    }

    /** Consent to the location SDK's privacy policy; App sets it before making clients. */
    public static void setAgreePrivacy(boolean agree) {
        agreePrivacy = agree;
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option != null ? option : new LocationClientOption();
    }

    public LocationClientOption getLocOption() {
        return option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        started = true;
        running.remove(this);
        running.add(this);
        mainHandler.post(deliver);
    }

    public void stop() {
        started = false;
        running.remove(this);
        mainHandler.removeCallbacks(deliver);
    }

    /** The device moved: each started client that fixes periodically gets a fix of the new position. */
    public static void moved() {
        for (LocationClient client : new ArrayList<>(running)) {
            if (client.option.scanSpan >= 1000) {
                client.mainHandler.post(client.deliver);
            }
        }
    }

    public boolean isStarted() {
        return started;
    }

    /** An address read into province, city, district, town, street and number at their suffixes. */
    private static final Pattern ADDRESS_PARTS = Pattern.compile("(?:中国)?(.+?(?:省|自治区|特别行政区))?"
            + "(.+?(?:市|自治州|州(?!市)|盟|地区))?(.+?(?:区|县|旗|市))?(.+?(?:镇|乡|街道))?(.+?(?:路|街|道|巷|弄|胡同))?(.*)");

    private static String part(Matcher parts, int group) {
        return parts.group(group) != null ? parts.group(group) : "";
    }

    static BDLocation currentLocation(LocationClientOption option) {
        BDLocation location = new BDLocation();
        location.locType = Integer.parseInt(System.getProperty("standin.location.type", "" + BDLocation.TypeNetWorkLocation));
        location.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        boolean fixed = location.locType == BDLocation.TypeGpsLocation
                || location.locType == BDLocation.TypeNetWorkLocation
                || location.locType == BDLocation.TypeOffLineLocation;
        if (!fixed) {
            location.latitude = 4.9E-324;
            location.longitude = 4.9E-324;
            return location;
        }
        location.latitude = Double.parseDouble(System.getProperty("standin.location.lat", "28.689578"));
        location.longitude = Double.parseDouble(System.getProperty("standin.location.lng", "115.893528"));
        location.mockGpsProbability = Integer.parseInt(System.getProperty("standin.location.mock", "0"));
        location.radius = 30f;
        if (location.locType == BDLocation.TypeGpsLocation) {
            location.satelliteNumber = 8;
            location.gpsAccuracyStatus = 1;
        }
        if (option != null && option.isNeedAddress) {
            String addr = System.getProperty("standin.location.addr");
            Matcher parts = ADDRESS_PARTS.matcher(addr != null ? addr : "");
            parts.matches();
            location.country = System.getProperty("standin.location.country", "中国");
            location.countryCode = "0";
            location.province = System.getProperty("standin.location.province", addr != null ? part(parts, 1) : "江西省");
            location.city = System.getProperty("standin.location.city", addr != null ? part(parts, 2) : "南昌市");
            location.cityCode = System.getProperty("standin.location.cityCode", addr != null ? "" : "163");
            location.adCode = System.getProperty("standin.location.adCode", addr != null ? "" : "360102");
            location.district = System.getProperty("standin.location.district", addr != null ? part(parts, 3) : "东湖区");
            location.town = System.getProperty("standin.location.town", part(parts, 4));
            location.street = System.getProperty("standin.location.street", addr != null ? part(parts, 5) : "八一大道");
            location.streetNumber = System.getProperty("standin.location.streetNumber", part(parts, 6));
            location.addrStr = addr != null ? addr : location.country + location.province
                    + location.city + location.district + location.town + location.street + location.streetNumber;
            location.locationDescribe = "在" + location.street + "附近";
        }
        return location;
    }
}
