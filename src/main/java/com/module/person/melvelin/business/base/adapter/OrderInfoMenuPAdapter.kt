/*
 * Binds order info rows as title–value pairs, with a details area whose taps reach the screen as
 * child clicks. It also sets line and weight styling per row.
 */
package com.module.person.melvelin.business.base.adapter

import android.view.View
import app.util.StringUtils
import com.base.app.core.model.entity.menu.OrderCellInfoEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.widget.text.MyTextView
import com.module.person.melvelin.R

class OrderInfoMenuPAdapter(data: MutableList<OrderCellInfoEntity>) :
    BaseQuickAdapter<OrderCellInfoEntity, BaseViewHolder>(
        R.layout.p_adapter_order_info_menu_item,
        data
    ) {
    init {
        // Registering ll_item_details is what lets setOnItemChildClickListener receive taps on
        // that area.
        addChildClickViewIds(
            R.id.ll_item_details
        )
    }

    override fun convert(holder: BaseViewHolder, item: OrderCellInfoEntity) {
        // An empty value shows "--" unless the type is 1; for example, value "" with type 2 shows
        // "--", but with type 1 it shows "". ll_item_details is gone when isDisplayArrow is true,
        // and tv_item_details shows only when isHideDetails is true.
        holder.setText(R.id.tv_title, item.title)
            .setText(
                R.id.tv_value,
                if (StringUtils.isNotEmpty(item.value) || item.type == 1) item.value else "--"
            )
            .setGone(R.id.ll_item_details, item.isDisplayArrow)
            .setGone(R.id.tv_item_details, item.isHideDetails.not())

        // tv_value must be a MyTextView in the layout, or this cast throws; single-line and bold
        // are set on every bind so a recycled holder does not keep the previous row's styling.
        val myTextView = holder.getView<View>(R.id.tv_value) as MyTextView
        myTextView.setSingleLine(item.isSingleLine)
        myTextView.setBold(item.isBold)
    }
}
