/*
 * Shows a passenger's order details as a list of rows of three kinds: plain text rows, read-only
 * switch rows and one row that lists the passenger's travel cards. Each row kind is chosen by the
 * item's type, and convert fills in that kind's layout. The travel-card row does not read its
 * item; it reads the passenger stored by setOrderPsgDetails. That call also rebinds every row, so
 * until it is made the card row stays empty.
 */
package com.module.unit.melvelin.business.common.traveler.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView

import com.base.app.core.R
import com.base.app.core.model.entity.flight.domestic.OrderTravelCardInfoEntity
import com.base.app.core.model.entity.traveler.CellItemOrderEntity
import com.base.app.core.model.entity.traveler.OrderPsgDetailsBean
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import me.jessyan.autosize.internal.CancelAdapt
import app.util.StringUtils

@SuppressLint("NotifyDataSetChanged")
class CellItemPsgAdapter(data: MutableList<CellItemOrderEntity>) : BaseMultiItemQuickAdapter<CellItemOrderEntity, BaseViewHolder>(data), CancelAdapt {
    /**
     * Null until setOrderPsgDetails is called; while null, the card row is built from an empty
     * list.
     */
    private var passenger: OrderPsgDetailsBean? = null

    init {
        // Item types map to layouts: 2 is a text row, 3 a switch row, 8 the travel-card row. In
        // convert, any type other than 3 or 8 falls through to the text branch.
        addItemType(2, R.layout.hs_cell_view_order_text)
        addItemType(3, R.layout.hs_cell_view_order_switch)
        addItemType(8, R.layout.hs_cell_view_order_traveler_card)
    }

    @SuppressLint("NotifyDataSetChanged", "UseSwitchCompatOrMaterialCode")
    override fun convert(holder: BaseViewHolder, item: CellItemOrderEntity) {
        val position = holder.layoutPosition - headerLayoutCount
        // Position excludes header rows. The bottom line shows on every row but the last, so the
        // final item has none.
        holder.setText(R.id.tv_title, item.title).setGone(R.id.v_bottom_line, position != data.size - 1)
        if (holder.itemViewType == 3) {
            val swValue = holder.getViewOrNull<Switch>(R.id.sw_value)
            // The switch is disabled, so it only mirrors item.isChecked. With
            // BaseViewHolder.setGone, the mask below is removed when isChecked is true and shown
            // when it is false.
            swValue?.setEnabled(false)
            swValue?.setChecked(item.isChecked)
            val llMask = holder.getView<LinearLayout>(R.id.ll_mask)
            // The mask stays visible only while the switch is on. Its empty click listener
            // swallows taps on the row.
            holder.setGone(R.id.ll_mask, item.isChecked)
            // 遮罩拦截点击，不做处理
            llMask.setOnClickListener { }
        } else if (holder.itemViewType == 8) {
            val llTravelCardInfo = holder.getView<LinearLayout>(R.id.ll_traveler_card_item)
            // Rebinding the same row would otherwise append a second copy of every card, so old
            // card views are cleared first.
            llTravelCardInfo.removeAllViews()
            // The running index lets buildTravelCardView skip the top spacer on the first card
            // only.
            var index = 0
            for (travelCard in passenger?.travelCards ?: ArrayList<OrderTravelCardInfoEntity>()) {
                llTravelCardInfo.addView(buildTravelCardView(index++, travelCard))
            }
        } else {
            // An empty value shows "--" instead of a blank cell.
            holder.setText(R.id.tv_value, if (StringUtils.isNotEmpty(item.value)) item.value else "--")
        }
    }

    @SuppressLint("SetTextI18n")
    private fun buildTravelCardView(index: Int, travelCard: OrderTravelCardInfoEntity): View {
        // With a null parent, the root's layout_ attributes are not applied; the card view takes
        // the LinearLayout's default params when added.
        val convertView = LayoutInflater.from(context).inflate(R.layout.hs_view_order_traveler_card_item, null)
        val vTop = convertView.findViewById<View>(R.id.v_top)
        val tvValue = convertView.findViewById<TextView>(R.id.tv_value)
        val llTip = convertView.findViewById<LinearLayout>(R.id.ll_tip)
        val tvTip = convertView.findViewById<TextView>(R.id.tv_tip)
        // For an airline name A and card number 123 the text reads "A(123)".
        tvValue.setText(travelCard.travelCardAirLineName + "(" + travelCard.travelCardNo + ")")
        tvTip.setText(travelCard.travelCardUseStatusDesc)
        // The tip row appears only when the card has a use-status text.
        llTip.setVisibility(if (StringUtils.isNotEmpty(travelCard.travelCardUseStatusDesc)) View.VISIBLE else View.GONE)
        // With three cards, the spacer is hidden on index 0 and shown on indexes 1 and 2.
        vTop.setVisibility(if (index > 0) View.VISIBLE else View.GONE)
        return convertView
    }

    fun setOrderPsgDetails(psg: OrderPsgDetailsBean) {
        this.passenger = psg
        // Every row is rebound, not just the card row, because the adapter does not track which
        // position holds type 8.
        notifyDataSetChanged()
    }
}
