/*
 * Shows a bottom sheet grid of time options with a title and reports the tapped SelectTimeEntity
 * through onDateSelected. withTitle and withSelectedValue are chained before displayTimes, which
 * copies the options, sets the layout and shows the dialog. initData then applies the title and
 * hands the options to the adapter. An entry counts as chosen when its value equals selectedValue.
 */
package com.module.unit.melvelin.dialog.home.hotel

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.custom.util.StrUtil
import com.base.app.core.R as CBR
import com.base.app.core.model.entity.other.SelectTimeEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.widget.R as CR
import com.custom.widget.bar.XmlTitleBar
import com.lib.app.core.base.widget.BaseDialog
import com.module.unit.melvelin.R

class HotelSelectDateDialog(context: Activity, private val onDateSelected: ((SelectTimeEntity) -> Unit)?) : BaseDialog(context) {
    private val topBar by bindView<XmlTitleBar>(R.id.top_bar_container)
    val timeRecycler by bindView<RecyclerView>(R.id.rv_time)
    /**
     * Created on first access; creating it also binds a three-column grid, the adapter and the
     * click handler to timeRecycler.
     */
    val timeAdapter by lazy { createTimeAdapter(this) }
    private var title = ""
    private val timeEntries = mutableListOf<SelectTimeEntity>()
    /**
     * Starts at 0, so with no withSelectedValue call, an entry whose value is 0 is the one shown
     * as chosen.
     */
    private var selectedValue = 0

    override fun initView() {
        topBar.setRightClickListener {
            dismiss()
        }
    }

    override fun initEvent() {
    }

    override fun initData() {
        // The title is read here, so withTitle must be called before the dialog is shown for it to
        // appear.
        topBar.setTitle(title)
        timeAdapter.setNewData(timeEntries)
    }

    override fun setHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    /**
     * The incoming list is passed through StrUtil.buildList and added to timeEntries after a
     * clear, so entries from an earlier call do not remain.
     */
    fun displayTimes(selectTimes: List<SelectTimeEntity>) {
        timeEntries.clear()
        val list = StrUtil.buildList(selectTimes)
        timeEntries.addAll(list)
        setContentView(R.layout.u_dialog_select_date)
        show()
    }

    fun withSelectedValue(value: Int): HotelSelectDateDialog {
        selectedValue = value
        return this
    }

    fun withTitle(newTitle: String?): HotelSelectDateDialog {
        // A null title becomes an empty string, so topBar.setTitle never receives null.
        title = if (newTitle != null) newTitle else ""
        return this
    }

    inner class SelectTimeAdapter(timeList: MutableList<SelectTimeEntity>) :
        BaseQuickAdapter<SelectTimeEntity, BaseViewHolder>(R.layout.u_adapter_select_date_item, timeList) {
        override fun convert(holder: BaseViewHolder, item: SelectTimeEntity) {
            // Matching is by value, so if several entries share the selected value, all of them
            // are drawn as chosen.
            val selected = selectedValue == item.value
            holder.setText(R.id.tv_name, item.name)
                .setTextColor(R.id.tv_name, ContextCompat.getColor(context, if (selected) CR.color.color_theme_300 else CR.color.color_hs_600))
                .setBackgroundResource(R.id.fl_item_container, if (selected) CBR.drawable.bg_red_304_r_4 else CBR.drawable.bg_b20_r_4)
        }
    }

    companion object {
        private fun createTimeAdapter(dialog: HotelSelectDateDialog): SelectTimeAdapter {
            val adapter = dialog.SelectTimeAdapter(ArrayList())
            adapter.setOnItemClickListener { baseQuickAdapter, view, position ->
                onTimeClick(dialog, baseQuickAdapter, view, position)
            }
            // Three columns, so seven options fill three rows: 3, 3 and 1.
            val layoutManager = GridLayoutManager(dialog.getActivity(), 3)
            dialog.timeRecycler.layoutManager = layoutManager
            dialog.timeRecycler.setHasFixedSize(true)
            dialog.timeRecycler.isNestedScrollingEnabled = false
            dialog.timeRecycler.adapter = adapter
            return adapter
        }

        private fun onTimeClick(dialog: HotelSelectDateDialog, baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            // The position is checked against the list size; an out-of-range tap skips the update
            // and the callback but still closes the dialog.
            if (dialog.timeEntries.size > position) {
                // selectedValue is updated before the callback so the dialog's state already
                // matches the entry it reports.
                dialog.selectedValue = dialog.timeEntries[position].value
                dialog.onDateSelected?.invoke(dialog.timeEntries[position])
            }
            dialog.dismiss()
        }
    }
}
