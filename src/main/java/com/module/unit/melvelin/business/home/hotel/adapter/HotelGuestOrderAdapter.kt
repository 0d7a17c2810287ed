/*
 * Shows the guests of a booked hotel order, one row per room holding a nested view per guest,
 * built by buildRoomGuest after convert empties the container. Tapping a guest's view passes that
 * guest to the optional callBack given in the constructor; with no callBack, taps do nothing.
 */
package com.module.unit.melvelin.business.home.hotel.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.richtext.StarRatingViews
import app.util.ResourceHelper
import com.base.app.core.R.string
import com.base.app.core.model.entity.hotel.other.HotelGuestByRoomOrderEntity
import com.base.app.core.model.entity.hotel.other.HotelGuestEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.module.unit.melvelin.R

class HotelGuestOrderAdapter(
    data: MutableList<HotelGuestByRoomOrderEntity>?,
    private val callBack: ((guest: HotelGuestEntity) -> Unit)? = null
) : BaseQuickAdapter<HotelGuestByRoomOrderEntity, BaseViewHolder>(R.layout.u_adapter_hotel_guest_order_item, data) {

    private fun buildMainRoomerTag(): View {
        return LayoutInflater.from(context).inflate(R.layout.u_view_main_roomer_tag, null)
    }

    private fun buildRoomGuest(index: Int, gruest: HotelGuestEntity, count: Int): View {
        val itemView = LayoutInflater.from(context).inflate(R.layout.u_view_hotel_order_guest_item, null)
        val tvName = itemView.findViewById<TextView>(R.id.tv_name)
        val vLine = itemView.findViewById<View>(R.id.v_line)
        // The first guest of a room has no divider above it; each later one does.
        vLine.visibility = if (index == 0) View.GONE else View.VISIBLE
        // The main-roomer tag is attached only when the room has more than one guest and this
        // guest's guestType is 1, so a lone guest never gets it.
        StarRatingViews.setTextWithView(tvName,
            gruest.name,
            if (count > 1 && gruest.guestType == 1) buildMainRoomerTag() else null)
        itemView.setOnClickListener {
            callBack?.invoke(gruest)
        }
        return itemView
    }

    @SuppressLint("CheckResult")
    override fun convert(holder: BaseViewHolder, item: HotelGuestByRoomOrderEntity) {
        // v_top shows on every room but the first.
        holder.setGone(R.id.v_top, holder.layoutPosition > 0)
            .setText(R.id.tv_room_name, ResourceHelper.formatResWithString(string.GuestRoom_x, item.guestToRoomNo))
            .setText(R.id.tv_room_sub_name, "")
            .setGone(R.id.tv_room_sub_name, false)

        val llGuestContainer = holder.getView<LinearLayout>(R.id.ll_guest_container)
        // Recycled holders still hold the previous room's guest views, so they are removed before
        // rebuilding.
        llGuestContainer.removeAllViews()
        // A null guest list is treated as empty, leaving the room row with no guest views.
        val guestList: List<HotelGuestEntity> = item.guestList ?: arrayListOf()
        if (guestList.size > 0) {
            var index = 0
            guestList.forEach {
                llGuestContainer.addView(buildRoomGuest(index, it, guestList.size))
                index++
            }
        }
    }
}
