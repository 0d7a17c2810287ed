/*
 * Renders a RecyclerView of title/value rows from BasicCellInfoEntity items and lets the owning
 * screen edit rows by their type rather than by position. removeValue and updateValue change
 * entries in the adapter's own data list and then redraw the whole list. convert reads isTop,
 * title, value and isUpdate for each row. It forwards debounced row clicks to the optional
 * listener together with the adapter itself, so the listener can edit rows in turn.
 */
package com.module.unit.melvelin.business.mine.adapter

import androidx.core.content.ContextCompat
import android.annotation.SuppressLint
import android.widget.LinearLayout
import com.base.app.core.model.entity.menu.BasicCellInfoEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDebouncer
import com.custom.widget.R.color
import com.module.unit.melvelin.R

/**
 * 功能模块：Mine - BasicCellItemAdapter
 * 负责渲染 Mine 页面的基础功能块（列表式列表行），支持更新值与置顶/置底样式。
 *
 */
class BasicCellItemAdapter(
    data: MutableList<BasicCellInfoEntity>,
    private val listener: ((BasicCellInfoEntity,BasicCellItemAdapter) -> Unit)? = null
) : BaseQuickAdapter<BasicCellInfoEntity, BaseViewHolder>(R.layout.u_adapter_basic_item,data) {

    /**
     * 移除指定 type 的 Cell。
     *
     * @param type 功能类型（对应 BasicCellInfoEntity.type）。
     * @see updateValue
     */
    fun removeValue(type:Int) {
        // Matches are collected into a separate list first, so removal does not change the list
        // being iterated. Every row with that type is removed, and nothing is redrawn when none
        // matched.
        var  data  = data
        var empty  =  data.filter { it.type == type }
        if (empty.isNotEmpty()) {
            empty.forEach {
                data.remove(it)
            }
            notifyDataSetChanged()
        }
    }

    /**
     * 更新指定 type 的 Cell 值与高亮状态。
     *
     * @param type 功能类型（对应 BasicCellInfoEntity.type）。
     * @param value 为空时使用空字符串。
     * @param isUpdate 是否更新高亮状态。
     * @see removeValue
     */
    fun updateValue(type:Int,value:String?, isUpdate:Boolean = false) {
        var  data  = data
        var empty = data.filter { it.type ==  type}
        empty.forEach {
            it.value = value?:""
            it.isUpdate = isUpdate
        }
        notifyDataSetChanged()
    }

    /**
     * 绑定列表项内容并为指定行添加点击事件。
     *
     * @param holder Cell 的 ViewHolder。
     * @param item Cell 数据模型。
     * @see BasicCellInfoEntity
     */
    @SuppressLint("CheckResult")
    override fun convert(
        holder: BaseViewHolder,
        item: BasicCellInfoEntity
    ) {
        // setGone hides a view when its flag is true, so a row with isTop hides v_top and shows
        // v_line, and any other row does the reverse. isUpdate selects the blue value color
        // instead of the default one.
        holder.setGone(R.id.v_top,item.isTop)
            .setGone(R.id.v_line,!item.isTop)
            .setText(R.id.tv_title,item.title?:"")
            .setText(R.id.tv_value,item.value?:"")
            .setTextColor(R.id.tv_value,ContextCompat.getColor(context, if (item.isUpdate) color.color_blue_300 else color.color_hs_300))

        holder.getView<LinearLayout>(R.id.ll_item_info)
            .setOnClickListener {
                ClickDebouncer.checkRapidClick {
                    listener?.invoke(item,this)
                }
            }
    }
}
