/*
 * Draws the quick-filter chips, styling each from its own isSelected flag. Selected items get the
 * theme-300 text colour and the bg_red_304_r_4 background, and the rest get hs-600 and bg_b20_r_4.
 * The adapter only reads the flag, so the flag must change and the row be rebound for a chip's
 * look to change.
 */
package com.module.unit.melvelin.business.home.hotel.adapter

import androidx.core.content.ContextCompat
import com.base.app.core.model.entity.hotel.filter.HotelQuickFilterEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.module.unit.melvelin.R

class HotelQuickFilterAdapter(data: MutableList<HotelQuickFilterEntity>?) :
    BaseQuickAdapter<HotelQuickFilterEntity, BaseViewHolder>(
        R.layout.u_adapter_hotel_quick_filter_item, data
    ) {

    override fun convert(holder: BaseViewHolder, item: HotelQuickFilterEntity) {
        val isSelected = item.isSelected
        val color = ContextCompat.getColor(
            context, if (isSelected) com.custom.widget.R.color.color_theme_300
            else com.custom.widget.R.color.color_hs_600
        )

        holder.setText(R.id.tv_name, item.filterName).setTextColor(R.id.tv_name, color)
            .setBackgroundResource(
                R.id.fl_item_container,
                if (isSelected) com.base.app.core.R.drawable.bg_red_304_r_4 else com.base.app.core.R.drawable.bg_b20_r_4
            )
    }
}
