/*
 * Parses server time strings and formats dates, day boundaries and relative labels. Every String
 * input goes through toDate, which first tries a millisecond number and then SERVER_PATTERNS in
 * order. Day, week and month boundaries come from dayStart, which truncates a date to local
 * midnight. SimpleDateFormat is created per call and never shared.
 */
package com.garvenex.utils;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Dates in the device time zone unless a method says otherwise. The server sends times either as
 * millisecond strings ("1604991840000") or as "yyyy-MM-dd HH:mm:ss" text; the String methods take
 * both.
 */
public class DateUtils {

    /**
     * 86,400,000 ms; day-length arithmetic with this constant assumes 24-hour days.
     */
    public static final long MILLISECOND_DAY = 24 * 60 * 60 * 1000L;

    //服务端日期字符串的格式，依次尝试
    private static final String[] SERVER_PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyy-MM"};

    public static String formatDate(long time, String pattern) {
        return formatDate(new Date(time), pattern);
    }

    public static String formatDate(Date date, String pattern) {
        // A new SimpleDateFormat is used on each call because the class is not thread-safe.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * Empty or unreadable text gives "".
     */
    public static String formatDate(String time, String pattern) {
        Date date = toDate(time, TimeZone.getDefault());
        return date == null ? "" : formatDate(date, pattern);
    }

    /**
     * This is the same as formatDate(String, String), so millisecond strings and date text both
     * work.
     */
    public static String formatTimeStamp(String timestamp, String pattern) {
        return formatDate(timestamp, pattern);
    }

    /**
     * The source time is UTC (e.g. "2021-03-05T16:00:00.000+0000"); the result is Beijing time,
     * eight hours later.
     */
    public static String formatDateFor8Hour(String time, String pattern) {
        // The trailing ".000+0000" is not parsed, so the text is always read as UTC: 16:00:00
        // becomes 00:00 of the next day at GMT+8.
        Date date = toDate(time, TimeZone.getTimeZone("UTC"));
        if (date == null) {
            return "";
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        format.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return format.format(date);
    }

    /**
     * Milliseconds of the date written in the given pattern; text that does not match gives 0.
     */
    public static Long timeTotimstamp(String date, String pattern) {
        // Parsing with a ParsePosition returns null instead of throwing, and any text after the
        // pattern is ignored.
        Date d = date == null ? null : new SimpleDateFormat(pattern, Locale.CHINA).parse(date, new ParsePosition(0));
        return d == null ? 0L : d.getTime();
    }

    public static long dateToStamp(String date) {
        Date d = toDate(date, TimeZone.getDefault());
        // Empty or unreadable text gives 0.
        return d == null ? 0 : d.getTime();
    }

    /**
     * Calendar days from start to end: the 3rd to the 5th gives 2, whatever the times of day.
     */
    public static int calDays(Date start, Date end) {
        // Both ends are first moved to midnight. Rounding then absorbs a 23- or 25-hour day at a
        // daylight-saving change, and an end before the start gives a negative count.
        return (int) Math.round((dayStart(end).getTimeInMillis() - dayStart(start).getTimeInMillis()) / (double) MILLISECOND_DAY);
    }

    /**
     * 1 when the date (written in pattern) is after today, 0 for today, -1 before today or when it
     * cannot be read.
     */
    public static int compareToDateByFormat(String date, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        Date d = date == null ? null : format.parse(date, new ParsePosition(0));
        if (d == null) {
            return -1;
        }
        // Today is formatted and parsed through the same pattern, which cuts it to the pattern's
        // precision; with "yyyy-MM-dd" any time today equals today's midnight, so it compares as
        // 0.
        Date today = format.parse(format.format(new Date()), new ParsePosition(0));
        return Integer.signum(d.compareTo(today));
    }

    public static String getNewCurrentDate(String pattern) {
        return formatDate(new Date(), pattern);
    }

    //当前时间毫秒数
    public static long getCurrentDateTime() {
        return System.currentTimeMillis();
    }

    /**
     * [0] today 00:00:00, [1] tomorrow 00:00:00 (the end is exclusive, as in the calendar menus),
     * both "yyyy-MM-dd HH:mm:ss".
     */
    public static String[] getCurrentDayStartEndTime() {
        long start = dayStart(new Date()).getTimeInMillis();
        String pattern = "yyyy-MM-dd HH:mm:ss";
        // The end is exactly one day of milliseconds after the start.
        return new String[]{formatDate(start, pattern), formatDate(start + MILLISECOND_DAY, pattern)};
    }

    //本周一 00:00
    public static Date getBeginDayOfWeek() {
        Calendar calendar = dayStart(new Date());
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        // Sunday counts as the last day of the week.
        int back = dayOfWeek == Calendar.SUNDAY ? 6 : dayOfWeek - Calendar.MONDAY;
        calendar.add(Calendar.DAY_OF_MONTH, -back);
        return calendar.getTime();
    }

    //本周日 00:00，调用方再加一天作为结束
    public static Date getEndDayOfWeek() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(getBeginDayOfWeek());
        // Six days after Monday at 00:00 is Sunday at 00:00.
        calendar.add(Calendar.DAY_OF_MONTH, 6);
        return calendar.getTime();
    }

    //本月一日 00:00
    public static Date getBeginDayOfMonth() {
        Calendar calendar = dayStart(new Date());
        // dayStart has already cleared the time, so only the day changes.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTime();
    }

    //本月最后一天 00:00，调用方再加一天作为结束
    public static Date getEndDayOfMonth() {
        Calendar calendar = dayStart(new Date());
        // getActualMaximum follows the month, giving 28 or 29 in February and 30 or 31 in other
        // months.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return calendar.getTime();
    }

    /**
     * Whole calendar years from the time to now, e.g. created in 2021 and now 2024 gives 3.
     */
    public static int getYear(String time) {
        Date date = toDate(time, TimeZone.getDefault());
        if (date == null) {
            return 0;
        }
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        // Only the year numbers are subtracted, so December of one year to January of the next
        // already gives 1.
        return Calendar.getInstance().get(Calendar.YEAR) - then.get(Calendar.YEAR);
    }

    /**
     * "2021-03-05" or "2021-03-05 08:30:00" gives {2021, 3, 5}; anything else gives null.
     */
    public static int[] getYearMonthDay(String date) {
        if (TextUtils.isEmpty(date)) {
            return null;
        }
        // Only the part before the first space is used; a year-month text has two parts and gives
        // null.
        String[] parts = date.trim().split(" ")[0].split("-");
        if (parts.length != 3) {
            return null;
        }
        try {
            return new int[]{Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2])};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    //个位数前补 0，例如 5 → "05"
    public static String formatDateAddZero(int value) {
        return value < 10 ? "0" + value : "" + value;
    }

    /**
     * 刚刚 / N分钟前 / N小时前 within a day, otherwise the date, e.g. "2021年03月05日 08:30".
     */
    public static String getLatelyFormatDate(String time) {
        Date date = toDate(time, TimeZone.getDefault());
        if (date == null) {
            return "";
        }
        long diff = System.currentTimeMillis() - date.getTime();
        // A time in the future fails every diff >= 0 test and is shown as the full date.
        if (diff >= 0 && diff < 60 * 1000L) {
            return "刚刚";
        }
        if (diff >= 0 && diff < 60 * 60 * 1000L) {
            // Integer division rounds down, so 59 minutes 59 seconds gives "59分钟前".
            return diff / (60 * 1000L) + "分钟前";
        }
        if (diff >= 0 && diff < MILLISECOND_DAY) {
            return diff / (60 * 60 * 1000L) + "小时前";
        }
        return formatDate(date, "yyyy年MM月dd日 HH:mm");
    }

    /**
     * The returned Calendar is new and mutable, so callers can shift it without affecting each
     * other.
     */
    private static Calendar dayStart(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    /**
     * A millisecond string, or date text in one of SERVER_PATTERNS read in the given zone (a 'T'
     * between date and time and anything after the seconds are allowed); null if neither.
     */
    private static Date toDate(String time, TimeZone zone) {
        if (TextUtils.isEmpty(time)) {
            return null;
        }
        String text = time.trim();
        try {
            // Text made only of digits is read as epoch milliseconds.
            return new Date(Long.parseLong(text));
        } catch (NumberFormatException e) {
            // not a millisecond value
        }
        // Replacing 'T' lets ISO-style text such as "…T16:00:00" match the space-separated
        // patterns.
        text = text.replace('T', ' ');
        for (String pattern : SERVER_PATTERNS) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
            format.setTimeZone(zone);
            // With a ParsePosition, a failed match gives null, and text after a match, such as
            // ".000+0000", is ignored.
            Date date = format.parse(text, new ParsePosition(0));
            if (date != null) {
                return date;
            }
        }
        return null;
    }
}
