/*
 * Shows a bottom-anchored dialog listing train seat types under section headers and lets the user
 * toggle seats before confirming. build stores the incoming entries, sets the layout and shows the
 * dialog. initData hands the stored list to the lazily created adapter, whose creation also
 * attaches it to the RecyclerView. Row clicks change entries inside that same list, and confirm
 * passes that list to the listener.
 */
package com.module.person.melvelin.dialog.home.train

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.base.app.core.model.entity.train.book.TrainSeatSectionEntity
import com.base.app.core.util.HsUtil
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDelayUtils
import com.custom.util.StrUtil
import com.custom.widget.bar.HsTitleBar
import com.lib.app.core.base.widget.BaseDialog
import com.module.person.melvelin.R

/**
 * listener is nullable; when it is null, confirming only dismisses.
 */
class TrainSnatchSeatsDialog(context: Activity, private val listener: ((List<TrainSeatSectionEntity>?) -> Unit)?) : BaseDialog(context) {
    private val topBar: HsTitleBar by bindView(R.id.top_bar_container)

    private val rvSnatchSeat: RecyclerView by bindView(R.id.rv_snatch_seat)
    private val tvConfirm: TextView by bindView(R.id.tv_confirm)

    /**
     * The click handler indexes this list by adapter position, so it must be the same list that
     * initData gives the adapter.
     */
    private var snatchSeatList: MutableList<TrainSeatSectionEntity> = ArrayList()
    /**
     * Nothing is attached to rvSnatchSeat until this lazy block first runs in initData, because
     * the RecyclerView setup lives inside it.
     */
    private val selectTimeAdapter: SeatAdapter by lazy {
        SeatAdapter(mutableListOf()).apply {
            setOnItemClickListener { _, _, position ->
                if (snatchSeatList.size > position && !snatchSeatList[position].isDefault) {
                    snatchSeatList[position].setSelected()
                    // setSelected changes the entry in place, so every row is redrawn for its
                    // check icon.
                    notifyDataSetChanged()
                }
            }

            rvSnatchSeat.run {
                layoutManager = LinearLayoutManager(getActivity())
                setHasFixedSize(true)
                isNestedScrollingEnabled = false
                adapter = this@apply
            }
        }
    }

    /**
     * The list is replaced before setContentView and show, so everything the dialog does after
     * showing works on the new entries.
     */
    fun build(snatchSeats: List<TrainSeatSectionEntity>?) {
        snatchSeatList = StrUtil.buildList(snatchSeats)
        setContentView(R.layout.p_dialog_train_snatch_seats)
        show()
    }

    override fun initEvent() {
        findView<View>(R.id.v_bg).setOnClickListener { dismiss() }
        topBar.setRightClickListener {
            dismiss()
        }
        tvConfirm.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                // The listener gets the edited list itself, including default entries, not just
                // the rows the user toggled.
                listener?.invoke(snatchSeatList)
                dismiss()
            }
        }
    }

    override fun initData() {
        selectTimeAdapter.setNewData(snatchSeatList)
    }

    override fun setHeight(): Int {
        return fullHeight(0.8)
    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    private inner class SeatAdapter(data: MutableList<TrainSeatSectionEntity>) :
        BaseSectionQuickAdapter<TrainSeatSectionEntity, BaseViewHolder>(
            R.layout.p_adapter_snatch_seats_title, R.layout.p_adapter_snatch_seats, data
        ) {
        override fun convertHeader(helper: BaseViewHolder, item: TrainSeatSectionEntity) {
            helper.setText(R.id.tv_title, item.header)
        }

        /**
         * isDefault is checked before isChecked, so a default entry shows the disabled icon even
         * when it is also checked. For example, isDefault=false and isChecked=true gives the red
         * icon.
         */
        override fun convert(holder: BaseViewHolder, item: TrainSeatSectionEntity) {
            holder.setText(R.id.tv_name, item.typeName)
                .setText(R.id.tv_price, HsUtil.showPriceToStr(item.price))
                .setText(R.id.tv_discount, item.discountDesc)
                .setGone(R.id.tv_discount, StrUtil.isNotEmpty(item.discountDesc))
                .setImageResource(
                    R.id.iv_select,
                    if (item.isDefault) {
                        com.lib.app.core.R.mipmap.check_box_hs_type_2_red_disabled
                    } else if (item.isChecked) {
                        com.lib.app.core.R.mipmap.check_box_hs_type_2_red
                    } else {
                        com.lib.app.core.R.mipmap.check_box_hs_type_2
                    }
                )
        }
    }
}
