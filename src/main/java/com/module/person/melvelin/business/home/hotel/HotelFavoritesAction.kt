/*
 * Forwards a favorites request to the presenter with the activity's query details and hotel info.
 */
package com.module.person.melvelin.business.home.hotel

/**
 * show: 收藏
 */
internal class HotelFavoritesAction(private val activity: HotelQueryDetailsPActy) : () -> Unit {
    override fun invoke() {
        activity.presenter.getFavorites(activity.queryDetails, activity.hotelInfo)
    }
}
