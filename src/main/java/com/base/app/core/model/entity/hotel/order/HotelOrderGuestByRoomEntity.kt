package com.base.app.core.model.entity.hotel.order

import app.util.StringUtils

class HotelOrderGuestByRoomEntity {
    var RoomNo: Int = 0
    var Guests: List<HotelOrderGuestEntity>? = null
    var isSelect: Boolean = false

    fun copy(): HotelOrderGuestByRoomEntity {
        val newItem = HotelOrderGuestByRoomEntity()
        newItem.RoomNo = this.RoomNo
        // Each guest goes through its own copy(), and map builds a new list, so the two rooms
        // never share one list.
        newItem.Guests = this.Guests?.map { it.copy() }
        newItem.isSelect = this.isSelect
        return newItem
    }

    fun getGuestIDs(): List<String> = Guests?.mapNotNull { it.guestId } ?: emptyList()

    val guestStr: String
        get() {
            val nameList = Guests?.mapNotNull { it.guestName } ?: emptyList()
            return StringUtils.joinList(",", nameList)
        }

    /**
     * This flips the flag instead of setting it, so two calls restore the original state.
     */
    fun setSelect() {
        isSelect = !isSelect
    }
}
