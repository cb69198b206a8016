/*
 * Static helpers that parse the server's date strings, reformat dates, and compute day
 * differences, the days of the month and time strings. Each formatter is created per call with the
 * China locale.
 */
package com.evvevex.mxx.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 日期格式化与解析，接口时间格式为 yyyy-MM-dd HH:mm:ss
 */
public class DateUtils {

    /**
     * "yyyy-MM-dd HH:mm:ss" 转毫秒，无法解析时返回0
     */
    public static long str2Long(String str) {
        if (str == null) return 0;
        try {
            // Parse errors return 0, as null input does. parse ignores any text after the seconds
            // field.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(str).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 取字符串开头的 yyyy-MM-dd 转为Date，无法解析时返回null
     */
    public static Date str2Date2(String str) {
        if (str == null) return null;
        try {
            // Only the leading yyyy-MM-dd is read, so a full date-time string parses to midnight
            // of that day.
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * "yyyy-MM-dd ..." 转为 "yyyy.MM.dd"
     */
    public static String dateStr_2p(String str) {
        Date date = str2Date2(str);
        // Unparsable or null input is returned unchanged instead of null.
        if (date == null) return str;
        return new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA).format(date);
    }

    /**
     * 两个日期相差的天数（date2 - date1）
     */
    public static int differentDaysByMillisecond(Date date1, Date date2) {
        // The division truncates toward zero: 36 hours gives 1, and minus 36 hours gives -1.
        return (int) ((date2.getTime() - date1.getTime()) / (1000L * 3600 * 24));
    }

    /**
     * 本月每一天，格式 "dd"
     */
    public static List<String> getAllDayOfMouth() {
        Calendar calendar = Calendar.getInstance();
        // Uses the current month's last day, so the list has 28 to 31 entries, for example "01" to
        // "30".
        int max = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        List<String> days = new ArrayList<>();
        for (int i = 1; i <= max; i++) {
            days.add(String.format(Locale.CHINA, "%02d", i));
        }
        return days;
    }

    /**
     * 今天是本月第几天
     */
    public static int getCurrentDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 当前日期，withYear为true时 "yyyy-MM-dd"，否则 "MM-dd"
     */
    public static String get_CurrentDate(boolean withYear) {
        return new SimpleDateFormat(withYear ? "yyyy-MM-dd" : "MM-dd", Locale.CHINA).format(new Date());
    }

    /**
     * 秒数转为 "HH:mm:ss"
     */
    public static String convertSecToTimeString(long seconds) {
        // 3725 seconds gives 01:02:05. Hours are not wrapped, so 360000 seconds gives 100:00:00.
        return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }
}
