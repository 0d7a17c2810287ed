/*
 * Shows a grouped nation picker list with two row kinds. Type 1 rows are section titles and type 2
 * rows are nations, and init binds each kind to its own layout. The selected nation is kept in
 * selectItem and compared with each row's nationDistCode on every bind, so the highlight follows
 * whatever was set before the last rebind.
 */
package com.module.person.melvelin.dialog.common.adapter

import com.base.app.core.R
import com.base.app.core.model.entity.nation.NationMultiEntity
import com.base.app.core.model.entity.traveler.NationEntity
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.widget.R.color
import app.util.StringUtils

class NationMultiAdapter(data: MutableList<NationMultiEntity>) :
    BaseMultiItemQuickAdapter<NationMultiEntity, BaseViewHolder>(data) {
    /**
     * Only convert reads this, and setSelectItem does not refresh the list itself, so rows keep
     * their old colours until they are bound again.
     */
    private var selectItem: NationEntity? = null

    init {
        addItemType(1, R.layout.hs_adapter_multi_title)
        addItemType(2, R.layout.hs_adapter_multi_value_type_1)
    }

    fun setSelectItem(selectItem: NationEntity?) {
        this.selectItem = selectItem
    }

    override fun convert(holder: BaseViewHolder, item: NationMultiEntity) {
        // Data index with header rows removed; for example, layout position 3 with 1 header gives
        // 2.
        val position = holder.layoutPosition - headerLayoutCount
        when (holder.itemViewType) {
            1 -> {
                // The divider is hidden on every title whose data index is above 0, so only a
                // title at index 0 keeps it.
                holder.setText(R.id.tv_title, item.title)
                    .setGone(R.id.v_line, position > 0)
            }

            2 -> {
                // The match ignores letter case, so a selected code "cn" still marks a row whose
                // nationDistCode is "CN". A row with no code is never marked.
                val isSelect = (StringUtils.isNotEmpty(item.nationItem?.nationDistCode)
                        && StringUtils.equalsIgnoreCaseNullSafe(
                    selectItem?.code,
                    item.nationItem?.nationDistCode
                ))
                // The sub-name line is blanked because nation rows carry one name, but it is still
                // recoloured so that it follows the selection.
                holder.setText(R.id.tv_name_ch, item.nationItem?.nationName)
                    .setTextColor(
                        R.id.tv_name_ch, context.getColor(
                            if (isSelect) color.color_theme_300
                            else color.color_text_0
                        )
                    )
                    .setText(R.id.tv_sub_name_ch, "")
                    .setTextColor(
                        R.id.tv_sub_name_ch,
                        context.getColor(
                            if (isSelect) color.color_theme_300
                            else color.color_hs_100
                        )
                    )
                    .setGone(R.id.ll_name_en, false)
                    .setGone(R.id.iv_select, isSelect)
            }
        }
    }
}
