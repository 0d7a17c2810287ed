/*
 * Draws a list of snatch deadline choices whose text colour and background follow each item's
 * isSelected flag. Nothing here changes that flag or listens for taps, so the caller must set
 * isSelected and notify the adapter to move the highlight.
 */
package com.module.unit.melvelin.business.home.train.adapter

import androidx.core.content.ContextCompat
import com.base.app.core.R.drawable
import com.base.app.core.model.entity.train.book.SnatchDeadlineEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.widget.R.color
import com.module.unit.melvelin.R

class SnatchDeadlineAdapter(
    data: MutableList<SnatchDeadlineEntity>?
) : BaseQuickAdapter<SnatchDeadlineEntity, BaseViewHolder>(R.layout.u_adapter_train_snatch_deadline, data) {

    override fun convert(holder: BaseViewHolder, item: SnatchDeadlineEntity) {
        val isSelected = item.isSelected
        val textColor =
            ContextCompat.getColor(context, if (isSelected) color.color_theme_300 else color.color_hs_600)

        // The same isSelected value picks both the text colour and the background, so the two
        // always change together.
        holder.setText(R.id.tv_name, item.name)
            .setTextColor(R.id.tv_name, textColor)
            .setBackgroundResource(
                R.id.fl_item_container,
                if (isSelected) drawable.bg_red_306_r_6 else drawable.bg_b10_r_6
            )
    }
}
