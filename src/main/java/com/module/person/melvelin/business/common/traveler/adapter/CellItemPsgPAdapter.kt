/*
 * Renders a passenger's order details as a multi-type list, where each CellItemOrderEntity picks
 * its layout by item type. Text rows show the item value or "--", and switch rows show a read-only
 * switch. The travel card row is built from a separately supplied passenger bean rather than from
 * its item, so it stays empty until setOrderPsgDetails stores that bean and redraws every row.
 */
package com.module.person.melvelin.business.common.traveler.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import androidx.core.view.isVisible
import app.util.StringUtils
import com.base.app.core.R
import com.base.app.core.model.entity.flight.domestic.OrderTravelCardInfoEntity
import com.base.app.core.model.entity.traveler.CellItemOrderEntity
import com.base.app.core.model.entity.traveler.OrderPsgDetailsBean
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import me.jessyan.autosize.internal.CancelAdapt

@SuppressLint("NotifyDataSetChanged")
class CellItemPsgPAdapter constructor(
    data: MutableList<CellItemOrderEntity>
) : BaseMultiItemQuickAdapter<CellItemOrderEntity, BaseViewHolder>(data), CancelAdapt {
    /**
     * Source of the travel cards for the type 8 row; while it is null, that row is cleared and
     * gets no cards.
     */
    private var passenger: OrderPsgDetailsBean? = null

    init {
        // Each item type used in the data needs a layout registered here, since convert branches
        // on these same type numbers.
        addItemType(2, R.layout.hs_cell_view_order_text)
        addItemType(3, R.layout.hs_cell_view_order_switch)
        addItemType(
            8,
            R.layout.hs_cell_view_order_traveler_card
        )
    }

    @SuppressLint("SetTextI18n")
    private fun buildTravelCardView(index: Int, travelCard: OrderTravelCardInfoEntity): View {
        val cardView = LayoutInflater.from(context).inflate(
            R.layout.hs_view_order_traveler_card_item, null
        )
        val vTopLine = cardView.findViewById<View>(R.id.v_top)
        val tvValue = cardView.findViewById<TextView>(R.id.tv_value)
        val llTip = cardView.findViewById<LinearLayout>(R.id.ll_tip)
        val tvTip = cardView.findViewById<TextView>(R.id.tv_tip)
        tvValue.text = travelCard.travelCardAirLineName + "(" + travelCard.travelCardNo + ")"
        tvTip.text = travelCard.travelCardUseStatusDesc
        // The tip row is hidden whenever StringUtils reports the status description empty, so the
        // row never shows a blank tip.
        llTip.isVisible = StringUtils.isNotEmpty(travelCard.travelCardUseStatusDesc)
        vTopLine.isVisible = index > 0
        return cardView
    }

    fun setOrderPsgDetails(psg: OrderPsgDetailsBean) {
        this.passenger = psg
        // A full refresh is needed because the card row reads passenger at bind time instead of
        // from its own item.
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged", "UseSwitchCompatOrMaterialCode")
    override fun convert(holder: BaseViewHolder, item: CellItemOrderEntity) {
        // Subtracts headers so the position counts data rows only and can be compared with
        // data.size.
        val position = holder.layoutPosition - headerLayoutCount

        // The bottom line shows on every data row but the last.
        holder.setText(R.id.tv_title,item.title)
            .setGone(R.id.v_bottom_line, position != (data.size - 1))

        if (holder.itemViewType==3){
            // Disabled so the user cannot toggle it; its checked state only mirrors
            // item.isChecked.
            holder.getViewOrNull<Switch>(R.id.sw_value)?.apply {
                isEnabled=false
            }?.isChecked=item.isChecked

            // The mask covers the switch when it is checked and is gone otherwise. Its empty click
            // listener swallows taps so they don't reach the row.
            holder.setGone(R.id.ll_mask,item.isChecked)
            holder.getView<LinearLayout>(R.id.ll_mask).setOnClickListener {  }
            // Returning here keeps switch rows out of the card and value-text steps below.
            return
        }

        if (holder.itemViewType==8){
            val psgTravelCardLayout=holder.getView<LinearLayout>(R.id.ll_traveler_card_item)
            // Rows are rebound on every refresh, so old card views must be removed first or they
            // would pile up on each bind.
            psgTravelCardLayout.removeAllViews()
            ((passenger?.travelCards?:ArrayList<OrderTravelCardInfoEntity>()))
                .forEachIndexed{ index, it ->
                    psgTravelCardLayout.addView(buildTravelCardView(index, it))
                }
        }else{
            // Any value that StringUtils reports empty is shown as "--" instead of a blank.
            holder.setText(R.id.tv_value, if (StringUtils.isNotEmpty(item.value)) item.value else "--")
        }
    }
}
