/*
 * Binds OrderCellInfoEntity title/value pairs to order detail rows, with each entity's flags
 * deciding which optional views show and how the value is styled. Taps on ll_item_details are
 * registered in init for the adapter's child click listener, while copy taps are handled per row.
 */
package com.module.unit.melvelin.business.base.adapter

import android.view.View
import android.widget.LinearLayout
import app.util.StringUtils
import com.base.app.core.model.entity.menu.OrderCellInfoEntity
import com.base.app.core.util.TravelUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDebouncer
import com.custom.widget.text.MyTextView
import com.module.unit.melvelin.R as ModuleR

class OrdeCellItemAdapter(data: MutableList<OrderCellInfoEntity>) : BaseQuickAdapter<OrderCellInfoEntity, BaseViewHolder>(ModuleR.layout.u_adapter_order_cell_info_item, data) {

    init {
        addChildClickViewIds(ModuleR.id.ll_item_details)
    }

    override fun convert(holder: BaseViewHolder, item: OrderCellInfoEntity) {
        val position = holder.layoutPosition - headerLayoutCount
        // An empty value is shown as "--", and position counts only data rows, so v_bottom_line
        // stays only on the last one.
        holder.setText(ModuleR.id.tv_title, item.title)
            .setText(ModuleR.id.tv_value, if (StringUtils.isNotEmpty(item.value)) item.value else "--")
            .setGone(ModuleR.id.ll_item_details, item.isDisplayArrow)
            .setGone(ModuleR.id.tv_item_details, !item.isHideDetails)
            .setGone(ModuleR.id.ll_copy, item.isCopy)
            .setGone(ModuleR.id.v_bottom_line, position != data.size - 1)
        // Set on each bind since holders are recycled, so the lambda uses the current item; it
        // copies only when isCopy is true.
        holder.getView<LinearLayout>(ModuleR.id.ll_copy).setOnClickListener { view: View? ->
            if (item.isCopy) {
                ClickDebouncer.checkRapidClick {
                    TravelUtils.copyToClipboard(item.value)
                }
            }
        }

        // Both are set on every bind so a recycled row never keeps the previous item's styling.
        val tvValue: MyTextView = holder.getView<MyTextView>(ModuleR.id.tv_value)
        tvValue.setSingleLine(item.isSingleLine)
        tvValue.setBold(item.isBold)
    }
}
