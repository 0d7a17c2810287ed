/*
 * Forwards to the activity's occupant chooser. Unlike date selection, nothing checks the loading
 * view.
 */
package com.module.unit.melvelin.business.hotel

internal class HotelOccupantsSelectAction(private val activity: HotelQueryDetailsNewActivity) : Function0<Unit> {
    override fun invoke() {
        activity.chooseHotelOccupants()
    }
}
