/*
 * Robolectric tests, run with a plain Application, of DateUtils, DoubleFilter, EmojiFilter,
 * AppUtils.getUser and the two preference utils. The date checks parse and format in the default
 * time zone. For that reason they compare round trips, differences and day-of-week fields instead
 * of fixed epoch values; only formatDateFor8Hour is checked against a zone shift. The filter
 * checks drive a SpannableStringBuilder, which runs every append and replace through its filters
 * as an edit field would. The preference checks show which file logout clears.
 */
package com.garvenex.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;

import com.garvenex.bean.UserBean;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Rules of the shared utils that callers depend on: date text in the callers' patterns, the input
 * filters, the saved user and the app preferences.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = Application.class)
public class UtilsTest {

    @Test
    public void dateRoundTripsInCallerPatterns() {
        String[] patterns = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyy.MM.dd"};
        String[] dates = {"2021-03-05 08:30:15", "2021-03-05 08:30", "2021-03-05", "2021.03.05"};
        for (int i = 0; i < patterns.length; i++) {
            // Each text parses and formats back unchanged under its own pattern, so parsing and
            // formatting agree in both directions.
            long stamp = DateUtils.timeTotimstamp(dates[i], patterns[i]);
            assertEquals(dates[i], DateUtils.formatDate(stamp, patterns[i]));
        }
        // The exclusive end of a single picked day is the next midnight.
        long day = DateUtils.timeTotimstamp("2021.03.05", "yyyy.MM.dd");
        assertEquals("2021-03-06 00:00:00", DateUtils.formatDate(day + DateUtils.MILLISECOND_DAY, "yyyy-MM-dd HH:mm:ss"));
        // Text that doesn't match the pattern, such as the 全部日期 option, parses to 0 instead of
        // throwing.
        assertEquals(0L, DateUtils.timeTotimstamp("全部日期", "yyyy.MM.dd").longValue());
    }

    @Test
    public void serverTimesInBothForms() {
        long stamp = DateUtils.timeTotimstamp("2021-03-05 08:30:00", "yyyy-MM-dd HH:mm:ss");
        // formatTimeStamp takes milliseconds as text, here 08:30 reformatted with Chinese date
        // units.
        assertEquals("2021年03月05日 08:30", DateUtils.formatTimeStamp(String.valueOf(stamp), "yyyy年MM月dd日 HH:mm"));
        // formatDate also accepts full date-time text and reformats it to the dotted day form.
        assertEquals("2021.03.05", DateUtils.formatDate("2021-03-05 08:30:00", "yyyy.MM.dd"));
        // Year-month text with no day comes back as the same text.
        assertEquals("2023-07", DateUtils.formatTimeStamp("2023-07", "yyyy-MM"));
        // Empty text gives empty text.
        assertEquals("", DateUtils.formatTimeStamp("", "yyyy-MM-dd"));
        // dateToStamp parses the full date-time form to the same milliseconds as timeTotimstamp.
        assertEquals(stamp, DateUtils.dateToStamp("2021-03-05 08:30:00"));
        // UTC 16:00 is 00:00 the next day in Beijing.
        assertEquals("2021年03月06日 00:00", DateUtils.formatDateFor8Hour("2021-03-05T16:00:00.000+0000", "yyyy年MM月dd日 HH:mm"));
    }

    @Test
    public void dayRangesAndCounts() {
        String[] today = DateUtils.getCurrentDayStartEndTime();
        long start = DateUtils.timeTotimstamp(today[0], "yyyy-MM-dd HH:mm:ss");
        long end = DateUtils.timeTotimstamp(today[1], "yyyy-MM-dd HH:mm:ss");
        // Today's range runs from midnight to a second time exactly one MILLISECOND_DAY later.
        assertEquals(DateUtils.MILLISECOND_DAY, end - start);
        assertTrue(today[0].endsWith("00:00:00"));

        Date d3 = new Date(DateUtils.timeTotimstamp("2021-03-03 23:00", "yyyy-MM-dd HH:mm"));
        Date d5 = new Date(DateUtils.timeTotimstamp("2021-03-05 01:00", "yyyy-MM-dd HH:mm"));
        // calDays counts calendar days. From 23:00 on the 3rd to 01:00 on the 5th is 26 hours, yet
        // it gives 2.
        assertEquals(2, DateUtils.calDays(d3, d5));

        Calendar monday = Calendar.getInstance();
        monday.setTime(DateUtils.getBeginDayOfWeek());
        // Weeks begin on Monday and end on Sunday.
        assertEquals(Calendar.MONDAY, monday.get(Calendar.DAY_OF_WEEK));
        Calendar sunday = Calendar.getInstance();
        sunday.setTime(DateUtils.getEndDayOfWeek());
        assertEquals(Calendar.SUNDAY, sunday.get(Calendar.DAY_OF_WEEK));
        Calendar lastDay = Calendar.getInstance();
        lastDay.setTime(DateUtils.getEndDayOfMonth());
        // The month's end falls on its last day, whatever the month's length.
        assertEquals(lastDay.getActualMaximum(Calendar.DAY_OF_MONTH), lastDay.get(Calendar.DAY_OF_MONTH));
    }

