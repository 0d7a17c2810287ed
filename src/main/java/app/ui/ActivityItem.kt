/*
 * Pairs an activity with its last lifecycle state and the time that state was set. It also keeps a
 * list of callbacks that take a state.
 */
package app.ui

import android.app.Activity
import com.coder.vincent.series.common_lib.lifecycle.ActivityState
import java.util.LinkedList

internal data class ActivityItem(
    val activity: Activity,
    var activityState: ActivityState,
    var stateTimestamp: Long,
    val stateChangeCallbacks: LinkedList<((ActivityState) -> Unit)> = LinkedList(),
) {
    /**
     * Appends to the end, so order follows registration and duplicates stay.
     */
    fun addStateChangeCallback(callback: ((ActivityState) -> Unit)) {
        stateChangeCallbacks.add(callback)
    }
}
