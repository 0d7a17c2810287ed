/*
 * Styles each payment option row in u_adapter_pay_type_item by its entity's isChecked flag: text
 * color, container background and fl_select all switch together in convert, so selection lives in
 * the entities and redraws when rows are rebound.
 */
package com.module.unit.melvelin.business.home.hotel.adapter

import androidx.core.content.ContextCompat

import com.base.app.core.model.entity.other.PayTypeEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.module.unit.melvelin.R

class PayTypeAdapter(data: MutableList<PayTypeEntity>) :
    BaseQuickAdapter<PayTypeEntity, BaseViewHolder>(R.layout.u_adapter_pay_type_item, data) {

    override fun convert(holder: BaseViewHolder, item: PayTypeEntity) {
        item.run {
            val payTypeColor = ContextCompat.getColor(
                context,
                if (isChecked) com.custom.widget.R.color.color_theme_300 else com.custom.widget.R.color.color_hs_600
            )
            // Every style is set for both isChecked states, so a reused row never keeps the
            // previous item's look.
            holder.setText(R.id.tv_name, payTypeName)
                .setTextColor(R.id.tv_name, payTypeColor)
                .setBackgroundResource(
                    R.id.fl_item_container,
                    if (isChecked) com.base.app.core.R.drawable.bg_red_304_r_4_1 else com.base.app.core.R.drawable.bg_b20_r_4
                )
                .setGone(R.id.fl_select, isChecked)
        }
    }

}
