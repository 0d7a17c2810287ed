/*
 * Renders one row per train seat row, with a checkbox for each of seats A, B, C, D and F, and
 * shows which of those seats are already chosen. The chosen seats live in selectSeatList, which
 * only updateSelect replaces, always together with the row data. convert reads that list to check
 * the boxes, colour the seat letters and show "chosen/passengers" counts. getTripSeat and
 * getTripSeatCount read the same list, one trip direction at a time.
 */
package com.module.unit.melvelin.business.home.train.adapter

import androidx.core.content.ContextCompat
import android.annotation.SuppressLint
import android.widget.CheckBox
import com.base.app.core.model.entity.train.book.TrainSeatRowEntity
import com.base.app.core.model.entity.train.book.TrainSeatSelectEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lib.app.core.tool.SettingsStore
import com.module.unit.melvelin.R
import app.util.ResourceHelper
import app.richtext.TextSpanFactory
import com.base.app.core.R as CoreR
import com.custom.widget.R as WidgetR

class TrainSeatSelectAdapter(data: MutableList<TrainSeatRowEntity>) : BaseQuickAdapter<TrainSeatRowEntity, BaseViewHolder>(R.layout.u_adapter_train_select_item, data) {
    /**
     * Shared by convert, getTripSeat and getTripSeatCount. Nothing in this class adds or removes
     * entries; the whole list is swapped in updateSelect.
     */
    private var selectSeatList: MutableList<TrainSeatSelectEntity> = ArrayList()

    init {
        selectSeatList = ArrayList()
        selectSeatList.clear()
        // Taps on the five seat checkboxes go to the adapter's child-click listener, so toggling a
        // seat is handled by whoever sets that listener and then calls updateSelect.
        addChildClickViewIds(R.id.cb_seat_a,R.id.cb_seat_b,R.id.cb_seat_c,R.id.cb_seat_d,R.id.cb_seat_f)
    }

