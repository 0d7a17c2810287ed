/*
 * Shared constants for the calendar widget: colour ints parsed once from hex strings, plus a
 * default number of months to show.
 */
package com.base.app.core.widget.calendar.model;

import android.graphics.Color;

/**
 * Interface fields are implicitly public static final; the parseColor calls run once, when the
 * interface is initialised.
 */
public interface CalendarConfig {

    /**
     * 未选中的日期颜色
     */
    int unSelectColor = Color.parseColor("#E3E1E1");
    /**
     * 可选中的日期颜色
     */
    int canSelectColor = Color.parseColor("#291A1B");

    /**
     * Eight-digit strings such as selectRangeBg are parsed as alpha first, then RGB.
     */
    int canSelectWeekendColor = Color.parseColor("#F0182A");
    /**
     * 选中日期的颜色
     */
    int selectColor = Color.parseColor("#FFFFFF");
    /**
     * 选中的范围的颜色
     */
    int selectRangeBg = Color.parseColor("#0FF0182A");
    /**
     * 不可选中背景色
     */
    int unSelectBackColor = Color.parseColor("#FFFFFF");
    /**
     * 透明的背景色
     */
    int transparentColor = Color.parseColor("#00FFFFFF");

    /**
     * 默认日历月份数量
     */
    int calendarCountMonth = 12;

}
