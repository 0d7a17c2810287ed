/*
 * Shows the given travel tips in a bottom reminder dialog under the announcement title and passes
 * it a mutable copy of the list.
 */
package com.module.unit.melvelin.business.hotel

import android.app.Activity
import com.base.app.core.R
import com.base.app.core.model.entity.remind.RemindEntity
import com.base.app.core.widget.dialog.RemindBottomNewDialog
import com.custom.util.ResUtils

class ShowRemindAction(private val travelTips: List<RemindEntity>, private val activity: HotelBookNewActivity) :
    () -> Unit {
    override fun invoke() {
        // An empty list opens no dialog.
        if (travelTips.size > 0) {
            RemindBottomNewDialog(activity.context2 as Activity)
                .withTitle(ResUtils.getStr(R.string.AnnouncementInformation)).showReminders(travelTips.toMutableList())
        }
    }
}
