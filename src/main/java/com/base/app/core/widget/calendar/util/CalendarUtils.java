/*
 * Hotel check-in timing rules plus calendar lookups. The cut-off hour is 6 for domestic stays and
 * 0 for international ones, and the current hour is checked against it. setCheckInIsMorning stores
 * an early-morning flag through SPUtil, and isMorninngOfCheckIn, getDefaultArriveTime,
 * getCheckInDate, getWeekStr and convertToStr read it back, so the flag reflects a check-in date
 * only after setCheckInIsMorning has run for it. Other members map month numbers to day counts or
 * English abbreviations, weekday numbers to labels and Chinese patterns to English ones.
 */
package com.base.app.core.widget.calendar.util;

import com.base.app.core.R;
import com.custom.util.ResUtils;
import com.custom.util.StrUtil;
import com.lib.app.core.tool.SPUtil;

import java.util.Calendar;

public class CalendarUtils {
    /**
     * 是否超过关房时间了
     */
    public static boolean isOverTime(long checkInDate, boolean isInternational) {
        // True only when today's calendar day is after the check-in day and the hour has reached
        // the cut-off. Example: a domestic stay checked in yesterday, with the time now 07:00,
        // gives 7 >= 6, so true; at 05:00 it is false. For international stays the cut-off is 0,
        // so any later day counts.
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        boolean isAfter = DateUtils.isGreaterThanDay(calendar.getTimeInMillis(), checkInDate);
        return isAfter && hour >= getCheckInLimitHour(isInternational);
    }

