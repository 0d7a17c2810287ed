/*
 * Binds OrderInfoMenuEntity rows into a title/value item, and delivers clicks on the details area
 * through the adapter's child-click listener.
 */
package com.module.person.melvelin.business.base.adapter

import com.base.app.core.model.entity.OrderInfoMenuEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.StrUtil
import com.module.person.melvelin.R

class OrderInfoMenuNewAdapter(data: MutableList<OrderInfoMenuEntity>) : BaseQuickAdapter<OrderInfoMenuEntity, BaseViewHolder>(R.layout.p_adapter_order_info_menu_item, data) {

    init {
        this.addChildClickViewIds(R.id.ll_item_details)
    }

    /**
     * The value falls back to "--" when it is empty, unless type is 1, which shows the raw value.
     * ll_item_details is gone when isDisplayArrow is true, and tv_item_details is gone when
     * isHideDetails is false.
     */
    override fun convert(holder: BaseViewHolder, item: OrderInfoMenuEntity) {
        holder.setText(R.id.tv_title, item.title)
            .setText(
                R.id.tv_value,
                if (!StrUtil.isNotEmpty(item.getValue()) && item.type != 1) "--" else item.value
            )
            .setGone(R.id.ll_item_details, item.isDisplayArrow)
            .setGone(R.id.tv_item_details, !item.isHideDetails)
    }
}
