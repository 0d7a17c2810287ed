/*
 * Binds snatch deadline options as chips: red with theme-coloured text when selected, neutral with
 * gray text otherwise.
 */
package com.module.person.melvelin.business.home.train.adapter

import androidx.core.content.ContextCompat
import com.base.app.core.model.entity.train.book.SnatchDeadlineEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.module.person.melvelin.R

class SnatchDeadlinePAdapter(data:MutableList<SnatchDeadlineEntity>?):BaseQuickAdapter<SnatchDeadlineEntity, BaseViewHolder>(R.layout.p_adapter_train_snatch_deadline,data) {


    override fun convert(
        holder: BaseViewHolder,
        item: SnatchDeadlineEntity
    ) {

        // The adapter keeps no selection state of its own, so a change shows only after the caller
        // flips isSelected on the entities and refreshes.
        val isSelect = item.isSelected

        holder
            .setBackgroundResource(R.id.fl_item_container,if(isSelect) com.base.app.core.R.drawable.bg_red_306_r_6 else com.base.app.core.R.drawable.bg_b10_r_6)
            .setText(R.id.tv_name,item.name)
            .setTextColor(R.id.tv_name,ContextCompat.getColor(context,if(isSelect) com.custom.widget.R.color.color_theme_300 else com.custom.widget.R.color.color_hs_600))

    }
}
