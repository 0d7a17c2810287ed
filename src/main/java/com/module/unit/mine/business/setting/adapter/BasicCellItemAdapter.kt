/*
 * Shows a list of setting rows, each with a title and value, and passes a tap on a row to an
 * optional callback. The callback also gets the adapter, so it can call updateValue to change
 * every row of a given type. That call then rebinds the whole list, and convert repaints each
 * row's text and color.
 */
package com.module.unit.mine.business.setting.adapter

import androidx.core.content.ContextCompat
import android.widget.LinearLayout
import com.base.app.core.model.entity.menu.BasicCellInfoEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDelayUtils
import com.module.unit.mine.R

class BasicCellItemAdapter(data: MutableList<BasicCellInfoEntity>, val listener: ((data: BasicCellInfoEntity, adapter: BasicCellItemAdapter) -> Unit)? = null) : BaseQuickAdapter<BasicCellInfoEntity, BaseViewHolder>(R.layout.mine_adapter_basic_item, data) {

    override fun convert(holder: BaseViewHolder, item: BasicCellInfoEntity) {
        // Each row shows exactly one divider: top rows keep v_top and hide v_line, other rows the
        // reverse.
        holder.setGone(R.id.v_top, item.isTop)
                .setGone(R.id.v_line, !item.isTop)
                .setText(R.id.tv_title, item.title)
                .setText(R.id.tv_value, item.value)
                .setTextColor(R.id.tv_value, ContextCompat.getColor(context, if (item.isUpdate) com.custom.widget.R.color.color_blue_300 else com.custom.widget.R.color.color_hs_300))
        // The handler is set on each bind, so a reused row view always reports the item it
        // currently shows.
        holder.getView<LinearLayout>(R.id.ll_item_info).setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                // Passing this hands the callback the adapter, so it can update rows right after
                // the tap.
                listener?.invoke(item, this)
            }
        }

    }

    /**
     * Every item whose type matches gets the new value, with null stored as an empty string;
     * isUpdate picks the blue value color over the default one. If no item matches, nothing
     * changes, but the list still rebinds.
     */
    fun updateValue(type: Int, value: String?,isUpdate:Boolean=false) {
        val items = data

        items.forEach {
            if (it.type==type){
                it.value=value?:""
                it.isUpdate=isUpdate
            }
        }
        // The items are changed in place, so all rows rebind, not just the changed ones.
        notifyDataSetChanged()
    }
}
