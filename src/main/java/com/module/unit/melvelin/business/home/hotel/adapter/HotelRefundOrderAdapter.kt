/*
 * Lists refund orders with their refund number, room-night count and guest names, and reports taps
 * through an optional callback. The guest-name text and its divider are toggled together from
 * whether buildGuestNames returned any text.
 */
package com.module.unit.melvelin.business.home.hotel.adapter

import com.base.app.core.model.entity.hotel.order.HotelRefundOrderEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.StringUtils
import com.custom.util.UiUtils
import com.module.unit.melvelin.R

class HotelRefundOrderAdapter(
    data: MutableList<HotelRefundOrderEntity>?, private val callBack: ((HotelRefundOrderEntity) -> Unit)? = null
) : BaseQuickAdapter<HotelRefundOrderEntity, BaseViewHolder>(
    R.layout.u_adapter_hotel_refund_order_item, data
) {

    override fun convert(holder: BaseViewHolder, item: HotelRefundOrderEntity) {
        val guestNames: String = item.buildGuestNames()
        val isNotEmptyGuests: Boolean = StringUtils.hasText(guestNames)
        // Uses the raw layoutPosition without subtracting headers, so v_top's visibility is driven
        // by whether the row is past the adapter's first position.
        holder.setGone(R.id.v_top, holder.layoutPosition > 0)
            .setText(
                R.id.tv_refund_no,
                UiUtils.formatLabelForResource(com.base.app.core.R.string.ChargebackNumber, item.refundNo)
            )
            .setText(
                R.id.tv_room_night, UiUtils.formatWithTwo(
                    com.base.app.core.R.string.HotelRefundRoomNight_x_x,
                    item.refundRoomNum.toString(),
                    item.nightCount.toString()
                )
            )
            .setText(
                R.id.tv_guest_names,
                UiUtils.formatLabelForResource(com.base.app.core.R.string.Roomer, guestNames)
            )
            .setGone(R.id.v_guest_divider, isNotEmptyGuests).setGone(R.id.tv_guest_names, isNotEmptyGuests)

        // The listener is replaced on every bind, so a recycled row reports its current item. With
        // no callback given, a tap does nothing.
        holder.itemView.setOnClickListener {
            callBack?.invoke(item)
        }
    }
}
