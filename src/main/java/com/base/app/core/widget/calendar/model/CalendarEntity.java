/*
 * Represents one day, or one month header, in a sectioned calendar list. It can be built from a
 * timestamp or from year, month and day values. Month is stored 1-based, while the constructors
 * and setters take the 0-based Calendar.MONTH value and add one. setTimeInMillis derives the
 * numeric day key that getKey returns. getLowPrice uses that key to look up a lowest price in an
 * app-wide map for flight calendars. setToday and setYesterday compare against the stored year,
 * month and day, so those must be set first.
 */
package com.base.app.core.widget.calendar.model;

import com.base.app.core.R;
import com.base.app.core.app.HsApplication;
import com.base.app.core.model.entity.other.CalendarInfoEntity;
import com.chad.library.adapter.base.entity.MySectionEntity;
import com.lib.app.core.tool.AppPreferences;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Locale;

import app.checkin.DateHelper;

import app.util.ResourceHelper;
import app.util.StringUtils;

public class CalendarEntity extends MySectionEntity implements Serializable {

    private int year;//日所在的年
    /**
     * Holds 1 to 12, not Calendar's 0 to 11.
     */
    private int month;//日所在的月
    private int dayOfMonth;//月的第几天
    /**
     * getDayTypeStr maps 1 and 2 to localised strings and any other value to an empty string.
     */
    private int DayType;//日的类型，1：休息，2：上班
    /**
     * Filled by setTimeInMillis through DateHelper.dayKey, or directly by setTimeYMD; it stays 0
     * otherwise, so getKey returns "0".
     */
    private int timeYMD;//由时间毫秒值生成的日期键
    private int week;//周几
    private boolean isToday;//是否是今天
    private String holidayName;//节日名称
    private String dayDesc;//日期的描述
    private String dayDisplay;//显示的值
    private long timeInMillis;//时间毫秒值
    private boolean isBirthday;//是否是员工生日
    private boolean isYesterday;//是否是昨天

    public String getDayDesc() {
        return dayDesc;
    }

    public String getDayDisplay() {
        return dayDisplay;
    }

    public int getDayOfMonth() {
        return dayOfMonth;
    }

    public int getDayType() {
        return DayType;
    }

    public String getDayTypeStr() {
        if (DayType == 1) {
            return ResourceHelper.getAppString(R.string.Rest);
        } else if (DayType == 2) {
            return ResourceHelper.getAppString(R.string.Work);
        }
        return "";
    }

    public String getHolidayName() {
        return holidayName;
    }

    public String getKey() {
        return String.valueOf(timeYMD);
    }


    public String getLowPrice(int calendarType) {
        String result = "";
        if (calendarType == CalendarType.Flight && HsApplication.getLowPriceMapSize() > 0) {
            CalendarInfoEntity calendarInfo = HsApplication.getLowPriceMap(getKey());
            if (calendarInfo != null) result = calendarInfo.getLowestPriceDesc();
            if (AppPreferences.instance.getCurrencyInt() == 0 && StringUtils.isNotEmpty(result)) {
                result = "\uffe5" + result;
            }
        }

        return result;
    }

    /**
     * Zero-pads both parts, e.g. month 3, day 7 gives "0307".
     */
    public String getMMdd() {
        return  String.format(Locale.getDefault(), "%02d%02d", month, dayOfMonth);
    }

    public int getMonth() {
        return month;
    }

    public long getTimeInMillis() {
        return timeInMillis;
    }

    public int getTimeYMD() {
        return timeYMD;
    }

    public int getWeek() {
        return week;
    }

    public int getYear() {
        return year;
    }

    public boolean isBirthday() {
        return isBirthday;
    }

    public boolean isToday() {
        return isToday;
    }

    public boolean isYesterday() {
        return isYesterday;
    }


    public void setBirthday(boolean birthday) {
        isBirthday = birthday;
    }

    public void setDayDesc(String dayDesc) {
        this.dayDesc = dayDesc;
    }

    public void setDayDisplay(String dayDisplay) {
        this.dayDisplay = dayDisplay;
    }

    public void setDayOfMonth(int dayOfMonth) {
        this.dayOfMonth = dayOfMonth;
    }

    public void setDayType(int dayType) {
        DayType = dayType;
    }

    public void setHolidayName(String holidayName) {
        this.holidayName = holidayName;
    }

    /**
     * Expects a 0-based month: Calendar.MARCH (2) is stored as 3.
     */
    public void setMonth(int month) {
        this.month = month + 1;
    }

    public void setTimeInMillis(long timeInMillis) {
        this.timeInMillis = timeInMillis;
        // Overwrites any value set earlier through setTimeYMD; the later of the two calls wins.
        this.timeYMD = DateHelper.dayKey(timeInMillis);
    }

    public void setTimeYMD(int timeYMD) {
        this.timeYMD = timeYMD;
    }

    /**
     * The month argument is 0-based, e.g. a Calendar.MONTH of 0 matches a stored month of 1.
     */
    public void setToday(int year, int month, int day) {
        isToday = this.year == year && this.month == month + 1 && dayOfMonth == day;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public void setYesterday(int year, int month, int day) {
        isYesterday = this.year == year && this.month == month + 1 && dayOfMonth == day;
    }

    public void setToday(boolean today) {
        isToday = today;
    }

    public void setYesterday(boolean yesterday) {
        isYesterday = yesterday;
    }

    /**
     * Header rows keep dayOfMonth, timeInMillis and timeYMD at 0.
     */
    public CalendarEntity(boolean isHeader, int year, int month) {
        super(isHeader, "");
        this.year = year;
        this.month = month + 1;
        holidayName = "";
    }


    public CalendarEntity(long curDate) {
        super(false, "");
        // A value of 0 or less leaves every field at its default, including a null holidayName.
        if (curDate > 0) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(curDate);
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH) + 1;
            dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
            timeInMillis = calendar.getTimeInMillis();
            // Needed so that timeYMD, and therefore getKey, matches this timestamp.
            setTimeInMillis(calendar.getTimeInMillis());
        }
    }

    /**
     * No timestamp is set here, so getKey returns "0" until setTimeInMillis or setTimeYMD is
     * called.
     */
    public CalendarEntity(int year, int month, int day) {
        super(false, "");
        this.year = year;
        this.month = month + 1;
        dayOfMonth = day;
        holidayName = "";
    }
}
