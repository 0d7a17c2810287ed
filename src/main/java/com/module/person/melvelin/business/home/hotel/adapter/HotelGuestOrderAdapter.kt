/*
 * Shows the guests of a hotel order grouped by room. Each row has a room title built from
 * guestToRoomNo and a vertical list of guest-name views that is rebuilt on every bind. Each guest
 * view has a click listener that passes that guest to the optional callBack. With no callback, the
 * taps do nothing.
 */
package com.module.person.melvelin.business.home.hotel.adapter

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.base.app.core.model.entity.hotel.other.HotelGuestByRoomOrderEntity
import com.base.app.core.model.entity.hotel.other.HotelGuestEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ResUtils
import com.module.person.melvelin.R

class HotelGuestOrderAdapter(
    data: MutableList<HotelGuestByRoomOrderEntity>,
    private val callBack: ((HotelGuestEntity) -> Unit)? = null
) :
    BaseQuickAdapter<HotelGuestByRoomOrderEntity, BaseViewHolder>(R.layout.p_adapter_hotel_guest_order_item, data) {

    override fun convert(holder: BaseViewHolder, item: HotelGuestByRoomOrderEntity) {
        // The top spacer shows on every row after the first.
        holder.setGone(R.id.v_top, holder.layoutPosition > 0)
            .setText(R.id.tv_room_name, ResUtils.getStrX(com.base.app.core.R.string.GuestRoom_x, item.guestToRoomNo))
            .setText(R.id.tv_room_sub_name, "")
            .setGone(R.id.tv_room_sub_name, false)

        val guestContainer = holder.getView<LinearLayout>(R.id.ll_guest_container)
        // Removes the guest views of the previously bound room, since rows are recycled.
        guestContainer.removeAllViews()
        // A null or empty guestList leaves the room with no guest lines.
        if (item.guestList != null && item.guestList.size > 0) {
            var index = 0
            for (guest in item.guestList) {
                guestContainer.addView(buildRoomGuest(index, guest))
                index++
            }
        }
    }

    private fun buildRoomGuest(index: Int, gruest: HotelGuestEntity): View {
        val view: View = LayoutInflater.from(context).inflate(R.layout.p_view_hotel_order_guest_item, null)
        val tvName = view.findViewById<TextView>(R.id.tv_name)
        val lineView = view.findViewById<View>(R.id.v_line)
        // The divider is hidden for the first guest, so lines appear only between guests.
        lineView.visibility = if (index == 0) View.GONE else View.VISIBLE
        tvName.text = gruest.name
        // The lambda captures this row's guest, so each tap reports the guest that was tapped.
        view.setOnClickListener {
            callBack?.invoke(gruest)
        }
        return view
    }


}
