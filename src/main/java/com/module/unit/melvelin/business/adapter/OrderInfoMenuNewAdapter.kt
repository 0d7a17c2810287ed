/*
 * Renders order info rows as a title and a value, registering ll_item_details for child clicks and
 * toggling its visibility with isDisplayArrow.
 */
package com.module.unit.melvelin.business.adapter

import com.base.app.core.model.entity.OrderInfoMenuEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.StrUtil
import com.module.unit.melvelin.R

class OrderInfoMenuNewAdapter(data: MutableList<OrderInfoMenuEntity>) :
    BaseQuickAdapter<OrderInfoMenuEntity, BaseViewHolder>(R.layout.adapter_order_info_menu_item, data) {
    init {
        addChildClickViewIds(R.id.ll_item_details)
    }

    override fun convert(holder: BaseViewHolder, item: OrderInfoMenuEntity) {
        // A value that StrUtil reports as empty is shown as "--" in place of the text.
        holder.setText(R.id.tv_title, item.title)
            .setText(
                R.id.tv_value,
                if (StrUtil.isNotEmpty(item.value)) item.value else "--"
            )
            .setGone(R.id.ll_item_details, item.isDisplayArrow)
    }
}
