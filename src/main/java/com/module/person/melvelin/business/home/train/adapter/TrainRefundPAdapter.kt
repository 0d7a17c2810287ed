/*
 * Binds a list of passengers by name. A title appears only on the first data row and a divider on
 * every later row, and the incomplete-information, child and infant views have their visibility
 * reset on each bind.
 */
package com.module.person.melvelin.business.home.train.adapter

import com.base.app.core.model.entity.train.refundChange.TrainOperatePassengerEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.module.person.melvelin.R

class TrainRefundPAdapter(data: MutableList<TrainOperatePassengerEntity>?) :
    BaseQuickAdapter<TrainOperatePassengerEntity, BaseViewHolder>(R.layout.p_adapter_traveler_edit_item_type_2, data) {

    override fun convert(holder: BaseViewHolder, item: TrainOperatePassengerEntity) {
        // Subtracting headerLayoutCount gives the index within data. With one header, the first
        // passenger is still index 0 and gets the title instead of the divider.
        val itemPosition = holder.layoutPosition - headerLayoutCount
        holder.setVisible(R.id.v_line, itemPosition > 0)
            .setVisible(R.id.tv_title, itemPosition == 0)
            .setText(R.id.tv_name, item.name)
            .setGone(R.id.ll_incomplete_information, false)

        holder.setGone(R.id.tv_children, false)
            .setGone(R.id.tv_baby, false)
    }
}
