/*
 * Binds grouped nationality rows, with headings for type 1 and countries for type 2, and
 * highlights the country whose nationDistCode matches the code of the NationEntity given to
 * setSelectItem. NationalityDialog sets that entity once, when it builds the adapter and before
 * any data is loaded. The selection is read only while a row binds, so rows already on screen keep
 * their colors until they are bound again.
 */
package com.module.unit.melvelin.dialog.traveler.adapter

import androidx.core.content.ContextCompat
import com.base.app.core.R
import com.base.app.core.model.entity.nation.NationMultiEntity
import com.base.app.core.model.entity.traveler.NationEntity
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.util.StringUtils
import com.custom.widget.R as WidgetR

/**
 * 国籍多类型列表适配器
 * 包含标题项与国籍项
 */
class NationMultiAdapter(data: MutableList<NationMultiEntity>?) :
    BaseMultiItemQuickAdapter<NationMultiEntity, BaseViewHolder>(data) {

    // 选中项
    private var selectItem: NationEntity? = null

    init {
        addItemType(1, R.layout.hs_adapter_multi_title)         // 标题项
        addItemType(2, R.layout.hs_adapter_multi_value_type_1)  // 国籍项
    }

    /**
     * 设置选中项
     */
    fun setSelectItem(selectItem: NationEntity?) {
        this.selectItem = selectItem
    }

    override fun convert(holder: BaseViewHolder, item: NationMultiEntity) {
        // Header views are subtracted so the index counts data rows; the first heading gets 0,
        // which makes its divider flag false.
        val position = holder.layoutPosition - headerLayoutCount
        
        when (holder.itemViewType) {
            1 -> {  // 标题项
                holder.setText(R.id.tv_title, item.title)
                    .setGone(R.id.v_line, position > 0)
            }
            2 -> {  // 国籍项
                val nation = item.nationItem
                // 判断是否为选中项
                val isSelect = StringUtils.isNotEmpty(nation?.nationDistCode) && 
                    StringUtils.equalsIgnoreCaseNullSafe(selectItem?.code, nation?.nationDistCode)
                
                // 设置国籍信息
                holder.setText(R.id.tv_name_ch, nation?.nationName)  // 国籍名称
                    .setTextColor(
                        R.id.tv_name_ch, 
                        ContextCompat.getColor(context, if (isSelect) WidgetR.color.color_theme_300 else WidgetR.color.color_text_0)
                    )
                
                // 子名称
                holder.setText(R.id.tv_sub_name_ch, "")  // 不显示子名称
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
