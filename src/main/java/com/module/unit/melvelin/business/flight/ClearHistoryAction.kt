/*
 * Clears flight search history by saving an empty list under the history key, emptying the adapter
 * and refreshing the history view.
 */
package com.module.unit.melvelin.business.flight

import com.lib.app.core.tool.SPUtil

/** 清空历史。 */
internal class ClearHistoryAction(private val activity: FlightQueryNewActivity) : () -> Unit {
    override fun invoke() {
        SPUtil.put("historyTripsByFlight", arrayListOf<String>())
        activity.historyTripAdapter.setNewData(null)
        activity.refreshHistoryView()
    }
}
