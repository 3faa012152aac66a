package com.welnerix.appraisal_assistant.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Clock times as millis, for the attendance checks.
 */
public class TimeUtil {

    /**
     * A time of day "HH:mm:ss" (or "HH:mm") as millis from midnight; 0 when unreadable.
     */
    public static long getTimeMillis(String time) {
        if (time == null) {
            return 0;
        }
        String[] parts = time.trim().split(":");
        try {
            long h = Long.parseLong(parts[0].trim());
            long m = parts.length > 1 ? Long.parseLong(parts[1].trim()) : 0;
            long s = parts.length > 2 ? Long.parseLong(parts[2].trim()) : 0;
            return ((h * 60 + m) * 60 + s) * 1000;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * A date-time "yyyy-MM-dd HH:mm:ss" read in the given time zone id (null: the device's) as
     * epoch millis; 0 when unreadable.
     */
    public static long getTimeZoneTimeStr(String dateTime, String timeZone) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        format.setTimeZone(timeZone == null ? TimeZone.getDefault() : TimeZone.getTimeZone(timeZone));
        try {
            return format.parse(dateTime).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * The date-time five minutes later, same layout; the input back when unreadable.
     */
    public static String getFiveMinAfter(String dateTime) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        try {
            Date date = format.parse(dateTime);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            calendar.add(Calendar.MINUTE, 5);
            return format.format(calendar.getTime());
        } catch (Exception e) {
            return dateTime;
        }
    }
}
