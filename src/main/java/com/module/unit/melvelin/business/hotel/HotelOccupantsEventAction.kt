/*
 * Forwards to the activity's occupant chooser with no guard and no arguments.
 */
package com.module.unit.melvelin.business.hotel

internal class HotelOccupantsEventAction(private val activity: HotelQueryDetailsNewActivity) : Function0<Unit> {
    override fun invoke() {
        activity.chooseHotelOccupants()
    }
}
