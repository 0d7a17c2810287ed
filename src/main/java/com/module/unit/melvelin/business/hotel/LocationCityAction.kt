/*
 * Action that starts locating the user's current city.
 */
package com.module.unit.melvelin.business.hotel

/**
 * 定位当前城市点击事件
 */
class LocationCityAction(private val activity: HotelQueryNewActivity) : () -> Unit {

    override fun invoke() {
        // The activity handles locating.
        activity.locationCity()
    }

}
