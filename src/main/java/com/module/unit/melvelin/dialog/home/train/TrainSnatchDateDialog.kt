/*
 * Shows a bottom sheet of date tiles in a three-column grid where each tap flips that date's
 * selection, and the confirm button hands the whole list back through the callback. showDates
 * refills selectedDates, then sets the layout and shows the dialog; initData gives the adapter
 * that same list, so the click handler's positions index straight into selectedDates. The adapter
 * is created lazily, and creating it also configures timeList, so its first access is where the
 * grid gets set up.
 */
package com.module.unit.melvelin.dialog.home.train

import com.custom.util.StrUtil
import android.app.Activity
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.app.core.model.entity.other.SelectTimeEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.widget.bar.XmlTitleBar
import com.lib.app.core.base.widget.BaseDialog
import com.module.unit.melvelin.R
import app.util.StringUtils
import com.base.app.core.R as CoreR
import com.custom.widget.R as WidgetR

class TrainSnatchDateDialog : BaseDialog {

    private val topBar by bindView<XmlTitleBar>(R.id.top_bar_container)
    private val timeList by bindView<RecyclerView>(R.id.rv_time)
    private val confirmView by bindView<TextView>(R.id.tv_confirm)
    val adapter by lazy { createAdapter() }

    /**
     * Refilled in place by showDates rather than replaced, so the instance handed to the adapter
     * stays the one the click handler edits.
     */
    private var selectedDates = ArrayList<SelectTimeEntity>()
    private var onConfirm: ((dates: List<SelectTimeEntity>) -> Unit)? = null

    private fun createAdapter(): SelectTimeAdapter {
        return SelectTimeAdapter(arrayListOf()).also {
            it.setOnItemClickListener { _, _, position ->
                if (selectedDates.size > position) {
                    selectedDates[position].setSelected()
                    // The tapped tile is notified so it redraws with its new state.
                    it.notifyItemChanged(position)
                }
            }
            // Three tiles per row; the grid is set up here because the adapter is lazy and first
            // built when initData needs it.
            timeList.layoutManager = GridLayoutManager(getActivity(), 3)
            timeList.setHasFixedSize(true)
            timeList.isNestedScrollingEnabled = false
            timeList.adapter = it
        }
    }

    constructor(activity: Activity, onConfirm: ((dates: List<SelectTimeEntity>) -> Unit)?) : super(activity) {
        this.onConfirm = onConfirm
    }

    override fun initData() {
        adapter.setNewData(selectedDates)
    }

    override fun initEvent() {
        topBar.setRightClickListener { dismiss() }
        confirmView.setOnClickListener {
            // Reports every date, selected or not, with each one's flag as last toggled.
            onConfirm?.invoke(selectedDates)
            dismiss()
        }
    }

    fun showDates(dateList: List<SelectTimeEntity>) {
        selectedDates.clear()
        selectedDates.addAll(StrUtil.buildList(dateList))
        setContentView(R.layout.u_dialog_train_snatch_date)
        show()
    }

    override fun setGravity(): Int = Gravity.BOTTOM

    override fun setHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    inner class SelectTimeAdapter(data: MutableList<SelectTimeEntity>) : BaseQuickAdapter<SelectTimeEntity, BaseViewHolder>(R.layout.u_adapter_snatch_date_item, data) {

        override fun convert(holder: BaseViewHolder, item: SelectTimeEntity) {
            val selected = item.isSelected
            holder.setText(R.id.tv_name, item.name)
                    .setTextColor(R.id.tv_name, ContextCompat.getColor(context, if (selected) WidgetR.color.color_theme_300 else WidgetR.color.color_hs_600))
                    .setBackgroundResource(R.id.fl_item_container, if (selected) CoreR.drawable.bg_red_304_r_4_1 else CoreR.drawable.bg_b20_r_4)
                    .setGone(R.id.fl_select, selected)
        }
    }
}
