/*
 * Bottom-anchored approval dialog that shows an approve or reject action, an optional tip and
 * recommended cabin, and a remarks box whose trimmed text is handed to onRemarksSubmit on confirm.
 * Callers chain bind to store the tip and cabin, then showForStatus to record the status, inflate
 * the layout and show it. initData fills the views from these three stored values, and initEvent
 * wires the close button, the remarks counter and the confirm button.
 */
package com.module.unit.melvelin.dialog.vetting

import android.annotation.SuppressLint
import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.base.app.core.model.entity.flight.domestic.FlightRecommendCabinEntity
import com.base.app.core.util.TravelUtils
import com.custom.util.ClickDebouncer
import com.custom.widget.bar.XmlTitleBar
import com.custom.widget.text.MyEditView
import com.lib.app.core.base.widget.BaseDialog
import com.module.unit.melvelin.R
import app.util.ResourceHelper.getAppString as appString
import app.util.StringUtils.isNotEmpty
import com.base.app.core.R as CoreR
import com.custom.widget.R as WidgetR

/**@Description 航班审批 审批弹窗
 */
@SuppressLint("SetTextI18n")
class VettingDialog(activity: Activity, private val onRemarksSubmit: ((String) -> Unit)?) :
    BaseDialog(activity) {

    private val topBar by bindView<XmlTitleBar>(R.id.top_bar_container)

    private val cabinContainer by bindView<LinearLayout>(R.id.ll_cabin_container)
    val tipContainer by bindView<LinearLayout>(R.id.ll_tip)
    private val tipText by bindView<TextView>(R.id.tv_tip)

    val cabinItem by bindView<LinearLayout>(R.id.ll_cabin_item)
    val priceText by bindView<TextView>(R.id.tv_price)
    val cabinNameText by bindView<TextView>(R.id.tv_cabin_name)
    val withdrawalPolicyText by bindView<TextView>(R.id.tv_withdrawal_policy)

    private val actionText by bindView<TextView>(R.id.tv_action)

    private val remarksNumberText by bindView<TextView>(R.id.tv_remarks_number)
    private val remarksEdit by bindView<MyEditView>(R.id.et_remarks)
    private val confirmButton by bindView<TextView>(R.id.tv_confirm)

    /**
     * 0 selects the reject styling and 1 the approve styling in initData; any other value leaves
     * the action label and confirm button text as the layout sets them.
     */
    private var approvalStatus = 0
    private var tipContent: String? = null
    private var recommendCabin: FlightRecommendCabinEntity? = null

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun setHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun initData() {
        when (approvalStatus) {
            0 -> {
                actionText.text = appString(CoreR.string.ApprovalRejected)
                actionText.setTextColor(ContextCompat.getColor(context, WidgetR.color.color_red_300))
                actionText.setBackgroundResource(CoreR.drawable.bg_red_50_r_4)
                confirmButton.text = appString(CoreR.string.Rejected)
            }

            1 -> {
                actionText.text = appString(CoreR.string.ApprovedPass)
                actionText.setTextColor(ContextCompat.getColor(context, WidgetR.color.color_green_300))
                actionText.setBackgroundResource(CoreR.drawable.bg_green_50_r_4)
                confirmButton.text = appString(CoreR.string.Agree)
            }
        }
        // The outer block is hidden only when there is neither a cabin nor tip text; a tip with no
        // cabin keeps it visible but hides cabinItem below.
        cabinContainer.visibility =
            if (recommendCabin == null && !isNotEmpty(tipContent)) View.GONE else View.VISIBLE
        tipContainer.visibility = if (isNotEmpty(tipContent)) View.VISIBLE else View.GONE
        tipText.text = tipContent
        cabinItem.visibility = if (recommendCabin == null) View.GONE else View.VISIBLE
        // With no cabin the price is formatted from 0.0 and the name and policy are blanked,
        // though cabinItem is already hidden in that case.
        priceText.text = TravelUtils.formatPrice(recommendCabin?.salePrice ?: 0.0)
        cabinNameText.text = recommendCabin?.cabinName ?: ""
        withdrawalPolicyText.text = recommendCabin?.withdrawalPolicyStr ?: ""
    }

    override fun initEvent() {
        topBar.setRightClickListener(this::dismissOnClick)
        remarksEdit.setTextListener(this::onRemarksChanged)
        confirmButton.setOnClickListener(this::onConfirmClick)
    }

    fun dismissOnClick(v: View) {
        dismiss()
    }

    fun onRemarksChanged(text: String) {
        // Counts the editor's current text rather than the text argument, so a 12-character remark
        // shows 12/100.
        remarksNumberText.text = "${remarksEdit.text.toString().length}/100"
    }

    fun onConfirmClick(v: View) {
        ClickDebouncer.checkRapidClick { submitRemarks() }
    }

    fun submitRemarks() {
        // Leading and trailing spaces are trimmed before the text is passed on; the callback may
        // be null, and the dialog is dismissed either way.
        onRemarksSubmit?.invoke(remarksEdit.text.toString().trim())
        dismiss()
    }

    fun bind(tipContent: String?, recommendCabin: FlightRecommendCabinEntity?): VettingDialog = also {
        this.tipContent = tipContent
        this.recommendCabin = recommendCabin
    }

    /**
     * The status is assigned first so it is already stored when the views are filled from it.
     */
    fun showForStatus(vettingStatus: Int) {
        approvalStatus = vettingStatus
        setContentView(R.layout.u_dialog_vetting_flight)
        show()
    }
}
