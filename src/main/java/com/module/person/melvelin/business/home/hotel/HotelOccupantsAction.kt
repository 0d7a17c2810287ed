/*
 * Opens the occupants dialog, doing the same as HotelInitOccupantsAction.
 */
package com.module.person.melvelin.business.home.hotel

/**
 * show: 入住旅客
 */
internal class HotelOccupantsAction(private val activity: HotelQueryDetailsPActy) : () -> Unit {
    override fun invoke() {
        activity.showOccupantsDialog()
    }
}
