/*
 * Action that starts the hotel search.
 */
package com.module.unit.melvelin.business.hotel

/**
 * 开启查询
 */
class ToHotelQueryAction(private val activity: HotelQueryNewActivity) : () -> Unit {

    override fun invoke() {
        // The activity runs the search.
        activity.toHotelQuery()
    }

}
