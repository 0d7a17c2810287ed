/*
 * Presents a bottom-anchored list of cabin limit entries and reports the one the user picks.
 * showWith stores the list and shows the dialog. initData preselects the entry whose name equals
 * the code passed to setCabinCode, then binds SelectAdapter. A row tap replaces selected and
 * redraws every row, and the adapter marks rows by comparing value. Confirm passes selected to the
 * callback when both exist, then dismisses.
 */
package com.module.unit.melvelin.dialog.home.flight

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.StringUtils
import com.base.app.core.model.entity.flight.domestic.FlightSearchLimitsEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDebouncer
import com.custom.widget.R as WidgetR
import com.custom.widget.bar.XmlTitleBar
import com.lib.app.core.base.widget.BaseDialog
import com.module.unit.melvelin.R
import com.base.app.core.R as BaseCoreR
import com.umeng.commonsdk.stateless.UMSLEnvelopeBuild

/**
 * 舱位类型
 */
class FlightCabinDialog : BaseDialog {

    private val topBar by bindView<XmlTitleBar>(R.id.top_bar_container)
    private val rvMenu by bindView<RecyclerView>(R.id.rv_menu)
    private val confirmButton by bindView<TextView>(R.id.tv_confirm)

    /**
     * Replaced wholesale by showWith; a null list becomes empty, so the menu shows no rows and
     * confirm only dismisses.
     */
    private var entities: MutableList<FlightSearchLimitsEntity> = mutableListOf()
    private var cabinCode: String? = null
    /**
     * Shared by initData, the tap handler and SelectAdapter.convert. initData sets it only on a
     * match and nothing clears it, so it can carry over between showWith calls on one instance.
     */
    private var selected: FlightSearchLimitsEntity? = null

    private var callback: ((FlightSearchLimitsEntity) -> Unit)? = null

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        // Redrawing every row is needed because the previously highlighted row must also lose its
        // colour and tick, not only the tapped one.
        selected = adapter.getItem(i) as FlightSearchLimitsEntity?
        adapter.notifyDataSetChanged()
    }

    private fun onBackgroundClick(view: View) {
        dismiss()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        ClickDebouncer.checkRapidClick {
            confirm()
        }
    }

    private fun confirm() {
        // With nothing selected the dialog still closes, but the callback is not called.
        selected?.let { callback?.invoke(it) }
        dismiss()
    }

    constructor(context: Activity, callback: ((FlightSearchLimitsEntity) -> Unit)?) : super(context) {
        this.callback = callback
    }

    /**
     * Returns the dialog so the call can be chained before showWith; the value is read only in
     * initData's preselection.
     */
    fun setCabinCode(code: String?) = apply {
        this.cabinCode = code
    }

    override fun initData() {
        // Preselect the entry whose name matches the current cabin
        for (e in entities) {
            // The loop has no break, so with duplicate names the last match wins; entries named A,
            // B, A with cabinCode A select the third.
            if (StringUtils.equalsNullSafe(e.name, cabinCode)) {
                selected = e
            }
        }

        val adapter = SelectAdapter(entities)
        rvMenu.layoutManager = LinearLayoutManager(UMSLEnvelopeBuild.mContext)
        rvMenu.setHasFixedSize(true)
        rvMenu.isNestedScrollingEnabled = false
        rvMenu.adapter = adapter
        adapter.setOnItemClickListener { adapter, view, i ->
            onItemClick(adapter, view, i)
        }
    }

    override fun initEvent() {
        findView<View>(R.id.v_bg).setOnClickListener {
            onBackgroundClick(it)
        }
        topBar.setRightClickListener {
            onCloseClick(it)
        }
        confirmButton.setOnClickListener {
            onConfirmClick(it)
        }
    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun setHeight() = fullHeight(0.8)

    /**
     * The list is stored first because initData reads entities instead of taking the list as an
     * argument.
     */
    fun showWith(list: MutableList<FlightSearchLimitsEntity>?) {
        entities = list ?: mutableListOf()
        setContentView(R.layout.u_dialog_flight_cablin)
        show()
    }

    inner class SelectAdapter(data: MutableList<FlightSearchLimitsEntity>) : BaseQuickAdapter<FlightSearchLimitsEntity, BaseViewHolder>(BaseCoreR.layout.hs_adapter_sort_item, data) {
        override fun convert(holder: BaseViewHolder, item: FlightSearchLimitsEntity) {
            // Rows are matched by value while preselection matched by name, so any row sharing the
            // selected entry's value is also drawn as selected.
            val isSelected = selected?.value == item.value

            holder.setText(R.id.tv_item, item.name)
                    .setTextColor(R.id.tv_item, getColor(if (isSelected) WidgetR.color.color_theme_300 else WidgetR.color.color_hs_600))
                    .setVisible(R.id.iv_select, isSelected)
        }
    }
}
