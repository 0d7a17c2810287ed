/*
 * Callback through which onClick delivers the CalendarEntity of one selected calendar item.
 */
package com.base.app.core.widget.calendar.listeners;

import com.base.app.core.widget.calendar.model.CalendarEntity;

/**
 * <p>
 * 日期选中回调
 */

public interface OnCalendarItemSelectListener {
    void onClick(CalendarEntity entity);

}
