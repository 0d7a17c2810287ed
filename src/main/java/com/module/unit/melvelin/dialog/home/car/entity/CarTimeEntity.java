/*
 * A picked date and time for a car booking, plus a display title. The first constructor derives
 * the fields from the current clock shifted by dayType. The second combines a day from
 * CarDayEntity with a chosen hour and minute. Formatting methods render the fields as display text
 * or as a "yyyy-MM-dd HH:mm:ss" timestamp.
 */
package com.module.unit.melvelin.dialog.home.car.entity;

import com.base.app.core.widget.calendar.util.DateTools;
import com.base.app.core.widget.picker.entity.SelectEntity;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Locale;

public class CarTimeEntity implements Serializable {
    private int dayType;
    private String title;
    private int year, month, day, hour, min;

    /**
     * The offset is dayType-1 days, plus 30 minutes for type 1 only. Type 1 is therefore now+30
     * min, type 2 is tomorrow at the current time, and type 0 is one day back.
     */
    public CarTimeEntity(int dayType) {
        this.dayType = dayType;
        long split = dayType == 1 ? 30 * 60 * 1000L : 0;
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(System.currentTimeMillis() + split + (dayType - 1) * 24 * 60 * 60 * 1000L);
        // The title holds month and day only, so the year is kept in its own field.
        title = DateTools.convertToStr(instance.getTimeInMillis(), "MM月dd日");
        year = instance.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so one is added here and subtracted again in getYMDHMS.
        month = instance.get(Calendar.MONTH) + 1;
        day = instance.get(Calendar.DAY_OF_MONTH);
        hour = instance.get(Calendar.HOUR_OF_DAY);
        min = instance.get(Calendar.MINUTE);
    }

    /**
     * Copies the day fields from the picked day and takes the time from the picker selection.
     */
    public CarTimeEntity(CarDayEntity dayEntity, int hour, int min) {
        this.dayType = dayEntity.getDayType();
        this.title = dayEntity.getTitle();
        this.year = dayEntity.getYear();
        this.month = dayEntity.getMonth();
        this.day = dayEntity.getDay();
        this.hour = hour;
        this.min = min;
    }

    /**
     * Type 0 shows only the day title. Other types append zero-padded "HH:mm", for example 9 and 5
     * give "09:05".
     */
    public String getYMDHHMIN() {
        if (dayType == 0) {
            return title;
        } else {
            return title + " " + String.format(Locale.getDefault(), "%02d:%02d", hour, min);
        }
    }

    public String getHHMIN() {
        return String.format(Locale.getDefault(), "%02d:%02d", hour, min);
    }

    public String getYMDHMS() {
        Calendar instance = Calendar.getInstance();
        instance.set(year, month - 1, day, hour, min, 0);
        return DateTools.convertToStr(instance.getTimeInMillis(), "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * A positive item type is added as minutes, so 30 turns 10:00 into 10:30. A null item or a
     * type of zero or less leaves the time unchanged.
     */
    public String getYMDHMS(SelectEntity item) {
        Calendar instance = Calendar.getInstance();
        instance.set(year, month - 1, day, hour, min, 0);
        if (item != null && item.getType() > 0) {
            instance.add(Calendar.MINUTE, item.getType());
        }
        return DateTools.convertToStr(instance.getTimeInMillis(), "yyyy-MM-dd HH:mm:ss");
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
