/*
 * Opens the comments details dialog for the current hotel. Its callback scrolls the detail list so
 * that item 1 sits 250dp below the top.
 */
package com.module.unit.melvelin.business.hotel

import android.app.Activity

import com.custom.util.SizeUtils
import com.module.unit.melvelin.dialog.hotel.HotelCommentsDetailsDialog

internal class HotelCommentsDetailsAction(
        private val activity: HotelQueryDetailsNewActivity
) : Function0<Unit> {
    override fun invoke() {
        HotelCommentsDetailsDialog(activity.context2 as Activity) {
            activity.binding.exHotelView.smoothScrollToPositionFromTop(1, SizeUtils.dp2px(250f))
        }.build(activity.hotelInfo?.hotelID)
    }


}
