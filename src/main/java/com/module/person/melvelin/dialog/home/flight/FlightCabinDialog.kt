/*
 * Bottom-sheet dialog that lists cabin options and reports one choice. build stores the list (null
 * becomes empty), sets the layout and shows the dialog. In initData, curValue from setDefault is
 * matched against item names to preselect an option. Row taps replace selectCabin and redraw the
 * list, and confirm passes selectCabin to selectListener only when it is non-null, then dismisses.
 */
package com.module.person.melvelin.dialog.home.flight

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
import com.module.person.melvelin.R
import com.umeng.commonsdk.stateless.UMSLEnvelopeBuild

class FlightCabinDialog(context: Activity, val selectListener: (FlightSearchLimitsEntity) -> Unit) :
    BaseDialog(context) {
    private val topBar by bindView<HsTitleBar>(R.id.top_bar_container)
    private val rvMenu by bindView<RecyclerView>(R.id.rv_menu)

    private val tvConfirm by bindView<TextView>(R.id.tv_confirm)

    /**
     * The current choice, read by the adapter for highlighting and by the confirm button for the
     * callback.
     */
    var selectCabin: FlightSearchLimitsEntity? = null
    private var curValue: String? = null
    private var cabinList = mutableListOf<FlightSearchLimitsEntity>()

    fun build(cabinList: MutableList<FlightSearchLimitsEntity>?) {
        this.cabinList = cabinList ?: mutableListOf()
        setContentView(R.layout.p_dialog_flight_cablin)
        show()
    }

    fun setDefault(curValue: String?): FlightCabinDialog {
        this.curValue = curValue
        return this
    }

    /**
     * Uses the text shown in a TextView as the name to preselect.
     */
    fun <M : TextView> setDefault(tv: M): FlightCabinDialog {
        setDefault(ResUtils.getText(tv))
        return this
    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun setHeight(): Int {
        // The sheet takes 0.8 of the full height.
        return fullHeight(0.8)
    }

    override fun initEvent() {
        // The background and the title bar's right button close the dialog without calling
        // selectListener.
        findView<View>(R.id.v_bg).setOnClickListener { dismiss() }
        topBar.setRightClickListener { dismiss() }
        tvConfirm.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                // With nothing selected, confirm still dismisses but reports nothing.
                selectCabin?.let { selectListener(it) }
                dismiss()
            }
        }
    }

    override fun initData() {
        // Matches by name and does not stop at the first hit, so when names repeat the last
        // matching entry becomes selectCabin.
        cabinList.forEach {
            if (StrUtil.equals(it.name, curValue)) {
                selectCabin = it
            }
        }
        val mAdapter = SelectAdapter(cabinList)
        rvMenu.layoutManager = LinearLayoutManager(UMSLEnvelopeBuild.mContext)
        rvMenu.setHasFixedSize(true)
        rvMenu.isNestedScrollingEnabled = false
        rvMenu.adapter = mAdapter

        mAdapter.setOnItemClickListener { adapter, _, position ->
            selectCabin = adapter.getItem(position) as FlightSearchLimitsEntity
            adapter.notifyDataSetChanged()
        }
    }

    private inner class SelectAdapter(data: MutableList<FlightSearchLimitsEntity>) :
        BaseQuickAdapter<FlightSearchLimitsEntity, BaseViewHolder>(
            com.base.app.core.R.layout.hs_adapter_sort_item,
            data
        ) {
        override fun convert(helper: BaseViewHolder, item: FlightSearchLimitsEntity) {
            // Highlighting compares value, not name or identity, so every entry sharing the
            // selected value is highlighted.
            val isSelect = selectCabin?.value == item.value
            helper.setText(com.base.app.core.R.id.tv_item, item.name)
                .setTextColor(com.base.app.core.R.id.tv_item, getColor(if (isSelect) com.custom.widget.R.color.color_theme_300 else com.custom.widget.R.color.color_hs_600))
                .setVisible(R.id.iv_select,isSelect)
        }
    }
}
