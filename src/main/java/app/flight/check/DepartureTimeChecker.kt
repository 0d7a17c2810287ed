/*
 * Decides whether a caller's action runs at once or only after a warning or reminder dialog, based
 * on how many minutes remain before departure and on the ticket type. Callers use the shared
 * instance held in the companion object.
 */
package app.flight.check

import android.app.Activity
import app.callback.VoidAction
import app.checkin.DateUtils
import app.dialog.AlertWarnDialog
import com.base.app.core.R.string
import com.module.person.melvelin.dialog.home.flight.FlightRemindDialog

/**
 * 检查是否可以改签
 */
class DepartureTimeChecker {
    companion object {
        @JvmStatic
        val instance = DepartureTimeChecker()
    }

    /**
     * 距起飞时间在阈值内（ticketType 为 1 时 60 分钟，其余 120 分钟）时：
     * -16 和 10 先弹出提示，1 弹出航班提醒，其余直接执行 action；
     * 超出阈值时直接执行 action。
     */
    fun checkTicketChangeTime(activity: Activity, departureTime: String, action: VoidAction?, ticketType: Int) {
        // differentMinute
        val gapD = DateUtils.parseMillis(departureTime) - DateUtils.currentMillis()
        // Integer division truncates toward zero, so 90 seconds left gives 1 minute and 59 seconds
        // gives 0. A departure already in the past gives a negative value, which always falls
        // inside the threshold.
        val minute: Long = gapD / 1000 / 60

        // 机票判断
        if (minute <= (if (ticketType == 1) 60 else 120)) {
            if (ticketType == -16) {
                // In this branch the action is attached only to the confirm action, so it runs
                // only when the user confirms.
                AlertWarnDialog(activity, string.TheTicketYouChooseIsVeryCloseToTheDepartureTimeChange)
                        .setConfirmAction {
                            action?.invoke()
                        }.build()
            } else if (ticketType == 1) {
                // The action is handed to the reminder dialog, which decides when it runs.
                FlightRemindDialog(activity, action).build()
            } else if (ticketType == 10) {
                AlertWarnDialog(activity, string.TheTicketYouChooseIsVeryCloseToTheDepartureTime)
                        .setConfirmAction {
                            action?.invoke()
                        }.build()
            } else {
                action?.invoke()
            }
        } else {
            action?.invoke()
        }
    }
}
