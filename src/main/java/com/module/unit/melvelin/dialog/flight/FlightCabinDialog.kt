/*
 * Shows a bottom sheet of cabin options from build, marks one as chosen and passes it to
 * selectListener when confirm is pressed. setDefault stores a name that initData matches against
 * each entry's name to preselect a row. Row taps then replace selectCabin, which SelectAdapter
 * reads on every bind to colour the text and show the tick. build returns nothing, so setDefault
 * has to be chained before it.
 */
package com.module.unit.melvelin.dialog.flight

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.base.app.core.model.entity.flight.domestic.FlightSearchLimitsEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.custom.widget.bar.HsTitleBar
import com.lib.app.core.base.widget.BaseDialog
import com.module.unit.melvelin.R
import com.umeng.commonsdk.stateless.UMSLEnvelopeBuild

/**
 * @description 舱位
 */
class FlightCabinDialog(context: Activity,
                        private val selectListener: ((FlightSearchLimitsEntity) -> Unit)?
) : BaseDialog(context) {

    private val topBar by bindView<HsTitleBar>(R.id.top_bar_container)
    private val rvMenu by bindView<RecyclerView>(R.id.rv_menu)
    private val tvConfirm by bindView<TextView>(R.id.tv_confirm)

    /**
     * Null until a name matches or a row is tapped; while null, confirm closes the dialog without
     * calling the listener.
     */
    private var selectCabin: FlightSearchLimitsEntity? = null

    private var curValue: String? = null
    private var cabinList: MutableList<FlightSearchLimitsEntity> = mutableListOf()

    /**
     * A null list becomes an empty one, so initData and the adapter never get null.
     */
    fun build(cabinList: MutableList<FlightSearchLimitsEntity>?) {
        this.cabinList = cabinList ?: mutableListOf()

        setContentView(R.layout.dialog_flight_cablin)
        show()
    }

    fun setDefault(curValue: String?): FlightCabinDialog {
        this.curValue = curValue
        return this
    }

    /**
     * Takes the default from the text currently shown in tv rather than from a plain string.
     */
    fun <M : TextView> setDefault(tv: M): FlightCabinDialog {
        this.curValue = ResUtils.getText(tv)
        return this
    }

    override fun initEvent() {
        findView<View>(R.id.v_bg).setOnClickListener {
            dismiss()
        }
        topBar.setRightClickListener {
            dismiss()
        }
        tvConfirm.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                // Only a non-null selection reaches the listener, and dismiss runs in either case.
                selectCabin?.let { sel ->
                    selectListener?.invoke(sel)
                }
                dismiss()
            }
        }
    }

    override fun initData() {
        // Matching is by name and the loop never stops early, so if two entries share a name the
        // later one is preselected.
        cabinList.forEach { model ->
            if (StrUtil.equals(model.name, curValue)) {
                selectCabin = model
            }
        }
        SelectAdapter(cabinList).run {
            rvMenu.layoutManager = LinearLayoutManager(UMSLEnvelopeBuild.mContext)
            rvMenu.setHasFixedSize(true)
            rvMenu.isNestedScrollingEnabled = false
            rvMenu.adapter = apply {
                setOnItemClickListener { adapter, _, position ->
                    selectCabin = adapter.getItem(position) as FlightSearchLimitsEntity
                    // Rebinds every row, so the row that was ticked before loses its highlight
                    // while the tapped row gains it.
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    override fun setHeight(): Int {
        return fullHeight(0.8)
    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    private inner class SelectAdapter(data: MutableList<FlightSearchLimitsEntity>)
        : BaseQuickAdapter<FlightSearchLimitsEntity, BaseViewHolder>(com.base.app.core.R.layout.hs_adapter_sort_item, data) {

        override fun convert(holder: BaseViewHolder, item: FlightSearchLimitsEntity) {
            // Rows are compared by value, while preselection compared by name. With no selection
            // the left side is null, so a row counts as selected only if its own value is null
            // too.
            val bool = selectCabin?.value == item.value
            holder.run {
                setText(R.id.tv_item, item.name)
                        .setTextColor(R.id.tv_item, getColor(if (bool) com.custom.widget.R.color.color_theme_300 else com.custom.widget.R.color.color_hs_600))
                        .setVisible(R.id.iv_select, bool)
            }
        }
    }
}
