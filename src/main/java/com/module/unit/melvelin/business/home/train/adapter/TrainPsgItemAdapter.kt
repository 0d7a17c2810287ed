/*
 * Binds each TrainOperatePsgEntity to a passenger row and sets the name color and checkbox icon
 * from the entity's select and operate flags. The selection lives on the entities, so
 * getSelectPassengers reads it back from the adapter's data, not from any view.
 */
package com.module.unit.melvelin.business.home.train.adapter

import androidx.core.content.ContextCompat
import android.widget.ImageView

import com.base.app.core.model.entity.train.refundChange.TrainOperatePsgEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.module.unit.melvelin.R

class TrainPsgItemAdapter(data: MutableList<TrainOperatePsgEntity>) :
    BaseQuickAdapter<TrainOperatePsgEntity, BaseViewHolder>(
        R.layout.u_adapter_psg_item,
        data
    ) {

    override fun convert(holder: BaseViewHolder, item: TrainOperatePsgEntity) {
        val isCanOperate = item.isCanOperate
        // Passengers that cannot be operated get the dimmed color_hs_100 name. The
        // incomplete-information label is emptied but left visible, because setGone is passed
        // false.
        holder.setText(R.id.tv_name, item.name)
            .setTextColor(
                R.id.tv_name,
                ContextCompat.getColor(context, if (!isCanOperate) com.custom.widget.R.color.color_hs_100 else com.custom.widget.R.color.color_text_0)
            )
            .setText(R.id.tv_incomplete_information, "")
            .setGone(R.id.tv_incomplete_information, false)

        val ivSelect = holder.getView<ImageView>(R.id.iv_select)
        // Selection is checked first, so a selected passenger that cannot be operated still shows
        // the red icon rather than the disabled one.
        if (item.isSelect) {
            ivSelect.setImageResource(com.lib.app.core.R.mipmap.check_box_hs_type_2_red)
        } else if (!isCanOperate) {
            ivSelect.setImageResource(com.lib.app.core.R.mipmap.check_box_hs_type_2_disabled)
        } else {
            ivSelect.setImageResource(com.lib.app.core.R.mipmap.check_box_hs_type_2)
        }
    }

    /**
     * Returns a new list in adapter order holding the same entity objects, or an empty list when
     * nothing is selected.
     */
    fun getSelectPassengers(): MutableList<TrainOperatePsgEntity> {
        val temp = mutableListOf<TrainOperatePsgEntity>()
        for (passenger in data) {
            if (passenger.isSelect) temp.add(passenger)
        }
        return temp
    }
}
