/*
 * Binds each approval-flow node to a row with its name, status text coloured by the node's handle
 * status code, a state icon, a connector line to the next node, and one inflated sub-view per
 * approver. The overall flow status stored by setVettingFlow only changes the icon for nodes in
 * status 40, so it has to be set before rows are bound to affect them. convert clears and rebuilds
 * the approver list each time, calling buildVettingPsgView for every person with a
 * communication-type suffix it has worked out. Taps on the re-vetting view in a row are registered
 * as child clicks.
 */
package com.module.unit.melvelin.dialog.vetting.adapter

import androidx.core.content.ContextCompat
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.base.app.core.model.entity.vetting.VettingFlowBean
import com.base.app.core.model.entity.vetting.VettingFlowNodeEntity
import com.base.app.core.model.entity.vetting.VettingFlowNodePersonBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.module.unit.melvelin.R
import app.richtext.TextSpanFactory
import app.theme.ColorTokens
import app.util.getAppString as appString
import app.util.StringUtils.concatNonEmpty
import app.util.StringUtils.isNotEmpty
import com.base.app.core.R as CoreR
import com.custom.widget.R as WidgetR

/**@Description 审批流程配置适配器
 */
class VettingFlowAdapter(data: MutableList<VettingFlowNodeEntity>?) :
    BaseQuickAdapter<VettingFlowNodeEntity, BaseViewHolder>(R.layout.u_adapter_vetting_flow, data) {
    /**
     * Stays 0 until setVettingFlow is called, and a null flow also resets it to 0.
     */
    private var vettingStatus: Int = 0

    init {
        // Lets the adapter's child-click listener receive taps on this view.
        addChildClickViewIds(R.id.tv_re_vetting)
    }

    override fun convert(holder: BaseViewHolder, item: VettingFlowNodeEntity) {
        // Position within data, ignoring headers: with one header, layoutPosition 3 gives pos 2,
        // which is the last node when data holds three.
        val pos = holder.layoutPosition - headerLayoutCount
        val isLast = data.size - 1 == pos
        // Status text color and node icon are chosen by the node's handle status code
        holder.setVisible(R.id.v_node_line_bottom, !isLast)
            .setText(R.id.tv_node_name, item.nodeName)
            .setText(R.id.tv_node_status, item.handleStatusDesc)
            .setTextColor(
                R.id.tv_node_status,
                when (item.handleStatus) {
                    30 -> ContextCompat.getColor(context, WidgetR.color.color_green_300)
                    20 -> ContextCompat.getColor(context, WidgetR.color.color_yellow_300)
                    31 -> ContextCompat.getColor(context, WidgetR.color.color_theme_300)
                    40 -> ContextCompat.getColor(context, WidgetR.color.color_text_0)
                    10 -> ContextCompat.getColor(context, WidgetR.color.color_text_0)
                    else -> ContextCompat.getColor(context, WidgetR.color.color_hs_60)
                }
            )
            .setImageResource(
                R.id.iv_node_state, when (item.handleStatus) {
                    30 -> CoreR.mipmap.node_type_3
                    20 -> CoreR.mipmap.node_type_2
                    // Status 40 shows the same icon as a passed node only when the flow status is
                    // 5 or 6; otherwise it uses the default icon.
                    40 -> if (vettingStatus == 5 || vettingStatus == 6) CoreR.mipmap.node_type_3 else CoreR.mipmap.node_type_1
                    31 -> CoreR.mipmap.node_type_4
                    10 -> CoreR.mipmap.node_type_3
                    else -> CoreR.mipmap.node_type_1
                }
            )

        val contentContainer = holder.getView<LinearLayout>(R.id.ll_vetting_psg_view)
        // Rows are reused, so the previous node's approver views must be removed before new ones
        // are added.
        contentContainer.removeAllViews()
        val vettingPersonList = item.buildNodePersonList() ?: mutableListOf()
        val communicateType = item.communicationTypeDesc
        val size = vettingPersonList.size
        vettingPersonList.forEach { psg ->
            val addType = if (isNotEmpty(communicateType)
                && (size == 1 || isNotEmpty(psg.handleStatusDesc))
            ) "($communicateType)" else ""

            contentContainer.addView(buildVettingPsgView(item.handleStatus, psg, addType))
        }

        holder.setText(R.id.tv_vetting_date, item.templateNodeProcessTime)
            .setGone(R.id.tv_vetting_date, isNotEmpty(item.templateNodeProcessTime))
            .setText(R.id.tv_vetting_remarks, item.vettingContent)
            .setGone(R.id.tv_vetting_remarks, isNotEmpty(item.vettingContent))

            .setGone(R.id.ll_node_desc, isNotEmpty(item.nodeDesc))
            .setText(R.id.tv_node_desc, item.nodeDesc)
    }

    private fun buildVettingPsgView(
        nodeVettingStatus: Int,
        vettingPerson: VettingFlowNodePersonBean?,
        addType: String
    ): View {
        val layoutView = LayoutInflater.from(context).inflate(R.layout.u_vetting_flow_person, null)

        val nodeStateDot = layoutView.findViewById<View>(R.id.v_node_dot)
        val vettingName = layoutView.findViewById<TextView>(R.id.tv_vetting_person)
        val vettingState = layoutView.findViewById<TextView>(R.id.tv_vetting_status)

        vettingState.text = vettingPerson?.handleStatusDesc
        // Status 31 uses the theme colour for the text and a red dot; every other status uses
        // green.
        vettingState.setTextColor(ContextCompat.getColor(context, if (nodeVettingStatus == 31) WidgetR.color.color_theme_300 else WidgetR.color.color_green_300))

        nodeStateDot.visibility = if (isNotEmpty(vettingPerson?.handleStatusDesc)) View.VISIBLE else View.GONE
        nodeStateDot.setBackgroundResource(
            if (nodeVettingStatus == 31) CoreR.drawable.bg_red_300_r_4 else CoreR.drawable.bg_green_r_4
        )

        // Reserve approvers get a grey label before the name and suffix; others just join the
        // non-empty name and suffix.
        if (vettingPerson?.isReserve() == true) {
            TextSpanFactory.newBuilder()
                .appendColorIdText(appString(CoreR.string.ReserveApproverNameColon), ColorTokens.getGreyMid4())
                .appendText(vettingPerson.name)
                .appendText(addType)
                .applyTo(vettingName)
        } else {
            vettingName.text = concatNonEmpty(vettingPerson?.name, addType)
        }
        return layoutView
    }


    fun setVettingFlow(vettingFlow: VettingFlowBean?) {
        vettingStatus = vettingFlow?.vettingStatus ?: 0
    }
}
