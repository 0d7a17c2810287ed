/*
 * Static date helpers that work in the device's default time zone unless told otherwise. They
 * parse date strings of a few fixed lengths into epoch millis, count calendar-day differences
 * between two instants, map weekday and month numbers to labels, and swap Chinese or numeric
 * display patterns for English ones. Every call builds its own Calendar and SimpleDateFormat, so
 * no state is shared between calls.
 */
package com.base.app.core.widget.calendar.util;

import com.base.app.core.R;
import com.custom.util.java.ResJavaUtils;
import com.custom.util.java.StrJavaUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

class BaseDateTools {

    /**
     * Builds a formatter with the given locale; a null time zone falls back to the device default,
     * so callers passing null parse and format in local time.
     */
    static SimpleDateFormat newSdf(String pattern, Locale locale, TimeZone timeZone) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, locale);
        if (timeZone == null) timeZone = TimeZone.getDefault();
        sdf.setTimeZone(timeZone);
        return sdf;
    }

    /**
     * %tF prints the calendar as a zero-padded year-month-day with dashes, the yyyy-MM-dd form.
     */
    public static String formatYMD(Calendar calendar) {
        return String.format(Locale.CHINESE, "%tF", calendar);
    }

    public static long currentTimeMillis() {
        return Calendar.getInstance().getTimeInMillis();
    }

    /**
     * 获取时间的那一天是星期几
     */
    public static String getWeekForStr(String time) {
        // The string is parsed in the default zone; an unparseable string yields 0 millis, so the
        // label for that instant is returned rather than an error.
        return getWeekStr(convertToMillis(time, TimeZone.getDefault()));
    }

    public static String getWeekStr(long timeMillis) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timeMillis);
        // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, which is the numbering
        // getMonth expects.
        int week = cal.get(Calendar.DAY_OF_WEEK);// 获取是几
        return getMonth(week);
    }

    /**
     * 两个时间相差天数
     *
     * @param timeMillis1 时间：毫秒值
     * @param timeMillis2 时间：毫秒值 (任一值小于等于0时返回0)
     * @return X天
     */
    public static int differentDays(long timeMillis1, long timeMillis2) {
        // Non-positive inputs return 0 at once; otherwise the signed count from diffDays is made
        // positive, so argument order does not matter.
        if (timeMillis1 <= 0 || timeMillis2 <= 0) return 0;
        return Math.abs(diffDays(timeMillis1, timeMillis2));
    }

    /**
     * Counts calendar days from the first instant to the second, ignoring time of day: positive
     * when the second is later, negative when it is earlier. Across years it adds 365 or 366 for
     * each whole year in between, by the Gregorian leap rule, then the day-of-year difference.
     * Example: day 360 of a common year to day 5 of the next gives 365 + (5 - 360) = 10.
     */
    public static int diffDays(long timeMillis1, long timeMillis2) {
        Calendar calendar1 = Calendar.getInstance();
        Date datetime = new Date(timeMillis1);
        calendar1.setTime(datetime);

        Calendar calendar2 = Calendar.getInstance();
        Date datetime2 = new Date(timeMillis2);
        calendar2.setTime(datetime2);

        int y1 = calendar1.get(Calendar.DAY_OF_YEAR);
        int y2 = calendar2.get(Calendar.DAY_OF_YEAR);

        int Y1 = calendar1.get(Calendar.YEAR);
        int Y2 = calendar2.get(Calendar.YEAR);
        int days = 0;
        if (Y1 == Y2) {
            //同一年
            days = y2 - y1;
        } else if (Y1 > Y2) {
            // Here the first year is later, so each year from the second's year up to but not
            // including the first's is subtracted; the day-of-year term added afterwards corrects
            // for the position within those years.
            for (int i = Y2; i < Y1; i++) {

                if ((i % 4 == 0 && i % 100 != 0) || i % 400 == 0) {
                    //是闰年
                    days -= 366;
                } else {
                    days -= 365;
                }
            }
            days += (y2 - y1);
        } else {
            for (int i = Y1; i < Y2; i++) {

                if ((i % 4 == 0 && i % 100 != 0) || i % 400 == 0) {
                    //是闰年
                    days += 366;
                } else {
                    days += 365;
                }

            }
            days += (y2 - y1);
        }
        return days;
    }

    /**
     * 转换成毫秒，系统时区
     *
     * @param dateStr 时间字符串
     */
    public static long convertToMillis(String dateStr) {
        return convertToMillis(dateStr, TimeZone.getDefault());
    }

    /**
     * 转换成毫秒 自定义时区
     *
     * @param dateStr  时间字符串
     * @param timeZone null = 系统时区
     */
    public static long convertToMillis(String dateStr, TimeZone timeZone) {
        // The pattern is chosen by string length after '/' is turned into '-', so slash-separated
        // dates parse too. The result stays 0 for an empty string or when parsing throws. For any
        // other length no pattern is applied and the current time is returned.
        long result = 0;
        try {
            if (StrJavaUtil.isNotEmpty(dateStr)) {
                int length = dateStr.length();
                Calendar calendar = Calendar.getInstance();
                String replace = dateStr.replace("/", "-").trim();
                if (length == 4) { // 2018
                    calendar.setTime(Objects.requireNonNull(newSdf("yyyy", Locale.CHINESE, timeZone).parse(replace)));

                } else if (length == 10) { // 2018-08-30
                    calendar.setTime(Objects.requireNonNull(newSdf("yyyy-MM-dd", Locale.CHINESE, timeZone).parse(replace)));

                } else if (length == 16) { // 2018-08-30 12:00
                    calendar.setTime(Objects.requireNonNull(newSdf("yyyy-MM-dd HH:mm", Locale.CHINESE, timeZone).parse(replace)));

                } else if (length == 19) { // 2018-08-30 12:00:00
                    calendar.setTime(Objects.requireNonNull(newSdf("yyyy-MM-dd HH:mm:ss", Locale.CHINESE, timeZone).parse(replace)));

                }
                result = calendar.getTimeInMillis();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 英文语言下的显示格式
     */
    static String getFormat(int languageType, String formats) {
        // Only language type 2 rewrites the pattern, mapping the listed Chinese or numeric
        // patterns to month-abbreviation ones such as MMM dd, yyyy; any other type, or a pattern
        // not in the list, is returned unchanged.
        if (languageType == 2) {
            if (StrJavaUtil.equals(formats, "yyyy-MM-dd") || StrJavaUtil.equals(formats, "yyyy年MM月dd日")) {
                formats = "MMM dd, yyyy";
            } else if (StrJavaUtil.equals(formats, "yyyy年MM月")) {
                formats = "MMM, yyyy";
            } else if (StrJavaUtil.equals(formats, "MM-dd") || StrJavaUtil.equals(formats, "MM月dd日")) {
                formats = "MMM dd";
            } else if (StrJavaUtil.equals(formats, "yyyy-MM-dd HH:mm")) {
                formats = "MMM dd, yyyy HH:mm";
            } else if (StrJavaUtil.equals(formats, "MM月dd日(EE)")) {
                formats = "MMM dd(EE)";
            } else if (StrJavaUtil.equals(formats, "MM-dd HH:mm") || StrJavaUtil.equals(formats, "MM月dd日 HH:mm")) {
                formats = "MMM dd HH:mm";
            }
        }
        return formats;
    }

    /**
     * 获取当前月的天数
     *
     * @param month 当前月,0-11
     * @param year  当前年
     * @return 返回当前月的天数
     */
    public static int getDaysInMonth(int month, int year) {
        // The month is 0-based as in Calendar.MONTH. For February, a year divisible by 400 gives
        // 29, one divisible by 100 but not by 400 gives 28, and other years divisible by 4 give
        // 29. Values outside 0 to 11 throw IllegalArgumentException.
        switch (month) {
            case Calendar.JANUARY:
            case Calendar.MARCH:
            case Calendar.MAY:
            case Calendar.JULY:
            case Calendar.AUGUST:
            case Calendar.OCTOBER:
            case Calendar.DECEMBER:
                return 31;

            case Calendar.APRIL:
            case Calendar.JUNE:
            case Calendar.SEPTEMBER:
            case Calendar.NOVEMBER:
                return 30;

            case Calendar.FEBRUARY:
                return (year % 4 == 0 && year % 100 != 0) || (year % 400 == 0) ? 29 : 28;

            default:
                throw new IllegalArgumentException("Invalid Month");
        }
    }

    /**
     * Maps Calendar.DAY_OF_WEEK values 1 (Sunday) to 7 (Saturday) to weekday strings from the app
     * resources; any other value returns an empty string.
     */
    static String getMonth(int week) {
        String chinaWeek = "";
        switch (week) {
            case 1:
                chinaWeek = ResJavaUtils.getStr(R.string.WeekSun_1);
                break;
            case 2:
                chinaWeek = ResJavaUtils.getStr(R.string.WeekMon_1);

                break;
            case 3:
                chinaWeek = ResJavaUtils.getStr(R.string.WeekTues_1);

                break;
            case 4:
                chinaWeek = ResJavaUtils.getStr(R.string.WeekWed_1);

                break;
            case 5:
                chinaWeek = ResJavaUtils.getStr(R.string.WeekThur_1);

                break;
            case 6:
                chinaWeek = ResJavaUtils.getStr(R.string.WeekFri_1);

                break;
            case 7:
                chinaWeek = ResJavaUtils.getStr(R.string.WeekSat_1);

        }
        return chinaWeek;
    }

    /**
     * Takes a 1-based month, unlike the 0-based Calendar.MONTH used by getDaysInMonth, and returns
     * its three-letter English abbreviation; values outside 1 to 12 give an empty string.
     */
    public static String getMonthEn(int month) {
        String chinaWeek = "";
        switch (month) {
            case 1:
                chinaWeek = "Jan";
                break;
            case 2:
                chinaWeek = "Feb";
                break;
            case 3:
                chinaWeek = "Mar";
                break;
            case 4:
                chinaWeek = "Apr";
                break;
            case 5:
                chinaWeek = "May";
                break;
            case 6:
                chinaWeek = "Jun";
                break;
            case 7:
                chinaWeek = "Jul";
                break;
            case 8:
                chinaWeek = "Aug";
                break;
            case 9:
                chinaWeek = "Sep";
                break;
            case 10:
                chinaWeek = "Oct";
                break;
            case 11:
                chinaWeek = "Nov";
                break;
            case 12:
                chinaWeek = "Dec";

        }
        return chinaWeek;
    }

}
