/*
 * Binds a mixed list of nation and city entries and picks a layout by item type: titles, anchors,
 * city cells and horizontal city cells. BaseMultiItemQuickAdapter inflates the layout registered
 * in init for each entry's type. convert then fills that layout by switching on the same type
 * number, so the registrations and the branches must stay in step.
 */
package com.module.unit.melvelin.dialog.common.adapter

import androidx.core.content.ContextCompat
import android.widget.TextView
import com.base.app.core.R
import com.base.app.core.model.entity.nation.NationMultiEntity
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ResUtils
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.tool.text.TextSpanTools

class NationMultiAdapter(data: MutableList<NationMultiEntity>?) :
    BaseMultiItemQuickAdapter<NationMultiEntity, BaseViewHolder>(data) {

    init {
        addItemType(1, R.layout.hs_adapter_city_multi_old_title)
        addItemType(4, R.layout.hs_adapter_city_multi_old_anchor)
        addItemType(7, R.layout.hs_adapter_city_multi_new_city)
        addItemType(8, R.layout.hs_adapter_city_multi_old_horizontal)
    }

    override fun convert(holder: BaseViewHolder, item: NationMultiEntity) {
        when (holder.itemViewType) {
            1 -> {
                holder.setText(R.id.tv_title, item.titleNameShow)
            }

            4 -> {
                holder.setText(R.id.tv_name, item.titleName)
                // Fake bold is set on the text paint in code rather than through the layout.
                holder.getView<TextView>(R.id.tv_name).paint.isFakeBoldText = true
            }

            7 -> {
                // In Chinese the cell shows only the name, with the text size chosen by name
                // length; in any other language it shows the name, two spaces and the code in
                // gray.
                if (SPUtil.isLanguageCH()) {
                    holder.setText(R.id.tv_city_name, item.displayCityName)

                    // Example: a 3-character name keeps sp_default, a 4-character name gets
                    // sp_rem_80, and a name of 5 or more characters gets sp_rem_60.
                    val size = with (item.displayCityName.length) {
                        if (this < 4) {
                            com.custom.widget.R.dimen.sp_default
                        }
                        else if (this == 4) {
                            com.custom.widget.R.dimen.sp_rem_80
                        }
                        else {
                            com.custom.widget.R.dimen.sp_rem_60
                        }
                    }
                    ResUtils.setTextSize(holder.getView<TextView>(R.id.tv_city_name), size)
                } else {
                    TextSpanTools.create(item.displayCityName)
                        .addSection("  ")
                        .addTextColorSection(item.code, ContextCompat.getColor(context, com.custom.widget.R.color.gray_2))
                        .showIn(holder.getView(R.id.tv_city_name))
                }
            }

            // Type 8 always appends the gray code, whatever the language.
            8 -> {
                TextSpanTools.create(item.displayCityName)
                    .addSection("  ")
                    .addTextColorSection(
                        item.code,
                        ContextCompat.getColor(context, com.custom.widget.R.color.gray_2)
                )
                .showIn(holder.getView(R.id.tv_city_name))
            }
        }
    }
}
