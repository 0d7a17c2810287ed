/*
 * Binds each travel card entity to one row that shows its airline name and an editable card
 * number, and writes edits back into the entity so the backing list holds what the user typed. The
 * optional listener receives the item, this adapter and the item's data index when the delete area
 * is clicked, with rapid repeat clicks filtered out.
 */
package com.module.person.melvelin.business.common.traveler.adapter

import android.annotation.SuppressLint
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.base.app.core.model.entity.traveler.TravelCardEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDebouncer
import com.custom.widget.text.MyEditView
import com.module.person.melvelin.R

@SuppressLint("NotifyDataSetChanged")
class TravelCardPAdapter(data: MutableList<TravelCardEntity>, private val listener: ((TravelCardEntity, TravelCardPAdapter, Int) -> Unit)?) :
    BaseQuickAdapter<TravelCardEntity, BaseViewHolder>(R.layout.p_adapter_travel_card_item, data) {

    override fun convert(holder: BaseViewHolder, item: TravelCardEntity) {
        // This is the data index rather than the layout index: with one header, layout position 3
        // gives pos 2. It is captured at bind time for the delete callback.
        val pos = holder.layoutPosition - headerLayoutCount
        // Rows are never recycled, so each edit field stays bound to the item whose cardNo it
        // writes to.
        holder.setIsRecyclable(false)
        // The divider is hidden at layout position 0 and shown on every later row.
        holder.setGone(R.id.v_line, holder.layoutPosition > 0)
        holder.setText(R.id.tv_card_type, item.airLineName)
        holder.setGone(R.id.fl_delete, true)
        holder.getViewOrNull<FrameLayout>(R.id.fl_delete)?.setOnClickListener {
            ClickDebouncer.instance.checkRapidClick {
                listener?.invoke(item, this, pos)
            }
        }
        val llClear = holder.getViewOrNull<LinearLayout>(R.id.ll_clear)
        val etValue = holder.getView<MyEditView>(R.id.et_value)
        etValue.setText(item.cardNo)
        etValue.bindClearButton({ item.cardNo = it }, isInit = false, llClear) {
            item.cardNo = ""
        }

        holder.getView<LinearLayout>(R.id.ll_item_info).setOnClickListener {
            // Consumes clicks on the info area without any action
        }
    }
}
