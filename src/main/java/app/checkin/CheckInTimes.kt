/*
 * Works out which calendar day a check-in belongs to, and how to label it, using a day start hour
 * of 0 or 6 chosen by morningFirstEnabled. Several checks compare against the current time or
 * against yesterday at the current minute, which a lenient Calendar produces. saveCheckInState
 * stores the wasNightCheckIn result in SettingsStore. isMorningPreference reads it back only when
 * morningFirstEnabled is false; when it holds, the formatters use today and getGreeting returns
 * the Morning or Noon string.
 */
package app.checkin

import app.util.ResourceHelper
import com.base.app.core.R
import com.lib.app.core.tool.SettingsStore
import java.util.Calendar

object CheckInTimes {

    fun getCheckInTime(timestamp: Long, morningFirstEnabled: Boolean): Long {
        val calendar = Calendar.getInstance()
        // Lenient calendar: hour -24 lands on the previous day at hour 0
        calendar.set(Calendar.HOUR_OF_DAY, -24)
        val minTime = calendar.timeInMillis
        return when {
            DateHelper.isDayNotBefore(timestamp, if (morningFirstEnabled) minTime else DateUtils.currentMillis()) -> timestamp
            // isBeforeStartHour(true) is never true because the hour is never below 0, so with
            // morningFirstEnabled a failed first check falls through to now. With it off, a call
            // before 06:00 returns yesterday's time.
            isBeforeStartHour(morningFirstEnabled) -> minTime
            else -> DateUtils.currentMillis()
        }
    }


    /**
     * Keeps value when DateHelper.isDayAfter(value, max) holds; otherwise it returns max plus a
     * fixed 24 hours in milliseconds, not a calendar-day step.
     */
    fun nextDay(max: Long, value: Long): Long {
        return when {
            DateHelper.isDayAfter(value, max) -> value
            else -> max + 86400000L
        }
    }

    fun wasNightCheckIn(timestamp: Long): Boolean {
        val morning = Calendar.getInstance()
        // Lenient calendar: hour -24 lands on the previous day at hour 0
        morning.set(Calendar.HOUR_OF_DAY, -24)
        val start = morning.timeInMillis
        // True only when the current hour is before 6 and the timestamp is on the same day as
        // yesterday's computed time.
        return isBeforeStartHour(false) && DateHelper.isSameDay(timestamp, start)
    }

    fun formatChineseDate(timestamp: Long, morningFirstEnabled: Boolean): String {
        // When the stored preference holds, the current time is formatted and timestamp is
        // ignored.
        val target = if (isMorningPreference(morningFirstEnabled)) Calendar.getInstance().timeInMillis else timestamp
        return DateHelper.formatLocalized(target, "MM月dd日")
    }

    fun formatShortDate(timestamp: Long, morningFirstEnabled: Boolean): String {
        val target = if (isMorningPreference(morningFirstEnabled)) Calendar.getInstance().timeInMillis else timestamp
        return DateHelper.formatLocalized(target, "MM-dd")
    }

    fun getGreeting(beforeStartHour: Boolean, timestamp: Long, morningFirstEnabled: Boolean): String {
        return when {
            beforeStartHour -> if (isMorningPreference(morningFirstEnabled)) ResourceHelper.getAppString(R.string.Morning) else DateUtils.weekdayOfMillis(timestamp)
            isMorningToday(timestamp, morningFirstEnabled) -> ResourceHelper.getAppString(R.string.Noon)
            else -> DateUtils.weekdayOfMillis(timestamp)
        }
    }

    fun isMorningToday(timestamp: Long, morningFirstEnabled: Boolean): Boolean {
        val today = Calendar.getInstance().timeInMillis
        return isMorningPreference(morningFirstEnabled) && DateHelper.isSameDay(timestamp, today)
    }

    fun getStartHour(morningFirstEnabled: Boolean): Int {
        return when {
            morningFirstEnabled -> 0
            else -> 6
        }
    }

    fun isBeforeStartHour(morningFirstEnabled: Boolean): Boolean {
        val startHour = getStartHour(morningFirstEnabled)
        val currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        return currentHour < startHour
    }

    fun isMorningPreference(morningFirstEnabled: Boolean): Boolean {
        // The stored flag counts only when morningFirstEnabled is false, and false is passed as
        // its default.
        return !morningFirstEnabled && SettingsStore.get("CheckInIsMorningKey1", false)
    }

    fun isCheckInValid(timestamp: Long, morningFirstEnabled: Boolean): Boolean {
        return when {
            morningFirstEnabled -> {
                val start = Calendar.getInstance()
                // Lenient calendar: hour -24 lands on the previous day at hour 0
                start.set(Calendar.HOUR_OF_DAY, -24)
                DateHelper.isDayAfter(start.timeInMillis, timestamp)
            }
            else -> {
                val now = Calendar.getInstance()
                val currentHour = now.get(Calendar.HOUR_OF_DAY)
                // Without morningFirstEnabled, the check also fails during hours 0 to 5.
                DateHelper.isDayAfter(now.timeInMillis, timestamp) && currentHour >= getStartHour(false)
            }
        }
    }

    fun saveCheckInState(timestamp: Long) {
        SettingsStore.put("CheckInIsMorningKey1", wasNightCheckIn(timestamp))
    }
}
