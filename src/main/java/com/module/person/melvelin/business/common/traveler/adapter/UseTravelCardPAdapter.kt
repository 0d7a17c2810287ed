/*
 * Binds each flight-to-travel-card entry as one row whose airline name and card number come from
 * its nested useTravelCard, and writes card number edits back into it. Clicking the card type area
 * hands the item and this adapter to the optional listener, with no debouncing.
 */
package com.module.person.melvelin.business.common.traveler.adapter

import android.annotation.SuppressLint
import android.widget.LinearLayout
import com.base.app.core.model.entity.flight.domestic.FlightToTravelCardInfoEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.widget.text.MyEditView
import com.module.person.melvelin.R

@SuppressLint("NotifyDataSetChanged")
class UseTravelCardPAdapter(data: MutableList<FlightToTravelCardInfoEntity>, private val listener: ((FlightToTravelCardInfoEntity, UseTravelCardPAdapter) -> Unit)?) :
    BaseQuickAdapter<FlightToTravelCardInfoEntity, BaseViewHolder>(R.layout.p_adapter_use_travel_card_item, data) {

    override fun convert(holder: BaseViewHolder, item: FlightToTravelCardInfoEntity) {
        holder.setIsRecyclable(false)
        // The divider is shown on every row but the first.
        holder.setGone(R.id.v_line, holder.layoutPosition > 0)
        holder.setText(R.id.tv_card_type, item.useTravelCard?.airLineName)

        val llClear = holder.getViewOrNull<LinearLayout>(R.id.ll_clear)
        val etCardNo = holder.getView<MyEditView>(R.id.et_card_no)
        etCardNo.setText(item.useTravelCard?.cardNo)
        // Every write goes through useTravelCard with a safe call, so when it is null the field
        // starts empty and typed text is dropped. The trailing callback empties cardNo when the
        // field is cleared.
        etCardNo.bindClearButton({ item.useTravelCard?.cardNo = it }, isInit = false, llClear) {
            item.useTravelCard?.cardNo = ""
        }
        val llCardType = holder.getView<LinearLayout>(R.id.ll_card_type)
        llCardType.setOnClickListener {
            listener?.invoke(item, this)
        }

        holder.getView<LinearLayout>(R.id.ll_item_info).setOnClickListener {
            // Consumes clicks on the info area without any action
        }
    }
}
