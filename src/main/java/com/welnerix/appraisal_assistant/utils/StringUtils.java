package com.welnerix.appraisal_assistant.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Vibrator;
import android.provider.Settings;
import android.util.Base64;

import com.welnerix.appraisal_assistant.entitys.SealEntity;
import com.welnerix.appraisal_assistant.main.my.entity.UserEntity;
import com.welnerix.appraisal_assistant.request.BizSurveyImageReqRes;
import com.welnerix.appraisal_assistant.request.DeptUserRes;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * 字符串工具类: null-safe text, number parsing, hashes, base64 and a few device helpers.
 */
public class StringUtils {

    /**
     * Null becomes "", anything else is returned as is.
     */
    public static String getString(String str) {
        return str == null ? "" : str;
    }

    public static String getString(int value) {
        return String.valueOf(value);
    }

    public static String getString(long value) {
        return String.valueOf(value);
    }

    /**
     * Java's own text for the number: 0 gives "0.0", 12.5 gives "12.5" (the input views show
     * "0.0" as empty).
     */
    public static String getString(double value) {
        return String.valueOf(value);
    }

    /**
     * Boxed numbers and other objects: null becomes "", anything else its toString().
     */
    public static String getString(Object value) {
        return value == null ? "" : value.toString();
    }

    /**
     * Lower-case hex MD5 of the UTF-8 bytes.
     */
    public static String md5(String str) {
        if (str == null) {
            str = "";
        }
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] digest = md.digest(str.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String getMD5Str(String str) {
        return md5(str);
    }

    /**
     * Number from text; null, blank or non-numeric text gives 0. Thousands commas are ignored.
     */
    public static double parseDouble(String str) {
        if (str == null) {
            return 0;
        }
        String s = str.trim().replace(",", "");
        if (s.isEmpty()) {
            return 0;
        }
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Entered amount as a double; text that is not a number gives defValue.
     */
    public static double convertToDouble(String str, double defValue) {
        if (str == null) {
            return defValue;
        }
        try {
            return Double.parseDouble(str.trim());
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    /**
     * Integer from text; "12.0" gives 12, null or non-numeric text gives 0.
     */
    public static int toInt(String str) {
        if (str == null) {
            return 0;
        }
        String s = str.trim();
        if (s.isEmpty()) {
            return 0;
        }
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            try {
                return (int) Double.parseDouble(s);
            } catch (NumberFormatException e1) {
                return 0;
            }
        }
    }

    /**
     * The parts between the separator's characters, each character a separator (callers pass
     * ",0123456789|" for a comma, digit or bar), empty parts left out: ",1,2," gives {"1", "2"}.
     * Null or empty text gives an empty array.
     */
    public static String[] stringAnalytical(String str, String separator) {
        if (str == null || str.isEmpty()) {
            return new String[0];
        }
        java.util.StringTokenizer parts = new java.util.StringTokenizer(str, separator);
        String[] out = new String[parts.countTokens()];
        for (int i = 0; i < out.length; i++) {
            out[i] = parts.nextToken();
        }
        return out;
    }

    /**
     * "1,2,3" to {1, 2, 3}; entries that are not numbers are skipped.
     */
    public static int[] stringConvertInt(String str) {
        String[] parts = stringAnalytical(str, ",");
        List<Integer> values = new ArrayList<>();
        for (String part : parts) {
            try {
                values.add(Integer.parseInt(part.trim()));
            } catch (NumberFormatException ignored) {
            }
        }
        int[] result = new int[values.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = values.get(i);
        }
        return result;
    }

    public static List<Integer> parseIntegersList(List<String> list) {
        List<Integer> result = new ArrayList<>();
        if (list == null) {
            return result;
        }
        for (String s : list) {
            try {
                result.add(Integer.parseInt(s.trim()));
            } catch (Exception ignored) {
            }
        }
        return result;
    }

    /**
     * The part after the last "/" of a path or url.
     */
    public static String getFileName(String path) {
        if (path == null) {
            return "";
        }
        int index = path.lastIndexOf('/');
        return index < 0 ? path : path.substring(index + 1);
    }

    /**
     * baseColor with its alpha replaced by alpha (0..1).
     */
    public static int getColorWithAlpha(float alpha, int baseColor) {
        int a = Math.min(255, Math.max(0, (int) (alpha * 255)));
        return (a << 24) | (baseColor & 0x00ffffff);
    }

    /**
     * The installed version name, "" when it cannot be read.
     */
    public static String getVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return getString(info.versionName);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static boolean isHorizontalScreen(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    private static ToneGenerator sTone;

    /**
     * Short vibration plus a beep, used after a shake.
     */
    public static void playBeepSoundAndVibrate(Context context) {
        try {
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) {
                vibrator.vibrate(200);
            }
            if (sTone == null) {
                sTone = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, 80);
            }
            sTone.startTone(ToneGenerator.TONE_PROP_BEEP, 150);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Decodes the image scaled down to fit within maxWidth x maxHeight.
     */
    public static Bitmap getBitmapFromFile(String path, int maxWidth, int maxHeight) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (options.outWidth / (sample * 2) >= maxWidth || options.outHeight / (sample * 2) >= maxHeight) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * JPEG bytes of the bitmap in base64 (no line breaks); "" for null.
     */
    public static String getImageBase64(Bitmap bitmap) {
        if (bitmap == null) {
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * The file's bytes in base64 (no line breaks); "" when it cannot be read.
     */
    public static String fileToBase64(File file) {
        if (file == null || !file.exists()) {
            return "";
        }
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    public static String encodeBase64File(String path) {
        return path == null ? "" : fileToBase64(new File(path));
    }

    public static String imageToBase64(String path) {
        return path == null ? "" : fileToBase64(new File(path));
    }

    public static void CopyToClip(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText("text", getString(text)));
        }
    }

    /**
     * Opens the dialer with the number filled in.
     */
    public static void callPhone(Activity activity, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getString(phone)));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * 0 no network, 1 Wi-Fi, 2 mobile data (or any other transport).
     */
    public static int getNetworkStatus(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return 0;
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 2;
    }

    /**
     * A stable device id (the Android id; the IMEI is not readable by apps any more).
     */
    public static String getIMEI(Context context) {
        try {
            return getString(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Distance in metres between two points (haversine).
     */
    public static double getDistance(double lng1, double lat1, double lng2, double lat2) {
        double r = 6378137.0;
        double radLat1 = Math.toRadians(lat1);
        double radLat2 = Math.toRadians(lat2);
        double a = radLat1 - radLat2;
        double b = Math.toRadians(lng1) - Math.toRadians(lng2);
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
                + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        return s * r;
    }

    /**
     * A coordinate cut (not rounded) to six decimals.
     */
    public static String getRateStr(String str) {
        if (str == null) {
            return "";
        }
        int dot = str.indexOf('.');
        if (dot < 0 || str.length() - dot - 1 <= 6) {
            return str;
        }
        return str.substring(0, dot + 7);
    }

    /**
     * An amount for the finance header: values of 10000 and more in 万 with two decimals,
     * smaller ones with two decimals.
     */
    public static String compareNum(double num) {
        if (Math.abs(num) >= 10000) {
            return new BigDecimal(num / 10000).setScale(2, RoundingMode.HALF_UP).toPlainString() + "万";
        }
        return new BigDecimal(num).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * yyyy-MM-dd of the date (comparable with DateUtils.getSystemDate()).
     */
    public static String dateToType(Date date) {
        return date == null ? "" : new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
    }

    /**
     * yyyy-MM of the date.
     */
    public static String dateToTypeString(Date date) {
        return date == null ? "" : new SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(date);
    }

    /**
     * Day of month of the date, for calendar cells.
     */
    public static String dateToString(Date date) {
        return date == null ? "" : new SimpleDateFormat("d", Locale.getDefault()).format(date);
    }

    /**
     * The text of the field named key in data (a prefilled form value); "" when absent or null.
     */
    public static String getValue(String key, Object data) {
        if (key == null || data == null) {
            return "";
        }
        Class<?> c = data.getClass();
        while (c != null && c != Object.class) {
            try {
                Field field = c.getDeclaredField(key);
                field.setAccessible(true);
                return getString(field.get(data));
            } catch (NoSuchFieldException e) {
                c = c.getSuperclass();
            } catch (Exception e) {
                return "";
            }
        }
        return "";
    }

    /**
     * Option entries are written "A|B|C#n": the choices, then the 1-based index of the chosen one.
     * embody keeps the entries holding "#", joined with "," after prefix.
     */
    public static String embody(String[] items, String prefix) {
        List<String> out = new ArrayList<>();
        for (String item : items) {
            if (item != null && item.contains("#")) {
                out.add(item);
            }
        }
        return prefix + join(out);
    }

    /**
     * The choices part (before "#") of each option entry, joined with "," after prefix.
     */
    public static String indexBefore(String[] items, String prefix) {
        List<String> out = new ArrayList<>();
        for (String item : items) {
            if (item != null && item.contains("#")) {
                out.add(item.substring(0, item.indexOf('#')));
            }
        }
        return prefix + join(out);
    }

    /**
     * The index part (after "#") of each option entry, joined with "," after prefix.
     */
    public static String indexAfter(String[] items, String prefix) {
        List<String> out = new ArrayList<>();
        for (String item : items) {
            if (item != null && item.contains("#")) {
                out.add(item.substring(item.indexOf('#') + 1));
            }
        }
        return prefix + join(out);
    }

    /**
     * Like indexBefore, over every entry: an entry without "#" is taken whole.
     */
    public static String index1Before(String[] items, String prefix) {
        List<String> out = new ArrayList<>();
        for (String item : items) {
            String s = item == null ? "" : item;
            out.add(s.contains("#") ? s.substring(0, s.indexOf('#')) : s);
        }
        return prefix + join(out);
    }

    /**
     * Like indexAfter, over every entry: an entry without "#" gives "".
     */
    public static String index1After(String[] items, String prefix) {
        List<String> out = new ArrayList<>();
        for (String item : items) {
            String s = item == null ? "" : item;
            out.add(s.contains("#") ? s.substring(s.indexOf('#') + 1) : "");
        }
        return prefix + join(out);
    }

    /**
     * The chosen text of each option entry: choices[i] split on "|", picked by the 1-based index
     * indexes[i] ("" when nothing is chosen). The extra entries follow; all joined with "," after
     * prefix.
     */
    public static String mergeData(String[] choices, String[] extra, String[] indexes, String prefix) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < choices.length; i++) {
            String[] options = stringAnalytical(choices[i], "|");
            int pos = i < indexes.length ? toInt(indexes[i]) : 0;
            out.add(pos >= 1 && pos <= options.length ? options[pos - 1] : "");
        }
        Collections.addAll(out, extra);
        return prefix + join(out);
    }

    private static String join(List<String> list) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                sb.append(',');
            }
            sb.append(list.get(i));
        }
        return sb.toString();
    }

    /**
     * A fresh list holding the given selection, without the chip lists' add entries (negative ids).
     */
    public static List<DeptUserRes> getDeptList(List<DeptUserRes> list) {
        List<DeptUserRes> out = new ArrayList<>();
        if (list != null) for (DeptUserRes d : list) if (d.getId() >= 0) out.add(d);
        return out;
    }

    /**
     * Drops later entries with the same id and type, in place.
     */
    public static void removeDuplicate(List<DeptUserRes> list) {
        if (list == null) {
            return;
        }
        Set<String> seen = new HashSet<>();
        Iterator<DeptUserRes> it = list.iterator();
        while (it.hasNext()) {
            DeptUserRes item = it.next();
            if (!seen.add(item.getId() + "_" + item.getType())) {
                it.remove();
            }
        }
    }

    /**
     * Drops later entries of the same user, in place.
     */
    public static void removeContactsList(List<UserEntity> list) {
        if (list == null) {
            return;
        }
        Set<Integer> seen = new HashSet<>();
        Iterator<UserEntity> it = list.iterator();
        while (it.hasNext()) {
            if (!seen.add(it.next().getId())) {
                it.remove();
            }
        }
    }

    /**
     * Drops later entries with the same id and type, in place.
     */
    public static void removeList(List<SealEntity.DownloadAuthorityUsersObj> list) {
        if (list == null) {
            return;
        }
        Set<String> seen = new HashSet<>();
        Iterator<SealEntity.DownloadAuthorityUsersObj> it = list.iterator();
        while (it.hasNext()) {
            SealEntity.DownloadAuthorityUsersObj item = it.next();
            if (!seen.add(item.getId() + "_" + item.getType())) {
                it.remove();
            }
        }
    }

    /**
     * The photo groups ordered by group_sort.
     */
    public static List<BizSurveyImageReqRes> sortList(List<BizSurveyImageReqRes> list) {
        if (list == null) {
            return new ArrayList<>();
        }
        Collections.sort(list, new Comparator<BizSurveyImageReqRes>() {
            @Override
            public int compare(BizSurveyImageReqRes o1, BizSurveyImageReqRes o2) {
                return Integer.compare(o1.getGroup_sort(), o2.getGroup_sort());
            }
        });
        return list;
    }
}
