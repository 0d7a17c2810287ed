/*
 * Shows the rate-plan details dialog for the room being booked.
 */
package com.module.unit.melvelin.business.hotel

import android.app.Activity
import com.base.app.core.model.entity.hotel.HotelRoomDetailsEntity
import com.module.unit.melvelin.dialog.home.hotel.HotelRatePlanDetailsNewDialog

/**
 * 打开价格方案详情
 */
class ShowRatePlanDetailsAction(private val activity: HotelBookNewActivity) :
    () -> Unit {
    override fun invoke() {
        // Builds a new HotelRoomDetailsEntity from the booking info on every click.
        HotelRatePlanDetailsNewDialog(activity.context2 as Activity).setHotelRoomInfo(HotelRoomDetailsEntity(activity.bookEditingInfo)).build()
    }
}
