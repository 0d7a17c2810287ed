/*
 * Plain data holder for one calendar day: a date string, a lowest-price description, an integer
 * day type and a title.
 */
package com.base.app.core.model.entity.other;

import app.util.StringUtils;

public class CalendarInfoEntity {
    private String Date;
    private String LowestPriceDesc;
    private int DayType;
    private String Title;

    public String getDate() {
        return Date;
    }

    public int getDayType() {
        return DayType;
    }

    public String getLowestPriceDesc() {
        return LowestPriceDesc;
    }

    /**
     * Never returns null, because a null or empty title becomes an empty string; the other getters
     * return their fields as stored.
     */
    public String getTitle() {
        return StringUtils.isNotEmpty(Title) ? Title : "";
    }

    public void setDate(String date) {
        Date = date;
    }

    public void setDayType(int dayType) {
        DayType = dayType;
    }

    public void setLowestPriceDesc(String lowestPriceDesc) {
        LowestPriceDesc = lowestPriceDesc;
    }

    public void setTitle(String title) {
        Title = title;
    }
}
