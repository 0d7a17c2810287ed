/*
 * Shows a full-screen list of approval processes, one row per passenger group, each row listing
 * its approvers from top to bottom. build stores the traveler type and shows the dialog, and
 * initData attaches an inner adapter over a copy of the given list. For each row the adapter
 * rebuilds a column of inflated node views, joining consecutive approvers with a dashed line. When
 * a row has no nodes it shows a single "no approval required" entry instead. The adapter reads
 * travelerTypeName from the dialog, so build must set it before rows bind.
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
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.custom.widget.bar.TitleBar
import com.custom.widget.view.DashedLine
import com.lib.app.core.base.widget.BaseDialog
import com.module.unit.melvelin.R

class ApprovalProcessDialog(activity : Activity, private val vettingProcessList:List<VettingProcessEntity>?) : BaseDialog(activity, true), View.OnClickListener {
    private val topBar : TitleBar by bindView(R.id.top_bar_container)
    private val rvApproval : RecyclerView by bindView(R.id.rv_approval)

    private var travelerTypeName: String? = null

    fun build(travelerTypeName: String?) {
        this.travelerTypeName = travelerTypeName
        setContentView(R.layout.u_dialog_approval_process)
        show()
    }

    override fun initEvent() {
        topBar.setBackClickListener { dismiss() }
    }

    override fun setAnimation(): Int {
        return com.lib.app.core.R.style.animation_popup_right
    }

    override fun initView() {

    }

    override fun initData() {
        rvApproval.layoutManager = LinearLayoutManager(getActivity())
        rvApproval.setHasFixedSize(true)
        rvApproval.isNestedScrollingEnabled = false
        rvApproval.adapter = ApprovalProcessAdapter(vettingProcessList?.toMutableList())
    }

    private inner class ApprovalProcessAdapter(data: MutableList<VettingProcessEntity>?) : BaseQuickAdapter<VettingProcessEntity, BaseViewHolder>(R.layout.u_adapter_approval_process, data) {

        override fun convert(helper: BaseViewHolder, item: VettingProcessEntity) {
            // The header is the traveler type followed by the group's names joined by commas; a
            // null type prints as "null".
            helper.setText(R.id.tv_passport, travelerTypeName + ": " + StrUtil.joinStrNotEmpty(",", item.nameArr))
            val llApprovalContainer = helper.getView<LinearLayout>(R.id.ll_approval_container)
            // Row views are recycled, so old node views are cleared first; otherwise nodes from an
            // earlier row would pile up.
            llApprovalContainer.removeAllViews()
            // A null node list is treated as empty, which leads to the not-vetting entry.
            val processNodes = item.processNodes ?: ArrayList()
            if (processNodes.size > 0) {
                var i = 0
                for (entity in processNodes) {
                    // Each node except the last gets a connector line. With 3 nodes, i = 0 and 1
                    // pass i < 2 and show the line, while i = 2 hides it.
                    llApprovalContainer.addView(buildView(entity, i < item.processNodes!!.size - 1))
                    i++
                }
            } else {
                llApprovalContainer.addView(buildNotVettingView())
            }
        }
    }

    /**
     * Every node gets the same generic approver label, not a level number, with the person's name
     * shown beneath it.
     */
    private fun buildView(entity: VettingProcessEntity.ProcessNodesEntity, isShowLine: Boolean): View {
        val view = LayoutInflater.from(getActivity()).inflate(R.layout.u_adapter_approval_process_item, null)
        val tvApprovalLevel = view.findViewById<TextView>(R.id.tv_approval_level)
        val tvApprovalName = view.findViewById<TextView>(R.id.tv_approval_name)
        val dashedLine = view.findViewById<DashedLine>(R.id.dashed_line)

        tvApprovalLevel.text = ResUtils.getStr(com.base.app.core.R.string.Approver)
        tvApprovalName.text = entity.personName
        tvApprovalName.visibility = View.VISIBLE
        dashedLine.visibility = if (isShowLine) View.VISIBLE else View.GONE
        return view
    }

    /**
     * Uses the same item layout as a node but clears and hides the name and the line, leaving only
     * the no-approval label.
     */
    private fun buildNotVettingView(): View {
        val view = LayoutInflater.from(getActivity()).inflate(R.layout.u_adapter_approval_process_item, null)
        val tvApprovalLevel = view.findViewById<TextView>(R.id.tv_approval_level)
        val tvApprovalName = view.findViewById<TextView>(R.id.tv_approval_name)
        val dashedLine = view.findViewById<DashedLine>(R.id.dashed_line)
        tvApprovalLevel.text = getString(com.base.app.core.R.string.NoApprovalRequired)
        tvApprovalName.text = ""
        tvApprovalName.visibility = View.GONE
        dashedLine.visibility = View.GONE
        return view
    }

}
