/*
 * Converts between epoch timestamps, formatted strings and calendar fields for the booking
 * calendar, reading calendar fields in the GMT+8 zone. currentTimeMillis rebuilds the GMT+8
 * wall-clock time as a string and parses it back through convertToLong; the train-day limit,
 * today's date and the compare-with-today check all build on it. convertToStr and convertSpToStr
 * accept 10-digit second timestamps as well as milliseconds and fall back to an empty string.
 * Instance methods are reached through a lazily created shared instance, while the static ones
 * need none.
 */
package com.zenvevan.melvelin.calendar;

import android.content.res.Resources;

import com.zenvevan.melvelin.common.HSAppliction;
import com.lib.app.core.tool.MyLog;
import com.lib.app.core.tool.SPUtil;
import com.zenvevan.melvelin.util.StrUtil;
import com.soldelio.melvelinLive.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * Description: 时间工具类
 */
public class DateUtil {

    /**
     * ISO-style pattern whose XXX letters add a zone offset such as +08:00; the other two patterns
     * carry no zone.
     */
    public static final String YMDSTAMP = "yyyy-MM-dd'T'HH:mm:ssXXX";
    public static final String FORMAT = "yyyy-MM-dd HH:mm:ss";
    public static final String YMD = "yyyy-MM-dd";
    private static DateUtil instance;

    /**
     * Creates the shared instance on first use, checking again inside the class lock so concurrent
     * first calls build only one.
     */
    public static DateUtil getInstance() {
        if (instance == null) {
            synchronized (DateUtil.class) {
                if (instance == null) {
                    instance = new DateUtil();
                }
            }
        }

        return instance;
    }

    /**
     * Returns a new formatter on each call, so callers never share one; it parses and formats in
     * the device's default zone, not GMT+8.
     */
    public static SimpleDateFormat newSdf(String pattern) {
        return new SimpleDateFormat(pattern);
    }

    public static long delayTrainDay() {
        // The latest bookable train time is now plus TrainQueryDays whole days of 86400000 ms; for
        // example, 30 days adds 2592000000 ms.
        int delayDay = HSAppliction.getCompanyConfigBean().TrainQueryDays;
        return DateUtil.currentTimeMillis() + (86400000L * delayDay);
    }

    /**
     * 得到默认返回的时间
     */
    public static long getBackTrainDay(Long selectDate) {
        // The return day is one day after selectDate unless that reaches or passes the train
        // limit, in which case selectDate itself is returned.
        long l = selectDate + 86400000L;
        if (l >= DateUtil.delayTrainDay()) {
            return selectDate;
        }

        return selectDate + 86400000L;
    }

    public String getCurDate() {
        return DateUtil.newSdf(YMD).format(new Date(DateUtil.currentTimeMillis()));
    }

    /**
     * 得到系统当前时间
     */
    public static long currentTimeMillis() {
        // Fields are read in GMT+8 and joined without zero padding, so month 3 is written as 3
        // rather than 03; the lenient FORMAT parse still accepts single digits.
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
        int year = c.get(Calendar.YEAR);
        int mouth = c.get(Calendar.MONTH) + 1;
        int day = c.get(Calendar.DAY_OF_MONTH);
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);
        int second = c.get(Calendar.SECOND);

        String curDate = year + "-" + mouth + "-" + day + " " + hour + ":" + minute + ":" + second;
        MyLog.i("123", "现在时间=" + curDate);

