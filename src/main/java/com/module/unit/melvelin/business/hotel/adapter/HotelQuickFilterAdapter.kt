/*
 * Binds quick-filter chips: each chip shows filterName, and its isSelected flag picks between a
 * theme-coloured text with one background and a neutral text with another. convert only reads
 * isSelected, so a changed selection takes effect only when the row is bound again.
 */
package com.module.unit.melvelin.business.hotel.adapter

import androidx.core.content.ContextCompat

import com.base.app.core.model.entity.hotel.filter.HotelQuickFilterEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.module.unit.melvelin.R

class HotelQuickFilterAdapter(data: MutableList<HotelQuickFilterEntity>?) : BaseQuickAdapter<HotelQuickFilterEntity, BaseViewHolder>(R.layout.adapter_hotel_quick_filter_item, data) {
    override fun convert(holder: BaseViewHolder, item: HotelQuickFilterEntity) {
        val isEq = item.isSelected
        holder.setText(R.id.tv_name, item.filterName)
                .setTextColor(R.id.tv_name, ContextCompat.getColor(context, if (isEq) com.custom.widget.R.color.color_theme_300 else com.custom.widget.R.color.color_hs_600))
                .setBackgroundResource(R.id.fl_item_container, if (isEq) com.base.app.core.R.drawable.bg_red_304_r_4 else com.base.app.core.R.drawable.bg_b20_r_4)
    }
}
