/*
 * Lists the passengers of a flight refund, showing each name with a section title on the first
 * passenger and a divider above each later one. Child and infant labels are toggled from
 * `passengerType` values 2 and 3.
 */
package com.module.person.melvelin.business.home.flight.adapter

import com.base.app.core.model.entity.flight.refundChange.refund.FlightRefundPassengerEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.module.person.melvelin.R

class PassengerRefundAdapter(data: MutableList<FlightRefundPassengerEntity>?) :
    BaseQuickAdapter<FlightRefundPassengerEntity, BaseViewHolder>(R.layout.p_adapter_traveler_edit_item_type_2, data) {

    override fun convert(holder: BaseViewHolder, item: FlightRefundPassengerEntity) {

        // Subtracting the header count makes the first data row position 0, whatever headers are
        // attached.
        val position = holder.layoutPosition - headerLayoutCount
        // Hidden views here use `setVisible`, so the divider and title keep their space instead of
        // collapsing.
        holder.setVisible(R.id.v_line, position > 0)
            .setVisible(R.id.tv_title, position == 0)//第一个显示标题
            .setText(R.id.tv_name, item.name)
            .setGone(R.id.ll_incomplete_information, false)

        holder.setGone(R.id.tv_children, item.passengerType == 2) //儿童
            .setGone(R.id.tv_baby, item.passengerType == 3) //婴儿
    }
}
