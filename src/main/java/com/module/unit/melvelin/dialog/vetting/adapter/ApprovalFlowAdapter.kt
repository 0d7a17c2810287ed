/*
 * Binds each VettingRecordEntity to one row of an approval timeline in a BaseQuickAdapter list.
 * convert works out flags from the row's position and the numeric processStatus and
 * templateNodeProcessStatus codes. It then sets texts, images and visibility in one chained call,
 * using getNodeStateImg for the node icon and getNodeProcessStatusDesc for the bracketed status
 * text.
 */
package com.module.unit.melvelin.dialog.vetting.adapter

import com.base.app.core.model.entity.vetting.VettingRecordEntity
import com.base.app.core.widget.calendar.util.DateTools
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.module.unit.melvelin.R

class ApprovalFlowAdapter(data: MutableList<VettingRecordEntity>)
    : BaseQuickAdapter<VettingRecordEntity, BaseViewHolder>(R.layout.u_adapter_approval_flow, data) {

    /**
     * Read only when convert runs; the setter does not refresh any rows, so rows already bound
     * keep the old value until they are bound again.
     */
    private var isVettingDetails: Boolean = false

    init {
        // Registers the re-vetting view so that taps on it reach the adapter's child click
        // listener.
        addChildClickViewIds(R.id.tv_re_vetting)
    }

    fun setVettingDetails(vettingDetails: Boolean) {
        isVettingDetails = vettingDetails
    }

    override fun convert(holder: BaseViewHolder, item: VettingRecordEntity) {
        // isEnd marks the last record: with 4 records, position 3 gives 4 - 1 == 3, so it is true.
        val position = holder.bindingAdapterPosition
        val isEnd = data.size - 1 == position

        // Node name text is hidden unless the node has passed, was not skipped and is not the last one
        val isSkip = !(item.processStatus == 2
                && item.templateNodeProcessStatus != 6 && !isEnd)
        // True only for rows that are neither first nor last, with processStatus 2, a non-empty
        // realVettingName and a status other than 6. It gates the operator line and, when
        // vettingContent is non-empty, the remarks line. With 3 records only position 1 can
        // qualify.
        val isFn = position > 0 && !isEnd
                && item.processStatus == 2
                && StrUtil.isNotEmpty(item.realVettingName)
                && item.templateNodeProcessStatus != 6// 是否显示正在处理的人

        // setGone(id, true) hides a view. processStatus 0 picks shape_approval_node2 and any other
        // value picks node1. The line is red_0 for processStatus 2, else gray_2. Status 3 shows
        // node_veto and any other status shows node_agree. The approval name gets the bracketed
        // status only for processStatus 1 or status 6, and remarks are wrapped in double quotes.
        holder.setText(R.id.tv_node_name, if (isSkip) "" else item.communicationTypeDesc)
            .setBackgroundResource(
                R.id.tv_node_name, if (item.processStatus == 0)
                    com.base.app.core.R.drawable.shape_approval_node2 else com.base.app.core.R.drawable.shape_approval_node1)
            .setGone(R.id.iv_node_name, isSkip)
            .setBackgroundResource(R.id.iv_node_name, getNodeStateImg(item, isEnd))
            .setGone(R.id.v_approval_line, position < data.size - 1)//是否显示连线
            .setGone(R.id.v_bottom, position < data.size - 1)
            .setBackgroundResource(
                R.id.v_approval_line, if (item.processStatus == 2)
                    com.custom.widget.R.color.red_0 else com.custom.widget.R.color.gray_2)
            .setGone(R.id.iv_node_state, item.templateNodeProcessStatus == 3
                    || item.templateNodeProcessStatus == 4)
            .setImageResource(
                R.id.iv_node_state, if (item.templateNodeProcessStatus == 3)
                    com.base.app.core.R.mipmap.node_veto else com.base.app.core.R.mipmap.node_agree)
            .setGone(R.id.tv_approval_date, item.processStatus == 2
                    && StrUtil.isNotEmpty(item.templateNodeProcessTime))
            .setText(R.id.tv_approval_date,
                DateTools.convertForStr(item.templateNodeProcessTime, "MM-dd HH:mm"))// 审批办理时间
            .setGone(R.id.tv_re_vetting, item.templateNodeProcessStatus == 2 && !isVettingDetails)
            .setText(R.id.tv_approval_name, item.templateNodeName +
                    if (item.processStatus == 1 || item.templateNodeProcessStatus == 6
                    ) getNodeProcessStatusDesc(item) else "")
            .setGone(R.id.tv_dealing_with_people, isFn)
            .setText(
                R.id.tv_dealing_with_people, ResUtils.getStr(com.base.app.core.R.string.Operator)
                        + ": ${item.realVettingName} ${getNodeProcessStatusDesc(item)}"
            )
            .setGone(R.id.tv_approval_remarks, isFn && StrUtil.isNotEmpty(item.vettingContent))
            .setText(R.id.tv_approval_remarks, ResUtils.getStr(com.base.app.core.R.string.Remarks) + ": ${"\"%s\"".format(item.vettingContent)}")
    }

    /** 节点状态背景图片 */
    private fun getNodeStateImg(item: VettingRecordEntity, isEnd: Boolean): Int {
        // Cases are tried in order, so status 6 gives node_skip even when processStatus is 1. The
        // last row gets node_end only with processStatus 2; a last row with processStatus 0 gets
        // node_line.
        return when {
            item.templateNodeProcessStatus == 6 -> {
                com.base.app.core.R.mipmap.node_skip
            }

            item.processStatus == 1 -> {
                com.base.app.core.R.mipmap.node_spot
            }

            isEnd && item.processStatus == 2 -> {
                com.base.app.core.R.mipmap.node_end
            }

            else -> {
                com.base.app.core.R.mipmap.node_line
            }
        }
    }

    /** 节点处理状态描述 */
    private fun getNodeProcessStatusDesc(item: VettingRecordEntity): String {
        // A description such as X yields [X].
        return "[" + item.templateNodeProcessStatusDesc + "]"
    }
}
