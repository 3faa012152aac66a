package com.welnerix.appraisal_assistant.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * 日期工具类. Dates are written yyyy-MM-dd, date-times yyyy-MM-dd HH:mm:ss, months yyyy-MM.
 */
public class DateUtils {

    private static final String[] PATTERNS = {
            "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyy/MM/dd HH:mm:ss",
            "yyyy/MM/dd HH:mm", "yyyy/MM/dd", "yyyy-MM", "yyyy"};

    public static String formatDate(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    private static String now(String pattern) {
        return formatDate(new Date(), pattern);
    }

    /**
     * Reads text in any of the app's date layouts; null when it is none of them.
     */
    private static Date parse(String text) {
        if (text == null) {
            return null;
        }
        String s = text.trim();
        // Longest layout first; text after the matched part (e.g. seconds) is ignored.
        for (String pattern : PATTERNS) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
            format.setLenient(false);
            try {
                return format.parse(s);
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    private static Calendar toCalendar(Date date) {
        Calendar calendar = Calendar.getInstance();
        if (date != null) {
            calendar.setTime(date);
        }
        return calendar;
    }

    /**
     * 当前日期 yyyy-MM-dd
     */
    public static String getSystemDate() {
        return now("yyyy-MM-dd");
    }

    /**
     * 当前时间 yyyy-MM-dd HH:mm:ss
     */
    public static String getSystemDateTime() {
        return now("yyyy-MM-dd HH:mm:ss");
    }

    public static String getSystemDateYYYY() {
        return now("yyyy");
    }

    public static String getSystemDateMM() {
        return now("MM");
    }

    public static String getSystemDateDD() {
        return now("dd");
    }

    public static String getSystemDateMMdd() {
        return now("MM月dd日");
    }

    public static String getSystemYYYYMM() {
        return now("yyyy-MM");
    }

    /**
     * The time of day HH:mm:ss, for the clock-in cards' clocks (ticked once a second).
     */
    public static String getSystemTime() {
        return now("HH:mm:ss");
    }

    /**
     * Today as yyyy-MM-dd, comparable with the first ten characters of a stored time.
     */
    public static String getServiceTime() {
        return now("yyyy-MM-dd");
    }

    /**
     * Now as yyyy-MM-dd HH:mm, comparable as text with "date + work time".
     */
    public static String getTime() {
        return now("yyyy-MM-dd HH:mm");
    }

    public static String getTime(String pattern) {
        return now(pattern);
    }

    /**
     * 星期几 of today.
     */
    public static String getWeekDayByNow() {
        String[] weeks = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        return weeks[Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * The current month, yyyy-MM.
     */
    public static String getCalendarToString() {
        return now("yyyy-MM");
    }

    /**
     * The current month as a label, yyyy年MM月.
     */
    public static String getCalendarToStringType() {
        return now("yyyy年MM月");
    }

    /**
     * The previous month as yy-MM.
     */
    public static String getUpMonth() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, -1);
        return new SimpleDateFormat("yy-MM", Locale.getDefault()).format(calendar.getTime());
    }

    /**
     * A month, yyyy-MM or yy-MM, as a Calendar.
     */
    public static Calendar getStringToCalendar(String text) {
        String s = text == null ? "" : text.trim();
        String pattern = s.matches("^\\d{4}-\\d{1,2}.*") ? "yyyy-MM" : "yy-MM";
        try {
            return toCalendar(new SimpleDateFormat(pattern, Locale.getDefault()).parse(s));
        } catch (ParseException e) {
            return Calendar.getInstance();
        }
    }

    /**
     * A date-time (yyyy-MM-dd HH:mm:ss, or shorter) as a Calendar; now when unreadable.
     */
    public static Calendar getStringToCalendarType(String text) {
        return toCalendar(parse(text));
    }

    /**
     * yyyy-MM-dd of the calendar.
     */
    public static String getCalendar(Calendar calendar) {
        return formatDate(calendar.getTime(), "yyyy-MM-dd");
    }

    /**
     * A date as a Calendar for the pickers; now when unreadable.
     */
    public static Calendar StringToDate(String text) {
        return toCalendar(parse(text));
    }

    public static Calendar StringToYYYY(String text) {
        return toCalendar(parse(text));
    }

    public static Calendar StringToYYYYMM(String text) {
        return toCalendar(parse(text));
    }

    public static Calendar StringToYYYYMMDD(String text) {
        return toCalendar(parse(text));
    }

    /**
     * A date as a Date; now when unreadable.
     */
    public static Date StringTo(String text) {
        Date date = parse(text);
        return date == null ? new Date() : date;
    }

    /**
     * Picker range start: 1 January ten years back.
     */
    public static Calendar getCurrentYear() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(calendar.get(Calendar.YEAR) - 10, Calendar.JANUARY, 1);
        return calendar;
    }

    /**
     * Picker range start at the given date-time (e.g. today's start of work); now when unreadable.
     */
    public static Calendar getCurrentYear(String dateTime) {
        return toCalendar(parse(dateTime));
    }

    /**
     * Picker range end: six months from now.
     */
    public static Calendar getCurrentSixMonth() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, 6);
        return calendar;
    }

