/*
 * Binds each QuickFilterEntity to one filter row, showing its itemName and switching the name
 * color, the container background and the fl_select view according to isChecked.
 */
package com.base.app.core.util.adapter

import androidx.core.content.ContextCompat
import com.base.app.core.R
import com.base.app.core.model.entity.flight.domestic.QuickFilterEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.widget.R.color

class QuickFilterAdapter(data: MutableList<QuickFilterEntity>?) :
    BaseQuickAdapter<QuickFilterEntity, BaseViewHolder>(R.layout.hs_adapter_quick_filter_item, data) {

    override fun convert(holder: BaseViewHolder, item: QuickFilterEntity) {
         // All three styles come from isChecked alone, so a changed selection appears only after
         // the row is bound again.
         holder.setText(R.id.tv_name, item.itemName)
                .setTextColor(R.id.tv_name, ContextCompat.getColor(context, if (item.isChecked) color.color_theme_300 else color.color_hs_600))
                .setBackgroundResource(R.id.fl_item_container, if (item.isChecked) R.drawable.bg_red_304_r_4_2 else R.drawable.bg_white_r_4)
                .setGone(R.id.fl_select, item.isChecked)
    }
}
