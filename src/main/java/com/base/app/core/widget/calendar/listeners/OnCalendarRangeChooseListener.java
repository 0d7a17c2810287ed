/*
 * Callback through which onRangeDate delivers two CalendarEntity values together, as the start and
 * end of a chosen date range.
 */
package com.base.app.core.widget.calendar.listeners;

import com.base.app.core.widget.calendar.model.CalendarEntity;

/**
 * <p>
 * 日期范围选择回调
 */

public interface OnCalendarRangeChooseListener {
    void onRangeDate(CalendarEntity sCalendarEntity, CalendarEntity eCalendarEntity);
}
