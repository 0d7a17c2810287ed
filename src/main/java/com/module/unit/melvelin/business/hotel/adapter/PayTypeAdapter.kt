/*
 * Renders payment types as selectable items. Each item's isChecked flag selects the theme text
 * colour and the bg_red_304 background, or else the neutral colour and background, and it also
 * sets fl_select's visibility. Selection state lives in the entities, so changing it needs the
 * item to be rebound.
 */
package com.module.unit.melvelin.business.hotel.adapter

import androidx.core.content.ContextCompat

import com.base.app.core.model.entity.other.PayTypeEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.module.unit.melvelin.R

class PayTypeAdapter(
    data: MutableList<PayTypeEntity>
) : BaseQuickAdapter<PayTypeEntity, BaseViewHolder>(R.layout.adapter_pay_type_item, data) {

    override fun convert(holder: BaseViewHolder, item: PayTypeEntity) {
        val isCheck = item.isChecked
        val priceColor = ContextCompat.getColor(context, if (isCheck) com.custom.widget.R.color.color_theme_300 else com.custom.widget.R.color.color_hs_600)
        holder.setText(R.id.tv_name, item.payTypeName)
            .setTextColor(R.id.tv_name, priceColor)
            .setBackgroundResource(R.id.fl_item_container, if (isCheck) com.base.app.core.R.drawable.bg_red_304_r_4_1 else com.base.app.core.R.drawable.bg_b20_r_4)
            .setGone(R.id.fl_select, isCheck)
    }
}
