/*
 * Binds the grouped mobile-code list as two row kinds, titles (type 1) and code entries (type 2),
 * and highlights the entry whose code equals the one given to setSelectItem.
 */
package com.base.app.core.widget.mobile

import androidx.core.content.ContextCompat
import app.util.StringUtils
import com.base.app.core.R
import com.base.app.core.model.entity.mobile.MobileCodeMultiEntity
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.widget.R.color

class MobileCodeMultiAdapter(list: MutableList<MobileCodeMultiEntity>?) :
    BaseMultiItemQuickAdapter<MobileCodeMultiEntity, BaseViewHolder>(list) {

    /**
     * Stays null until setSelectItem is called; while it is null, no row is marked.
     */
    private var selectMobileCode: String? = null

    fun setSelectItem(mobileCode: String?) {
        selectMobileCode = mobileCode
    }

    init {
        //对每种布局对应的 type 进行注册
        addItemType(1, R.layout.hs_adapter_multi_title)
        addItemType(2, R.layout.hs_adapter_multi_value_type_1)
    }

    override fun convert(holder: BaseViewHolder, item: MobileCodeMultiEntity) {
        // Position among the data rows, not counting headers: layoutPosition 3 with one header
        // gives 2; title rows pass position > 0 to the divider.
        val position = holder.layoutPosition - headerLayoutCount
        when (holder.itemViewType) {
            1 -> {
                holder
                    .setText(R.id.tv_title, item.titleNameShow)
                    .setGone(R.id.v_line, position > 0)
            }

            2 -> {
                // A row counts as selected only when its code is non-empty and equals
                // selectMobileCode; that row's name takes the theme colour.
                val isSelect = StringUtils.isNotEmpty(item.code) &&
                        StringUtils.equalsNullSafe(selectMobileCode, item.code)
                holder
                    .setText(R.id.tv_name_ch, "" + item.code + " " + item.mobileCodeItem?.countryName)
                    .setTextColor(R.id.tv_name_ch, ContextCompat.getColor(context, if (isSelect) color.color_theme_300 else color.color_text_0))
                    .setText(R.id.tv_sub_name_ch, "")
                    .setGone(R.id.ll_name_en, false)
                    .setGone(R.id.iv_select, isSelect)
            }
        }
    }
}
