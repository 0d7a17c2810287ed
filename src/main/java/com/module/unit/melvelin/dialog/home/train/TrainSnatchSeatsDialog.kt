/*
 * Shows a bottom sheet listing seat types in sections, with a title row per section and a check
 * icon per seat, and reports the list back on confirm. showSeats sets selectedSeats, then the
 * layout, then shows; initData gives the adapter that list so tapped positions, header rows
 * included, index the same entries. Seats flagged isDefault cannot be toggled and draw a disabled
 * icon. Confirming goes through ClickDebouncer before the callback and dismiss run, while the
 * backdrop and the title bar's right button close without calling back.
 */
package com.module.unit.melvelin.dialog.home.train

import com.custom.util.StrUtil
import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.app.core.model.entity.train.book.TrainSeatSectionEntity
import com.base.app.core.util.TravelUtils
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDebouncer
import com.custom.widget.bar.XmlTitleBar
import com.lib.app.core.base.widget.BaseDialog
import com.module.unit.melvelin.R
import app.util.StringUtils
import com.lib.app.core.R as LibR

class TrainSnatchSeatsDialog : BaseDialog {
    private val topBar by bindView<XmlTitleBar>(R.id.top_bar_container)
    val seatList by bindView<RecyclerView>(R.id.rv_snatch_seat)
    private val confirmView by bindView<TextView>(R.id.tv_confirm)
    val adapter by lazy { createAdapter() }

    /**
     * Replaced, not refilled, by showSeats; the click handler always reads the current instance,
     * so it must be the list last given to the adapter.
     */
    private var selectedSeats = ArrayList<TrainSeatSectionEntity>()
    private var onConfirm: ((dates: List<TrainSeatSectionEntity>) -> Unit)? = null

    private fun createAdapter(): SeatAdapter {
        return SeatAdapter(arrayListOf()).also { adapter ->
            adapter.setOnItemClickListener { _, _, position ->
                if (selectedSeats.size > position && !selectedSeats[position].isDefault) {
                    // Changed in place on the shared list, then every row is redrawn so the
                    // check icon follows.
                    selectedSeats[position].setSelected()
                    adapter.notifyDataSetChanged()
                }
            }
            // Single column; wired here because building the lazy adapter is what sets up the
            // RecyclerView.
            seatList.layoutManager = LinearLayoutManager(getActivity())
            seatList.setHasFixedSize(true)
            seatList.isNestedScrollingEnabled = false
            seatList.adapter = adapter
        }
    }

    constructor(activity: Activity, onConfirm: ((dates: List<TrainSeatSectionEntity>) -> Unit)?) : super(activity) {
        this.onConfirm = onConfirm
    }

    private fun confirmAndDismiss() {
        // Passes every seat, default, checked or not, so the receiver sees each entry's current
        // flags.
        onConfirm?.invoke(selectedSeats)
        dismiss()
    }

    override fun initData() {
        adapter.setNewData(selectedSeats)
    }

    override fun initEvent() {
        findView<View>(R.id.v_bg).setOnClickListener { dismiss() }
        topBar.setRightClickListener { dismiss() }
        confirmView.setOnClickListener { ClickDebouncer.checkRapidClick { confirmAndDismiss() } }
    }

    override fun setGravity(): Int = Gravity.BOTTOM

    override fun setHeight(): Int = fullHeight(0.8)

    fun showSeats(list: List<TrainSeatSectionEntity>?) {
        selectedSeats = StrUtil.buildList(list)
        setContentView(R.layout.u_dialog_train_snatch_seats)
        show()
    }

    inner class SeatAdapter(data: MutableList<TrainSeatSectionEntity>) : BaseSectionQuickAdapter<TrainSeatSectionEntity, BaseViewHolder>(R.layout.u_adapter_snatch_seats_title, R.layout.u_adapter_snatch_seats, data) {
        override fun convert(holder: BaseViewHolder, item: TrainSeatSectionEntity) {
            holder.setText(R.id.tv_name, item.typeName)
                    .setText(R.id.tv_price, TravelUtils.formatPrice(item.price))
                    .setText(R.id.tv_discount, item.discountDesc)
                    .setGone(R.id.tv_discount, StringUtils.isNotEmpty(item.discountDesc))
                    .setImageResource(R.id.iv_select, when {
                        // Checked first, so a default seat shows the disabled icon whatever its
                        // isChecked value.
                        item.isDefault -> LibR.mipmap.check_box_hs_type_2_red_disabled
                        item.isChecked -> LibR.mipmap.check_box_hs_type_2_red
                        else -> LibR.mipmap.check_box_hs_type_2
                    })
        }

        /**
         * Header rows show only the section title from item.header; no price or icon is bound.
         */
        override fun convertHeader(helper: BaseViewHolder, item: TrainSeatSectionEntity) {
            helper.setText(R.id.tv_title, item.header)
        }
    }

}
