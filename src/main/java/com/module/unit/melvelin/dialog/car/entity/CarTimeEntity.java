/*
 * Holds a date and time picked for a car ticket. The type constructor reads the clock, shifts it
 * by (type − 1) days and, for type 1 only, by 30 more minutes. The second constructor copies a
 * day's date fields and applies a chosen hour and minute. The getters render this as the title
 * plus a time, the time alone, or a full timestamp, and the timestamp can be pushed later by a
 * minute count taken from a SelectEntity.
 */
package com.module.unit.melvelin.dialog.car.entity;

import com.base.app.core.widget.calendar.util.DateTools;
import com.base.app.core.widget.picker.entity.SelectEntity;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Locale;

/**
 * 车票时间实体
 */
public class CarTimeEntity implements Serializable {

    /**
     * Read by getYMDHHMIN, where 0 shows the date title without a time.
     */
    private int dayType;
    private String title;
    private int year;
    private int month;
    private int day;
    private int hour;//默认时间
    private int min;//默认时间

    public CarTimeEntity(int type) {
        this.dayType = type;

        long periodMimes = 0;
        // Other types get no lead, so their time fields hold the current clock time on the shifted
        // day.
        if (type == 1) {//选择日期，至少当前时间后延30分钟
            periodMimes = 30 * 60 * 1000;
        }

        Calendar calendar = Calendar.getInstance();
        // Type 1 is today and type 3 is now plus 48 hours; the trailing 1000L makes the last
        // multiplication use long arithmetic.
        calendar.setTimeInMillis(System.currentTimeMillis() + periodMimes + (type - 1) * 24 * 60 * 60 * 1000L);

        title = DateTools.convertToStr(calendar.getTimeInMillis(), "MM月dd日");
        year = calendar.get(Calendar.YEAR);
        // Calendar months are zero-based, so month is stored as 1–12 and getYMDHMS subtracts 1
        // again.
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        min = calendar.get(Calendar.MINUTE);
    }

    /**
     * Only the date and title come from the day; hour and min are the caller's choice, not the
     * day's defaults.
     */
    public CarTimeEntity(CarDayEntity daySelect, int hourSelect, int minSelect) {
        this.dayType = daySelect.getDayType();
        this.title = daySelect.getTitle();
        this.year = daySelect.getYear();
        this.month = daySelect.getMonth();
        this.day = daySelect.getDay();
        this.hour = hourSelect;
        this.min = minSelect;
    }

    public String getYMDHHMIN() {
        if (dayType == 0) return title;
        // For 9:05 this gives the title followed by " 09:05".
        return title + " " + String.format(Locale.getDefault(), "%02d:%02d", hour, min);
    }

    public String getHHMIN() {
        return String.format(Locale.getDefault(), "%02d:%02d", hour, min);
    }

    public String getYMDHMS() {
        Calendar cal = Calendar.getInstance();
        // Seconds are set to 0, so the formatted result always ends in ":00".
        cal.set(year, month - 1, day, hour, min, 0);
        return DateTools.convertToStr(cal.getTimeInMillis(), "yyyy-MM-dd HH:mm:ss");
    }

    public String getYMDHMS(SelectEntity citySelect) {
        Calendar cal = Calendar.getInstance();
        cal.set(year, month - 1, day, hour, min, 0);
        // A null or non-positive type leaves the time unchanged; a type of 30 at 23:50 gives 00:20
        // on the next day, because add carries over into the hour and day.
        if (citySelect != null && citySelect.getType() > 0) {
            cal.add(Calendar.MINUTE, citySelect.getType());
        }
        return DateTools.convertToStr(cal.getTimeInMillis(), "yyyy-MM-dd HH:mm:ss");
    }

    public int getDayType() {
        return dayType;
    }

    public void setDayType(int dayType) {
        this.dayType = dayType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }
}
