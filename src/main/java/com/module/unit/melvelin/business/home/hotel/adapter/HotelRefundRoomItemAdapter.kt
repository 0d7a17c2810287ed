/*
 * Shows the rooms of an order as selectable rows and collects the current selection for a refund.
 * convert only reads each item's isSelect to choose between the checked and unchecked box icons.
 * The two getters walk the list in order and gather the room numbers or guest IDs of the selected
 * rooms.
 */
package com.module.unit.melvelin.business.home.hotel.adapter

import android.annotation.SuppressLint
import android.widget.ImageView
import app.util.ResourceHelper
import com.base.app.core.model.entity.hotel.order.HotelOrderGuestByRoomEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.module.unit.melvelin.R

class HotelRefundRoomItemAdapter(data: MutableList<HotelOrderGuestByRoomEntity>) :
    BaseQuickAdapter<HotelOrderGuestByRoomEntity, BaseViewHolder>(
        R.layout.u_adapter_hotel_refund_room_item, data
    ) {

    /**
     * Returns the roomNo of each selected item in list order, or an empty list when nothing is
     * selected.
     */
    fun getSelectRooms(): List<Int> {
        val list = mutableListOf<Int>()
        for (it in data) {
            if (it.isSelect) {
                list.add(it.roomNo)
            }
        }
        return list
    }

    /**
     * Concatenates getGuestIDs of each selected room in list order without removing duplicates.
     * For example, selected rooms with IDs [a, b] and [c] give [a, b, c].
     */
    fun getSelectGuestIDs(): List<String> {
        val list = mutableListOf<String>()
        for (it in data) {
            if (it.isSelect) {
                list.addAll(it.getGuestIDs())
            }
        }
        return list
    }

    @SuppressLint("CheckResult")
    override fun convert(holder: BaseViewHolder, item: HotelOrderGuestByRoomEntity) {
        holder.setText(
            R.id.tv_room, ResourceHelper.formatResWithNumber(com.base.app.core.R.string.GuestRoom_x, item.roomNo)
        ).setText(R.id.tv_name, item.guestStr)

        val ivSelect = holder.getView<ImageView>(R.id.iv_select)
        // Both branches set an image, so a recycled row always shows the state of its current
        // item.
        if (item.isSelect) {
            ivSelect.setImageResource(com.lib.app.core.R.mipmap.check_box_hs_type_2_red)
        } else {
            ivSelect.setImageResource(com.lib.app.core.R.mipmap.check_box_hs_type_2)
        }
    }
}
