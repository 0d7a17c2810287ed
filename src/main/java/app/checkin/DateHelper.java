/*
 * Answers everyday date questions on top of the parsing and formatting in DateUtils: date strings
 * for today or an offset from now, day comparisons, seconds until a moment, and language-aware
 * formatting. Each day comparison goes through dayKey, which turns an instant into a yyyyMMdd
 * integer in the default zone, so plain integer comparison orders calendar days. Text inputs are
 * parsed in the default zone, where empty or unparsable text becomes 0, and several methods treat
 * non-positive millis as missing.
 */
package app.checkin;

import com.lib.app.core.tool.AppPreferences;
import com.lib.app.core.tool.LogUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import app.util.StringUtils;

public abstract class DateHelper extends DateUtils {
	//距离当前时间偏移几个月
	public static String monthOffsetFromNow(int months) {
		return formatAddMonths(currentMillis(), months);
	}

	/**
	 * Calendar.add clamps the day to the target month's length instead of overflowing into the
	 * next month, and formatDate then renders the result as yyyy-MM-dd.
	 */
	public static String formatAddMonths(long timestamp, int months) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(timestamp);
		calendar.add(Calendar.MONTH, months);
		return formatDate(calendar);
	}

	// ISO 8601 timestamp with the default zone's offset
	public static String isoTimestamp() {
		Calendar cal = Calendar.getInstance();
		new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
		// The XXX field prints the offset as +hh:mm, or Z when the default zone's offset is zero.
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX");
		return simpleDateFormat.format(cal.getTime());
	}

	public static boolean isDayAfter(long time1, long time2) {
		int day1 = dayKey(time1);
		int day2 = dayKey(time2);
		LogUtils.logInfo(day1 + "=比较时间=" + day2);
		return day1 > day2;
	}

	// 比较日期前后
	public static boolean isDayNotBefore(long time, long laterTime) {
		// A non-positive time counts as day -1, below any real day key, so a missing first time is
		// before any real second one, and two missing times compare as not-before.
		int day1 = time > 0 ? dayKey(time) : -1;
		int day2 = laterTime > 0 ? dayKey(laterTime) : -1;
		return day1 >= day2;
	}

	// 是否同一天
	public static boolean isSameDay(long time1, long time2) {
		return dayKey(time1) == dayKey(time2);
	}

	public static boolean isSameDayText(String time1, String time2) {
		// Both strings must be non-empty; each is parsed in the default zone, and an unparsable
		// one becomes 0, whose key is the epoch's day.
		return StringUtils.isNotEmpty(time1) && StringUtils.isNotEmpty(time2)
				&& dayKey(parseMillis(time1)) == dayKey(parseMillis(time2));
	}

	// Seconds from now until the given date-time, 0 if it is not in the future
	public static int secondsUntil(String futureDateTime) {
		if (StringUtils.isEmpty(futureDateTime)) return 0;
		long millis = parseMillisInZone(futureDateTime, TimeZone.getDefault());
		long secondMillis = currentMillis();
		// The gap is truncated to whole seconds and cast to int; unparsable text parses to 0, so
		// the method returns 0.
		return millis > secondMillis ? (int) ((millis - secondMillis) / 1000) : 0;
	}

	public static int dayKey(long millis) {
		// Year, month and day appear in falling significance, so a later calendar day in the
		// default zone gives a larger integer.
		SimpleDateFormat simpleDateFormat = newFormat("yyyyMMdd", Locale.CHINESE, null);
		String formattedTime = simpleDateFormat.format(new Date(millis));
		return StringUtils.parseIntSafe(formattedTime);
	}

	public static String formatDateString(String dateString, String format) {
		long millis = parseMillisInZone(dateString, TimeZone.getDefault());
		return formatLocalized(millis, format);
	}

	public static String formatLocalized(long millis, String format) {
		// An empty pattern or non-positive millis gives an empty string; language 2 picks English
		// names and the mapped pattern, and any other value keeps the pattern with Chinese names.
		if (StringUtils.isNotEmpty(format) && millis > 0) {
			int lang = AppPreferences.instance.getLanguage();
			format = localizePattern(lang, format);
			return newFormat(format, lang == 2 ? Locale.ENGLISH : Locale.CHINESE, null)
					.format(new Date(millis));
		}
		return "";
	}

	public static String formatWithPattern(long millis, String pattern) {
		if (StringUtils.isNotEmpty(pattern) && millis > 0) {
			SimpleDateFormat simpleDateFormat = newFormat(pattern, Locale.CHINESE, null);
			return simpleDateFormat.format(new Date(millis));
		} else return "";
	}

	public static String today() {
		return formatDate(Calendar.getInstance());
	}

	public static int currentYear() {
		Calendar toDate = Calendar.getInstance();
		SimpleDateFormat simpleDateFormat = newFormat("yyyy", Locale.CHINESE, null);
		String formattedTime = simpleDateFormat.format(new Date(toDate.getTimeInMillis()));
		return StringUtils.parseIntSafe(formattedTime);
	}

	public static long minutesFromNowMillis(int minutes) {
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.MINUTE, minutes);
		return calendar.getTimeInMillis();
	}

	public static long monthsFromNowMillis(int months) {
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.MONTH, months);
		return calendar.getTimeInMillis();
	}

	public static String formatMillis(long millis) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(millis);
		return formatDate(calendar);
	}

	//传入的是格式化的时间 会自动转化
	public static String formatParsedDate(String dateString) {
		return StringUtils.isNotEmpty(dateString) ? formatMillis(parseMillisInZone(dateString, TimeZone.getDefault())) : "";
	}

	public static long parseFutureMillis(String chooseDateTime) {
		if (StringUtils.isNotEmpty(chooseDateTime)) {
			// Unparsable text parses to 0, which isDayNotBefore treats as day -1, so it also
			// yields -1.
			long chosenMillis = parseMillis(chooseDateTime);
			long currentMillis = currentMillis();
			// Keep the date only if it is today or later
			return isDayNotBefore(chosenMillis, currentMillis) ? chosenMillis : -1;
		}
		return -1;
	}

	public static String daysFromNow(int days) {
		Calendar calendar = Calendar.getInstance();
		// Adding to DAY_OF_YEAR lets Calendar roll over month and year boundaries.
		calendar.add(Calendar.DAY_OF_YEAR, days);
		return formatDate(calendar);
	}

}
