/*
 * Handles tab selection by starting the tab helper's animation at the tab's position and telling
 * the activity which tab was chosen.
 */
package com.module.unit.melvelin.business.flight

import com.google.android.material.tabs.TabLayout
import com.lib.app.core.tool.anim.TabHelper

/** Tab 选中监听。 */
internal class TabSelectedListener(
    private val tabHelper: TabHelper,
    private val activity: FlightQueryNewActivity
) : (TabLayout.Tab) -> Unit {
    override fun invoke(tab: TabLayout.Tab) {
        tabHelper.startAnimation(tab.position)
        // The activity receives the tab's id, not its position, so each tab's id must match what
        // setTabPostion expects.
        activity.setTabPostion(tab.id)
    }
}
