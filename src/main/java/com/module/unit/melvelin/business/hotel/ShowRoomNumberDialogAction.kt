/*
 * Opens the room-number dialog starting from the booking's current room count and passing maxRoom
 * along, then sends the chosen count to RoomCountChangedHandler.
 */
package com.module.unit.melvelin.business.hotel

import android.app.Activity
import com.module.unit.melvelin.dialog.hotel.HotelRoomNumberDialog

class ShowRoomNumberDialogAction(private val activity: HotelBookNewActivity, private val maxRoom: Int) :
    () -> Unit {
    override fun invoke() {
        HotelRoomNumberDialog(
            activity.context2 as Activity, RoomCountChangedHandler(activity)
        ).build(activity.bookEditingInfo.roomNumber, maxRoom)
    }
}
