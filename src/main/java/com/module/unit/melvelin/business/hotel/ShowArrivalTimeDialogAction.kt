/*
 * Opens the arrival-time dialog with the current choice preselected and the init data's arrival
 * times listed, then sends each selection to ArrivalTimeSelectedHandler.
 */
package com.module.unit.melvelin.business.hotel

import android.app.Activity
import com.module.unit.melvelin.dialog.hotel.HotelArriveTimeNewDialog

class ShowArrivalTimeDialogAction(private val activity: HotelBookNewActivity) :
    () -> Unit {
    override fun invoke() {
        HotelArriveTimeNewDialog(
            activity.context2 as Activity, ArrivalTimeSelectedHandler(activity)
        ).setSelectArriveTime(activity.selectArriveTime).build(activity.bookInit?.hotelArrivalTimes)
    }
}
