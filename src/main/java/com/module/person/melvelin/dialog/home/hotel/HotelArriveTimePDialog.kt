/*
 * Presents hotel arrival time options as a bottom sheet with a four-column grid; tapping one
 * records it, passes it to the callback and closes the sheet. showWithData refills the dialog's
 * own item list and then inflates and shows the layout, and initData hands that list to the
 * adapter. The adapter is created lazily on first use, and creating it also attaches the layout
 * manager, click handler and the adapter itself to the RecyclerView. Highlighting compares each
 * row with selectedArrival, so setSelectedArrival should come before showing for the current
 * choice to appear marked.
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
import com.custom.widget.bar.XmlTitleBar
import com.lib.app.core.base.widget.BaseDialog
import com.module.person.melvelin.R
import app.util.StringUtils
import com.custom.util.java.StrJavaUtil
import com.base.app.core.R as CoreR
import com.custom.widget.R as WidgetR

class HotelArriveTimePDialog(context: Activity, private val onSelected: ((HotelArrivalTimeEntity) -> Unit)?) : BaseDialog(context) {
    private val topBar by bindView<XmlTitleBar>(R.id.top_bar_container)
    private val arriveTimeList by bindView<RecyclerView>(R.id.rv_arrive_time)
    /**
     * Lazy creation means the grid is configured on first use in initData and only once for this
     * dialog instance, even across repeated showings.
     */
    private val adapter by lazy { createAdapter() }
    /**
     * Owned by the dialog; the click handler reads from this list by position rather than from the
     * adapter.
     */
    private val items = mutableListOf<HotelArrivalTimeEntity>()
    private var selectedArrival: HotelArrivalTimeEntity? = null

    override fun initData() {
        adapter.setNewData(items)
    }

    override fun initView() {
        topBar.setRightClickListener { dismiss() }
    }

    override fun initEvent() {
    }

    fun showWithData(list: List<HotelArrivalTimeEntity>?) {
        // Clearing first keeps a second showing from appending its options to the previous ones.
        items.clear()
        items.addAll(StrJavaUtil.buildList(list))
        setContentView(R.layout.p_dialog_arrive_time_new)
        show()
    }

    fun setSelectedArrival(selectedArrival: HotelArrivalTimeEntity?): HotelArriveTimePDialog = apply {
        this.selectedArrival = selectedArrival
    }

    private fun createAdapter(): ArriveTimeAdapter = ArriveTimeAdapter(mutableListOf()).apply {
        // Four columns, so for example ten options lay out as rows of 4, 4 and 2.
        val gridLayoutManager = GridLayoutManager(getActivity(), 4)
        arriveTimeList.layoutManager = gridLayoutManager
        arriveTimeList.setHasFixedSize(true)
        arriveTimeList.isNestedScrollingEnabled = false
        arriveTimeList.adapter = this

        setOnItemClickListener { _, _, i ->
            if (items.size > i) {
                selectedArrival = items[i]
                onSelected?.invoke(items[i])
            }
            dismiss()
        }
    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun setHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    inner class ArriveTimeAdapter(data: MutableList<HotelArrivalTimeEntity>?) : BaseQuickAdapter<HotelArrivalTimeEntity, BaseViewHolder>(R.layout.p_adapter_arrive_time_new, data) {
        override fun convert(holder: BaseViewHolder, item: HotelArrivalTimeEntity) {
            // Matching is by value, not by object identity, so an entry equal in value to the
            // stored selection is highlighted even if it is a different instance.
            var isSelected = StringUtils.equalsNullSafe(selectedArrival?.value, item.value)
            holder
                .setText(R.id.tv_name, item.name)
                .setGone(R.id.tv_guarantee, item.isNeedGuarantee)
                .setTextColor(R.id.tv_name, ContextCompat.getColor(context, if (isSelected) WidgetR.color.color_theme_300 else WidgetR.color.color_hs_600))
                .setBackgroundResource(R.id.fl_arrive_time, if (isSelected) CoreR.drawable.bg_red_304_r_4_1 else CoreR.drawable.bg_b20_r_4)
                .setGone(R.id.fl_select, isSelected)
        }
    }
}
