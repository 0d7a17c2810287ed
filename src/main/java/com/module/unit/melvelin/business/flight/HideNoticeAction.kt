/*
 * Hides the notice bar; GONE also frees its space in the layout.
 */
package com.module.unit.melvelin.business.flight

import android.view.View

/** 关闭通知栏。 */
internal class HideNoticeAction(private val activity: FlightQueryNewActivity) : () -> Unit {
    override fun invoke() {
        activity.llNotice.visibility = View.GONE
    }
}
