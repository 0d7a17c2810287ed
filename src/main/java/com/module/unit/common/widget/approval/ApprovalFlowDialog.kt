/*
 * Shows a full-screen list of approval records for one passenger and lets the user resend an
 * approval message from a row. The caller invokes build, which stores the traveler type label,
 * sets the layout and shows the dialog. initData pushes a copy of the records into the lazily
 * created adapter, and that first access also attaches the adapter to rvApproval. Tapping a row's
 * resend button opens a confirmation dialog. Confirming copies that row's upIds into the shared
 * sendVettingParams and posts it, reporting the outcome in a toast.
 */
package com.module.unit.common.widget.approval

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.vetting.VettingRecordEntity
import com.base.app.core.model.params.SendVettingParams
import com.base.app.core.util.HsUtil
import com.base.hs.net.base.retrofit
import com.custom.widget.bar.TitleBar
import com.lib.app.core.base.widget.BaseDialog
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.ToastUtils
import com.lib.app.core.widget.HsAlertDialog
import com.module.unit.common.R
import com.module.unit.common.widget.approval.adapter.ApprovalFlowAdapter

class ApprovalFlowDialog(
    activity: Activity,
    private val vettingRecordList: List<VettingRecordEntity>?,
    private val passengerName: String,
    private val sendVettingParams: SendVettingParams?
) : BaseDialog(activity, true), View.OnClickListener {

    private val topBar: TitleBar by bindView(R.id.top_bar_container)
    private val rvApproval: RecyclerView by bindView(R.id.rv_approval)
    /**
     * Assigned only by build and read in initView for the header; String.format renders a null
     * value as "null".
     */
    private var travelerTypeName: String? = null
    /**
     * The adapter is created on first access, which is in initData. The apply block wires the
     * resend click and also sets the layout manager and adapter on rvApproval, so the list has no
     * adapter before that access.
     */
    private val approvalFlowAdapter by lazy {
        ApprovalFlowAdapter(mutableListOf()).apply {
            setOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    R.id.tv_re_vetting -> {
                        val item = getItem(position)
                        // The confirmation appears only when parameters were supplied and the row
                        // has at least one upId; otherwise the tap does nothing.
                        if (sendVettingParams != null && item != null && item.upIds.size > 0) {
                            HsAlertDialog(
                                this@ApprovalFlowDialog.getActivity(),
                                com.base.app.core.R.string.ConfirmToResendApprovalInformation
                            )
                                .setListener {
                                    // This changes the shared sendVettingParams instance, so the
                                    // upIds from the last confirmed row stay on it for any later
                                    // resend.
                                    sendVettingParams.upIds = item.upIds
                                    reSendVettingMessage(sendVettingParams)
                                }
                                .build()
                        }
                    }
                }
            }
            rvApproval.layoutManager = LinearLayoutManager(this@ApprovalFlowDialog.getActivity())
            rvApproval.setHasFixedSize(true)
            rvApproval.isNestedScrollingEnabled = false
            rvApproval.adapter = this
        }
    }

    /**
     * The label is stored before setContentView and show so that it is in place when the header
     * text is filled.
     */
    fun build(travelerTypeName: String?) {
        this.travelerTypeName = travelerTypeName
        setContentView(R.layout.u_dialog_approval_flow)
        show()
    }

    override fun initView() {
        // For example, label "Adult" with passenger "A" gives "Adult: A".
        findViewById<TextView>(R.id.tv_passport).text =
            String.format("%s: %s", this.travelerTypeName, passengerName)
    }

    override fun isFullScreen(): Boolean = true

    override fun initEvent() {
        topBar.setBackClickListener { dismiss() }
    }

    override fun initData() {
        // Details mode is on only when parameters exist and their isVettingDetails flag is true.
        approvalFlowAdapter.setVettingDetails(sendVettingParams != null && sendVettingParams.isVettingDetails)
        // A null record list is passed to the adapter as null rather than as an empty list.
        approvalFlowAdapter.setNewData(vettingRecordList?.toMutableList())
    }

    override fun onClick(view: View) {
    }

    /**
     * 重新发送审批信息
     */
    private fun reSendVettingMessage(params: SendVettingParams) {
        // The loading indicator is hidden again on both the success path and the failure path.
        showLoading()
        retrofit {
            api {
                NetHelper.instance.apiKt().reSendVettingMessage(HsUtil.getRequestBody(JSONTools.objectToJson(params)))
            }
            onSuccess {
                hideLoading()
                ToastUtils.showShort(
                    if (it.resultData == true) {
                        com.base.app.core.R.string.SendSucceed
                    } else {
                        com.base.app.core.R.string.SendFailure
                    }
                )
            }
            onFailed { e, _ ->
                hideLoading()
                ToastUtils.showShort(e.message)
            }
        }
    }

    override fun setAnimation(): Int = com.lib.app.core.R.style.animation_popup_right
}
