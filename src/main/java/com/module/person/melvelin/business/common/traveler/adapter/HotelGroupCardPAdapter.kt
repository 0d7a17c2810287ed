/*
 * Binds hotel group card rows, each showing a card name and an editable card number. Edits and the
 * clear button write straight back into the HotelGroupCardEntity through setCardNo. Delete taps
 * are debounced and passed to listener with the item, the adapter and the row's data position.
 */
package com.module.person.melvelin.business.common.traveler.adapter

import android.annotation.SuppressLint
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.base.app.core.model.entity.traveler.HotelGroupCardEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDebouncer
import com.custom.widget.text.MyEditView
import com.module.person.melvelin.R

/**
 * @description:  酒店集团卡Adapter
 */
@SuppressLint("NotifyDataSetChanged")
class HotelGroupCardPAdapter(
    data: MutableList<HotelGroupCardEntity>,
    private val listener: ((HotelGroupCardEntity, HotelGroupCardPAdapter, Int) -> Unit)?,
) : BaseQuickAdapter<HotelGroupCardEntity, BaseViewHolder>(
    R.layout.p_adapter_travel_card_item, data
) {
    override fun convert(holder: BaseViewHolder, item: HotelGroupCardEntity) {
        // Counts data rows only, excluding headers, and is captured for the delete callback.
        val position = holder.layoutPosition - headerLayoutCount
        // Marks the holder non-recyclable, so RecyclerView won't return it to the pool when it
        // detaches.
        holder.setIsRecyclable(false)
        // This uses the raw layoutPosition, so v_line is visible at every adapter position but 0.
        holder.setGone(R.id.v_line, holder.layoutPosition > 0)
            .setText(R.id.tv_card_type, item.getName())
            .setGone(R.id.fl_delete, true).getViewOrNull<FrameLayout>(R.id.fl_delete)
            ?.setOnClickListener {
                ClickDebouncer.instance.checkRapidClick {
                    listener?.let {
                        it(item, this, position)
                    }
                }
            }

        val viewClear = holder.getViewOrNull<LinearLayout>(R.id.ll_clear)
        val itemValue = holder.getView<MyEditView>(R.id.et_value)
        // Shows the stored number on each bind. Because edits and the clear action both update the
        // same item, the list data holds the latest value without a refresh.
        itemValue.setText(item.getCardNo())
        itemValue.bindClearButton(
            { value: String -> item.setCardNo(value) }, false, viewClear
        ) { item.setCardNo("") }

        // The empty listener consumes taps on the card body.
        holder.getView<LinearLayout>(R.id.ll_item_info).setOnClickListener { }
    }
}
