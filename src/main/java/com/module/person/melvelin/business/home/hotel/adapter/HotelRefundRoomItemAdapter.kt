/*
 * Lists an order's rooms with their guests and a check box reflecting each entity's isSelect, and
 * gathers the selected rooms' numbers and guest IDs for callers. The adapter only reads isSelect;
 * nothing here changes it, so callers see whatever the entities hold.
 */
package com.module.person.melvelin.business.home.hotel.adapter

import android.annotation.SuppressLint
import android.widget.ImageView
import app.util.ResourceHelper
import com.base.app.core.R.string
import com.base.app.core.model.entity.hotel.order.HotelOrderGuestByRoomEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lib.app.core.R.mipmap
import com.module.person.melvelin.R.id
import com.module.person.melvelin.R.layout

/**
 * 退订房间列表
 */
class HotelRefundRoomItemAdapter(
    data: MutableList<HotelOrderGuestByRoomEntity>,
) : BaseQuickAdapter<HotelOrderGuestByRoomEntity, BaseViewHolder>(
    layout.p_adapter_hotel_refund_room_item, data
) {

    /**
     * Concatenates the guest IDs of every selected room in list order without removing duplicates;
     * returns an empty list when none is selected.
     */
    fun getSelectGuestIDs(): MutableList<String> {
        val guestIDs = mutableListOf<String>()
        for (item in data) {
            if (item.isSelect)
                guestIDs.addAll(item.getGuestIDs())
        }
        return guestIDs
    }

    /**
     * Room numbers of selected rooms in list order, or an empty list when none is selected.
     */
    fun getSelectRooms(): MutableList<Int> {
        val rooms = mutableListOf<Int>()
        for (item in data) {
            if (item.isSelect)
                rooms.add(item.roomNo)
        }
        return rooms
    }

    @SuppressLint("CheckResult")
    override fun convert(holder: BaseViewHolder, item: HotelOrderGuestByRoomEntity) {
        holder.setText(id.tv_room, ResourceHelper.formatResWithNumber(string.GuestRoom_x, item.roomNo))
            .setText(id.tv_name, item.guestStr)
        val ivSelect = holder.getView<ImageView>(id.iv_select)
        // Both states set an image, so a recycled row never shows the previous room's check state.
        if(item.isSelect){
            ivSelect.setImageResource(mipmap.check_box_hs_type_2_red)
        }else{
            ivSelect.setImageResource(mipmap.check_box_hs_type_2)
        }
    }
}