    @SuppressLint("CheckResult")
    override fun convert(holder: BaseViewHolder, item: TrainSeatRowEntity) {
        // Subtracts the header offset, so position is the row's index among the data items rather
        // than among all adapter views.
        val position = holder.layoutPosition - headerViewPosition
        holder.setGone(R.id.ll_title, position == 0)
            .setGone(R.id.tv_seat_count, item.tripType == 0)
        val isEnglish = SettingsStore.isEnglish()
        holder.setImageResource(
            R.id.iv_window_aisle,
            if (isEnglish) CoreR.mipmap.train_seat_aisle_en else CoreR.mipmap.train_seat_aisle_ch
        )
        // Builds the count as two coloured parts, chosen seats for this direction then
        // "/passengers". For example, one outbound seat chosen for two passengers gives "1/2".
        TextSpanFactory.newBuilder()
            .appendColoredText("${getTripSeatCount(item.isBackTrip)}", ContextCompat.getColor(context, WidgetR.color.color_text_1))
            .appendColoredText("/${item.passengerCount}", ContextCompat.getColor(context, WidgetR.color.color_text_2))
            .applyTo(holder.getView(R.id.tv_seat_count))

        // The label defaults to Choose. With tripType 2 it becomes a numbered segment, 1 for
        // outbound and 2 for return. With tripType 1 it becomes Going or Return.
        var typeStr = ResourceHelper.getAppString(CoreR.string.Choose)
        if (item.tripType == 2) {
            val index = if (!item.isBackTrip) 1 else 2
            typeStr = ResourceHelper.formatResWithNumber(CoreR.string.NoXSegment_x, index)
        } else if (item.tripType == 1) {
            typeStr = ResourceHelper.getAppString(if (item.isBackTrip) CoreR.string.Return else CoreR.string.Going)
        }
        // The sub header views show only when this condition holds.
        holder.setGone(R.id.v_top_line, item?.rowCount == 1 && item?.tripType != 0 && position > 0)
            .setGone(R.id.ll_sub_title,item?.rowCount == 1 && item?.tripType != 0)
            .setGone(R.id.tv_sub_seat_count, item?.rowCount == 1 && item?.tripType != 0)
            .setText(R.id.tv_seat_type, "${typeStr} ${item?.seatName}")
        // Writes the same count as above into the sub-header's count view.
        TextSpanFactory.newBuilder()
            .appendColoredText("${getTripSeatCount(item.isBackTrip)}", ContextCompat.getColor(context, WidgetR.color.color_text_1))
            .appendColoredText("/${item.passengerCount}", ContextCompat.getColor(context, WidgetR.color.color_text_2))
            .applyTo(holder.getView(R.id.tv_sub_seat_count))

        // showSeat's result is used as the shown flag, so true shows that seat column and its
        // matching divider below.
        holder.setGone(R.id.ll_seat_a, item.showSeat("A"))
            .setGone(R.id.ll_seat_b, item.showSeat("B"))
            .setGone(R.id.ll_seat_c, item.showSeat("C"))
            .setGone(R.id.ll_seat_d, item.showSeat("D"))
            .setGone(R.id.ll_seat_f, item.showSeat("F"))
        holder.setGone(R.id.v_seat_a, item.showSeat("A"))
            .setGone(R.id.v_seat_b, item.showSeat("B"))
            .setGone(R.id.v_seat_c, item.showSeat("C"))
            .setGone(R.id.v_seat_d, item.showSeat("D"))
            .setGone(R.id.v_seat_f, item.showSeat("F"))
        // Business rows use a different checkbox background from other rows. It is applied to all
        // five seats below.
        val drawableId = if (item.isBusinessSeat) CoreR.drawable.train_seat_type_2 else CoreR.drawable.train_seat_type_1
        // The checked state and text colour are set on every bind because row views are recycled.
        // Skipping this would leave a previous row's ticks on screen.
        val alreadySelectA = item.alreadySelect(selectSeatList, "A")
        holder.getView<CheckBox>(R.id.cb_seat_a).isChecked = alreadySelectA
        holder.setTextColor(R.id.tv_seat_a, getColorId(alreadySelectA))
            .setBackgroundResource(R.id.cb_seat_a, drawableId)
        val alreadySelectB = item.alreadySelect(selectSeatList, "B")
        holder.getView<CheckBox>(R.id.cb_seat_b).isChecked = alreadySelectB
        holder.setTextColor(R.id.tv_seat_b, getColorId(alreadySelectB))
            .setBackgroundResource(R.id.cb_seat_b, drawableId)

        val alreadySelectC = item.alreadySelect(selectSeatList, "C")
        holder.getView<CheckBox>(R.id.cb_seat_c).isChecked = alreadySelectC
        holder.setTextColor(R.id.tv_seat_c, getColorId(alreadySelectC))
            .setBackgroundResource(R.id.cb_seat_c, drawableId)

        val alreadySelectD = item.alreadySelect(selectSeatList, "D")
        holder.getView<CheckBox>(R.id.cb_seat_d).isChecked = alreadySelectD
        holder.setTextColor(R.id.tv_seat_d, getColorId(alreadySelectD))
            .setBackgroundResource(R.id.cb_seat_d, drawableId)

        val alreadySelectF = item.alreadySelect(selectSeatList, "F")
        holder.getView<CheckBox>(R.id.cb_seat_f).isChecked = alreadySelectF
        holder.setTextColor(R.id.tv_seat_f, getColorId(alreadySelectF))
            .setBackgroundResource(R.id.cb_seat_f, drawableId)
    }

    /**
     * Returns a resolved colour int, not a resource id: white for a chosen seat, color_text_70
     * otherwise.
     */
    private fun getColorId(isSelect: Boolean): Int {
        return ContextCompat.getColor(context, if (isSelect) WidgetR.color.white else WidgetR.color.color_text_70)
    }

    /**
     * Joins rowCount and seat letter for each chosen seat of the given direction, in list order
     * and with no separator. For example, 3A then 3C gives "3A3C"; no match gives an empty string.
     */
    fun getTripSeat(isBackTrip: Boolean): String {
        val sBuffer = StringBuilder()
        for ( selectSeat in selectSeatList) {
            if (selectSeat.isBackTrip == isBackTrip) {
                sBuffer.append(selectSeat.rowCount).append(selectSeat.selectSeat)
            }
        }
        return sBuffer.toString()
    }

    /**
     * Counts the entries whose isBackTrip equals the argument, so outbound and return selections
     * are counted separately.
     */
    fun getTripSeatCount(isBackTrip: Boolean): Int {
        val tripSeatList = ArrayList<TrainSeatSelectEntity>()
        for ( selectSeat in selectSeatList) {
            if (selectSeat.isBackTrip == isBackTrip) {
                tripSeatList.add(selectSeat)
            }
        }
        return tripSeatList.size
    }

    fun updateSelect(data: MutableList<TrainSeatRowEntity>?, selectList: MutableList<TrainSeatSelectEntity>?) {
        // A null selection becomes an empty list. A non-null list is kept by reference, so later
        // changes made by the caller show on the next bind.
        selectSeatList = selectList ?: ArrayList()
        setNewData(data)
    }
}
