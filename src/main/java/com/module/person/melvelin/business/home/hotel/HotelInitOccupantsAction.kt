/*
 * Opens the occupants selection dialog through the activity each time it is invoked, with no
 * loading check.
 */
package com.module.person.melvelin.business.home.hotel

/**
 * show: 入住人选择
 */
internal class HotelInitOccupantsAction(private val activity: HotelQueryDetailsPActy) : () -> Unit {
    override fun invoke() {
        activity.showOccupantsDialog()
    }
}