        // The string is parsed in the device's default zone, so the result is the GMT+8 wall-clock
        // time read as local time; it matches the true instant only when the device zone is GMT+8.
        return convertToLong(curDate, FORMAT, TimeType.MILLISECOND);
    }

    public int getYear(long time) {
        Calendar calen = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
        calen.setTimeInMillis(time);
        return calen.get(Calendar.YEAR);
    }

    public int getMonth(long time) {
        Calendar calen = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
        calen.setTimeInMillis(time);
        // Calendar months start at 0, hence the added one.
        return calen.get(Calendar.MONTH) + 1;
    }

    public int getDayOfMonth(long time) {
        Calendar calen = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
        calen.setTimeInMillis(time);
        return calen.get(Calendar.DAY_OF_MONTH);
    }

    public int getDayOfYear(long time) {
        Calendar calen = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
        calen.setTimeInMillis(time);
        return calen.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * 比较两个时间相差天数
     * 后面的时间减去前面的时间得到想相差数
     * 正数表示添加,负数表示减去
     */
    public static int differentDays(long timeDis, long timeNow) {
        // The result is timeNow's calendar day minus timeDis's calendar day, ignoring the time of
        // day; a positive value means timeNow falls on a later day.
        int days;

        //第一个时间
        Calendar cal1 = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
        cal1.setTime(new Date(timeDis));
        //第二个时间
        Calendar cal2 = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
        cal2.setTime(new Date(timeNow));

        int day1 = cal1.get(Calendar.DAY_OF_YEAR);
        int day2 = cal2.get(Calendar.DAY_OF_YEAR);
        int year1 = cal1.get(Calendar.YEAR);
        int year2 = cal2.get(Calendar.YEAR);

        if (year1 != year2) {//不在同一年中
            int timeDistance = 0;
            // Adds the length of every whole year from the earlier year up to, but not including,
            // the later year.
            for (int i = Math.min(year1, year2); i < Math.max(year1, year2); i++) {
                // Gregorian leap rule: divisible by 4 and not by 100, or divisible by 400; so a
                // year such as 1900 counts 365 days.
                if ((i % 4 == 0) && (i % 100 != 0) || (i % 400 == 0)) {
                    //闰年366天
                    timeDistance += 366;
                } else {
                    //平年365天
                    timeDistance += 365;
                }
            }
            // Worked case: from day 365 of a non-leap year to day 1 of the next year gives 365 +
            // (1 - 365) = 1, and reversed gives -365 + (365 - 1) = -1.
            days = ((year1 < year2 ? timeDistance : -timeDistance) + (day2 - day1));
        } else {//在同一年中
            days = day2 - day1;
        }

        return days;
    }

    /**
     * 时间戳转 星期几
     */
    public static String convertToWeek(long timestamp, Resources resources) {
        String week;
        String msecond = String.valueOf(timestamp);
        // Exactly ten digits are taken as seconds and scaled to milliseconds; for example,
        // 1234567890 becomes 1234567890000.
        if (msecond.length() == 10) {
            timestamp = timestamp * 1000;
        }
        Calendar calen = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
        calen.setTimeInMillis(timestamp);
        int w = calen.get(Calendar.DAY_OF_WEEK);
        String monday = resources.getString(R.string.monday);
        // DAY_OF_WEEK, read in GMT+8, runs from 1 for Sunday to 7 for Saturday; any other value
        // falls back to the Monday string.
        switch (w) {
            case Calendar.MONDAY:
                week = resources.getString(R.string.monday);
                break;
            case Calendar.TUESDAY:
                week = resources.getString(R.string.tuesday);
                break;
            case Calendar.WEDNESDAY:
                week = resources.getString(R.string.wednesday);
                break;
            case Calendar.THURSDAY:
                week = resources.getString(R.string.thursday);
                break;
            case Calendar.FRIDAY:
                week = resources.getString(R.string.friday);
                break;
            case Calendar.SATURDAY:
                week = resources.getString(R.string.saturday);
                break;
            case Calendar.SUNDAY:
                week = resources.getString(R.string.sunday);
                break;
            default:
                week = resources.getString(R.string.monday);
        }
        return week;
    }

    /**
     * 判断第一个日期是否晚于第二个日期（按天比较）
     */
    public static boolean isCompareDay(long time1, long time2) {
        // Days are compared as yyyyMMdd integers, so a later day always yields a larger
        // eight-digit number; formatting uses the default zone.
        int t1 = Integer.parseInt(convertToStr(time1, "yyyyMMdd"));
        int t2 = Integer.parseInt(convertToStr(time2, "yyyyMMdd"));

        MyLog.i("123", t1 + "=对比==" + t2);
        return (t1 > t2);
    }

    /**
     * 判断日期是否晚于今天（按天比较）
     */
    public static boolean isCompareDay(long myTime) {
        int t1 = Integer.parseInt(convertToStr(myTime, "yyyyMMdd"));
        // currentTimeMillis() / 1000 is a 10-digit seconds value for present-day times, which
        // convertToStr scales back to milliseconds before formatting.
        int t2 = Integer.parseInt(convertToStr(currentTimeMillis() / 1000, "yyyyMMdd"));

        MyLog.i("123", t1 + "=对比==" + t2);
        return (t1 > t2);
    }

    /**
     * 时间戳转字符串
     */
    public static String convertToStr(long timestampLong, String formats) {
        try {
            String timestamp = String.valueOf(timestampLong);
            // When formats fails the StrUtil.isNotEmpty check, or formatting throws, the method
            // falls through to the empty string.
            if (StrUtil.isNotEmpty(formats)) {//传入formats
                // Only exactly ten digits are treated as seconds; 13-digit millisecond values and
                // all other lengths, including 0, are used unchanged.
                if (timestamp.length() == 10) {
                    timestampLong = timestampLong * 1000;
                }
                return newSdf(formats).format(new Date(timestampLong));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * 时间戳转字符串
     */
    public static String convertSpToStr(String key, String formats) {
        // A missing key reads as 0, which formats as epoch zero instead of giving an empty string.
        long timestampLong = SPUtil.get(key, 0L);
        try {
            String timestamp = String.valueOf(timestampLong);
            if (StrUtil.isNotEmpty(formats)) {//传入formats
                if (timestamp.length() == 10) {
                    timestampLong = timestampLong * 1000;
                }
                return newSdf(formats).format(new Date(timestampLong));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * 将字符串转为时间戳
     */
    public static long convertToLong(String dateString, String format, int type) {
        // Returns 0 when either argument fails the StrUtil.isEmpty check or when parsing fails.
        long time = 0;

        if (StrUtil.isEmpty(dateString) || StrUtil.isEmpty(format)) return 0;

        try {
            // Parsing uses the default zone and needs only a matching prefix; any trailing text is
            // ignored.
            Date strDate = newSdf(format).parse(dateString);

            if (type == TimeType.MILLISECOND) {
                time = strDate.getTime();
            } else {
                // Any type other than TimeType.MILLISECOND, including TimeType.SECOND, divides by
                // 1000 and truncates toward zero.
                time = strDate.getTime() / 1000;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return time;
    }
}
