/*
 * Date helpers built on BaseDateUtils: offsets from now, calendar-day comparisons and formatting.
 * Comparisons format each instant as a yyyyMMdd or yyyyMM integer in the default zone and compare
 * the numbers, so times within the same day count as equal. convertToStr reads LanguageType
 * through SPUtil and, for value 2, switches to an English locale and to the pattern that
 * CalendarUtils.getFormat maps. String inputs pass through convertToMillis, so an unparseable
 * string acts as instant 0.
 */
package com.base.app.core.widget.calendar.util;

import com.custom.util.StrUtil;
import com.lib.app.core.tool.MyLog;
import com.lib.app.core.tool.SPUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 格式解释：
 * <p>
 * yyyy 年
 * <p>
 * MM 月
 * <p>
 * dd 日
 * <p>
 * HH 小时
 * <p>
 * mm 分
 * <p>
 * ss 秒
 * <p>
 * E或e 周几
 */

public class DateUtils extends BaseDateUtils {
    /**
     * 当月的第一天，毫秒值
     */
    public static long curMonthFirstDay() {
        Calendar calendar = Calendar.getInstance();
        // Only the day is changed; the hour, minute and second stay at the current time.
        calendar.set(Calendar.DATE, 1);
        return calendar.getTimeInMillis();
    }

    public static String curTimeYMD() {
        return formatYMD(Calendar.getInstance());
    }

    public static String curTimeYMDH() {
        // This pattern has no English mapping in getFormat, so it is used as given in either
        // language.
        return convertToStr(Calendar.getInstance().getTimeInMillis(), "yyyy-MM-dd-HH");
    }

    public static long getTimeAddDay(int day) {
        Calendar calendar = Calendar.getInstance();
        // Adding to DAY_OF_YEAR rolls into the next or previous year as needed, and negative
        // counts go backward.
        calendar.add(Calendar.DAY_OF_YEAR, day);
        return calendar.getTimeInMillis();
    }

    public static long getTimeAddMonth(int month) {
        Calendar calendar = Calendar.getInstance();
        // Calendar.add clamps the day to the target month's length; for example, the 31st plus one
        // month into a 30-day month gives the 30th.
        calendar.add(Calendar.MONTH, month);
        return calendar.getTimeInMillis();
    }

