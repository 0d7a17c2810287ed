/*
 * Binds each editable travel card row, showing the card's airline name and filling an edit field
 * with its number. Every edit or clear is written straight back into the entity, so the backing
 * list holds what the user typed. A tap on the delete frame is debounced and reported to the
 * optional listener together with this adapter and the row's data index, leaving removal to the
 * caller.
 */
package com.module.unit.melvelin.business.common.traveler.adapter

import android.annotation.SuppressLint
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.base.app.core.model.entity.traveler.TravelCardEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDebouncer
import com.custom.widget.text.MyEditView
import com.module.unit.melvelin.R

/**
 * 旅行卡数据适配器
 */
@SuppressLint("NotifyDataSetChanged")
class TravelCardAdapter(
    data: MutableList<TravelCardEntity>,
    private val listener: ((TravelCardEntity, TravelCardAdapter, Int) -> Unit)?
) : BaseQuickAdapter<TravelCardEntity, BaseViewHolder>(R.layout.u_adapter_travel_card_item, data) {

    override fun convert(holder: BaseViewHolder, item: TravelCardEntity) {
        // layoutPosition counts header rows, so subtracting headerLayoutCount gives the index into
        // data. For example, with one header the row at layoutPosition 2 is item 1. The value is
        // captured at bind time and used later by the delete click.
        val position = holder.layoutPosition - headerLayoutCount

        // Keeping the holder out of the recycle pool keeps the edit field and the listeners bound
        // below tied to this one item instead of being reused for another.
        holder.setIsRecyclable(false)

        //分割线
        holder.setGone(R.id.v_line, holder.layoutPosition > 0)
        holder.setText(R.id.tv_card_type, item.airLineName)
        holder.setGone(R.id.fl_delete, true)
        holder.getViewOrNull<FrameLayout>(R.id.fl_delete)?.setOnClickListener {
            ClickDebouncer.checkRapidClick {
                listener?.invoke(item, this, position)
            }
        }
        val llClear = holder.getViewOrNull<LinearLayout>(R.id.ll_clear)
        val etCardNo = holder.getView<MyEditView>(R.id.et_value)
        etCardNo.setText(item.cardNo)
        // Edits go into item.cardNo as they happen and the clear button sets it to an empty
        // string, so the data list, not the view, holds the numbers.
        etCardNo.bindClearButton(
            viewDelete = llClear,
            changeListener = {
                item.cardNo = it
            },
            isInit = false,
            clearListener = {
                item.cardNo = ""
            }
        )

        // 卡片点击事件
        holder.getView<LinearLayout>(R.id.ll_item_info).setOnClickListener { }
    }
}
