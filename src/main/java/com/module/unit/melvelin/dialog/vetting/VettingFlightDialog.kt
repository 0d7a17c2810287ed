/*
 * Shows the bottom reject or approve remark dialog with an extra optional block that holds a tip
 * text and a recommended flight cabin with its price, cabin name and withdrawal policy. A caller
 * may first hand over the tip and cabin through setFlightRecommendCabin, which returns the dialog
 * so calls can be chained, and then call build, which stores the mode, inflates the layout and
 * shows it. initData reads the mode, tip and cabin to fill the views and hide the parts that are
 * absent. initEvent wires the close button, the character counter and confirm, which passes the
 * trimmed remark to the callback and closes the dialog.
 */
package com.module.unit.melvelin.dialog.vetting

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.addTextChangedListener
import com.base.app.core.model.entity.flight.domestic.FlightRecommendCabinEntity
import com.base.app.core.util.HsUtil
import com.custom.util.ClickDelayUtils
import com.custom.util.java.ResJavaUtils
import com.custom.util.java.StrJavaUtil
import com.custom.widget.bar.HsTitleBar
import com.custom.widget.text.MyEditView
import com.lib.app.core.base.widget.BaseDialog
import com.module.unit.melvelin.R

class VettingFlightDialog(activity: Activity, private val listener: ((String) -> Unit)?) : BaseDialog(activity) {
    private val topBar: HsTitleBar by bindView(R.id.top_bar_container)
    private val llCabinContainer: LinearLayout by bindView(R.id.ll_cabin_container)

    private val llTip: LinearLayout by bindView(R.id.ll_tip)
    private val tvTip: TextView by bindView(R.id.tv_tip)

    private val llCabinView: LinearLayout by bindView(R.id.ll_cabin_item)
    private val tvCabinPrice: TextView by bindView(R.id.tv_price)
    private val tvCabinName: TextView by bindView(R.id.tv_cabin_name)
    private val tvWithdrawalPolicy: TextView by bindView(R.id.tv_withdrawal_policy)


    private val tvAction: TextView by bindView(R.id.tv_action)
    private val tvRemarksNumber: TextView by bindView(R.id.tv_remarks_number)
    private val etRemarks: MyEditView by bindView(R.id.et_remarks)
    private val tvConfirm: TextView by bindView(R.id.tv_confirm)

    // 0 = reject, 1 = approve
    private var vettingType: Int = 0
    /**
     * A null or empty tip hides the tip row.
     */
    private var tip: String? = null
    private var cabinInfo: FlightRecommendCabinEntity? = null

    fun build(vettingType: Int = 0) {
        this.vettingType = vettingType
        setContentView(R.layout.u_dialog_vetting_flight)
        show()
    }

    /**
     * Call this before build, because build shows the dialog and initData reads tip and cabinInfo
     * when it fills the views.
     */
    fun setFlightRecommendCabin(tip: String?, cabinInfo: FlightRecommendCabinEntity?): VettingFlightDialog {
        this.tip = tip
        this.cabinInfo = cabinInfo
        return this
    }

    override fun initEvent() {
        topBar.setRightClickListener { dismiss() }

        // The count uses the raw text, including spaces that are trimmed before the remark is
        // delivered.
        etRemarks.addTextChangedListener {
            tvRemarksNumber.text = "${etRemarks.text.toString().length}/100"
        }

        tvConfirm.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                val reason = etRemarks.text.toString().trim()
                // The callback is invoked before dismiss, and a null listener means confirm just
                // closes.
                listener?.invoke(reason)
                dismiss()
            }
        }
    }

    override fun initData() {
        when (vettingType) {
            0 -> {
                tvAction.text = ResJavaUtils.getStr(com.base.app.core.R.string.ApprovalRejected)
                tvAction.setTextColor(ContextCompat.getColor(context, com.custom.widget.R.color.color_red_300))
                tvAction.setBackgroundResource(com.base.app.core.R.drawable.bg_red_50_r_4)
                tvConfirm.text = ResJavaUtils.getStr(com.base.app.core.R.string.Rejected)
            }

            1 -> {
                tvAction.text = ResJavaUtils.getStr(com.base.app.core.R.string.ApprovedPass)
                tvAction.setTextColor(ContextCompat.getColor(context, com.custom.widget.R.color.color_green_300))
                tvAction.setBackgroundResource(com.base.app.core.R.drawable.bg_green_50_r_4)
                tvConfirm.text = ResJavaUtils.getStr(com.base.app.core.R.string.Agree)
            }
        }

        // The outer block appears if either part exists. For example, a null cabin with a null tip
        // hides it entirely, while a cabin with an empty tip shows the block with only the cabin
        // row.
        llCabinContainer.visibility = if (cabinInfo != null || StrJavaUtil.isNotEmpty(tip)) View.VISIBLE else View.GONE

        llTip.visibility = if (StrJavaUtil.isNotEmpty(tip)) View.VISIBLE else View.GONE
        // The text is set even when the row is hidden, and a null tip clears it.
        tvTip.text = tip

        llCabinView.visibility = if (cabinInfo != null) View.VISIBLE else View.GONE
        // Without a cabin the price falls back to 0.0, but the cabin row is hidden in that case,
        // so the value is never seen.
        tvCabinPrice.text = HsUtil.showPriceToStr(cabinInfo?.salePrice ?: .0)
        tvCabinName.text = cabinInfo?.cabinName ?: ""
        tvWithdrawalPolicy.text = cabinInfo?.withdrawalPolicyStr ?: ""
    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun setHeight(): Int {
        return WindowManager.LayoutParams.WRAP_CONTENT
    }

}
