/*
 * Shows a grouped airline picker list with two row kinds. Type 1 rows are section titles and type
 * 2 rows are airlines, and init binds each kind to its own layout. The selected airline code is
 * held in selectCode and checked again on every bind, so the highlight is worked out per row
 * rather than stored in the data.
 */
package com.module.person.melvelin.dialog.common.adapter

import com.base.app.core.R
import com.base.app.core.model.entity.airline.AirLineMultiEntity
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.widget.R.color
import app.util.StringUtils

class AirLineMultiAdapter(data: MutableList<AirLineMultiEntity>) :
    BaseMultiItemQuickAdapter<AirLineMultiEntity, BaseViewHolder>(data) {
    /**
     * Only convert reads this, and setSelectItem does not redraw rows by itself, so the list has
     * to be rebound before a new highlight shows.
     */
    private var selectCode: String? = null

    init {
        addItemType(1, R.layout.hs_adapter_multi_title)
        addItemType(2, R.layout.hs_adapter_multi_value_type_1)
    }

    fun setSelectItem(code: String?) {
        this.selectCode = code
    }

    override fun convert(holder: BaseViewHolder, item: AirLineMultiEntity) {
        // Data index with header rows removed; for example, layout position 3 with 1 header gives
        // 2.
        val position = holder.layoutPosition - this.headerLayoutCount
        when (holder.itemViewType) {
            1 -> {
                // The divider is hidden on every title whose data index is above 0, so only a
                // title at index 0 keeps it.
                holder.setText(R.id.tv_title, item.title)
                    .setGone(R.id.v_line, position > 0)
            }

            2 -> {
                // A row counts as selected only when its code is non-empty and equals selectCode.
                val isDm =
                    (StringUtils.isNotEmpty(item.getCode()) && StringUtils.equalsNullSafe(
                        selectCode,
                        item.getCode()
                    ))
                // A selected row switches both name lines to the theme colour, and the
                // English-name block is always left visible.
                holder.setText(R.id.tv_name_ch, item.travelCard?.airLineName)
                    .setTextColor(
                        R.id.tv_name_ch,
                        context.getColor(if (isDm) color.color_theme_300 else color.color_text_0)
                    )
                    .setText(R.id.tv_sub_name_ch, item.travelCard?.airLineName_EN)
                    .setTextColor(
                        R.id.tv_sub_name_ch,
                        context.getColor(if (isDm) color.color_theme_300 else color.color_hs_100)
                    )
                    .setGone(R.id.ll_name_en, false)
                    .setGone(R.id.iv_select, isDm)
            }
        }
    }
}
