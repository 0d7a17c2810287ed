/*
 * Renders quick-filter chips whose text color and background switch between two styles based on
 * the entity's isSelected flag. The adapter only reads that flag, so a caller must update
 * isSelected and refresh the item to change how a chip looks.
 */
package com.module.person.melvelin.business.home.hotel.adapter

import androidx.core.content.ContextCompat

import com.base.app.core.model.entity.hotel.filter.HotelQuickFilterEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.module.person.melvelin.R

/**
 * @description 快捷筛选
 */
class HotelQuickFilterAdapter(data: MutableList<HotelQuickFilterEntity >) :
    BaseQuickAdapter<HotelQuickFilterEntity, BaseViewHolder>(
        R.layout.p_adapter_hotel_quick_filter_item,
        data
    ) {


    override fun convert(holder: BaseViewHolder, item: HotelQuickFilterEntity) {
        // Selected chips get color_theme_300 text on bg_red_304_r_4, and others get color_hs_600
        // on bg_b20_r_4.
        val select = item.isSelected
        val color = ContextCompat.getColor(
            context,
            if (select) com.custom.widget.R.color.color_theme_300 else com.custom.widget.R.color.color_hs_600
        )
        holder.setText(R.id.tv_name, item.filterName)
            .setTextColor(R.id.tv_name, color)
            .setBackgroundResource(
                R.id.fl_item_container,
                if (select) com.base.app.core.R.drawable.bg_red_304_r_4 else com.base.app.core.R.drawable.bg_b20_r_4
            )
    }

}
