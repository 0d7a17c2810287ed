/*
 * Renders seat-selection rows for booking. Each row can show seats lettered A, B, C, D and F, a
 * trip title, and a selected/passengers counter. The selected seats sit in one list that spans all
 * rows and both outbound and return trips. convert asks each row whether a letter is in that list,
 * and getTripSeat and getTripSeatCount filter it by trip. New rows and the selection arrive
 * together through updateSelect.
 */
package com.module.person.melvelin.business.home.train.adapter

import android.widget.CheckBox
import android.widget.TextView
import com.base.app.core.model.entity.train.book.TrainSeatRowEntity
import com.base.app.core.model.entity.train.book.TrainSeatSelectEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ResUtils
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.tool.text.TextSpanTools
import com.module.person.melvelin.R

class TrainSeatSelectPAdapter(data: MutableList<TrainSeatRowEntity>?) :
    BaseQuickAdapter<TrainSeatRowEntity, BaseViewHolder>(R.layout.p_adapter_train_select_item, data) {

    //已选座位列表
    private var selectSeatList = mutableListOf<TrainSeatSelectEntity>().apply {
        clear()
    }

    /**
     * Registers the five seat checkboxes for child clicks. Within this class selectSeatList is
     * only replaced in updateSelect, so a click shows up in the rows once the new selection is
     * passed back through it.
     */
    init {
        addChildClickViewIds(R.id.cb_seat_a, R.id.cb_seat_b,
            R.id.cb_seat_c, R.id.cb_seat_d, R.id.cb_seat_f)
    }

    override fun convert(holder: BaseViewHolder, item: TrainSeatRowEntity) {
        // Row index measured from headerViewPosition. Position 0 drives the title view, and
        // positions above 0 feed the top-line check below.
        val position = holder.layoutPosition - headerViewPosition
        holder.setGone(R.id.ll_title, position == 0)
            .setGone(R.id.tv_seat_count, item.tripType == 0)

        // The window and aisle legend images follow the app language read on each bind, English or
        // Chinese artwork.
        val isEnLanguage = SPUtil.isLanguageEN()
        holder.setImageResource(R.id.iv_window_left, if (isEnLanguage) com.base.app.core.R.mipmap.train_seat_window_en else com.base.app.core.R.mipmap.train_seat_window_ch)
        holder.setImageResource(R.id.iv_window_aisle, if (isEnLanguage) com.base.app.core.R.mipmap.train_seat_aisle_en else com.base.app.core.R.mipmap.train_seat_aisle_ch)
        holder.setImageResource(R.id.iv_window_right, if (isEnLanguage) com.base.app.core.R.mipmap.train_seat_window_en else com.base.app.core.R.mipmap.train_seat_window_ch)
        // The counter reads selected/passengers for this row's trip, so 2 seats chosen for 3
        // passengers shows "2/3" in two colours. It is recounted over the whole selection list on
        // every bind.
        TextSpanTools.create()
            .addTextColorSection("${getTripSeatCount(item.isBackTrip)}", context.getColor(com.custom.widget.R.color.color_text_1))
            .addTextColorSection("/${item.passengerCount}", context.getColor(com.custom.widget.R.color.color_text_2))
            .showIn(holder.getView<TextView>(R.id.tv_seat_count))

        // The title prefix depends on tripType. A value of 2 gives the numbered-segment string
        // with 1 for outbound and 2 for return, 1 gives Going or Return, and any other value gives
        // SelectYourSeat. A space and seatName follow it in tv_seat_type.
        var str: String = if (item.tripType == 2) {
            ResUtils.getIntX(com.base.app.core.R.string.NoXSegment_x, if (item.isBackTrip) 2 else 1)
        } else if (item.tripType == 1) {
            if (item.isBackTrip) ResUtils.getStr(com.base.app.core.R.string.Return) else ResUtils.getStr(com.base.app.core.R.string.Going)
        } else {
            ResUtils.getStr(com.base.app.core.R.string.SelectYourSeat)
        }

        // These three views depend on rowCount being 1 while tripType is not 0. The top line also
        // requires a position above 0.
        holder.setGone(R.id.v_top_line,
            item.rowCount == 1 && item.tripType != 0 && position > 0)
        holder.setGone(R.id.ll_sub_title,
            item.rowCount == 1 && item.tripType != 0)
        holder.setGone(R.id.tv_sub_seat_count,
            item.rowCount == 1 && item.tripType != 0)
            .setText(R.id.tv_seat_type, str + " " + item.seatName)
        // Same counter as tv_seat_count, drawn into the sub-title so both places show the same
        // selected/passengers figure.
        TextSpanTools.create()
            .addTextColorSection("${getTripSeatCount(item.isBackTrip)}", context.getColor(com.custom.widget.R.color.color_text_1))
            .addTextColorSection("/${item.passengerCount}", context.getColor(com.custom.widget.R.color.color_text_2))
            .showIn(holder.getView<TextView>(R.id.tv_sub_seat_count))
        // Each seat cell and its matching spacer view get their visibility from showSeat for that
        // letter.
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
        // One background, chosen by isBusinessSeat, is applied to all five checkboxes of the row.
        val seatBg = if (item.isBusinessSeat)
            com.base.app.core.R.drawable.train_seat_type_2
        else
            com.base.app.core.R.drawable.train_seat_type_1

        // Inside apply, this is the Boolean from alreadySelect. The checked state is written on
        // every bind, true or false, so a recycled checkbox cannot keep a previous row's tick. The
        // label is white when selected and color_text_70 otherwise.
        item.alreadySelect(selectSeatList, "A").apply {
            holder.getView<CheckBox>(R.id.cb_seat_a).isChecked = this
            holder.setTextColor(R.id.tv_seat_a, getColorId(this))
                .setBackgroundResource(R.id.cb_seat_a, seatBg)
        }

        item.alreadySelect(selectSeatList, "B").apply {
            holder.getView<CheckBox>(R.id.cb_seat_b).isChecked = this
            holder.setTextColor(R.id.tv_seat_b, getColorId(this))
                .setBackgroundResource(R.id.cb_seat_b, seatBg)
        }
        item.alreadySelect(selectSeatList, "C").apply {
            holder.getView<CheckBox>(R.id.cb_seat_c).isChecked = this
            holder.setTextColor(R.id.tv_seat_c, getColorId(this))
                .setBackgroundResource(R.id.cb_seat_c, seatBg)
        }
        item.alreadySelect(selectSeatList, "D").apply {
            holder.getView<CheckBox>(R.id.cb_seat_d).isChecked = this
            holder.setTextColor(R.id.tv_seat_d, getColorId(this))
                .setBackgroundResource(R.id.cb_seat_d, seatBg)
        }
        item.alreadySelect(selectSeatList, "F").apply {
            holder.getView<CheckBox>(R.id.cb_seat_f).isChecked = this
            holder.setTextColor(R.id.tv_seat_f, getColorId(this))
                .setBackgroundResource(R.id.cb_seat_f, seatBg)
        }
    }

    /**
     * Returns a resolved colour value from context.getColor, not a resource id, which is what
     * setTextColor expects.
     */
    private fun getColorId(isSelect: Boolean): Int {
        return context.getColor(if (isSelect) com.custom.widget.R.color.white else com.custom.widget.R.color.color_text_70)
    }

    /**
     * 获取顺序选座数据
     */
    fun getTripSeat(isBackTrip: Boolean): String {
        // Appends rowCount then selectSeat for each matching entry, in list order and with no
        // separators. Entries for row 3 seat A and row 5 seat C give "3A5C"; no match gives an
        // empty string.
        val strBuilder = StringBuilder()
        selectSeatList.forEach {
            if (it.isBackTrip == isBackTrip) {
                strBuilder.append("${it.rowCount}${it.selectSeat}")
            }
        }

        return strBuilder.toString()
    }

    /**
     * 获取行程已选座位数量
     */
    fun getTripSeatCount(isBackTrip: Boolean): Int {
        // Collects the entries whose isBackTrip matches and returns how many there are, which is 0
        // for an empty selection.
        val tripItemList = mutableListOf<TrainSeatSelectEntity>()
        selectSeatList.forEach {
            if (it.isBackTrip == isBackTrip) {
                tripItemList.add(it)
            }
        }

        return tripItemList.size
    }

    fun updateSelect(data: MutableList<TrainSeatRowEntity>?, selectList: MutableList<TrainSeatSelectEntity>?) {
        // A null selection becomes a new empty list, and a non-null one is kept by reference, not
        // copied. It is assigned before setNewData because the rebind that follows reads
        // selectSeatList through alreadySelect and the counters.
        selectSeatList = selectList ?: mutableListOf()
        setNewData(data)
    }
}
