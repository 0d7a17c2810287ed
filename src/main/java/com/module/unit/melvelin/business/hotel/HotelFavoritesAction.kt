/*
 * Asks the activity's presenter to handle favorites for the current query and hotel.
 */
package com.module.unit.melvelin.business.hotel

internal class HotelFavoritesAction(private val activity: HotelQueryDetailsNewActivity) : Function0<Unit> {
    override fun invoke() {
        activity.presenter.getFavorites(activity.queryDetails, activity.hotelInfo)
    }
}
