/*
 * Works out default hotel check-in and check-out dates and their labels, with an early-morning
 * window. Before the limit hour, which is 6 domestic and 0 international, a domestic check-in may
 * still be the previous day. setCheckInIsMorning stores in SPUtil whether the check-in is that
 * previous day, and the label methods read the flag back, so it must be stored first to match the
 * current choice. With the flag set, check-in shows today's date and the Morning label, and a
 * check-out today shows Noon.
 */
package com.base.app.core.widget.calendar.util

import com.base.app.core.R
import com.custom.util.java.ResJavaUtils
import com.lib.app.core.tool.SPUtil
import java.util.Calendar

object HotelDateUtils {

    fun getDefaultCheckInTime(checkInDate: Long, isIntl: Boolean): Long {
        val currentCalendar = Calendar.getInstance()
        // Lenient calendar: hour -24 rolls back to the previous day
        currentCalendar[Calendar.HOUR_OF_DAY] = -24
        // International checks compare against yesterday, domestic checks against now. Example:
        // domestic at 02:00 with a check-in two days ago gives yesterday, because 2 < 6. At 08:00
        // it gives now. International always falls back to now, since no hour is below 0.
        val startCalendarTime =
            if (DateTools.isGreaterThanOrEqualToDay(checkInDate, if (isIntl) currentCalendar.getTimeInMillis() else DateTools.currentTimeMillis())) {
                checkInDate
            } else {
                if (isHotelLimitHours(isIntl)) currentCalendar.getTimeInMillis() else DateTools.currentTimeMillis()
            }

        return startCalendarTime
    }

    fun getDefaultCheckOutTime(checkInDate: Long, checkOutDate: Long): Long {
        // A check-out that does not fall on a later day than check-in is replaced by check-in plus
        // 86,400,000 ms, one day.
        return if (DateTools.isGreaterThanDay(checkOutDate, checkInDate)) checkOutDate else checkInDate + 24 * 60 * 60 * 1000
    }

    fun isOverTime(checkInDate: Long, isIntl: Boolean): Boolean {
        if (isIntl) {
            val futureCalendar = Calendar.getInstance()
            futureCalendar[Calendar.HOUR_OF_DAY] = -24
            return DateTools.isGreaterThanDay(futureCalendar.getTimeInMillis(), checkInDate)
        }
        val currentCalendar = Calendar.getInstance()
        val currentHour = currentCalendar[Calendar.HOUR_OF_DAY]
        // Domestic: a past check-in counts as over only from 06:00. At 05:00 yesterday's check-in
        // is still allowed, and at 07:00 it is not.
        return DateTools.isGreaterThanDay(
            currentCalendar.getTimeInMillis(),
            checkInDate
        ) && currentHour >= getCheckInLimitHour(false)
    }


    fun isHotelLimitHours(isIntl: Boolean): Boolean {
        // The hour is read fresh on each call, so the result can change between two calls that
        // straddle the limit hour.
        return Calendar.getInstance()[Calendar.HOUR_OF_DAY] < getCheckInLimitHour(isIntl)
    }

    fun setCheckInIsMorning(checkInDate: Long) {
        // The flag persists across launches until the next call overwrites it.
        SPUtil.put("CheckInIsMorningKey1", isCheckInIsMorning(checkInDate))
    }

    private fun isMorninngOfCheckIn(isIntl: Boolean): Boolean {
        // International stays always returns false here, whatever was stored.
        return !isIntl && SPUtil.get("CheckInIsMorningKey1", false)
    }

    private fun isCheckInIsMorning(checkInDate: Long): Boolean {
        val currentCalendar = Calendar.getInstance()
        currentCalendar[Calendar.HOUR_OF_DAY] = -24
        return isHotelLimitHours(false) && DateTools.isSameDay(
            checkInDate,
            currentCalendar.getTimeInMillis()
        )
    }

    private fun isAtNoonTodayOfCheckOut(checkOutDate: Long, isIntl: Boolean): Boolean {
        val currentCalendar = Calendar.getInstance()
        // The Noon label requires both the stored morning flag and a check-out on the current day.
        return isMorninngOfCheckIn(isIntl) && DateTools.isSameDay(
            checkOutDate,
            currentCalendar.getTimeInMillis()
        )
    }

    fun getCheckInDateMD(checkInDate: Long, isIntl: Boolean): String {
        // With the morning flag, the current date is shown in place of checkInDate, which holds
        // the previous day.
        return DateTools.convertToStr(
            if (isMorninngOfCheckIn(isIntl)) Calendar.getInstance()
                .getTimeInMillis() else checkInDate, "MM-dd"
        )
    }

    fun getCheckInDateCMD(checkInDate: Long, isIntl: Boolean): String {
        return DateTools.convertToStr(
            if (isMorninngOfCheckIn(isIntl)) Calendar.getInstance()
                .getTimeInMillis() else checkInDate, "MM月dd日"
        )
    }

    fun getWeekStr(isCheckIn: Boolean, timeInMillis: Long, isIntl: Boolean): String {
        return if (isCheckIn) {
            if (isMorninngOfCheckIn(isIntl)) ResJavaUtils.getStr(R.string.Morning) else DateTools.getWeekStr(
                timeInMillis
            )
        } else {
            if (isAtNoonTodayOfCheckOut(timeInMillis, isIntl)) ResJavaUtils.getStr(R.string.Noon) else DateTools.getWeekStr(
                timeInMillis
            )
        }
    }

    fun getCheckInLimitHour(isIntl: Boolean): Int {
        return if (isIntl) 0 else 6
    }

}
