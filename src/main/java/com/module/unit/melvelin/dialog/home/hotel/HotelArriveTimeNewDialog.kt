/*
 * Shows a bottom sheet grid of hotel arrival times, four per row, and reports the tapped entry
 * through the optional callback. A caller may mark the current choice with setSelectedTime or
 * selectEntity, then calls showWithData, which refills the shared items list before setting the
 * layout and showing the dialog. The adapter displays items, the click handler reads the same list
 * by position, and selectedEntity decides which cell is highlighted.
 */
package com.module.unit.melvelin.dialog.home.hotel

import com.custom.util.StrUtil
import android.app.Activity
import android.view.Gravity
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.StringUtils
import com.base.app.core.model.entity.hotel.other.HotelArrivalTimeEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.widget.bar.XmlTitleBar
import com.lib.app.core.base.widget.BaseDialog
import com.module.unit.melvelin.R

class HotelArriveTimeNewDialog(context: Activity, private val onSelected: ((HotelArrivalTimeEntity) -> Unit)?) :
    BaseDialog(context) {
    /**
     * Backing list shared by the adapter's data and the click handler; showWithData clears and
     * refills it each time it is called.
     */
    private val items = mutableListOf<HotelArrivalTimeEntity>()
    private val topBar by bindView<XmlTitleBar>(R.id.top_bar_container)
    private val recyclerView by bindView<RecyclerView>(R.id.rv_arrive_time)
    /**
     * Built on first access, which also sets up the RecyclerView grid and its click handling, so
     * that setup happens once per dialog instance.
     */
    val adapter by lazy {
        val arriveTimeAdapter = ArriveTimeAdapter(arrayListOf())
        recyclerView.layoutManager = GridLayoutManager(getActivity(), 4)
        recyclerView.setHasFixedSize(true)
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.adapter = arriveTimeAdapter
        arriveTimeAdapter.setOnItemClickListener { _, _, position ->
            if (items.size > position) {
                val item = items[position]
                selectedEntity = item
                onSelected?.invoke(item)
            }
            dismiss()
        }
        arriveTimeAdapter
    }
    private var selectedEntity: HotelArrivalTimeEntity? = null

    /**
     * Same effect as selectEntity; both return the dialog so the choice can be set in a chain
     * before showWithData.
     */
    fun setSelectedTime(entity: HotelArrivalTimeEntity?) = apply { selectedEntity = entity }

    override fun setGravity(): Int = Gravity.BOTTOM

    override fun setHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun initView() {
        topBar.setRightClickListener {
            dismiss()
        }
    }

    override fun initData() {
        // Hands the shared list to the adapter so grid positions line up with items indexes.
        adapter.setNewData(items)
    }

    override fun initEvent() {
    }

    /**
     * Items are copied before the layout is set, so the list is already filled when the dialog's
     * views and adapter are set up.
     */
    fun showWithData(list: List<HotelArrivalTimeEntity>?) {
        items.clear()
        // StrUtil.buildList turns the possibly null input into a list before it is copied.
        items.addAll(StrUtil.buildList(list))
        setContentView(R.layout.u_dialog_arrive_time_new)
        show()
    }

    fun selectEntity(entity: HotelArrivalTimeEntity?): HotelArriveTimeNewDialog {
        this.selectedEntity = entity
        return this
    }

    inner class ArriveTimeAdapter(data: MutableList<HotelArrivalTimeEntity>?) :
        BaseQuickAdapter<HotelArrivalTimeEntity, BaseViewHolder>(
            R.layout.u_adapter_arrive_time_new, data
        ) {

        override fun convert(holder: BaseViewHolder, item: HotelArrivalTimeEntity) {
            // Cells are matched by value, not by object identity, so a selected entity from an
            // earlier list still highlights an item whose value is the same time string.
            val selectedEntity = selectedEntity?.value
            val nameValue = item.value
            val isSelected = StringUtils.equalsNullSafe(selectedEntity, nameValue)
            holder.setText(R.id.tv_name, item.name)
                .setGone(R.id.tv_guarantee, item.isNeedGuarantee)
                .setTextColor(
                    R.id.tv_name,
                    ContextCompat.getColor(
                        context,
                        if (isSelected) com.custom.widget.R.color.color_theme_300 else com.custom.widget.R.color.color_hs_600
                    )
                )
                .setBackgroundResource(
                    R.id.fl_arrive_time,
                    if (isSelected) {
                        com.base.app.core.R.drawable.bg_red_304_r_4_1
                    } else {
                        com.base.app.core.R.drawable.bg_b20_r_4
                    }
                )
                .setGone(R.id.fl_select, isSelected)
        }
    }
}
