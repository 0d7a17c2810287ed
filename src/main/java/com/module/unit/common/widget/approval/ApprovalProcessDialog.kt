/*
 * Shows a full-screen list of approval process entries, each with the traveler names and the chain
 * of approval levels that applies to them. The caller invokes build, which stores the traveler
 * type label, sets the layout and shows the dialog. initData attaches an inner adapter built from
 * a copy of the list. For each row, the adapter clears a container and inflates one item view per
 * process node, drawing a dashed connector under every node except the last. An entry without
 * nodes instead gets a single "no approval required" view.
 */
package com.module.unit.common.widget.approval

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.app.core.model.entity.vetting.VettingProcessEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.custom.widget.bar.TitleBar
import com.custom.widget.view.DashedLine
import com.lib.app.core.base.widget.BaseDialog
import com.module.unit.common.R

class ApprovalProcessDialog(activity: Activity, private val vettingProcessList: List<VettingProcessEntity>?) : BaseDialog(activity, true), View.OnClickListener {

    private val topBar: TitleBar by bindView(R.id.top_bar_container)
    private val rvApproval: RecyclerView by bindView(R.id.rv_approval)
    /**
     * Assigned only by build and read in every row header; a null value prints as "null" in the
     * string template.
     */
    private var travelerTypeName: String? = null

    fun build(travelerTypeName: String?) {
        this.travelerTypeName = travelerTypeName
        setContentView(R.layout.u_dialog_approval_process)
        show()
    }

    override fun initView() {
    }

    override fun initEvent() {
        topBar.setBackClickListener { dismiss() }
    }

    override fun initData() {
        rvApproval.layoutManager = LinearLayoutManager(getActivity())
        rvApproval.setHasFixedSize(true)
        rvApproval.isNestedScrollingEnabled = false
        // A null process list reaches the adapter as null data.
        rvApproval.adapter = ApprovalProcessAdapter(vettingProcessList?.toMutableList())
    }

    /**
     * The adapter is inner so that each row can read travelerTypeName and call the dialog's
     * buildView helpers.
     */
    private inner class ApprovalProcessAdapter(data:MutableList<VettingProcessEntity>?):BaseQuickAdapter<VettingProcessEntity, BaseViewHolder>(R.layout.u_adapter_approval_process,data) {
        override fun convert(holder: BaseViewHolder, item: VettingProcessEntity) {
            // The names are joined with a comma, for example "Adult: A,B".
            holder.setText(R.id.tv_passport, "${travelerTypeName}: ${StrUtil.joinStrNotEmpty(",", item.nameArr)}")
            val view = holder.getView<LinearLayout>(R.id.ll_approval_container)
            // Recycled holders still hold the node views from their previous item, so the
            // container is cleared before it is rebuilt.
            view.removeAllViews()
            // A null node list is treated as empty and therefore falls through to the no-approval
            // view.
            val processNodes = item.processNodes ?: mutableListOf()
            if (processNodes.isNotEmpty()) {
                processNodes.forEachIndexed { index, nodesEntity ->
                    val isShowLine = index < item.processNodes.size - 1
                    view.addView(buildView(nodesEntity, isShowLine))
                }
            } else {
                view.addView(buildNotVettingView())
            }
        }
    }

    private fun buildView(node: VettingProcessEntity.ProcessNodesEntity, isShowLine: Boolean): View {
        val view = LayoutInflater.from(getActivity()).inflate(R.layout.u_adapter_approval_process_item, null)
        val tvApprovalLevel = view.findViewById<TextView>(R.id.tv_approval_level)
        val tvApprovalName = view.findViewById<TextView>(R.id.tv_approval_name)
        val dashedLine = view.findViewById<DashedLine>(R.id.dashed_line)
        // The node's vettingLevel is substituted into the level template string.
        tvApprovalLevel.text = ResUtils.getStrX(com.base.app.core.R.string.LevelXAapproval_x, node.vettingLevel)
        tvApprovalName.text = node.personName
        // Visibility is set explicitly because the same layout is also used with the name hidden
        // by buildNotVettingView.
        tvApprovalName.isVisible = true
        dashedLine.isVisible = isShowLine
        return view
    }

    private fun buildNotVettingView(): View {
        val view = LayoutInflater.from(getActivity()).inflate(R.layout.u_adapter_approval_process_item, null)
        val tvApprovalLevel = view.findViewById<TextView>(R.id.tv_approval_level)
        val tvApprovalName = view.findViewById<TextView>(R.id.tv_approval_name)
        val dashedLine = view.findViewById<DashedLine>(R.id.dashed_line)
        // This placeholder row for an entry without nodes shows only the level text, with the name
        // and connector hidden.
        tvApprovalLevel.text = getString(com.base.app.core.R.string.NoApprovalRequired)
        tvApprovalName.text = ""
        tvApprovalName.isVisible = false
        dashedLine.isVisible = false
        return view
    }

    override fun setAnimation(): Int = com.lib.app.core.R.style.animation_popup_right
}
