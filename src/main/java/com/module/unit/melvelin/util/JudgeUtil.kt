/*
 * Checks how soon a departure time is. When it falls within a per-type threshold, it shows a
 * reminder or warning dialog whose confirmation runs the callback. Otherwise it runs the callback
 * directly.
 */
package com.module.unit.melvelin.util

import android.app.Activity

import com.base.app.core.R
import app.checkin.DateUtils
import com.base.hs.configlayer.options.BusinessOptions
import com.custom.util.java.ResJavaUtils
import com.lib.app.core.widget.HsAlertWarnDialog
import com.module.unit.melvelin.dialog.home.flight.FlightRemindDialog

/**
 * description：判断工具类
 */
object JudgeUtil {

    /**
     * 判断离起飞时间
     */
    fun judgeNearTime(
        activity: Activity,
        departDateTime: String?,
        beOverdue: (() -> Unit)?,
        businessType: Int
    ) {
        // Millis are converted to whole minutes by integer division, which truncates. A past
        // departure gives a negative value and so always falls within the threshold.
        val min = (DateUtils.parseMillis(departDateTime) - DateUtils.currentMillis()) / 1000 / 60
        // For example, 90 minutes ahead exceeds the 60-minute Flight threshold, so the callback
        // runs directly. For other types the 120-minute threshold is not exceeded.
        val nearTimeMinute = if (businessType == BusinessOptions.Flight) 60 else 120
        //剩余时间不超过阈值（类型1为1小时，其余为2小时）
        if (min <= nearTimeMinute) {
            // Only the literals 1, 10 and -16 show a dialog. Any other type within the threshold
            // just runs the callback.
            when (businessType) {
                //机票返回刷新
                1 -> {
                    // beOverdue is passed to FlightRemindDialog itself, so that dialog decides
                    // when to run it.
                    FlightRemindDialog(activity, beOverdue).build()
                }
                //机票刷新
                10 -> {
                    HsAlertWarnDialog(activity, contentId = R.string.TheTicketYouChooseIsVeryCloseToTheDepartureTime)
                        .setTitle(ResJavaUtils.getStr( R.string.Tips_2))
                        .setBtnText(R.string.IGotIt)
                        .setListener {
                            beOverdue?.invoke()
                        }.build()
                }
                //机票改签刷新
                -16 -> {
                    HsAlertWarnDialog(activity, contentId = R.string.TheTicketYouChooseIsVeryCloseToTheDepartureTimeChange)
                        .setTitle(ResJavaUtils.getStr( R.string.Tips_2))
                        .setBtnText(R.string.IGotIt)
                        .setListener {
                            beOverdue?.invoke()
                        }.build()
                }
                else -> {
                    beOverdue?.invoke()
                }
            }
        } else {
            beOverdue?.invoke()
        }
    }
}
