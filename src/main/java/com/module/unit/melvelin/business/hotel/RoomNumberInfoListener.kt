/*
 * Applies the chosen room counts to the query page's existing room-number info, then redraws it.
 */
package com.module.unit.melvelin.business.hotel

import com.base.app.core.model.entity.hotel.number.RoomNumberInfoEntity

/**
 * 入住人room number listener
 */
class RoomNumberInfoListener(private val activity: HotelQueryNewActivity) : (RoomNumberInfoEntity) -> Unit {

    override fun invoke(numberInfo: RoomNumberInfoEntity) {
        // Calls setNumberData on the activity's object instead of replacing it, so other holders
        // of that reference stay attached.
        activity.roomNumberInfo.setNumberData(numberInfo)
        activity.refreshRoomNumberInfo()
    }

}