    public static String getYMDAddDay(int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, day);
        return formatYMD(calendar);
    }

    public static String getYMDAddMonth(int month) {
        return getYMDAddMonth(currentTimeMillis(), month);
    }

    /**
     * 获取加减月份后的日期，格式 yyyy-MM-dd
     */
    public static String getYMDAddMonth(long currentTime, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(currentTime);
        calendar.add(Calendar.MONTH, month);
        return formatYMD(calendar);
    }

    //************************************************************************* 比较 **********************************************
    public static boolean isSameMonth(long timeX, long timeY) {
        int numX = convertToIntYM(timeX);
        int numY = convertToIntYM(timeY);
        MyLog.i("123", numX + "=相等==" + numY);
        return numX == numY;
    }

    private static int convertToIntYM(long time) {
        // No zone is passed, so newSdf uses the default zone.
        SimpleDateFormat sdf = newSdf("yyyyMM", Locale.CHINESE, null);
        Date date = new Date(time);
        String times = sdf.format(date);
        return StrUtil.strToInt(times);
    }

    /**
     * 获取2号到13号时间差 为 11天
     * 2个时间相差天数，没有负数，只有绝对值
     */
    public static int differentDays(long timeA) {
        // Whole calendar days between today and timeA, with the sign dropped.
        return Math.abs(diffDays(currentTimeMillis(), timeA));
    }

    /**
     * 格式化，字符串的时间，是不是大于等于当前的时间，否则返回-1
     */
    public static long formatGreaterThanDay(String timeStrA) {
        if (StrUtil.isNotEmpty(timeStrA)) {
            // An unparseable string gives 0, which isGreaterThanOrEqualToDay maps to -1, so the
            // method returns -1 for it.
            long timeA = convertToMillis(timeStrA, TimeZone.getDefault());
            if (isGreaterThanOrEqualToDay(timeA, currentTimeMillis())) {
                return timeA;
            } else {
                return -1;
            }
        }
        return -1;
    }

    public static boolean isGreaterThanDay(long startTime, long endTime) {
        int numX = convertToIntYMD(startTime);
        int numY = convertToIntYMD(endTime);
        MyLog.i(numX + "=比较时间=" + numY);
        // Strict, so same-day instants give false; this works because yyyyMMdd integers increase
        // with the date.
        return numX > numY;
    }

    /**
     * time是否在 timeA和timeB之间
     */
    public static boolean isRangeDay(long time, long timeA, long timeB) {
        int timeN = convertToIntYMD(time);
        // A bound of 0 or less becomes -1: as the lower bound, -1 admits every day, and as the
        // upper bound it removes the limit.
        int numX = timeA > 0 ? convertToIntYMD(timeA) : -1;
        int numY = timeB > 0 ? convertToIntYMD(timeB) : -1;
        return timeN >= numX && (timeN <= numY || numY == -1);
    }

    public static boolean isGreaterThanOrEqualToDay(long time, long timeA) {
        // Non-positive times map to -1, so two of them compare equal (true), and a non-positive
        // time against a positive one gives false.
        int numX = time > 0 ? convertToIntYMD(time) : -1;
        int numY = timeA > 0 ? convertToIntYMD(timeA) : -1;
        return numX >= numY;
    }

    public static boolean isSameDay(String timeA, String timeB) {
        // Two unparseable strings both become 0 and therefore count as the same day.
        int numX = convertToIntYMD(convertToMillis(timeA));
        int numY = convertToIntYMD(convertToMillis(timeB));
        return numX == numY;
    }

    public static boolean isSameDay(long timeA, long timeB) {
        int numX = convertToIntYMD(timeA);
        int numY = convertToIntYMD(timeB);
        return numX == numY;
    }

    public static int convertToIntYMD(long time) {
        // Day key in the default zone, since a null zone makes newSdf use TimeZone.getDefault().
        SimpleDateFormat sdf = newSdf("yyyyMMdd", Locale.CHINESE, null);
        Date date = new Date(time);
        String times = sdf.format(date);
        return StrUtil.strToInt(times);
    }

    //************************************************************************* 格式化 **********************************************

    public static String forYMD(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return formatYMD(calendar);
    }

    public static String forYMD(String time) {
        Calendar calendar = Calendar.getInstance();
        // An unparseable string becomes 0 and formats as the epoch day in the default zone.
        calendar.setTimeInMillis(convertToMillis(time, TimeZone.getDefault()));
        return formatYMD(calendar);
    }

    /**
     * 转换为 yyyy-MM-dd，字符串类型的日期，并格式为自己想要的，如yyyy-MM-dd HH:mm:ss
     */
    public static String convertForStr(String time, String formats) {
        return convertToStr(convertToMillis(time, TimeZone.getDefault()), formats);
    }

    /**
     * 转换为字符串型的时间
     *
     * @param time    时间
     * @param formats yyyy-MM-dd HH:mm:ss
     * @return 按 formats（英文环境下为对应英文格式）格式化的数据
     */
    public static String convertToStr(long time, String formats) {
        // Returns an empty string for an empty pattern or for a time of 0 or less.
        if (StrUtil.isNotEmpty(formats) && time > 0) {
            // 1 is passed as the default; only 2 selects English.
            int languageType = SPUtil.get("LanguageType", 1);
            Locale locale = languageType == 2 ? Locale.ENGLISH : Locale.CHINESE;
            formats = CalendarUtils.getFormat(languageType, formats);
            SimpleDateFormat sdf = newSdf(formats, locale, null);
            Date date = new Date(time);
            return sdf.format(date);
        }
        return "";
    }

    public static String convertToStrCH(long time, String formats) {
        // Same guards as convertToStr, but always with the Chinese locale and the pattern as
        // given, whatever LanguageType holds.
        if (StrUtil.isNotEmpty(formats) && time > 0) {
            Locale locale = Locale.CHINESE;
            SimpleDateFormat sdf = newSdf(formats, locale, null);
            Date date = new Date(time);
            return sdf.format(date);
        }
        return "";
    }

    //************************************** 毫秒 ************************************************************

    /**
     * 当前时间加n分钟
     */
    public static long currentTimeAddMin(int min) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MINUTE, min);
        return calendar.getTimeInMillis();
    }

    /**
     * 忽略前往票控日期，合并显示的时候使用，判断出发日期最小时间
     */
    public static String getMinDate(String startDate, String departStartDate) {
        // An empty startDate returns departStartDate as is, even if that is empty too.
        if (StrUtil.isEmpty(startDate)) {
            return departStartDate;
        }
        if (StrUtil.isNotEmpty(departStartDate)) {
            long startTime = convertToMillis(startDate);
            long departStartTime = convertToMillis(departStartDate);
            // departStartDate wins only when its day is strictly earlier; on the same day
            // startDate is kept. A string that fails to parse counts as the epoch day here, since
            // isGreaterThanDay has no 0 guard.
            if (DateUtils.isGreaterThanDay(startTime, departStartTime)) {
                return departStartDate;
            }
        }
        return startDate;
    }

    /**
     * 忽略前往票控日期，合并显示的时候使用，判断出发日期最大时间
     */
    public static String getMaxDate(String endDate, String departEndDate) {
        if (StrUtil.isEmpty(endDate)) {
            return departEndDate;
        }
        if (StrUtil.isNotEmpty(departEndDate)) {
            long endTime = convertToMillis(endDate);
            long departEndTime = convertToMillis(departEndDate);
            // Mirror of getMinDate: departEndDate wins only when its day is strictly later.
            if (DateUtils.isGreaterThanDay(departEndTime, endTime)) {
                return departEndDate;
            }
        }
        return endDate;
    }
}
