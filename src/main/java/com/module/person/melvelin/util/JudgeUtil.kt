/*
 * Checks how close a departure is. If it is far enough away, the continuation runs at once. If it
 * is near, the business type decides whether a warning dialog is shown first or the continuation
 * still runs directly.
 */
package com.module.person.melvelin.util

import android.app.Activity
import com.base.app.core.R
import com.base.app.core.widget.calendar.util.DateTools
import com.base.hs.configlayer.options.BusinessOptions
import com.lib.app.core.widget.HsAlertWarnDialog
import com.module.person.melvelin.dialog.home.flight.FlightRemindDialog

object JudgeUtil {

    /**
     * 判断距出发时间是否临近（业务类型 1 为 60 分钟，其他为 120 分钟）
     */
    fun judgeNearTime(
        activity: Activity,
        departDateTime: String?,
        beOverdue: (() -> Unit)?,
        businessType: Int
    ) {
        // This is the number of minutes from now until departure. A departure that has already
        // passed gives a negative value, which is never above the threshold, so it always takes
        // the near branch.
        val diff = ((DateTools.convertToMillis(departDateTime) - DateTools.currentTimeMillis())
                / 1000 / 60)
        // With diff 90, the Flight type goes straight to beOverdue, while every other type falls
        // into the branch below.
        val nearTime = if (businessType == BusinessOptions.Flight) 60 else 120
        // Only -16, 1 and 10 show a dialog. Any other type calls beOverdue even when it is near,
        // so for those types the threshold has no visible effect.
        if (diff > nearTime) {
            beOverdue?.invoke()
        } else when (businessType) {
            -16 -> {
                HsAlertWarnDialog(activity, R.string.TheTicketYouChooseIsVeryCloseToTheDepartureTimeChange)
                    .setListener { beOverdue?.invoke() }
                    .build()
            }
            1 -> {
                // The continuation is handed to the dialog itself instead of through setListener
                // as in the other two branches.
                FlightRemindDialog(activity, beOverdue).build()
            }
            10 -> {
                HsAlertWarnDialog(activity, R.string.TheTicketYouChooseIsVeryCloseToTheDepartureTime)
                    .setListener { beOverdue?.invoke() }
                    .build()
            }
            else -> {
                beOverdue?.invoke()
            }
        }
    }
}
