/*
 * Binds a mixed list of MobileCodeMultiEntity rows to four layouts, one per item type. The init
 * block registers each type's layout, and convert then fills in the views for whichever type the
 * row has: a title, a bold anchor name, or a city name with or without a grey code after it.
 */
package com.module.person.melvelin.widget.mobile

import android.widget.TextView

import com.base.app.core.R
import com.base.app.core.model.entity.mobile.MobileCodeMultiEntity
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.widget.R.color
import com.custom.widget.R.dimen
import com.lib.app.core.tool.SettingsStore

import app.util.ResourceHelper

import app.richtext.TextSpanFactory

class MobileCodeMultiAdapter(data: MutableList<MobileCodeMultiEntity>) :
    BaseMultiItemQuickAdapter<MobileCodeMultiEntity, BaseViewHolder>(data) {

    init {
        // Item types: 1 title, 4 anchor, 7 city line, 8 horizontal
        addItemType(1, R.layout.hs_adapter_city_multi_old_title)
        addItemType(4, R.layout.hs_adapter_city_multi_old_anchor)
        addItemType(7, R.layout.hs_adapter_city_multi_old_city)
        addItemType(8, R.layout.hs_adapter_city_multi_old_horizontal)
    }

    override fun convert(
        holder: BaseViewHolder,
        item: MobileCodeMultiEntity
    ) {
        // Only the four types registered in init are handled, and any other view type leaves the
        // row unbound.
        when (holder.itemViewType) {
            1 -> {
                holder.setText(R.id.tv_title, item.titleNameShow)
            }
            4 -> {
                // setText returns the holder, so apply bolds that same tv_name view.
                holder.setText(R.id.tv_name, item.titleName).apply {
                    getView<TextView>(R.id.tv_name)
                        .paint.setFakeBoldText(true)
                }
            }
            7 -> {
                // When the Chinese setting is on, only the name is shown and the code is left out.
                if (SettingsStore.isChinese()) {
                    holder.setText(R.id.tv_city_name, item.displayName)
                    // A shorter name gets a larger size: a 3-character name uses sp_default, a
                    // 4-character name uses sp_rem_80 and a 5-character name uses sp_rem_60.
                    val textSizeRes = when {
                        item.displayName.length < 4 -> dimen.sp_default
                        item.displayName.length == 4 -> dimen.sp_rem_80
                        else -> dimen.sp_rem_60
                    }
                    ResourceHelper.setTextSizeRes(holder.getView<TextView>(R.id.tv_city_name), textSizeRes)
                } else {
                    // Two spaces separate the name from the code, which is drawn in gray_2.
                    TextSpanFactory.instance.newBuilder(item.displayName).appendText("  ")
                            .appendColoredText(item.code, context.getColor(color.gray_2))
                            .applyTo(holder.getView<TextView>(R.id.tv_city_name))
                }
            }
            // Unlike type 7, this type shows the code whatever the language setting.
            8 ->{
                TextSpanFactory.instance.newBuilder(item.displayName).appendText("  ")
                        .appendColoredText(item.code, context.getColor(color.gray_2))
                        .applyTo(holder.getView<TextView>(R.id.tv_city_name))
            }
        }
    }
}
