/*
 * Handles tab selection by moving the tab indicator animation and refreshing the matching content.
 */
package com.module.unit.melvelin.business.hotel

import com.google.android.material.tabs.TabLayout
import com.lib.app.core.tool.anim.TabHelper

/**
 * Tab选择监听
 * @param viewTabHelper tab动画
 */
class TabSelectedListener(
    private val viewTabHelper : TabHelper,
    private val activity: HotelQueryNewActivity,
) : (TabLayout.Tab) -> Unit {

    override fun invoke(tab: TabLayout.Tab) {
        // The animation is keyed by the tab's index position.
        viewTabHelper.startAnimation(tab.position)
        // The refresh is keyed by tab.id, which is different from the position.
        activity.refreshTabView(tab.id)
    }

}
