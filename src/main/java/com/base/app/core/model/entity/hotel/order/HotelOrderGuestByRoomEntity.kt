/*
 * Holds one room's guests within a hotel order, read from the RoomNo and Guests keys, plus a local
 * selection flag that setSelect flips.
 */
package com.base.app.core.model.entity.hotel.order

import com.google.gson.annotations.SerializedName
import app.util.StringUtils

class HotelOrderGuestByRoomEntity {
    @SerializedName("RoomNo")
    var roomNo: Int = 0
    @SerializedName("Guests")
    var guests: List<HotelOrderGuestEntity>? = null
    var isSelect: Boolean = false

    fun copy(): HotelOrderGuestByRoomEntity {
        val newItem = HotelOrderGuestByRoomEntity()
        newItem.roomNo = this.roomNo
        newItem.guests = this.guests?.map { it.copy() }
        newItem.isSelect = this.isSelect
        return newItem
    }

    /**
     * Gives an empty list when guests is null, and skips guests whose guestId is null.
     */
    fun getGuestIDs(): List<String> = guests?.mapNotNull { it.guestId } ?: emptyList()

    val guestStr: String
        get() {
            // Null names are dropped before the rest are joined with a comma separator.
            val nameList = guests?.mapNotNull { it.guestName } ?: emptyList()
            return StringUtils.joinList(",", nameList)
        }

    fun setSelect() {
        isSelect = !isSelect
    }
}
