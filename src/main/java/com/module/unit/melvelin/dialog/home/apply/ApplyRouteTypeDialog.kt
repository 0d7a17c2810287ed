package com.module.unit.melvelin.dialog.home.apply

import com.base.app.core.R.layout
import com.base.app.core.widget.picker.entity.SelectEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.widget.R.color
import com.lib.app.core.base.widget.BaseDialog
import com.module.unit.melvelin.R

/**
 * 选择预订方式
 */
abstract class ApplyRouteTypeDialog protected constructor(activity: android.app.Activity) : BaseDialog(activity) {

    /**
     * Matched against each item's type. At 0, an item of type 0 shows as selected until this
     * changes.
     */
    private var currentType = 0

    private inner class SelectAdapter(data: MutableList<SelectEntity<*>>?): BaseQuickAdapter<SelectEntity<*>, BaseViewHolder>(layout.hs_adapter_route_type, data) {
        override fun convert(holder: BaseViewHolder, item: SelectEntity<*>) {
            val selected = currentType == item.type
            holder.setText(R.id.tv_item, item.title)
                .setTextColor(R.id.tv_item, getColor(if (selected) color.color_theme_300 else color.color_hs_600))
                .setVisible(R.id.iv_select, selected)
        }
    }
}
