/*
 * Appends a new trip segment to the multi-leg list only after every existing segment passes
 * judgeSegment, then redraws the list.
 */
package com.module.unit.melvelin.business.flight

import com.base.app.core.model.entity.query.QuerySegmentBaseBean

/** 添加一段（最多 6 段），已有各段须先校验通过。 */
internal class AddSegmentAction(private val activity: FlightQueryNewActivity) : () -> Unit {
    override fun invoke() {
        for ((i, b) in activity.queryMulti.withIndex()) {
            // Stops at the first failing segment; numbers passed are one-based, so index 0 is
            // checked as segment 1.
            if (!activity.judgeSegment(activity.tabPostion, i + 1, b)) return
        }
        val size = activity.queryMulti.size
        // Capped at six segments; at six nothing is added, but the list is still refreshed.
        if (size < 6) {
            activity.queryMulti.add(
                QuerySegmentBaseBean(
                    size,
                    activity.getLastGoTime(),
                    activity.getLastCity(),
                    null
                )
            )
        }
        activity.refreshMultiTrip()
    }
}
