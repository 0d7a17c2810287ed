/*
 * Extends the base date helpers with shortcuts around the current time, day- and month-level
 * comparisons, and display formatting. Comparisons format each instant in the default time zone as
 * a yyyyMMdd or yyyyMM integer, so time of day is ignored and the fixed-width digits compare in
 * calendar order. Display formatting reads the LanguageType preference on each call; for type 2 it
 * rewrites the pattern through getFormat and uses the English locale. String inputs go through
 * convertToMillis, so its length-based parsing and its 0 result on failure carry into every string
 * method here.
 */
package com.base.app.core.widget.calendar.util;

import android.os.Build;

import com.custom.util.java.StrJavaUtil;
import com.lib.app.core.tool.MyLog;
import com.lib.app.core.tool.SPUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateTools extends BaseDateTools {

    /**
     * 2017-07-24T11:36:53+08:00
     */
    public static String getYYYMMDDT() {
        // Below API 24 this gives UTC time with milliseconds and a literal Z. From API 24 the
        // formatter is replaced by one in the device default zone that writes a numeric offset via
        // XXX, so the UTC setting only takes effect on older versions.
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX");

        return sdf.format(cal.getTime());
    }

    /**
     * @return 获取当前月的第一天的时间戳
     */
    public static long curMonthFirstDay() {
        Calendar calendar = Calendar.getInstance();
        // Only the day of month changes; hour, minute and second keep their current values, so the
        // result is not midnight.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTimeInMillis();
    }

    /**
     * 当前年，月，日
     *
     * @return yyyy-MM-dd
     */
    public static String curTimeYMD() {
        Calendar currentTime = Calendar.getInstance();
        return formatYMD(currentTime);
    }

    /**
     * 当前年
     *
     * @return yyyy
     */
    public static int curTimeYear() {
        Calendar currentTime = Calendar.getInstance();
        // Formats the year in the default zone and parses the four digits back into an int.
        return StrJavaUtil.strToInt(newSdf("yyyy", Locale.CHINESE, null)
                .format(new Date(currentTime.getTimeInMillis())));
    }

    /**
     * 当前年，月，日,小时
     *
     * @return yyyy-MM-dd-HH
     */
    public static String curTimeYMDH() {
        Calendar currentTime = Calendar.getInstance();
        // Goes through convertToStr, so the language setting picks the locale; this pattern is not
        // in getFormat's table and is not rewritten.
        return convertToStr(currentTime.getTimeInMillis(), "yyyy-MM-dd-HH");
    }

    /**
     * 当前年，月，日 时 分 秒
     *
     * @return yyyy-MM-dd HH:mm:ss
     */
    public static String curYMDHMS() {
        Calendar currentTime = Calendar.getInstance();
        return convertToStr(currentTime.getTimeInMillis(), "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * 当前时间 + dayNum天
     */
    public static long getTimeAddDay(int dayNum) {
        Calendar instance = Calendar.getInstance();
        // Adding to DAY_OF_YEAR rolls into the next or previous year as needed, and a negative
        // count moves back in time.
        instance.add(Calendar.DAY_OF_YEAR, dayNum);
        return instance.getTimeInMillis();
    }

    /**
     * 当前时间 + monNum月
     */
    public static long getTimeAddMonth(int monNum) {
        Calendar instance = Calendar.getInstance();
        instance.add(Calendar.MONTH, monNum);
        return instance.getTimeInMillis();
    }

    /**
     * 当前时间 + dayNum天
     */
    public static String getYMDAddDay(int dayNum) {
        Calendar calendar = Calendar.getInstance();

        calendar.add(Calendar.DAY_OF_YEAR, dayNum);
        return formatYMD(calendar);
    }

    public static String getYMDAddMonth(int monNum) {
        return getYMDAddMonth(currentTimeMillis(), monNum);
    }

    /**
     * 根据传入的时间，算出monNum个月之后的日期
     */
    public static String getYMDAddMonth(long date, int monNum) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date);
        // Calendar.add clamps the day when the target month is shorter, so day 31 plus one month
        // into a 30-day month gives day 30.
        calendar.add(Calendar.MONTH, monNum);
        return formatYMD(calendar);
    }

    /**
     * 两个时间是否是同一个月
     */
    public static boolean isSameMonth(long timeA, long timeB) {
        int dateA = convertToIntYM(timeA);
        int dateB = convertToIntYM(timeB);
        MyLog.i("123", dateA + "=相等==" + dateB);

        return dateA == dateB;
    }

    private static int convertToIntYM(long dateTime) {
        return StrJavaUtil.strToInt(newSdf("yyyyMM", Locale.CHINESE, null).format(new Date(dateTime)));
    }

    /**
     * 当前时间与传入时间相差天数
     *
     * @param timeMillis2 时间：毫秒值
     * @return X天
     */
    public static int differentDays(long timeMillis2) {
        long currentTimeMillis = currentTimeMillis();

        // Unlike the two-argument base version, there is no check for non-positive input; the
        // result is the absolute calendar-day distance from now.
        return Math.abs(diffDays(currentTimeMillis, timeMillis2));
    }

    public static int melvelinYYYY() {
        return convertToIntYYYY(currentTimeMillis()) - 1998;
    }

    /**
     * 返回的结果
     *
     * @return = -1 是传入的时间为空或小于系统时间的一天, 否则返回传入的时间戳
     */
    public static long formatGreaterThanDay(String dateStrA) {
        // Keeps -1 for an empty string or a date before today. An unparseable string gives 0,
        // which isGreaterThanOrEqualToDay maps to -1, so it also returns -1. A parsed date of
        // today or later returns its millis.
        long dateB = -1;
        if (StrJavaUtil.isNotEmpty(dateStrA)) {
            long dateA = convertToMillis(dateStrA, TimeZone.getDefault());
            if (isGreaterThanOrEqualToDay(dateA, currentTimeMillis()))
                dateB = dateA;
        }
        return dateB;
    }

    /**
     * 1 时间A大于时间B 则返回ｔｒｕｅ
     */
    public static boolean isGreaterThanDay(long dateA, long dateB) {
        int y1 = convertToIntYMD(dateA);
        int y2 = convertToIntYMD(dateB);
        MyLog.i(y1 + "=比较时间=" + y2);
        return y1 > y2;
    }

    /**
     * 通过传入的时间，　判断在不在 开始时间-结束时间内
     *
     * @param dateA 当前需要判断的日期
     * @param dateB 第１个可选时间
     * @param dateC 第２个可选时间
     */
    public static boolean isRangeDay(long dateA, long dateB, long dateC) {
        // Bounds are inclusive at day level. A non-positive bound becomes -1, which lets any date
        // pass the lower check and is treated as no upper limit, so passing 0 for both bounds
        // accepts every day.
        int y1 = convertToIntYMD(dateA);
        int y2 = dateB > 0 ? convertToIntYMD(dateB) : -1;
        int y3 = dateC > 0 ? convertToIntYMD(dateC) : -1;
        return y1 >= y2 && ((y1 <= y3) || y3 == -1);
    }

    /**
     * 1 时间A大于等于时间B 则返回ｔｒｕｅ
     */
    public static boolean isGreaterThanOrEqualToDay(long timeA, long timeBB) {
        // Non-positive times become -1, so a missing timeBB lets any positive timeA pass, and two
        // non-positive times compare equal and return true.
        int y1 = timeA > 0 ? convertToIntYMD(timeA) : -1;
        int y2 = timeBB > 0 ? convertToIntYMD(timeBB) : -1;

        return y1 >= y2;
    }

    public static boolean isSameDay(String dateA, String dateB) {
        if (StrJavaUtil.isEmpty(dateA) || StrJavaUtil.isEmpty(dateB)) return false;

        // Empty strings already returned false; an unparseable one parses to 0 and is compared as
        // the day of that instant.
        int y1 = convertToIntYMD(convertToMillis(dateA));
        int y2 = convertToIntYMD(convertToMillis(dateB));
        return y1 == y2;
    }

    /**
     * 判断两个时间是否是同一天
     */
    public static boolean isSameDay(long timeA, long timeB) {

        int y1 = convertToIntYMD(timeA);
        int y2 = convertToIntYMD(timeB);
        return y1 == y2;
    }

    public static int convertToIntYMD(long dateTime) {
        // Writes year, month and day as eight digits with zero-padded month and day, so for
        // four-digit years a larger integer is a later day.
        return StrJavaUtil.strToInt(newSdf("yyyyMMdd", Locale.CHINESE, null).format(new Date(dateTime)));
    }

    public static int convertToIntYYYY(long dateTime) {
        return StrJavaUtil.strToInt(newSdf("yyyy", Locale.CHINESE, null).format(new Date(dateTime)));
    }

    /**
     * 输入时间戳，返回年-月-日
     *
     * @param time 时间戳
     * @return xxxx-xx-xx
     */
    public static String forYMD(long time) {

        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(time);
        return formatYMD(instance);
    }

    public static String forYMD(String dateStr) {
        String result = "";

        if (StrJavaUtil.isNotEmpty(dateStr)) {
            Calendar instance = Calendar.getInstance();
            // An unparseable string still formats, as the day of epoch millis 0 in the default
            // zone.
            instance.setTimeInMillis(convertToMillis(dateStr, TimeZone.getDefault()));
            result = formatYMD(instance);
        }

        return result;
    }

    public static String convertForStr(String dataStr, String formats) {
        // If parsing fails, the 0 millis make convertToStr return an empty string.
        return convertToStr(convertToMillis(dataStr, TimeZone.getDefault()), formats);
    }

    /**
     * 时间戳转化为指定格式的 时间字符串
     *
     * @param dateTime 时间戳
     * @param formats  时间戳格式 yyyy-MM-dd HH:mm:ss
     */
    public static String convertToStr(long dateTime, String formats) {
        String result = "";
        // Non-positive times or empty patterns give an empty string. The LanguageType preference
        // defaults to 1; only 2 switches to the English locale and rewritten patterns.
        if (StrJavaUtil.isNotEmpty(formats) && dateTime > 0) {
            int type = SPUtil.get("LanguageType", 1).intValue();
            SimpleDateFormat sdf = newSdf(getFormat(type, formats), type == 2 ? Locale.ENGLISH : Locale.CHINESE, null);
            result = sdf.format(new Date(dateTime));
        }
        return result;
    }

    public static String convertToStrCH(long dateTime, String formats) {
        String result = "";
        if (StrJavaUtil.isNotEmpty(formats) && dateTime > 0) {
            // Uses the pattern exactly as given with the Chinese locale, whatever the language
            // setting.
            SimpleDateFormat sdf = newSdf(formats, Locale.CHINESE, null);
            result = sdf.format(new Date(dateTime));
        }
        return result;
    }

    /**
     * 获取当前的时间 + minNum分钟
     */
    public static long currentTimeAddMin(int minNum) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MINUTE, minNum);
        return calendar.getTimeInMillis();
    }

    /**
     * An empty argument defers to the other string, so two empty inputs return data2. Otherwise
     * both are parsed and compared by day only, and data2 is returned only when data1 falls on a
     * later day, so same-day values keep data1.
     */
    public static String getMinDate(String data1, String data2) {
        if (StrJavaUtil.isEmpty(data1)) return data2;
        if (StrJavaUtil.isEmpty(data2)) return data1;
        return StrJavaUtil.isNotEmpty(data2) && isGreaterThanDay(convertToMillis(data1), convertToMillis(data2)) ? data2 : data1;
    }

    /**
     * Mirrors getMinDate: data2 is returned only when it falls on a later day than data1, and
     * same-day values keep data1.
     */
    public static String getMaxDate(String data1, String data2) {
        if (StrJavaUtil.isEmpty(data1)) return data2;
        if (StrJavaUtil.isEmpty(data2)) return data1;
        return StrJavaUtil.isNotEmpty(data2) && isGreaterThanDay(convertToMillis(data2), convertToMillis(data1)) ? data2 : data1;
    }

}