    /**
     * 判断当前时间是否早于入住限制时间
     */
    public static boolean isHotelLimitHours(boolean isInternational) {
        int limitHour = getCheckInLimitHour(isInternational);
        // HOUR_OF_DAY is 0 to 23, so with the international limit of 0 this is always false.
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY) < limitHour;
    }

    /**
     * 标记入住日期是否当天早于凌晨6点之前的早上入住 非国际酒店
     */
    public static void setCheckInIsMorning(long checkInDate) {
        Calendar calendar = Calendar.getInstance();
        // A lenient Calendar normalises hour -24 to midnight of the previous day, so the check
        // below compares against yesterday's date.
        calendar.set(Calendar.HOUR_OF_DAY, -24);
        boolean flag = isHotelLimitHours(false)
                && DateUtils.isSameDay(checkInDate, calendar.getTimeInMillis());
        // Stored so the readers below can use the result without receiving the check-in date
        // again.
        SPUtil.put(KEY_CHECK_IN_IS_MORNING, flag);
    }

    /**
     * 是否早于凌晨6点之前的早上入住  非国际酒店
     */
    public static boolean isMorninngOfCheckIn(boolean isInternational) {
        // International stays always give false regardless of the stored flag; false is passed as
        // the default when reading.
        return !isInternational
                && SPUtil.get(KEY_CHECK_IN_IS_MORNING, false);
    }

    /**
     * 凌晨入住时，离店日期是否为今天（即中午退房）
     */
    private static boolean isAtNoonTodayOfCheckOut(long checkOutDate, boolean isInternational) {
        Calendar calendar = Calendar.getInstance();
        // True when the early-morning flag is set and the check-out falls on today's date.
        return isMorninngOfCheckIn(isInternational)
                && DateUtils.isSameDay(checkOutDate, calendar.getTimeInMillis());
    }

    /**
     * 默认到店时间 18:00，如果 是早于凌晨6点之前的入住 ，就 当前时间的+1
     */
    public static String getDefaultArriveTime(boolean isInternational) {
        if (isMorninngOfCheckIn(isInternational)) {
            Calendar calendar = Calendar.getInstance();
            // One hour ahead, cut down to the whole hour: at 03:40 this returns "4:00", with no
            // leading zero.
            calendar.add(Calendar.HOUR, 1);
            return calendar.get(Calendar.HOUR_OF_DAY) + ":00";
        }
        return "18:00";
    }

    /**
     * 如果是早于凌晨6点之前的入住 ，就 返回 当前 的时间，否则原样返回
     */
    public static long getCheckInDate(long checkInDate, boolean isInternational) {
        // For a flagged early-morning check-in, the current instant replaces the passed date.
        return isMorninngOfCheckIn(isInternational)
                ? Calendar.getInstance().getTimeInMillis() : checkInDate;
    }

    /**
     * 如果是早于凌晨6点之前的入住或者中午的离店，那星期显示问题，
     * <p>
     * 就变成 “上午”和“中午”
     *
     * @param isInternational 如果是国际酒店--国际酒店默认1天内 ，无论几点都是算新的天数，
     *                        <p>
     *                        关房时间是0点，也就是第二天开始。。。。
     */
    public static String getWeekStr(boolean isCheckInOrOut, long timeInMillis, boolean isInternational) {
        // The first flag selects the check-in label (Morning) or the check-out label (Noon);
        // otherwise the weekday of timeInMillis is shown.
        if (isCheckInOrOut) {
            return isMorninngOfCheckIn(isInternational) ? ResUtils.getStr(R.string.Morning) : DateUtils.getWeekStr(timeInMillis);
        } else {
            return isAtNoonTodayOfCheckOut(timeInMillis, isInternational) ? ResUtils.getStr(R.string.Noon) : DateUtils.getWeekStr(timeInMillis);
        }
    }

    /**
     * 如果是早于凌晨6点之前的入住，就显示为上午；当天中午离店显示为中午
     */
    public static String convertToStr(boolean isCheckInOrOut, long timeInMillis, String formats, boolean isInternational) {
        if (isCheckInOrOut) {
            return isMorninngOfCheckIn(isInternational)
                    ? ResUtils.getStr(R.string.Morning)
                    : DateUtils.convertToStr(timeInMillis, formats);
        } else {
            return isAtNoonTodayOfCheckOut(timeInMillis, isInternational)
                    ? ResUtils.getStr(R.string.Noon)
                    : DateUtils.convertToStr(timeInMillis, formats);
        }
    }

    /**
     * 获取当月多少天
     */
    public static int getDaysInMonth(int month, int year) {
        // month uses the zero-based Calendar constants, so January is 0; any other value throws.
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
                // Gregorian leap rule: a year divisible by 4 but not by 100, or divisible by 400.
                return (year % 4 == 0) && !(year % 100 == 0) || (year % 400 == 0) ? 29 : 28;

            default:
                throw new IllegalArgumentException("Invalid Month");
        }
    }

    static String getMonth(int mWeek) {
        String Mon = "";
        // Takes a Calendar.DAY_OF_WEEK value, with 1 being Sunday; anything outside 1 to 7 gives
        // an empty string.
        switch (mWeek) {
            case 1:
                Mon = ResUtils.getStr(R.string.WeekSun_1);
                break;
            case 2:
                Mon = ResUtils.getStr(R.string.WeekMon_1);
                break;
            case 3:
                Mon = ResUtils.getStr(R.string.WeekTues_1);
                break;
            case 4:
                Mon = ResUtils.getStr(R.string.WeekWed_1);
                break;
            case 5:
                Mon = ResUtils.getStr(R.string.WeekThur_1);
                break;
            case 6:
                Mon = ResUtils.getStr(R.string.WeekFri_1);
                break;
            case 7:
                Mon = ResUtils.getStr(R.string.WeekSat_1);
                break;
            default:
                break;
        }
        return Mon;
    }

    /**
     * 中文字符，翻译处理（languageType 为 2 时为英文）
     */
    static String getFormat(int LanguageType, String formats) {
        // Only language type 2 rewrites the pattern, and only for the listed patterns; for example
        // "MM月dd日" becomes "MMM dd". Anything else comes back unchanged.
        if (LanguageType == 2) {
            if (StrUtil.equals(formats, "yyyy-MM-dd") || StrUtil.equals(formats, "yyyy年MM月dd日")) {
                return "MMM dd, yyyy";
            } else if (StrUtil.equals(formats, "yyyy年MM月")) {
                return "MMM, yyyy";
            } else if (StrUtil.equals(formats, "MM-dd") || StrUtil.equals(formats, "MM月dd日")) {
                return "MMM dd";
            } else if (StrUtil.equals(formats, "yyyy-MM-dd HH:mm")) {
                return "MMM dd, yyyy HH:mm";
            } else if (StrUtil.equals(formats, "MM月dd日(EE)")) {
                return "MMM dd(EE)";
            }
        }
        return formats;
    }

    /**
     * Preference key shared by the writer setCheckInIsMorning and the reader isMorninngOfCheckIn.
     */
    private static final String KEY_CHECK_IN_IS_MORNING = "CheckInIsMorning";

    /**
     * 入住的限制时间
     */
    public static int getCheckInLimitHour(boolean isInternational) {
        // An hour of day, used as the cut-off by isOverTime and isHotelLimitHours, and through the
        // latter by setCheckInIsMorning.
        return isInternational ? 0 : 6;
    }

    public static String getMonthEn(int time) {
        // Months here are 1 to 12, unlike the zero-based constants of getDaysInMonth; out-of-range
        // values give an empty string.
        switch (time) {
            case 1:
                return "Jan";
            case 2:
                return "Feb";
            case 3:
                return "Mar";
            case 4:
                return "Apr";
            case 5:
                return "May";
            case 6:
                return "Jun";
            case 7:
                return "Jul";
            case 8:
                return "Aug";
            case 9:
                return "Sep";
            case 10:
                return "Oct";
            case 11:
                return "Nov";
            case 12:
                return "Dec";
        }
        return "";
    }
}
