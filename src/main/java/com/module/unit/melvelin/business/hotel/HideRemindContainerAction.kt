/*
 * Callback that collapses the reminder container with GONE, so it stops taking layout space.
 */
package com.module.unit.melvelin.business.hotel

import android.view.View

/**
 * 隐藏提醒消息
 */
class HideRemindContainerAction(private val activity: HotelBookNewActivity) :
    () -> Unit {
    override fun invoke() {
        activity.llRemidContainer.visibility = View.GONE
    }
}
