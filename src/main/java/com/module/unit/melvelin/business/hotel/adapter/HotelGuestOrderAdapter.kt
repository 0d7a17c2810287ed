/*
 * Shows the guests of an order grouped by room: each item is one room card, and each guest in its
 * guestList becomes an inflated row holding the name. Tapping a guest row hands that guest to the
 * optional callBack lambda; with no lambda the taps do nothing.
 */
package com.module.unit.melvelin.business.hotel.adapter

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.base.app.core.model.entity.hotel.HotelGuestByRoomOrderEntity
import com.base.app.core.model.entity.hotel.HotelGuestEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ResUtils
import com.module.unit.melvelin.R

class HotelGuestOrderAdapter(
        data: MutableList<HotelGuestByRoomOrderEntity>?,
        private val callBack: ((HotelGuestEntity) -> Unit)? = null
) : BaseQuickAdapter<HotelGuestByRoomOrderEntity, BaseViewHolder>(R.layout.adapter_hotel_guest_order_item, data) {

    override fun convert(holder: BaseViewHolder, item: HotelGuestByRoomOrderEntity) {
        holder.setGone(R.id.v_top, holder.layoutPosition > 0)
                .setText(R.id.tv_room_name, ResUtils.getStrX(com.base.app.core.R.string.GuestRoom_x, item.guestToRoomNo))
                .setText(R.id.tv_room_sub_name, "")
                .setGone(R.id.tv_room_sub_name, false)

        val llGuestContainer = holder.getView<LinearLayout>(R.id.ll_guest_container)
        // Cleared on each bind because recycled holders still hold the rows of the room they
        // showed before.
        llGuestContainer.removeAllViews()
        val guestList = item.guestList
        if (guestList != null && guestList.size > 0) {
            // The index is zero-based, so only the first guest row gets a hidden separator; with 3
            // guests the lines show as gone, visible, visible.
            var index = 0
            for (i in guestList) {
                llGuestContainer.addView(buildRoomGuest(index, i))
                index++
            }
        }
    }

    /**
     * Builds a detached row for one guest; the separator sits above the row, which is why the
     * first row hides it.
     */
    private fun buildRoomGuest(index: Int, gruest: HotelGuestEntity): View {
        val view = LayoutInflater.from(context).inflate(R.layout.view_hotel_order_guest_item, null)
        val tvName = view.findViewById<TextView>(R.id.tv_name)
        val vLine = view.findViewById<View>(R.id.v_line)
        vLine.visibility = if (index == 0) View.GONE else View.VISIBLE
        tvName.text = gruest.name
        view.setOnClickListener {
            callBack?.invoke(gruest)
        }
        return view
    }
}
