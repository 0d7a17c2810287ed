/*
 * Opens the hotel collection screen and carries over the current stay dates and domestic or
 * international mode.
 */
package com.module.unit.melvelin.business.hotel

import android.content.Intent

/**
 * 酒店 - 打开收藏
 */
class OpenCollectionAction(private val activity: HotelQueryNewActivity) : () -> Unit {

    override fun invoke() {
        // The extra keys below must match the ones HotelCollectionActity reads.
        activity.startActivity(Intent(activity.context2, HotelCollectionActity::class.java).also {
            it.putExtra("CheckInDate", activity.checkInDate)
            it.putExtra("CheckOutDate", activity.checkOutDate)
            it.putExtra("isInternational", activity.isIntl)
        })
    }

}
