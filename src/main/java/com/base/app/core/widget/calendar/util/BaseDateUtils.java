/*
 * Shared date helpers: they parse strings into epoch milliseconds, count calendar-day differences,
 * give weekday labels and format yyyy-MM-dd. Parsing picks a SimpleDateFormat pattern from the
 * trimmed string length and turns any failure into 0, so callers see 0 both for bad input and for
 * the epoch instant. Weekday text comes from CalendarUtils and the booking timestamp from
 * DateUtils.convertToStr, so both follow those classes' resources and language setting.
 */
package com.base.app.core.widget.calendar.util;

import com.custom.util.StrUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

public class BaseDateUtils {
    /**
     * A null zone falls back to the device default; a new instance per call avoids sharing a
     * SimpleDateFormat, which is not thread-safe.
     */
    static SimpleDateFormat newSdf(String pattern, Locale locale, TimeZone timeZone) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, locale);
        sdf.setTimeZone(timeZone == null ? TimeZone.getDefault() : timeZone);
        return sdf;
    }

    public static String formatYMD(Calendar calendar) {
        // %tF prints year-month-day with dashes and zero padding, using the Calendar's own time
        // zone.
        return String.format(Locale.CHINESE, "%tF", calendar);
    }

//************************************************************************* 标准的针对日历部分 **********************************************

    public static long currentTimeMillis() {
        return Calendar.getInstance().getTimeInMillis();
    }

    /**
     * 获取周几
     */
    public static String getWeekForStr(String timeA) {
        // A string that convertToMillis cannot parse becomes 0, so the weekday of that instant is
        // returned instead of an error.
        return getWeekStr(convertToMillis(timeA, TimeZone.getDefault()));
    }

    /**
     * 获取周几
     */
    public static String getWeekStr(long timeInMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeInMillis);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), matching the cases of
        // CalendarUtils.getMonth.
        return CalendarUtils.getMonth(calendar.get(Calendar.DAY_OF_WEEK));
    }

    /**
     * 当前时间，格式 yyyy-MM-dd HH:mm
     */
    public static String bookDate() {
        // Goes through convertToStr, so in English mode this pattern is rewritten to its English
        // form.
        return DateUtils.convertToStr(Calendar.getInstance().getTimeInMillis(), "yyyy-MM-dd HH:mm");
    }

    /**
     * 2个时间相差天数，没有负数，只有绝对值
     */
    public static int differentDays(long timeB, long timeA) {
        return Math.abs(diffDays(timeB, timeA));
    }

    /**
     * 2个时间相差天数，第一个时间晚于第二个时间时结果为负数
     */
    public static int diffDays(long timeB, long timeA) {
        // Compares calendar days in the default zone only, so times of day are ignored; the result
        // is timeA's day minus timeB's day.
        Calendar c1 = Calendar.getInstance();
        c1.setTime(new Date(timeB));
        Calendar c2 = Calendar.getInstance();
        c2.setTime(new Date(timeA));
        int d1 = c1.get(Calendar.DAY_OF_YEAR);
        int d2 = c2.get(Calendar.DAY_OF_YEAR);
        int y2 = c2.get(Calendar.YEAR);
        int y1 = c1.get(Calendar.YEAR);

        // Across years, each whole year from the earlier one up to but excluding the later one
        // adds 365 or 366 days. Example: timeB on day 360 of a 365-day year and timeA on day 5 of
        // the next year give 365 + (5 - 360) = 10.
        if (y1 == y2) {
            return d2 - d1;
        } else if (y1 > y2) {
            int days = 0;
            for (int i = y2; i < y1; i++) {
                if ((i % 4 == 0 && i % 100 != 0) || (i % 400 == 0)) {
                    days -= 366;
                } else {
                    days -= 365;
                }
            }
            return days + (d2 - d1);
        } else {
            int days = 0;
            for (int i = y1; i < y2; i++) {
                if ((i % 4 == 0 && i % 100 != 0) || (i % 400 == 0)) {
                    days += 366;
                } else {
                    days += 365;
                }
            }
            return days + (d2 - d1);

        }
    }

//************************************************************************* 智能转 **********************************************


    public static long convertToMillis(String time) {
        return convertToMillis(time, TimeZone.getDefault());
    }

    /**
     * 转换为long型数据，可以比较先后顺序
     * 注意：分隔符一定要与格式一致
     *
     * @param time     时间
     * @param timeZone 时区
     * @return long型数据
     */
    public static long convertToMillis(String time, TimeZone timeZone) {
        try {//防止解析格式化异常,奔溃
            if (StrUtil.isNotEmpty(time)) {
                // The length is taken after the trim, so surrounding spaces are not counted.
                // Only lengths 10, 16 and 19 are parsed. Any other non-empty input returns 0.
                Calendar calendar = Calendar.getInstance();
                // Slashes become dashes so slash-separated input matches the dash patterns.
                time = time.replace("/", "-").trim();
                int len = time.length();
                if (len == 10) {
                    calendar.setTime(Objects.requireNonNull(newSdf("yyyy-MM-dd", Locale.CHINESE, timeZone).parse(time)));
                } else if (len == 16) {
                    calendar.setTime(Objects.requireNonNull(newSdf("yyyy-MM-dd HH:mm", Locale.CHINESE, timeZone).parse(time)));
                } else if (len == 19) {
                    calendar.setTime(Objects.requireNonNull(newSdf("yyyy-MM-dd HH:mm:ss", Locale.CHINESE, timeZone).parse(time)));
                } else {
                    return 0;
                }
                return calendar.getTimeInMillis();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

}
