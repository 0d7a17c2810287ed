/*
 * Pushes a room count chosen in a dialog into the activity's room counter view.
 */
package com.module.unit.melvelin.business.hotel

class RoomCountChangedHandler(private val activity: HotelBookNewActivity) : (Int) -> Unit {
    override fun invoke(roomCount: Int) {
        activity.binding.cvRoomCount.setNumber(roomCount)
    }
}
