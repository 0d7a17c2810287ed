/*
 * Shows a bottom sheet where the user picks seat types to snatch from a three-column grid and
 * reports the choice back through the listener. build stores the seat list before inflating the
 * layout, because initEvent builds the grid adapter from that same list. Tapping a cell changes
 * that seat's checked state and redraws the grid. Confirm collects the checked seats and passes
 * them to the listener together with the full list. Confirm and the title bar's right button both
 * close the dialog.
 */
package com.module.unit.melvelin.dialog.train

import android.app.Activity
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.app.core.model.entity.train.book.TrainSeatEntity
import com.base.app.core.util.HsUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDelayUtils
import com.custom.util.StrUtil
import com.custom.widget.bar.TitleBar
import com.lib.app.core.base.widget.BaseDialog
import com.module.unit.melvelin.R

/**
 * The listener gets the full seat list, the checked seats in list order, and one chosen seat, or
 * null when nothing is checked.
 */
class TrainSnatchSeatsDialog(context: Activity, private val listener: ((snatchSeatList: MutableList<TrainSeatEntity>, selectSnatchSeats: MutableList<TrainSeatEntity>, selectSnatchSeat: TrainSeatEntity?) -> Unit)?) : BaseDialog(context) {

    private val rvSnatchSeat : RecyclerView by bindView(this, R.id.rv_snatch_seat)
    private val tvConfirm : TextView by bindView(this, R.id.tv_confirm)
    /**
     * Shared by the grid adapter and both click handlers, so the cells and the confirm logic read
     * the same entities and their checked flags.
     */
    private var snatchSeatList : MutableList<TrainSeatEntity> = mutableListOf()

    fun build(snatchSeats: List<TrainSeatEntity>?) {
        // This is assigned before setContentView and show, so the adapter built in initEvent uses
        // these seats rather than the empty initial list.
        this.snatchSeatList = StrUtil.buildList(snatchSeats)
        setContentView(R.layout.dialog_train_snatch_seats)
        show()
    }

    override fun initData() {

    }

    override fun setGravity(): Int = Gravity.BOTTOM

    override fun setHeight(): Int = WindowManager.LayoutParams.WRAP_CONTENT

    override fun initView() {
        findViewById<TitleBar>(R.id.top_bar_container).setRightClickListener {
            dismiss()
        }

        tvConfirm.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                val selectSnatchSeats = mutableListOf<TrainSeatEntity>()
                if (snatchSeatList.size > 0)
                    snatchSeatList.forEach {
                        if (it.isChecked) selectSnatchSeats.add(it)
                    }
                if (selectSnatchSeats.size > 0) {
                    // The first checked seat is passed as the second argument, and the result
                    // becomes the single chosen seat given to the listener.
                    val selectSnatchSeat = StrUtil.max(selectSnatchSeats, selectSnatchSeats[0])
                    if (listener != null) listener!!.invoke(snatchSeatList, selectSnatchSeats, selectSnatchSeat)
                } else {
                    if (listener != null) listener!!.invoke(snatchSeatList, selectSnatchSeats, null)
                }
                dismiss()
            }
        }
    }

    override fun initEvent() {
        val adapter = SeatAdapter(snatchSeatList)
        val layoutManager = GridLayoutManager(getActivity(), 3)
        rvSnatchSeat.layoutManager = layoutManager
        rvSnatchSeat.setHasFixedSize(true)
        rvSnatchSeat.isNestedScrollingEnabled = false
        rvSnatchSeat.adapter = adapter

        adapter.setOnItemClickListener { adapter, _, position ->
            if (snatchSeatList.size > position && !snatchSeatList[position].isDefault) {
                snatchSeatList[position].setChecked()
                // Redraws every cell so the colours reflect the seat's new checked state.
                adapter.notifyDataSetChanged()
            }
        }
    }

    //座位Adapter
    private inner class SeatAdapter(data: MutableList<TrainSeatEntity>)
        : BaseQuickAdapter<TrainSeatEntity, BaseViewHolder>(R.layout.adapter_snatch_seats, data) {

        override fun convert(holder: BaseViewHolder, item: TrainSeatEntity) {
            // Default takes precedence over checked: a seat that is both default and checked is
            // drawn red_5 with the red_7 border, checked-only seats use red_0, and all others use
            // the default text colour on a gray background.
            holder.setText(R.id.tv_name, item.typeName)
                .setTextColor(R.id.tv_name, ContextCompat.getColor(getActivity(), if (item.isDefault) com.custom.widget.R.color.red_5 else if (item.isChecked) com.custom.widget.R.color.red_0 else com.custom.widget.R.color.text_default))
                .setTextColor(R.id.tv_price, ContextCompat.getColor(getActivity(), if (item.isDefault) com.custom.widget.R.color.red_5 else if (item.isChecked) com.custom.widget.R.color.red_0 else com.custom.widget.R.color.text_default))
                .setText(R.id.tv_price, HsUtil.showPriceToStr(item.price))
                .setBackgroundResource(R.id.fl_snatch_seats, if (item.isDefault) com.base.app.core.R.drawable.bg_border_red_7_r_3 else if (item.isChecked) com.base.app.core.R.drawable.bg_border_red_r_3 else com.base.app.core.R.drawable.bg_gray_default_r_3)
        }
    }
}