    /**
     * Six months back.
     */
    public static Calendar getSixMonth1() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, -6);
        return calendar;
    }

    /**
     * Six years from now.
     */
    public static Calendar getSixYear() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, 6);
        return calendar;
    }

    /**
     * Today.
     */
    public static Calendar getYearDay() {
        return Calendar.getInstance();
    }

    /**
     * Today moved by days.
     */
    public static Calendar getNextDay(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar;
    }

    /**
     * A yyyy-MM-dd date moved by days.
     */
    public static String getNextIsDay(String date, int days) {
        Calendar calendar = toCalendar(parse(date));
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return formatDate(calendar.getTime(), "yyyy-MM-dd");
    }

    /**
     * A date moved by months, as yyyy-MM-dd.
     */
    public static String addMonthDate(String date, int months) {
        Date d = parse(date);
        if (d == null) {
            return StringUtils.getString(date);
        }
        Calendar calendar = toCalendar(d);
        calendar.add(Calendar.MONTH, months);
        return formatDate(calendar.getTime(), "yyyy-MM-dd");
    }

    /**
     * A date-time moved by months, as yyyy-MM-dd HH:mm:ss.
     */
    public static String addMonthDates(String date, int months) {
        Date d = parse(date);
        if (d == null) {
            return StringUtils.getString(date);
        }
        Calendar calendar = toCalendar(d);
        calendar.add(Calendar.MONTH, months);
        return formatDate(calendar.getTime(), "yyyy-MM-dd HH:mm:ss");
    }

    public static String addMonthByDate(String date, int months) {
        return addMonthDate(date, months);
    }

    /**
     * The month after the given yyyy-MM-dd date, same day.
     */
    public static String getLastMonthDate(String date) {
        return addMonthDate(date, 1);
    }

    /**
     * The month before a salary date, as yyyy年MM月.
     */
    public static String reduceMouth(String date) {
        Date d = parse(date);
        if (d == null) {
            return StringUtils.getString(date);
        }
        Calendar calendar = toCalendar(d);
        calendar.add(Calendar.MONTH, -1);
        return formatDate(calendar.getTime(), "yyyy年MM月");
    }

    /**
     * The month before a date, as yyyy-MM.
     */
    public static String reduceMouths(String date) {
        Calendar calendar = toCalendar(parse(date));
        calendar.add(Calendar.MONTH, -1);
        return formatDate(calendar.getTime(), "yyyy-MM");
    }

    /**
     * True when date1 is later than date2; false when either is unreadable.
     */
    public static boolean compareDates(String date1, String date2) {
        Date d1 = parse(date1);
        Date d2 = parse(date2);
        return d1 != null && d2 != null && d1.after(d2);
    }

    /**
     * True when time1 (HH:mm) is earlier than time2.
     */
    public static boolean compareDateHHMM(String time1, String time2) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.getDefault());
        try {
            return format.parse(time1).before(format.parse(time2));
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * The span between two date-times in days, as the 时长(天) field holds it: each full 24 hours
     * is a day, and a rest of up to 5 hours counts as half a day, a longer rest as a whole one
     * (09:00 to 18:00 gives "1", 09:00 to the next day's 13:00 "1.5"); "" when the span is zero,
     * negative or a time is unreadable.
     */
    public static String dateDiff(String start, String end) {
        Date d1 = parse(start);
        Date d2 = parse(end);
        if (d1 == null || d2 == null) {
            return "";
        }
        long minutes = (d2.getTime() - d1.getTime()) / 60000;
        if (minutes <= 0) {
            return "";
        }
        long rest = minutes % (24 * 60);
        long halves = minutes / (24 * 60) * 2 + (rest == 0 ? 0 : rest <= 5 * 60 ? 1 : 2);
        return halves / 2 + (halves % 2 == 1 ? ".5" : "");
    }

    private static final Pattern DATE = Pattern.compile("^\\d{4}-\\d{1,2}-\\d{1,2}$");
    private static final Pattern DATE_SLASH = Pattern.compile("^\\d{4}/\\d{1,2}/\\d{1,2}$");

    /**
     * yyyy-MM-dd text.
     */
    public static boolean isDate(String text) {
        return text != null && DATE.matcher(text.trim()).matches();
    }

    /**
     * yyyy/MM/dd text.
     */
    public static boolean isDateType(String text) {
        return text != null && DATE_SLASH.matcher(text.trim()).matches();
    }
}
