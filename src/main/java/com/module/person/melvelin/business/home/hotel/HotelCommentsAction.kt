/*
 * Shows the hotel comments detail dialog and gives it a HotelScrollToRoomAction bound to the same
 * activity.
 */
package com.module.person.melvelin.business.home.hotel

import android.app.Activity

import com.module.person.melvelin.dialog.home.hotel.HotelCommentsDetailsDialog

/**
 * show: 酒店评论详情
 */
internal class HotelCommentsAction(private val activity: HotelQueryDetailsPActy) : () -> Unit {
    override fun invoke() {
        val dialog = HotelCommentsDetailsDialog(activity.activityContext as Activity, HotelScrollToRoomAction(activity))
        // If hotelInfo is null, build receives a null id.
        dialog.build(activity.hotelInfo?.hotelID)
    }
}
