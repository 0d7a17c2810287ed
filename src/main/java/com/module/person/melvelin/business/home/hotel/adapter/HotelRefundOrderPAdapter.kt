/*
 * Lists refund orders, showing each one's refund number, refunded rooms and nights, and guest
 * names, and forwards taps on a row to an optional callback.
 */
package com.module.person.melvelin.business.home.hotel.adapter

import com.base.app.core.R.string
import com.base.app.core.model.entity.hotel.order.HotelRefundOrderEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.StringUtils
import com.custom.util.UiUtils
import com.module.person.melvelin.R.id
import com.module.person.melvelin.R.layout

class HotelRefundOrderPAdapter (
    data: MutableList<HotelRefundOrderEntity>,
    private val callBack: ((HotelRefundOrderEntity) -> Unit)? = null,
) : BaseQuickAdapter<HotelRefundOrderEntity, BaseViewHolder>(
    layout.p_adapter_hotel_refund_order_item, data
) {

    override fun convert(holder: BaseViewHolder, item: HotelRefundOrderEntity) {
        val guestNames = item.buildGuestNames()
        // The guest names decide the visibility of both the names text and its divider; v_top
        // below uses layoutPosition directly with no header offset, so only the first row differs.
        val hasGuestNames = StringUtils.hasText(guestNames)
        //横线
        holder.setGone(id.v_top, holder.layoutPosition > 0)
        //退订号
        holder.setText(id.tv_refund_no, UiUtils.instance.formatLabelForResource(string.ChargebackNumber, item.refundNo))
            //退订晚数
            .setText(id.tv_room_night, UiUtils.instance.formatWithTwo(string.HotelRefundRoomNight_x_x, item.refundRoomNum.toString(), item.nightCount.toString()))
            //住客名字
            .setText(id.tv_guest_names, UiUtils.instance.formatLabelForResource(string.Roomer, guestNames))
            .setGone(id.v_guest_divider, hasGuestNames)
            .setGone(id.tv_guest_names, hasGuestNames)

        // The listener is replaced on every bind so it captures the current item; with no callBack
        // a tap does nothing.
        holder.itemView.setOnClickListener {
            callBack?.invoke(item)
        }
    }
}
