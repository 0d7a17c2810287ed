/*
 * Removes the segment at a fixed index from the multi-leg list and redraws it.
 */
package com.module.unit.melvelin.business.flight

/** 删除某段。 */
internal class RemoveSegmentAction(
    private val activity: FlightQueryNewActivity,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        // An index at or past the end is skipped, but the list is still refreshed.
        if (activity.queryMulti.size > index) {
            activity.queryMulti.removeAt(index)
        }
        activity.refreshMultiTrip()
    }
}
