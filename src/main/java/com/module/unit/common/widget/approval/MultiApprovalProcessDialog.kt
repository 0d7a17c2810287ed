/*
 * Shows a dialog that lists approval chains grouped by flight. The dialog's RecyclerView gets one
 * row per VettingProcessToFlightEntity. Each row shows a flight number header and one block per
 * VettingProcessEntity, built by bulidVettingProcessView. Each block lists its process nodes
 * through buildView, or shows a single "no approval required" row through buildNotVettingView when
 * there are no nodes. Callers must call build, which stores the traveler type name before it sets
 * the layout and shows the dialog, so that every block's name line can read it.
 */
package com.module.unit.common.widget.approval

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.app.core.model.entity.vetting.VettingProcessEntity
import com.base.app.core.model.entity.vetting.VettingProcessToFlightEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.custom.widget.bar.TitleBar
import com.custom.widget.view.DashedLine
import com.lib.app.core.base.widget.BaseDialog
import com.module.unit.common.R
import java.util.ArrayList

/**
 * The flight list may be null and is passed to the adapter unchanged.
 */
class MultiApprovalProcessDialog(
    activity: Activity,
    private val vettingProcessToFlightList: MutableList<VettingProcessToFlightEntity>?
) : BaseDialog(activity, true) {
    private val topBar: TitleBar by bindView(R.id.top_bar_container)
    private val rvApproval: RecyclerView by bindView(R.id.rv_approval)
    /**
     * Prefix for each block's name line; build stores null as an empty string, so the line reads
     * ": A,B" rather than "null: A,B".
     */
    private var travelerTypeName: String? = null
    /**
     * Stores the name before setContentView and show so that it is set by the time rows are bound.
     */
    fun build(travelerTypeName: String?) {
        this.travelerTypeName = if (travelerTypeName == null) "" else travelerTypeName
        setContentView(R.layout.u_dialog_approval_process)
        show()
    }

    override fun initEvent() {
        topBar.setBackClickListener { v: View? -> dismiss() }
    }

    override fun initData() {
        rvApproval.layoutManager = LinearLayoutManager(getActivity())
        // Fixed size tells the RecyclerView that adapter changes do not alter its own size, and
        // nested scrolling is off so an outer scroll parent handles the scroll.
        rvApproval.setHasFixedSize(true)
        rvApproval.setNestedScrollingEnabled(false)
        rvApproval.adapter = ApprovalProcessAdapter(vettingProcessToFlightList)
    }

    /**
     * Builds one traveler block: a name line made of travelerTypeName and nameArr joined by
     * commas, followed by either one view per process node or the no-approval view.
     */
    private fun bulidVettingProcessView(item: VettingProcessEntity): View {
        // Inflating with a null parent means the layout params of the XML root are not applied
        // until the view is added to a container.
        val view = LayoutInflater.from(getActivity())
            .inflate(R.layout.u_adapter_approval_multi_process, null)
        val tvName = view.findViewById<TextView>(R.id.tv_name)
        val container = view.findViewById<LinearLayout>(R.id.ll_container)
        tvName.text = travelerTypeName + ": " + StrUtil.joinStrNotEmpty(",", item.nameArr)
        container.removeAllViews()
        val list =
            if (item.processNodes == null) ArrayList<VettingProcessEntity.ProcessNodesEntity>() else item.processNodes
        if (list.size > 0) {
            // Index of the last node; with 3 nodes, unit is 2, so nodes 0 and 1 get a line and
            // node 2 does not.
            val unit = list.size - 1
            // Every node except the last one is followed by a dashed line
            for ((i, dto) in list.withIndex()) {
                container.addView(buildView(dto, i < unit))
            }
        } else {
            container.addView(buildNotVettingView())
        }
        return view
    }

    /**
     * Fills one approval node row: the level text is the LevelXAapproval_x string formatted with
     * vettingLevel, the approver's name is visible, and the dashed line follows isShowLine.
     */
    private fun buildView(
        dto: VettingProcessEntity.ProcessNodesEntity,
        isShowLine: Boolean
    ): View {
        val view = LayoutInflater.from(getActivity())
            .inflate(R.layout.u_adapter_approval_process_item, null)
        val tvLevel = view.findViewById<TextView>(R.id.tv_approval_level)
        val tvName = view.findViewById<TextView>(R.id.tv_approval_name)
        val line = view.findViewById<DashedLine>(R.id.dashed_line)
        tvLevel.text = ResUtils.getStrX(com.base.app.core.R.string.LevelXAapproval_x, dto.vettingLevel)
        tvName.text = dto.personName
        tvName.visibility = View.VISIBLE
        line.visibility = if (isShowLine) View.VISIBLE else View.GONE
        return view
    }

    /**
     * Reuses the node row layout, but shows only the no-approval text and hides both the name and
     * the dashed line.
     */
    private fun buildNotVettingView(): View {
        val view = LayoutInflater.from(getActivity())
            .inflate(R.layout.u_adapter_approval_process_item, null)
        val tvLevel = view.findViewById<TextView>(R.id.tv_approval_level)
        val tvName = view.findViewById<TextView>(R.id.tv_approval_name)
        val line = view.findViewById<DashedLine>(R.id.dashed_line)
        tvLevel.text = getString(com.base.app.core.R.string.NoApprovalRequired)
        tvName.text = ""
        tvName.visibility = View.GONE
        line.visibility = View.GONE
        return view
    }

    /**
     * Style resource used for the dialog's popup-right enter and exit animation.
     */
    override fun setAnimation(): Int {
        return com.lib.app.core.R.style.animation_popup_right
    }

    /**
     * An inner class, so that convert can call the dialog's block builders, which read
     * travelerTypeName.
     */
    private inner class ApprovalProcessAdapter(data: MutableList<VettingProcessToFlightEntity>?) :
        BaseQuickAdapter<VettingProcessToFlightEntity, BaseViewHolder>(
            R.layout.u_adapter_approval_process, data
        ) {
        override fun convert(holder: BaseViewHolder, item: VettingProcessToFlightEntity) {
            holder.setText(
                R.id.tv_passport,
                ResUtils.getStr(com.base.app.core.R.string.FlightNo) + ": " + item.flightNoStr
            )
            val container = holder.getView<LinearLayout>(R.id.ll_approval_container)
            // Recycled holders still hold the previous row's blocks, so the container is cleared
            // before new blocks are added.
            container.removeAllViews()
            // A null vettingProcessList adds no blocks and leaves the container empty under the
            // flight header.
            val list =
                if (item.vettingProcessList == null) ArrayList<VettingProcessEntity>() else item.vettingProcessList
            if (list.size > 0) {
                for (data in list) {
                    container.addView(bulidVettingProcessView(data))
                }
            }
        }
    }
}
