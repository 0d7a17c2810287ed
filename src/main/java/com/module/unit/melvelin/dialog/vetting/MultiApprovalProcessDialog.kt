/*
 * Shows the approval chain for each flight in a dialog, one row per flight with its flight number
 * and the approval blocks beneath it. build must run first: it stores the traveler-type label that
 * every block reads, sets the layout that topBar and rvApproval come from, and shows the dialog.
 * initData hands the flight list to ApprovalProcessAdapter. For each process on a flight, convert
 * calls bulidVettingProcessView. That method adds one buildView row per approver node, or a single
 * buildNotVettingView row when the process has no nodes.
 */
package com.module.unit.melvelin.dialog.vetting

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
import com.module.unit.melvelin.R
import com.base.app.core.R as BR

/**
 * 审批流程
 */
class MultiApprovalProcessDialog(activity: Activity, private val vettingProcessToFlightList: MutableList<VettingProcessToFlightEntity>?) : BaseDialog(activity, true) {
    /**
     * Filled in by build and read each time a process block is inflated, so every block uses the
     * same label.
     */
    private var travelerTypeName: String = ""
    private val topBar: TitleBar by bindView(R.id.top_bar_container)
    private val rvApproval: RecyclerView by bindView(R.id.rv_approval)


    fun build(travelerTypeName: String?) {
        // A null label becomes empty, so the name line then starts with ": " before the names.
        this.travelerTypeName = travelerTypeName ?: ""
        setContentView(R.layout.u_dialog_approval_process)
        show()
    }

    override fun initEvent() {
        topBar.setBackClickListener { dismiss() }
    }

    override fun initData() {
        rvApproval.layoutManager = LinearLayoutManager(getActivity())
        // The list is laid out inside the dialog without its own nested scrolling, and its size is
        // not expected to change after it is set.
        rvApproval.setHasFixedSize(true)
        rvApproval.isNestedScrollingEnabled = false
        rvApproval.adapter = ApprovalProcessAdapter(vettingProcessToFlightList)
    }


    /**
     * Builds a standalone block for one approval process: a name line, then a vertical stack of
     * approver rows. It is inflated with no parent, and the adapter adds it to the row's
     * container.
     */
    private fun bulidVettingProcessView(item: VettingProcessEntity): View {
        val view = LayoutInflater.from(getActivity()).inflate(R.layout.u_adapter_approval_multi_process, null)

        val tvName = view.findViewById<TextView>(R.id.tv_name)
        val llContainer = view.findViewById<LinearLayout>(R.id.ll_container)

        // The line is the traveler-type label, a colon, then the names from nameArr joined with a
        // comma.
        tvName.text = "$travelerTypeName: ${StrUtil.joinStrNotEmpty(",", item.nameArr)}"

        // Clears any children the inflated layout already holds, so the container has only the
        // rows added below.
        llContainer.removeAllViews()

        val processNodes = item.processNodes ?: ArrayList()
        if (processNodes.size > 0) {
            // i is the last index, so every node except the last draws the dashed connector. With
            // 3 nodes, i is 2, so indices 0 and 1 show the line and index 2 hides it.
            val i = processNodes.size - 1
            processNodes.forEachIndexed { index, entity ->
                llContainer.addView(buildView(entity, index < i))
            }
        } else {
            // A process with a null or empty node list still shows one row, which says no approval
            // is required.
            llContainer.addView(buildNotVettingView())
        }
        return view
    }

    /**
     * Builds one approver row. isShowLine decides whether the dashed connector to the next row is
     * drawn.
     */
    private fun buildView(node: VettingProcessEntity.ProcessNodesEntity, isShowLine: Boolean): View {
        val view = LayoutInflater.from(getActivity()).inflate(R.layout.u_adapter_approval_process_item, null)
        val tvApprovalLevel = view.findViewById<TextView>(R.id.tv_approval_level)
        val tvApprovalName = view.findViewById<TextView>(R.id.tv_approval_name)
        val dashedLine = view.findViewById<DashedLine>(R.id.dashed_line)

        tvApprovalLevel.text = ResUtils.getStr(BR.string.Approver)
        tvApprovalName.text = node.personName
        tvApprovalName.visibility = View.VISIBLE
        dashedLine.visibility = if (isShowLine) View.VISIBLE else View.GONE

        return view
    }

    /**
     * Builds the placeholder row. It has no approver name and no connector, because nothing
     * follows it.
     */
    private fun buildNotVettingView(): View {
        val view = LayoutInflater.from(getActivity()).inflate(R.layout.u_adapter_approval_process_item, null)
        val tvApprovalLevel = view.findViewById<TextView>(R.id.tv_approval_level)
        val tvApprovalName = view.findViewById<TextView>(R.id.tv_approval_name)
        val dashedLine = view.findViewById<DashedLine>(R.id.dashed_line)

        tvApprovalLevel.text = getString(BR.string.NoApprovalRequired)
        tvApprovalName.text = ""
        tvApprovalName.visibility = View.GONE
        dashedLine.visibility = View.GONE

        return view
    }

    /**
     * Returns the style resource used as this dialog's window animation.
     */
    override fun setAnimation(): Int {
        return com.lib.app.core.R.style.animation_popup_right
    }


    //region 适配器
    private inner class ApprovalProcessAdapter(data: MutableList<VettingProcessToFlightEntity>?) : BaseQuickAdapter<VettingProcessToFlightEntity, BaseViewHolder>(R.layout.u_adapter_approval_process, data) {

        /**
         * Binds one flight: it sets the flight-number line, then rebuilds its list of approval
         * blocks.
         */
        override fun convert(holder: BaseViewHolder, item: VettingProcessToFlightEntity) {
            holder.setText(R.id.tv_passport, "${ResUtils.getStr(BR.string.FlightNo)}: ${item.flightNoStr}")

            val ll_container = holder.getView<LinearLayout>(R.id.ll_approval_container)
            // RecyclerView reuses row views, so blocks from an earlier binding must be removed
            // first, or they would pile up.
            ll_container.removeAllViews()
            val vettingProcessList = item.vettingProcessList ?: ArrayList()

            // A flight with a null or empty process list gets no blocks and no placeholder, only
            // its flight-number line.
            if (vettingProcessList.size > 0) {
                for (entity in vettingProcessList) {
                    ll_container.addView(bulidVettingProcessView(entity))
                }
            }
        }
    }
    //endregion
}
