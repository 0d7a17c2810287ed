/*
 * Binds rows that pair a flight booking with a travel card, taking the card's airline name and
 * number from the item's useTravelCard. Edits or a clear are written back into that nested object.
 * Tapping the card type area hands the item and this adapter to the optional listener, with no
 * debouncing.
 */
package com.module.unit.melvelin.business.common.traveler.adapter

import android.annotation.SuppressLint
import android.widget.LinearLayout
import com.base.app.core.model.entity.flight.domestic.FlightToTravelCardInfoEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.widget.text.MyEditView
import com.module.unit.melvelin.R

/**
 * 旅行卡使用数据适配器
 */
@SuppressLint("NotifyDataSetChanged")
class UseTravelCardAdapter(
    data: MutableList<FlightToTravelCardInfoEntity>,
    private val listener: ((FlightToTravelCardInfoEntity, UseTravelCardAdapter) -> Unit)?
) : BaseQuickAdapter<FlightToTravelCardInfoEntity, BaseViewHolder>(R.layout.u_adapter_use_travel_card_item, data) {

    override fun convert(holder: BaseViewHolder, item: FlightToTravelCardInfoEntity) {
        // Recycling is disabled so the edit field's listeners stay bound to this row's item.
        holder.setIsRecyclable(false)

        //分割线
        holder.setGone(R.id.v_line, holder.layoutPosition > 0)
        holder.setText(R.id.tv_card_type, item.useTravelCard?.airLineName)
        val llClear = holder.getViewOrNull<LinearLayout>(R.id.ll_clear)
        val etCardNo = holder.getView<MyEditView>(R.id.tv_card_no)
        // When useTravelCard is null the field gets null text, and the write-backs below do
        // nothing because every access goes through the safe call.
        etCardNo.setText(item.useTravelCard?.cardNo)
        etCardNo.bindClearButton(
            viewDelete = llClear,
            changeListener = {
                item.useTravelCard?.cardNo = it
            },
            isInit = false,
            clearListener = {
                item.useTravelCard?.cardNo = ""
            }
        )

        // 旅行卡点击事件
        holder.getView<LinearLayout>(R.id.ll_card_type).setOnClickListener {
            listener?.invoke(item, this)
        }
        // The empty listener makes the info area clickable, so taps there are consumed without any
        // action.
        holder.getView<LinearLayout>(R.id.ll_item_info).setOnClickListener { }
    }
}
