/*
 * Binds passenger rows of a train refund list with a single layout, showing each passenger's name
 * and either a divider or a title depending on position.
 */
package com.module.unit.melvelin.business.home.train.adapter

import android.annotation.SuppressLint
import com.base.app.core.model.entity.train.refundChange.TrainOperatePassengerEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.module.unit.melvelin.R

class TrainRefundAdapter(data: List<TrainOperatePassengerEntity>) : BaseQuickAdapter<TrainOperatePassengerEntity, BaseViewHolder>(R.layout.u_adapter_traveler_edit_item_type_2, data.toMutableList()) {

    @SuppressLint("CheckResult", "UseSwitchCompatOrMaterialCode")
    override fun convert(holder: BaseViewHolder, item: TrainOperatePassengerEntity) {
        // Subtracting the header count gives the index in the data. The title then shows only on
        // the first passenger and the divider on every later one, and setVisible keeps the space
        // of hidden views.
        val pos = holder.layoutPosition - headerLayoutCount
        holder.setVisible(R.id.v_line, pos > 0)
            .setVisible(R.id.tv_title, pos == 0)
            .setText(R.id.tv_name, item.name)

            .setGone(R.id.ll_incomplete_information, false)

        holder.setGone(R.id.tv_children, false)
            .setGone(R.id.tv_baby, false)

    }
}