    @Test
    public void compareWithToday() {
        String today = DateUtils.getNewCurrentDate("yyyy-MM-dd");
        String tomorrow = DateUtils.formatDate(System.currentTimeMillis() + DateUtils.MILLISECOND_DAY, "yyyy/MM/dd");
        // Compared with today, today's date gives 0, a later date 1 and an earlier date -1, in
        // whatever pattern the text uses.
        assertEquals(0, DateUtils.compareToDateByFormat(today, "yyyy-MM-dd"));
        assertEquals(1, DateUtils.compareToDateByFormat(tomorrow, "yyyy/MM/dd"));
        assertEquals(-1, DateUtils.compareToDateByFormat("2000-01-01", "yyyy-MM-dd"));
    }

    @Test
    public void smallDateHelpers() {
        assertArrayEquals(new int[]{2021, 3, 5}, DateUtils.getYearMonthDay("2021-03-05 08:30:00"));
        // Text without separators gives null instead of an array.
        assertNull(DateUtils.getYearMonthDay("20210305"));
        // One-digit values get a leading zero; two-digit values stay as they are.
        assertEquals("05", DateUtils.formatDateAddZero(5));
        assertEquals("12", DateUtils.formatDateAddZero(12));
        long now = System.currentTimeMillis();
        assertEquals("刚刚", DateUtils.getLatelyFormatDate(String.valueOf(now)));
        // The extra 10 ms puts the time just past five minutes ago, so the label reads 5分钟前 and
        // not 4.
        assertEquals("5分钟前", DateUtils.getLatelyFormatDate(String.valueOf(now - 5 * 60 * 1000L - 10)));
        assertEquals("3小时前", DateUtils.getLatelyFormatDate(String.valueOf(now - 3 * 60 * 60 * 1000L - 10)));
        int year = Calendar.getInstance(TimeZone.getDefault()).get(Calendar.YEAR);
        // getYear gives the number of years between that year and the current one.
        assertEquals(year - 2019, DateUtils.getYear("2019-06-01 00:00:00"));
    }

    @Test
    public void doubleFilterKeepsTwoDecimals() {
        SpannableStringBuilder text = new SpannableStringBuilder();
        text.setFilters(new InputFilter[]{new DoubleFilter()});
        // Every append passes through DoubleFilter as if typed.
        text.append("12");
        text.append(".");
        text.append("5");
        text.append("6");
        text.append("7");      // third decimal: refused
        text.append(".");      // second dot: refused
        text.append("a");      // not a digit: refused
        assertEquals("12.56", text.toString());
        // Replacing "12" with "9" is accepted, because the result 9.56 still has one dot and two
        // decimals.
        text.replace(0, 2, "9");  // replacing keeps working
        assertEquals("9.56", text.toString());
        SpannableStringBuilder leadingDot = new SpannableStringBuilder();
        leadingDot.setFilters(new InputFilter[]{new DoubleFilter()});
        // A dot typed into an empty field is refused.
        leadingDot.append(".");
        assertEquals("", leadingDot.toString());
    }

    @Test
    public void emojiFilterDropsOnlyEmoji() {
        SpannableStringBuilder text = new SpannableStringBuilder();
        text.setFilters(new InputFilter[]{new EmojiFilter()});
        // The surrogate-pair emoji and ☺ are dropped, while Chinese characters, Latin letters and
        // digits are kept.
        text.append("门店\uD83D\uDE00A☺1");
        assertEquals("门店A1", text.toString());
        // Later plain text is appended normally after the filtered input.
        text.append("二号店");
        assertEquals("门店A1二号店", text.toString());
    }

    @Test
    public void getUserReadsSavedUserInfo() {
        Application app = RuntimeEnvironment.getApplication();
        // After clean there is no saved user, and getUser returns an empty bean with status 0
        // rather than null.
        UserSharedPreferencesUtil.clean(app);
        UserBean empty = AppUtils.getUser(app);
        assertNotNull(empty);
        assertEquals(0, empty.getStatus());

        // getUser reads the user from the JSON saved under "userInfo".
        UserSharedPreferencesUtil.saveString(app, "userInfo",
                "{\"userId\":\"u7\",\"status\":3,\"name\":\"张三\",\"groupId\":\"g1\",\"isResidentFactory\":0}");
        UserBean user = AppUtils.getUser(app);
        assertEquals("u7", user.getUserId());
        assertEquals(3, user.getStatus());
        assertEquals("张三", user.getName());
        assertEquals("g1", user.getGroupId());
        assertTrue(user.isResidentFactory());
    }

    @Test
    public void appPreferencesOutliveLogout() {
        Application app = RuntimeEnvironment.getApplication();
        // Missing keys return the defaults: the given boolean, and an empty string for text.
        assertTrue(AppSharePreferencesUtil.getBooleanForAPP(app, "is first show dialog", true));
        assertEquals("", AppSharePreferencesUtil.getStringForApp(app, "welfare"));
        AppSharePreferencesUtil.saveBooleanForAPP(app, "agree protocol", true);
        AppSharePreferencesUtil.saveStringForApp(app, "welfare", "[\"班车\"]");
        // Logout wipes the user file only.
        UserSharedPreferencesUtil.clean(app);
        assertTrue(AppSharePreferencesUtil.getBooleanForAPP(app, "agree protocol", false));
        assertEquals("[\"班车\"]", AppSharePreferencesUtil.getStringForApp(app, "welfare"));
        // Saving false overwrites the value, and the true default does not mask it.
        AppSharePreferencesUtil.saveBooleanForAPP(app, "agree protocol", false);
        assertFalse(AppSharePreferencesUtil.getBooleanForAPP(app, "agree protocol", true));
    }
}
