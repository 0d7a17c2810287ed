/*
 * Binds each OrderInfoMenuEntity to a title and value row, showing "--" for an empty value. The
 * entity's flags toggle the details arrow, the details label and the copy button. Taps on the
 * details area go to the adapter's child-click listener, while the copy button copies the value
 * itself.
 */
package com.module.unit.melvelin.business.base.adapter

import android.widget.LinearLayout
import android.widget.TextView
import com.base.app.core.model.entity.OrderInfoMenuEntity
import com.base.app.core.util.HsUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDelayUtils
import com.custom.util.StrUtil
import com.module.unit.melvelin.R

class OrderInfoMenuNewAdapter(data: MutableList<OrderInfoMenuEntity>) :
    BaseQuickAdapter<OrderInfoMenuEntity, BaseViewHolder>(R.layout.u_adapter_order_info_menu_item, data) {

    init {
        // Registering the id makes BaseQuickAdapter send taps on this view to whatever
        // item-child-click listener the screen sets.
        addChildClickViewIds(R.id.ll_item_details)
    }

    override fun convert(holder: BaseViewHolder, item: OrderInfoMenuEntity) {
        holder.setText(R.id.tv_title, item.title)
            .setText(R.id.tv_value, if (StrUtil.isNotEmpty(item.value)) item.value else "--")
            .setGone(R.id.ll_item_details, item.isDisplayArrow)
            .setGone(R.id.tv_item_details, !item.isHideDetails)
            .setGone(R.id.ll_copy, item.isCopy)

        holder.getView<LinearLayout>(R.id.ll_copy).setOnClickListener {
            if (item.isCopy) {
                ClickDelayUtils.isFastDoubleClick{HsUtil.copy(item.value)}
            }
        }

        // This is set on every bind because a recycled TextView would otherwise keep the previous
        // item's single-line setting.
        holder.getView<TextView>(R.id.tv_value).isSingleLine = (item.isSingleLine)
    }
}
