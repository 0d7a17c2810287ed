/*
 * Shows hotel group membership cards, each row with the card's name and an editable card number.
 * Typing or clearing the number writes straight into the entity's cardNo, so the data list already
 * holds the current values when it is read back. A tap on a row's delete area is debounced and
 * forwarded to the listener with the item, this adapter and the row index. The adapter keeps no
 * state of its own beyond the data list and that listener.
 */
package com.module.unit.melvelin.business.common.traveler.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.base.app.core.model.entity.traveler.HotelGroupCardEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDebouncer
import com.custom.widget.text.MyEditView
import com.module.unit.melvelin.R

@SuppressLint("NotifyDataSetChanged")
class HotelGroupCardAdapter(data: MutableList<HotelGroupCardEntity>, private val listener: ((HotelGroupCardEntity, HotelGroupCardAdapter, Int) -> Unit)?)
    : BaseQuickAdapter<HotelGroupCardEntity, BaseViewHolder>(R.layout.u_adapter_travel_card_item, data) {
    override fun convert(holder: BaseViewHolder, item: HotelGroupCardEntity) {
        // Index into data without header rows; it is captured by the delete lambda below.
        val position = holder.layoutPosition - headerLayoutCount
        // Keeps each holder out of the recycle pool, so the edit view's bound callbacks stay tied
        // to the item they write into.
        holder.setIsRecyclable(false)
        // The separator shows on every row after the first.
        holder.setGone(R.id.v_line, holder.getLayoutPosition() > 0)
        holder.setText(R.id.tv_card_type, item.name)
        holder.setGone(R.id.fl_delete, true)
        val flDelete = holder.getViewOrNull<FrameLayout>(R.id.fl_delete)
        flDelete?.setOnClickListener(View.OnClickListener { v: View? ->
            ClickDebouncer.checkRapidClick {
                if (listener != null) {
                    listener.invoke(item, this@HotelGroupCardAdapter, position)
                }
            }
        })

        val llClearCardNum = holder.getViewOrNull<LinearLayout>(R.id.ll_clear)
        // The stored number is put into the field before the callbacks are bound.
        val etCardNum = holder.getView<MyEditView>(R.id.et_value)
        etCardNum.setText(item.cardNo)
        // The first callback copies the text it receives into item.cardNo. The trailing callback,
        // tied to llClearCardNum, sets cardNo to "".
        etCardNum.bindClearButton({
            cardNo: String ->
            item.cardNo = cardNo
        }, false, llClearCardNum) { item.cardNo = "" }
        // 拦截点击，不做处理
        holder.getView<LinearLayout>(R.id.ll_item_info).setOnClickListener(View.OnClickListener { v: View? -> })
    }
}
