/*
 * Binds each room of a guest order to a row with a room label and a vertical list of guest name
 * views, one inflated per guest. convert fills the room header, clears the guest container and
 * rebuilds it through buildRoomGuest. buildRoomGuest hides the divider on the first guest and
 * forwards a tap on any guest view to the optional callBack.
 */
package com.module.person.melvelin.business.home.hotel.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.util.ResourceHelper
import com.base.app.core.R.string
import com.base.app.core.model.entity.hotel.other.HotelGuestByRoomOrderEntity
import com.base.app.core.model.entity.hotel.other.HotelGuestEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.module.person.melvelin.R

class HotelGuestOrderPAdapter(data: MutableList<HotelGuestByRoomOrderEntity>?, private val callBack: ((HotelGuestEntity) -> Unit)? = null) :
    BaseQuickAdapter<HotelGuestByRoomOrderEntity, BaseViewHolder>(R.layout.p_adapter_hotel_guest_order_item,
        data) {

    /**
     * Inflates one guest row with no parent, so it gets layout params only when added to the
     * container. The index i decides the divider: at 0 v_line is GONE, so a room with guests A and
     * B shows a line only above B.
     */
    private fun buildRoomGuest(i:Int,gruest: HotelGuestEntity): View {
        val v = LayoutInflater.from(context).inflate(R.layout.p_view_hotel_order_guest_item, null)
        v.findViewById<TextView>(R.id.tv_name).let {
            v.findViewById<View>(R.id.v_line).visibility = if(i == 0) View.GONE else View.VISIBLE
            it.text = gruest.name
            v.setOnClickListener{ callBack?.invoke(gruest) }
        }
        return v
    }

    @SuppressLint("CheckResult")
    public override fun convert(holder: BaseViewHolder, item: HotelGuestByRoomOrderEntity) {
        val rgContainer = holder.getView<LinearLayout>(R.id.ll_guest_container)
        // The top spacer is shown on every row except the first.
        holder.setGone(R.id.v_top, holder.layoutPosition > 0)
            .setText(R.id.tv_room_name, ResourceHelper.formatResWithString(string.GuestRoom_x, item.guestToRoomNo))
            .setText(R.id.tv_room_sub_name, "").setGone(R.id.tv_room_sub_name, false)
        // Rows are recycled, so the container is emptied before guests are added, otherwise guests
        // of a previously bound room would remain; a null or empty guestList leaves it empty.
        rgContainer.removeAllViews()
        if (item.guestList != null && item.guestList.isNotEmpty()) {
            var index = 0
            for (entity in item.guestList) {
                val v = buildRoomGuest(index,entity)
                rgContainer.addView(v)
                index ++
            }
        }
    }
}
