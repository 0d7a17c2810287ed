/*
 * Binds a grouped airline list in which type 1 rows are headings and type 2 rows are airlines, and
 * highlights the airline whose code equals the code passed to setSelectItem. The selection is a
 * plain field read only while a row binds, so rows already on screen keep their old colors until
 * they are bound again. Selected airlines switch both the name and the English name to the theme
 * color and pass the selection flag to the check icon.
 */
package com.module.unit.melvelin.dialog.traveler.adapter

import androidx.core.content.ContextCompat
import com.base.app.core.R
import com.base.app.core.model.entity.airline.AirLineMultiEntity
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.util.StringUtils
import com.custom.widget.R as WidgetR

/**
 * 航司多类型列表适配器
 * 包含标题项与航司项
 */
class AirLineMultiAdapter(data: MutableList<AirLineMultiEntity>?) :
    BaseMultiItemQuickAdapter<AirLineMultiEntity, BaseViewHolder>(data) {

    // 选中项的代码
    private var selectCode: String? = null

    init {
        addItemType(1, R.layout.hs_adapter_multi_title)         // 标题项
        addItemType(2, R.layout.hs_adapter_multi_value_type_1)  // 航司项
    }

    /**
     * 设置选中项
     */
    fun setSelectItem(selectCode: String?) {
        this.selectCode = selectCode
    }

    override fun convert(holder: BaseViewHolder, item: AirLineMultiEntity) {
        // Header views are subtracted so the index counts data rows; the first heading gets 0,
        // which makes its divider flag false.
        val position = holder.layoutPosition - headerLayoutCount
        
        when (holder.itemViewType) {
            1 -> {  // 标题项
                holder.setText(R.id.tv_title, item.title)
                    .setGone(R.id.v_line, position > 0)
            }
            2 -> {  // 航司项
                // 判断是否为选中项
                val isSelect = StringUtils.isNotEmpty(item.code) && StringUtils.equalsNullSafe(selectCode, item.code)
                
                // 航司中文名
                holder.setText(R.id.tv_name_ch, item.travelCard?.airLineName)
                    .setTextColor(
                        R.id.tv_name_ch, 
                        ContextCompat.getColor(context, if (isSelect) WidgetR.color.color_theme_300 else WidgetR.color.color_text_0)
                    )
                
                // 航司英文名
                holder.setText(R.id.tv_sub_name_ch, item.travelCard?.airLineName_EN)
                    .setTextColor(
                        R.id.tv_sub_name_ch, 
                        ContextCompat.getColor(context, if (isSelect) WidgetR.color.color_theme_300 else WidgetR.color.color_hs_100)
                    )
                    .setGone(R.id.ll_name_en, false)
                    .setGone(R.id.iv_select, isSelect)
            }
        }
    }

}
