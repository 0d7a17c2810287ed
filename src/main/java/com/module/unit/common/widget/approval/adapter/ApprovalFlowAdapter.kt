/*
 * Binds approval records as a vertical timeline, where each row's label, icons, connector line and
 * texts come from processStatus, templateNodeProcessStatus and the row's position in data. The
 * first row and the last row are treated differently: neither can show the operator or remark
 * lines, and only the last row can get the end icon and loses its connector. A status of 6 on
 * templateNodeProcessStatus marks a skipped node. The re-vetting button's taps reach the owner
 * through the base adapter's child click listener, and setVettingDetails controls whether that
 * button's flag can be true.
 */
package com.module.unit.common.widget.approval.adapter

import com.base.app.core.model.entity.vetting.VettingRecordEntity
import com.base.app.core.widget.calendar.util.DateTools
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.module.unit.common.R

class ApprovalFlowAdapter(data: MutableList<VettingRecordEntity>?) :
    BaseQuickAdapter<VettingRecordEntity, BaseViewHolder>(R.layout.u_adapter_approval_flow, data) {
    /**
     * When true, the re-vetting button flag is false for every row; changing it does not rebind
     * rows that are already shown.
     */
    private var isVettingDetails = false

    init {
        // Registers the re-vetting button so that its taps are reported to the child click
        // listener set by the owner.
        addChildClickViewIds(R.id.tv_re_vetting)
    }

    fun setVettingDetails(isVettingDetails: Boolean) {
        this.isVettingDetails = isVettingDetails
    }

    /**
     * BaseViewHolder.setGone shows a view when its flag is true, so each flag below states when
     * that view is shown.
     */
    override fun convert(holder: BaseViewHolder, item: VettingRecordEntity) {
        val position = holder.bindingAdapterPosition
        // Example: with 4 records, only position 3 is the end row.
        val isEnd = data.size - 1 == position
        // Nodes that are not in status 2, skipped nodes and the end node get no node type label
        val taggingId = item.processStatus != 2 || item.templateNodeProcessStatus == 6 || isEnd
        // Operator and remark lines: false for the first and last rows, and otherwise true only
        // for a status 2 node that has a real operator name and is not skipped.
        val isReVetting =
            position > 0 && !isEnd && item.processStatus == 2 && StrUtil.isNotEmpty(item.realVettingName) && item.templateNodeProcessStatus != 6
        // The connector line and bottom spacer flags are true for every row but the last, and the
        // line is colored red_0 for status 2 and gray_2 otherwise. The date flag needs status 2
        // and a non-empty process time. The approval name gets the bracketed status suffix only
        // for processStatus 1 or for skipped nodes.
        holder
            .setText(
                R.id.tv_node_name,
                if (taggingId) "" else item.communicationTypeDesc
            )
            .setBackgroundResource(
                R.id.tv_node_name,
                if (item.processStatus == 0) com.base.app.core.R.drawable.shape_approval_node2 else com.base.app.core.R.drawable.shape_approval_node1
            )
            .setGone(R.id.iv_node_name, taggingId)
            .setBackgroundResource(R.id.iv_node_name, getNodeStateImg(item, isEnd))
            .setGone(R.id.v_approval_line, position < data.size - 1)
            .setGone(R.id.v_bottom, position < data.size - 1)
            .setBackgroundResource(
                R.id.v_approval_line,
                if (item.processStatus == 2) com.custom.widget.R.color.red_0 else com.custom.widget.R.color.gray_2
            )
            .setGone(
                R.id.iv_node_state,
                item.templateNodeProcessStatus == 3 || item.templateNodeProcessStatus == 4
            )
            .setImageResource(
                R.id.iv_node_state,
                if (item.templateNodeProcessStatus == 3) com.base.app.core.R.mipmap.node_veto else com.base.app.core.R.mipmap.node_agree
            )
            .setGone(
                R.id.tv_approval_date,
                item.processStatus == 2 && StrUtil.isNotEmpty(item.templateNodeProcessTime)
            )
            .setText(
                R.id.tv_approval_date,
                DateTools.convertForStr(item.templateNodeProcessTime, "MM-dd HH:mm")
            )
            .setGone(
                R.id.tv_re_vetting,
                item.templateNodeProcessStatus == 2 && !isVettingDetails
            )
            .setText(
                R.id.tv_approval_name, item.templateNodeName
                    + if (item.processStatus == 1 || item.templateNodeProcessStatus == 6)
                    getNodeProcessStatusDesc(
                        item
                    ) else ""
            )
            .setGone(R.id.tv_dealing_with_people, isReVetting)
            .setText(
                R.id.tv_dealing_with_people, (ResUtils.getStr(com.base.app.core.R.string.Operator)
                    + ": " + item.realVettingName + " " + getNodeProcessStatusDesc(item))
            )
            .setGone(
                R.id.tv_approval_remarks,
                isReVetting && StrUtil.isNotEmpty(item.vettingContent)
            )
            .setText(
                R.id.tv_approval_remarks, (ResUtils.getStr(com.base.app.core.R.string.Remarks)
                    + ": " + String.format("\"%s\"", item.vettingContent))
            )
    }

    /**
     * Checks are ordered: a skipped node takes the skip icon first, then processStatus 1 takes the
     * spot icon, so a last row with processStatus 1 gets the spot icon, not the end icon.
     */
    private fun getNodeStateImg(item: VettingRecordEntity, isEnd: Boolean): Int {
        return if (item.templateNodeProcessStatus == 6) com.base.app.core.R.mipmap.node_skip //是否跳过
        else if (item.processStatus == 1) com.base.app.core.R.mipmap.node_spot
        else if (isEnd && item.processStatus == 2) com.base.app.core.R.mipmap.node_end
        else com.base.app.core.R.mipmap.node_line
    }

    /**
     * Wraps the status description in brackets, for example "X" becomes "[X]".
     */
    private fun getNodeProcessStatusDesc(item: VettingRecordEntity): String {
        return "[" + item.templateNodeProcessStatusDesc + "]"
    }
}
