/*
 * Callback contract: an implementer receives the CalendarEntity handed to click.
 */
package com.base.app.core.widget.calendar.listeners;

import com.base.app.core.widget.calendar.model.CalendarEntity;

public interface CalendarListener {
    void click(CalendarEntity date);
}
