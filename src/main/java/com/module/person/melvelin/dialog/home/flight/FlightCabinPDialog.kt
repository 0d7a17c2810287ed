/*
 * Shows a bottom dialog of cabin limit entries, lets the user mark one and hands it to the
 * callback on confirm. showWith stores the list and shows the dialog. initData resolves the preset
 * name to an entity and wires the adapter. Row taps replace selectedEntity, and convert reads that
 * field to highlight rows. Confirm reports the current entity, if any, then closes.
 */
package com.module.person.melvelin.dialog.home.flight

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
import com.custom.widget.bar.XmlTitleBar
import com.lib.app.core.base.widget.BaseDialog
import com.module.person.melvelin.R
import com.umeng.commonsdk.stateless.UMSLEnvelopeBuild

class FlightCabinPDialog(context: Activity, private val onSelected: ((FlightSearchLimitsEntity) -> Unit)?) : BaseDialog(context) {

    private val topBar by bindView<XmlTitleBar>(R.id.top_bar_container)
    private val recyclerView by bindView<RecyclerView>(R.id.rv_menu)
    private val confirmView by bindView<TextView>(R.id.tv_confirm)


    /**
     * Matched against entity names in initData, so set it through withSelectedValue before the
     * dialog is shown.
     */
    var selectedValue: String? = null
    /**
     * Shared by the click listener, convert and the confirm button; when no name matched it stays
     * null, and confirming then only dismisses.
     */
    private var selectedEntity: FlightSearchLimitsEntity? = null
    var items: MutableList<FlightSearchLimitsEntity> = arrayListOf()


    /**
     * 设置默认值
     * @param value 舱位名称
     */
    fun withSelectedValue(value: String?): FlightCabinPDialog = also {
        this.selectedValue = value
    }

    override fun initData() {
        // The loop has no break, so when several entries share the name the last one wins; with
        // matches at positions 1 and 3, position 3 ends up selected.
        for (entity in items) {
            if (StringUtils.equalsNullSafe(entity.name, selectedValue)) {
                selectedEntity = entity
            }
        }

        val adapter = SelectAdapter(items)
        recyclerView.layoutManager = LinearLayoutManager(UMSLEnvelopeBuild.mContext)
        recyclerView.setHasFixedSize(true)
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.adapter = adapter
        // Every row is redrawn because each row computes its highlight from selectedEntity, and
        // the previously marked row must lose it.
        adapter.setOnItemClickListener { a, _, position ->
            selectedEntity = a.getItem(position) as FlightSearchLimitsEntity?
            a.notifyDataSetChanged()
        }
    }

    override fun initEvent() {
        findView<View>(R.id.v_bg).setOnClickListener { dismiss() }
        topBar.setRightClickListener { dismiss() }
        confirmView.setOnClickListener {
            ClickDebouncer.checkRapidClick {
                selectedEntity?.let { selected ->
                    onSelected?.invoke(selected)
                }
                dismiss()
            }
        }
    }

    override fun setGravity(): Int = Gravity.BOTTOM

    override fun setHeight(): Int {
        return fullHeight(0.8)
    }

    fun showWith(list: MutableList<FlightSearchLimitsEntity>?) {
        // A null list becomes an empty one, so the adapter is never given null.
        this.items = list ?: arrayListOf()
        setContentView(R.layout.p_dialog_flight_cablin)
        show()
    }

    inner class SelectAdapter : BaseQuickAdapter<FlightSearchLimitsEntity, BaseViewHolder> {

        constructor(data: MutableList<FlightSearchLimitsEntity>?) : super(com.base.app.core.R.layout.hs_adapter_sort_item, data)

        override fun convert(holder: BaseViewHolder, item: FlightSearchLimitsEntity) {
            // Rows match by value, not by name, so every row sharing the selected value is
            // highlighted.
            val isSelected = selectedEntity?.value == item.value
            holder.setText(com.base.app.core.R.id.tv_item, item.name)
                    .setTextColor(com.base.app.core.R.id.tv_item, getColor(if (isSelected) com.custom.widget.R.color.color_theme_300 else com.custom.widget.R.color.color_hs_600))
                    .setVisible(R.id.iv_select, isSelected)
        }
    }

}
