/*
 * Binds a single-layout menu list of international city groups, where each item's isSelect flag
 * picks its text colour, background and the flag for its selection marker. The selected item gets
 * the theme colour on white, and the others get grey text on the light grey background.
 */
package com.base.app.core.widget.city.adapter

import androidx.core.content.ContextCompat
import com.base.app.core.R
import com.base.app.core.widget.city.entity.IntlCityMultiEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class IntlMenuNewAdapter(data: MutableList<IntlCityMultiEntity>?) : BaseQuickAdapter<IntlCityMultiEntity, BaseViewHolder>(
    R.layout.hs_adapter_city_menu_new, data) {
    override fun convert(holder: BaseViewHolder, item: IntlCityMultiEntity) {
        holder.setText(R.id.tv_name, item.title)
            .setGone(R.id.v_select, item.isSelect)
            .setTextColor(R.id.tv_name, ContextCompat.getColor(context, if (item.isSelect) com.custom.widget.R.color.color_theme_300 else com.custom.widget.R.color.color_hs_600))
            .setBackgroundResource(R.id.rl_container, if (item.isSelect) com.custom.widget.R.color.white else com.custom.widget.R.color.color_hs_20)
    }
}
