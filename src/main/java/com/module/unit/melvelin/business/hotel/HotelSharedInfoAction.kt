/*
 * Asks the activity's presenter for the hotel's share information, passing the hotel and the
 * query.
 */
package com.module.unit.melvelin.business.hotel

internal class HotelSharedInfoAction(private val activity: HotelQueryDetailsNewActivity) : Function0<Unit> {
    override fun invoke() {
        activity.presenter.getHotelSharedInfo(activity.hotelInfo, activity.queryDetails)
    }
}
