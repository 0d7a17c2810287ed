/*
 * Closed set of actions that drive the Lxd state; only the date filter carries data.
 */
package com.module.unit.melvelin.business.mine.lxd

import com.base.app.core.widget.calendar.model.CalendarEntity

sealed class LxdIntent {
    object Initialize : LxdIntent()
    object Refresh : LxdIntent()
    object LoadMore : LxdIntent()
    object Retry : LxdIntent()
    /**
     * Either bound may be null.
     */
    data class SetDateRange(val start: CalendarEntity?, val end: CalendarEntity?) : LxdIntent()
    object ViewRules : LxdIntent()
}
