/*
 * Shows a full-screen list of a passenger's approval records under a header of traveler type and
 * passenger name, and lets the user resend an approval request for a record. build stores the
 * traveler type, sets the layout and shows the dialog. initData then fills the adapter, whose lazy
 * setup binds the list view, so the adapter must not be touched before the layout is set. A resend
 * tap is confirmed in an alert, copies the record's upIds into the shared sendVettingParams, and
 * posts those params to the server. The result is reported in a toast.
 */
package com.module.unit.melvelin.dialog.vetting

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.app.core.model.entity.vetting.VettingRecordEntity
import com.base.app.core.model.params.SendVettingParams
import com.base.app.core.api.NetHelper
import com.base.app.core.util.HsUtil
import com.base.hs.net.base.retrofit
import com.custom.widget.bar.TitleBar
import com.lib.app.core.base.widget.BaseDialog
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.ToastUtils
import com.lib.app.core.widget.HsAlertDialog
import com.module.unit.melvelin.R
import com.module.unit.melvelin.dialog.vetting.adapter.ApprovalFlowAdapter

class ApprovalFlowDialog(activity : Activity, private val vettingRecordList:List<VettingRecordEntity>?, private val passengerName: String, internal val sendVettingParams: SendVettingParams?) : BaseDialog(activity, true), View.OnClickListener {
    private val topBar : TitleBar by bindView(R.id.top_bar_container)
    private val rvApproval : RecyclerView by bindView(R.id.rv_approval)
    /**
     * Built on first use, when it registers the resend click handler and attaches itself to
     * rvApproval, so that first access needs the layout already in place.
     */
    private val approvalFlowAdapter : ApprovalFlowAdapter by lazy { ApprovalFlowAdapter(ArrayList()).apply {
        setOnItemChildClickListener { _, view, position ->
            val item = getItem(position)
            if (view.id == R.id.tv_re_vetting) {
                // Resend is offered only when there are params to send, the row has an item, and
                // that item holds at least one upId; otherwise the tap does nothing.
                if (sendVettingParams != null && item != null && item.upIds.size > 0) {
                    HsAlertDialog(this@ApprovalFlowDialog.getActivity(), com.base.app.core.R.string.ConfirmToResendApprovalInformation).setListener {
                        // Overwrites upIds on the shared params object, so a later resend, or
                        // anything else holding it, sees the last chosen record's ids.
                        sendVettingParams.upIds = item.upIds
                        reSendVettingMessage(sendVettingParams)
                    }.build()
                }
            }
        }
        rvApproval.layoutManager = LinearLayoutManager(this@ApprovalFlowDialog.getActivity())
        rvApproval.setHasFixedSize(true)
        rvApproval.isNestedScrollingEnabled = false
        rvApproval.adapter = this
    }}

    private var travelerTypeName: String? = null

    /**
     * travelerTypeName is stored before the layout is set and shown because initView reads it for
     * the header.
     */
    fun build(travelerTypeName: String?) {
        this.travelerTypeName = travelerTypeName
        setContentView(R.layout.u_dialog_approval_flow)
        show()
    }

    override fun initView() {
        // For example, type "Adult" and name "P1" give "Adult: P1"; a null type prints as "null".
        findViewById<TextView>(R.id.tv_passport).text = String.format("%s: %s", travelerTypeName, passengerName)
    }

    override fun initEvent() {
        topBar.setBackClickListener { dismiss() }
    }

    override fun setAnimation(): Int {
        return com.lib.app.core.R.style.animation_popup_right
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun initData() {
        // Detail mode is on only when params exist and have isVettingDetails set.
        approvalFlowAdapter.setVettingDetails(sendVettingParams != null && sendVettingParams.isVettingDetails)
        approvalFlowAdapter.setNewData(vettingRecordList?.toMutableList())
    }

    internal fun reSendVettingMessage(sendVettingParams: SendVettingParams){
        showLoading()
        retrofit<Boolean?> {
            api {
                // The params are serialized to JSON and wrapped as the request body.
                val requestBody = HsUtil.getRequestBody(JSONTools.objectToJson(sendVettingParams))
                NetHelper.getInstance().apiKt().reSendVettingMessage(requestBody)
            }
            onSuccess {
                hideLoading()
                // resultData true shows the success toast; false or null shows the failure
                // toast.
                ToastUtils.showShort(if (it.resultData == true) com.base.app.core.R.string.SendSucceed else com.base.app.core.R.string.SendFailure)
            }
            onFailed { e, _ ->
                hideLoading()
                ToastUtils.showShort(e.message)
            }
        }
    }
}
