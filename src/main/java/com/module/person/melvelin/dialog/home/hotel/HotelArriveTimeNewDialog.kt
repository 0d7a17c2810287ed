/*
 * Shows a bottom dialog listing hotel arrival times in a four-column grid. The caller may first
 * set the current choice with setSelectArriveTime, then call build with the options. build copies
 * the options, sets the layout and shows the dialog. The grid's adapter is created lazily the
 * first time it is used, and that first use also sets up the RecyclerView. Tapping a time stores
 * it, passes it to the listener and closes the dialog. The row whose value matches the current
 * choice is highlighted.
 */
package com.module.person.melvelin.dialog.home.hotel

import android.app.Activity
import android.view.Gravity
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.base.app.core.model.entity.hotel.other.HotelArrivalTimeEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.StrUtil
import com.custom.widget.bar.HsTitleBar
import com.lib.app.core.base.widget.BaseDialog
import com.module.person.melvelin.R

class HotelArriveTimeNewDialog(
    context: Activity,
    private val listener: ((HotelArrivalTimeEntity?) -> Unit)?,
) : BaseDialog(context) {

    private val topBar by bindView<HsTitleBar>(R.id.top_bar_container)
    private val rvArriveTime by bindView<RecyclerView>(R.id.rv_arrive_time)
    /**
     * Because this is lazy, the RecyclerView is set up on first access, which happens in initData.
     * rvArriveTime must already be bound by then.
     */
    private val arriveTimeAdapter by lazy { ArriveTimeAdapter(ArrayList()).apply {
        val gridLayoutManager = GridLayoutManager(getActivity(), 4)
        rvArriveTime.layoutManager = gridLayoutManager
        rvArriveTime.setHasFixedSize(true)
        rvArriveTime.isNestedScrollingEnabled = false
        rvArriveTime.adapter = this

        // A tap on a valid position stores the item and passes it to the listener. Any tap closes
        // the dialog, even one outside the list's range, and then no listener call is made.
        setOnItemClickListener { _, _, position ->
            if (position < arrivalTimeList.size) {
                selectArriveTime = arrivalTimeList[position]
                listener?.invoke(selectArriveTime)
            }
            this@HotelArriveTimeNewDialog.dismiss()
        }
    }
    }

    /**
     * Read by convert to decide which row is highlighted.
     */
    private var selectArriveTime: HotelArrivalTimeEntity? = null
    /**
     * The dialog's own copy of the options. Each build clears and refills it, so a second build
     * replaces the first set of options rather than adding to them.
     */
    private val arrivalTimeList: MutableList<HotelArrivalTimeEntity> = ArrayList()

    fun build(arrivalTimeList: List<HotelArrivalTimeEntity>?) {
        this.arrivalTimeList.clear()
        this.arrivalTimeList.addAll(StrUtil.buildList(arrivalTimeList))
        setContentView(R.layout.p_dialog_arrive_time_new)
        show()
    }

    /**
     * Returns the dialog so the call can be chained before build.
     */
    fun setSelectArriveTime(selectArriveTime: HotelArrivalTimeEntity?): HotelArriveTimeNewDialog {
        this.selectArriveTime = selectArriveTime
        return this
    }

    override fun initView() {
        // The title bar's right button closes the dialog without calling the listener.
        topBar.setRightClickListener { this.dismiss() }
    }

    override fun initData() {
        arriveTimeAdapter.setNewData(arrivalTimeList)
    }

    override fun initEvent() {

    }

    /**
     * The dialog sits at the bottom of the screen and is only as tall as its content.
     */
    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun setHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    private inner class ArriveTimeAdapter(data: MutableList<HotelArrivalTimeEntity>)
        : BaseQuickAdapter<HotelArrivalTimeEntity, BaseViewHolder>(R.layout.p_adapter_arrive_time_new, data) {

            override fun convert(helper: BaseViewHolder, item: HotelArrivalTimeEntity) {
                // Rows are matched by value, not by identity, so a choice taken from a different
                // list still highlights the row with the same value.
                val isSelected = StrUtil.equals(selectArriveTime?.value, item.value)
                helper.setText(R.id.tv_name, item.name)
                    .setGone(R.id.tv_guarantee, item.isNeedGuarantee)
                    .setTextColor(R.id.tv_name, ContextCompat.getColor(context,
                        if (isSelected) com.custom.widget.R.color.color_theme_300 else com.custom.widget.R.color.color_hs_600))
                    .setBackgroundResource(R.id.fl_arrive_time,
                        if (isSelected) com.base.app.core.R.drawable.bg_red_304_r_4_1 else com.base.app.core.R.drawable.bg_b20_r_4)
                    .setGone(R.id.fl_select, isSelected)
            }

    }
}
