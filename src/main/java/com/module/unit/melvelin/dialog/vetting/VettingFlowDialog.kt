/*
 * Shows a full-screen dialog that slides in from the right and presents one approval flow: its
 * business title, passenger names, submit time, a colored status tag and the flow's nodes in a
 * list. The caller hands the flow bean to initVetting, which stores it before it inflates the
 * layout and shows the dialog. initData and initEvent both read that stored bean. The send
 * parameters given to the constructor stay unused until the user asks to resend the approval
 * notice; they are then serialized to JSON and posted, and a toast reports the outcome.
 */
package com.module.unit.melvelin.dialog.vetting

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.AlertDialog2
import app.util.ResourceHelper
import app.util.StringUtils
import com.base.app.core.R as CoreR
import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.vetting.VettingFlowBean
import com.base.app.core.model.params.SendVettingParams
import com.base.app.core.util.toJsonRequestBody
import com.base.hs.net.base.retrofit
import com.custom.util.ClickDebouncer
import com.custom.util.ToastUtils
import com.custom.widget.R as WidgetR
import com.custom.widget.bar.XmlTitleBar
import com.lib.app.core.R as LibR
import com.lib.app.core.base.widget.BaseDialog
import com.lib.app.core.tool.JsonUtil
import com.module.unit.melvelin.R
import com.module.unit.melvelin.dialog.vetting.adapter.VettingFlowAdapter

/** 审批流弹窗 */
class VettingFlowDialog(activity: Activity, private val sendParams: SendVettingParams?) :
    BaseDialog(activity, true), View.OnClickListener {

    private val topBarView by bindView<XmlTitleBar>(R.id.top_bar_container)

    private val reVettingLayout by bindView<LinearLayout>(R.id.ll_re_vetting)
    private val businessNameView by bindView<TextView>(R.id.tv_business_name)
    private val vettingStatusView by bindView<TextView>(R.id.tv_vetting_status)
    private val psgNameView by bindView<TextView>(R.id.tv_psg_name)
    private val submitTimeView by bindView<TextView>(R.id.tv_submit_time)
    private val vettingRecycler by bindView<RecyclerView>(R.id.rv_vetting)

    /**
     * Built on first access, which happens in initData. Building it also attaches a vertical
     * LinearLayoutManager and the adapter itself to the RecyclerView, so that wiring runs once per
     * dialog instance.
     */
    private val vettingAdapter by lazy {
        VettingFlowAdapter(arrayListOf()).apply {
            vettingRecycler.layoutManager = LinearLayoutManager(this@VettingFlowDialog.getActivity())
            vettingRecycler.setHasFixedSize(true)
            vettingRecycler.isNestedScrollingEnabled = false
            vettingRecycler.adapter = this
        }
    }

    /**
     * Set only by initVetting. While it is null, every text below receives null and the status tag
     * falls through to the else style.
     */
    private var vettingFlow: VettingFlowBean? = null

    override fun setAnimation(): Int {
        return LibR.style.animation_popup_right
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun initData() {
        // A null bean or a null status becomes 0, which matches no explicit branch and takes the
        // else style. For example, status 6 gets the green text and background pair, status 3 gets
        // theme-colored text on the red background, and status 2 gets the else pair.
        val status = vettingFlow?.vettingStatus ?: 0
        vettingStatusView.text = vettingFlow?.vettingStatusDesc
        when (status) {
            1 -> {
                vettingStatusView.setTextColor(getColor(WidgetR.color.color_yellow_300))
                vettingStatusView.setBackgroundResource(CoreR.drawable.bg_yellow_50_r_4)
            }

            5, 6 -> {
                vettingStatusView.setTextColor(getColor(WidgetR.color.color_green_300))
                vettingStatusView.setBackgroundResource(CoreR.drawable.bg_green_50_r_4)
            }

            3 -> {
                vettingStatusView.setTextColor(getColor(WidgetR.color.color_theme_300))
                vettingStatusView.setBackgroundResource(CoreR.drawable.bg_red_50_r_4)
            }

            else -> {
                vettingStatusView.setTextColor(getColor(WidgetR.color.color_hs_100))
                vettingStatusView.setBackgroundResource(CoreR.drawable.bg_b20_r_4)
            }
        }
        businessNameView.text = vettingFlow?.title
        psgNameView.text = vettingFlow?.psgNams
        // Joins the localized submitted-on label, a single space and the formatted submit time.
        submitTimeView.text = StringUtils.concatNonEmpty(
            ResourceHelper.getAppString(CoreR.string.SubmittedOn), " ", vettingFlow?.submitTimeYMDHM
        )

        vettingStatusView.text = vettingFlow?.vettingStatusDesc
        // The adapter receives the whole bean as well as the node list from flowNodeInfos, so rows
        // can use flow-level fields.
        vettingAdapter.setVettingFlow(vettingFlow)
        vettingAdapter.setNewData(vettingFlow?.flowNodeInfos)
    }

    override fun initEvent() {
        topBarView.setBackClickListener { dismiss() }
        // The resend row shows only when isVettingDetails is exactly false and isPendingVetting()
        // returns true. A null bean makes both comparisons false, so the row is hidden.
        reVettingLayout.visibility =
            if (vettingFlow?.isVettingDetails == false && vettingFlow?.isPendingVetting() == true) View.VISIBLE else View.GONE
        reVettingLayout.setOnClickListener {
            // Rapid repeat taps are dropped, so a burst of taps opens a single confirmation. Only
            // that dialog's left callback starts the resend.
            ClickDebouncer.checkRapidClick {
                AlertDialog2(getActivity(), CoreR.string.ConfirmToResendApprovalInformation)
                    .setLeftCallback { resendVetting(sendParams) }
                    .build()
            }
        }
    }

    fun initVetting(vettingFlow: VettingFlowBean?) {
        this.vettingFlow = vettingFlow
        setContentView(R.layout.u_dialog_vetting_flow)
        show()
    }

    /** 再次提交审批通知 */
    private fun resendVetting(vettingParams: SendVettingParams?) {
        // The loading indicator is hidden again in both the success path and the failure path
        // below, so neither outcome leaves it showing.
        showLoading()
        retrofit {
            api {
                val body = JsonUtil.toJson3(vettingParams).toJsonRequestBody()
                NetHelper.getInstance().apiKt().reSendVettingMessage(body)
            }

            onSuccess { data ->
                hideLoading()
                // Only a resultData of exactly true counts as sent. A false or null result shows
                // the failure toast.
                if (data.resultData == true) {
                    ToastUtils.showResource(CoreR.string.SendSucceed)
                } else {
                    ToastUtils.showResource(CoreR.string.SendFailure)
                }
            }

            onFailed { e, _ ->
                hideLoading()
                // On a network or parse failure, the exception's own message is shown as the toast
                // text.
                ToastUtils.showText(e.message)
            }
        }
    }

}
