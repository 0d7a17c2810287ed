/*
 * Binds quick-filter chips, showing each filter's name and styling it from its isSelected flag.
 */
package com.module.person.melvelin.business.home.hotel.adapter

import androidx.core.content.ContextCompat
import com.base.app.core.R.drawable
import com.base.app.core.model.entity.hotel.filter.HotelQuickFilterEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.widget.R.color
import com.module.person.melvelin.R.id
import com.module.person.melvelin.R.layout

/**
 * 酒店快筛Adapter
 */
class HotelQuickFilterPAdapter(data: MutableList<HotelQuickFilterEntity>) :
    BaseQuickAdapter<HotelQuickFilterEntity, BaseViewHolder>(
        layout.p_adapter_hotel_quick_filter_item, data
    ){

    override fun convert(holder: BaseViewHolder, item: HotelQuickFilterEntity) {
        // Both branches set text color and background, so a recycled chip never keeps the previous
        // item's style: selected uses color_theme_300 with bg_red_304_r_4, unselected color_hs_600
        // with bg_b20_r_4.
        val isSelect = item.isSelected
        val textColor = ContextCompat.getColor(context,
            if (isSelect) color.color_theme_300 else color.color_hs_600)
        holder.setText(id.tv_name, item.filterName)
            .setTextColor(id.tv_name, textColor)
            .setBackgroundResource(id.fl_item_container,
                if (isSelect) drawable.bg_red_304_r_4 else drawable.bg_b20_r_4)
    }

}
