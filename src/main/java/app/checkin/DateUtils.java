/*
 * Provides the parsing, formatting and day arithmetic that DateHelper extends. Parsing picks a
 * pattern from the input's length and returns epoch millis, with 0 meaning empty or failed input.
 * Formatting goes through newFormat, which fixes a locale and a time zone and falls back to the
 * default zone. Day counts compare the year and day-of-year fields in the default zone. The
 * remaining helpers map indexes to month lengths, to weekday names from app resources, or to
 * English month abbreviations.
 */
package app.checkin;

import com.base.app.core.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import app.util.ResourceHelper;
import app.util.StringUtils;

public abstract class DateUtils {

    /**
     * If either input is non-positive the result is 0, so a missing time never produces a
     * distance.
     */
    public static int absDaysBetween(long firstMillis, long secondMillis) {
        return (firstMillis > 0 && secondMillis > 0) ? Math.abs(daysBetween(firstMillis, secondMillis)) : 0;
    }

    public static long currentMillis() {
        return Calendar.getInstance().getTimeInMillis();
    }

    public static long parseMillis(String input) {
        return parseMillisInZone(input, TimeZone.getDefault());
    }

    public static long parseMillisInZone(String dateString, TimeZone zone) {
        try {
            if (StringUtils.isNotEmpty(dateString)) {
                SimpleDateFormat simpleDateFormat;
                String format = "";
                Calendar cal = Calendar.getInstance();
                int length = dateString.length();
                dateString = dateString.replace("/", "-").trim();
                // Lengths 4, 10, 16 and 19 select year only, date, date with minutes and date with
                // seconds; slashes were turned into dashes first, so both separators match.
                if (length == 4) {
                    format = "yyyy";
                } else if (length == 10) {
                    format = "yyyy-MM-dd";
                } else if (length == 16) {
                    format = "yyyy-MM-dd HH:mm";
                } else if (length == 19) {
                    format = "yyyy-MM-dd HH:mm:ss";
                }
                // Other lengths fall back to the current time
                if (!format.isEmpty()) {
                    simpleDateFormat = newFormat(format, Locale.CHINESE, zone);
                    Date tempDate = simpleDateFormat.parse(dateString);
                    // requireNonNull turns a null parse result into an exception, which the catch
                    // below maps to 0 just like a parse failure.
                    cal.setTime(Objects.requireNonNull(tempDate));
                }
                return cal.getTimeInMillis();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This is reached for empty input and for any failure, so 0 tells every caller that there
        // is no valid time.
        return 0;
    }

    public static SimpleDateFormat newFormat(String dateFormat, Locale locale, TimeZone zone) {
        SimpleDateFormat format = new SimpleDateFormat(dateFormat, locale);
        // A null zone means the default zone as read at call time.
        if (zone == null) zone = TimeZone.getDefault();
        format.setTimeZone(zone);
        return format;
    }

    /**
     * Returns the signed count of calendar days from the first instant to the second in the
     * default zone, not a count of 24-hour spans.
     */
    public static int daysBetween(long firstMillis, long secondMillis) {
        Calendar cal = Calendar.getInstance(), cal2 = Calendar.getInstance();
        cal.setTime(new Date(firstMillis));
        cal2.setTime(new Date(secondMillis));

        int day1 = cal.get(Calendar.DAY_OF_YEAR);
        int day2 = cal2.get(Calendar.DAY_OF_YEAR);
        int year1 = cal.get(Calendar.YEAR);
        int year2 = cal2.get(Calendar.YEAR);
        if (year1 == year2) return day2 - day1;
        // Across years, each whole year in between adds or subtracts 365 or 366 by the Gregorian
        // leap rule, and the day-of-year difference then corrects for position; day 365 of a
        // common year to day 1 of the next gives 365 + (1 - 365) = 1.
        int delta = 0;
        if (year1 > year2) {
            while (year2 < year1) {
                delta -= year2 % 4 == 0 && year2 % 100 != 0 || year2 % 400 == 0 ? 366 : 365;
                year2++;
            }
        } else {
            while (year1 < year2) {
                delta += year1 % 4 == 0 && year1 % 100 != 0 || year1 % 400 == 0 ? 366 : 365;
                year1++;
            }
        }
        return delta + (day2 - day1);
    }

    // lang 2 is English
    public static String localizePattern(int lang, String pattern) {
        // Only exact matches on the listed patterns are replaced; any other pattern, and every
        // pattern for other languages, is returned unchanged.
        if (lang == 2) {
            if (StringUtils.equalsNullSafe(pattern, "yyyy-MM-dd") || StringUtils.equalsNullSafe(pattern, "yyyy年MM月dd日"))
                pattern = "MMM dd, yyyy";
            else if (StringUtils.equalsNullSafe(pattern, "yyyy年MM月"))
                pattern = "MMM, yyyy";
            else if (StringUtils.equalsNullSafe(pattern, "MM-dd") || StringUtils.equalsNullSafe(pattern, "MM月dd日"))
                pattern = "MMM dd";
            else if (StringUtils.equalsNullSafe(pattern, "yyyy-MM-dd HH:mm"))
                pattern = "MMM dd, yyyy HH:mm";
            else if (StringUtils.equalsNullSafe(pattern, "MM月dd日(EE)"))
                pattern = "MMM dd(EE)";
            else if (StringUtils.equalsNullSafe(pattern, "MM-dd HH:mm") || StringUtils.equalsNullSafe(pattern, "MM月dd日 HH:mm"))
                pattern = "MMM dd HH:mm";
        }
        return pattern;
    }

    public static String formatDate(Calendar calendar) {
        // %tF prints the calendar's date as yyyy-MM-dd in that calendar's own time zone.
        return String.format(Locale.CHINESE, "%tF", calendar);
    }

    /**
     * month is zero-based like Calendar.MONTH, so 1 is February, whose length follows the
     * Gregorian leap rule; any value outside 0 to 11 throws IllegalArgumentException.
     */
    public static int daysInMonth(int month, int year) {
        switch (month) {
            case 0:
            case 2:
            case 4:
            case 6:
            case 7:
            case 9:
            case 11:
                return 31;
            case 1:
                return (year % 4 == 0 && year % 100 != 0 || year % 400 == 0) ? 29 : 28;
            case 3:
            case 5:
            case 8:
            case 10:
                return 30;
            default:
                throw new IllegalArgumentException("Invalid Month");
        }
    }

    /**
     * dayInt follows Calendar.DAY_OF_WEEK, with 1 as Sunday and 7 as Saturday; names come from app
     * string resources, and any other value gives an empty string.
     */
    public static String weekdayName(int dayInt) {
        String result;
        switch (dayInt) {
            case 1:
                result = ResourceHelper.getAppString(R.string.WeekSun_1);
                break;
            case 2:
                result = ResourceHelper.getAppString(R.string.WeekMon_1);
                break;
            case 3:
                result = ResourceHelper.getAppString(R.string.WeekTues_1);
                break;
            case 4:
                result = ResourceHelper.getAppString(R.string.WeekWed_1);
                break;
            case 5:
                result = ResourceHelper.getAppString(R.string.WeekThur_1);
                break;
            case 6:
                result = ResourceHelper.getAppString(R.string.WeekFri_1);
                break;
            case 7:
                result = ResourceHelper.getAppString(R.string.WeekSat_1);
                break;
            default:
                result = "";
        }
        return result;
    }

    /**
     * monthInt is one-based here, unlike in daysInMonth, and values outside 1 to 12 give an empty
     * string.
     */
    public static String monthAbbrev(int monthInt) {
        String result;
        switch (monthInt) {
            case 1:
                result = "Jan";
                break;
            case 2:
                result = "Feb";
                break;
            case 3:
                result = "Mar";
                break;
            case 4:
                result = "Apr";
                break;
            case 5:
                result = "May";
                break;
            case 6:
                result = "Jun";
                break;
            case 7:
                result = "Jul";
                break;
            case 8:
                result = "Aug";
                break;
            case 9:
                result = "Sep";
                break;
            case 10:
                result = "Oct";
                break;
            case 11:
                result = "Nov";
                break;
            case 12:
                result = "Dec";
                break;
            default:
                result = "";
        }
        return result;
    }

    public static String weekdayOf(String today) {
        // Empty or unparsable text parses to 0, so the result is then the weekday of the epoch
        // instant in the default zone.
        return weekdayOfMillis(parseMillisInZone(today, TimeZone.getDefault()));
    }

    public static String weekdayOfMillis(long timestamp) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        return weekdayName(calendar.get(Calendar.DAY_OF_WEEK));
    }
}
