/*
 * Binds refund passengers into rows that show each name, with the section title on the first data
 * row only and a divider above every later row. The incomplete-information block and the child or
 * infant tags are set from fixed values and passengerType.
 */
package com.module.person.melvelin.business.home.flight.adapter

import android.annotation.SuppressLint
import com.base.app.core.model.entity.flight.refundChange.refund.FlightRefundPassengerEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.module.person.melvelin.R

class PassengerRefundPAdapter(data: MutableList<FlightRefundPassengerEntity>?) :
    BaseQuickAdapter<FlightRefundPassengerEntity, BaseViewHolder>(R.layout.p_adapter_traveler_edit_item_type_2, data) {

    @SuppressLint("CheckResult", "UseSwitchCompatOrMaterialCode")
    override fun convert(
        holder: BaseViewHolder, item: FlightRefundPassengerEntity,
    ) {
        // Subtracting headerLayoutCount gives the position within the data, so headers do not push
        // the first passenger past index 0.
        val index = holder.layoutPosition - headerLayoutCount
        holder.setVisible(R.id.v_line, index > 0).setVisible(R.id.tv_title, index == 0)
            .setText(R.id.tv_name, item.name).setGone(R.id.ll_incomplete_information, false)

        //儿童、婴儿标签
        holder.setGone(R.id.tv_children, item.passengerType == 2)
            .setGone(R.id.tv_baby, item.passengerType == 3)
    }
}
