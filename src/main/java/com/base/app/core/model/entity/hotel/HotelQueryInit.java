/*
 * Holds one hotel-query start-up value, YesterdayCloseHours, an hour count per its field comment,
 * with plain accessors.
 */
package com.base.app.core.model.entity.hotel;

/**
 * class: HotelQueryInit <br>
 * description: 酒店查询初始信息
 *
 */
public class HotelQueryInit {
    /** 过去一日截止的小时数 */
    private int YesterdayCloseHours;

    public int getYesterdayCloseHours() {
        return YesterdayCloseHours;
    }

    public void setYesterdayCloseHours(int yesterdayCloseHours) {
        YesterdayCloseHours = yesterdayCloseHours;
    }
}
