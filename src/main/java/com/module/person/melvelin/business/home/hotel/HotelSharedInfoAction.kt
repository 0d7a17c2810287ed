/*
 * Forwards a share-info request to the presenter with the current hotel info and query details.
 */
package com.module.person.melvelin.business.home.hotel

/**
 * show: 酒店分享
 */
internal class HotelSharedInfoAction(private val activity: HotelQueryDetailsPActy) : () -> Unit {
    override fun invoke() {
        activity.presenter.getHotelSharedInfo(activity.hotelInfo, activity.queryDetails)
    }
}
