/*
 * Shows a dialog pinned to the bottom of the screen where the user writes a remark to reject or
 * approve, then passes the trimmed remark to the caller's callback. build stores the mode,
 * inflates the layout and shows the dialog. initData uses the mode to choose the label text, its
 * colours and the confirm button text. initEvent wires the close button, a live character counter
 * and the confirm action. The mode is stored before inflating and showing, so it is already in
 * place whenever the base dialog runs initData.
 */
package com.module.unit.melvelin.dialog.vetting

import android.app.Activity
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.custom.util.ClickDelayUtils
import com.custom.util.java.ResJavaUtils
import com.custom.widget.bar.HsTitleBar
import com.custom.widget.text.MyEditView
import com.lib.app.core.base.widget.BaseDialog
import com.module.unit.melvelin.R

/**
 * The listener may be null; confirm then only closes the dialog.
 */
class VettingEditDialog(activity: Activity, private val listener: ((String) -> Unit)?) : BaseDialog(activity) {
    private val topBar: HsTitleBar by bindView(R.id.top_bar_container)
    private val tvAction: TextView by bindView(R.id.tv_action)
    private val tvRemarksNumber: TextView by bindView(R.id.tv_remarks_number)
    private val etRemarks: MyEditView by bindView(R.id.et_remarks)
    private val tvConfirm: TextView by bindView(R.id.tv_confirm)

    // 0 = reject, 1 = approve
    private var vettingType: Int = 0

    fun build(vettingType: Int = 0) {
        this.vettingType = vettingType
        setContentView(R.layout.u_dialog_vetting_handle)
        show()
    }

    override fun initEvent() {
        topBar.setRightClickListener { dismiss() }

        // The counter shows the untrimmed length, so typing "  ok " shows "5/100" even though only
        // "ok" is delivered.
        etRemarks.addTextChangedListener {
            tvRemarksNumber.text = "${etRemarks.text.toString().length}/100"
        }

        tvConfirm.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                val reason = etRemarks.text.toString().trim()
                // The callback runs before dismiss, so it receives the remark while the dialog is
                // still open.
                listener?.invoke(reason)
                dismiss()
            }
        }
    }

    override fun initData() {
        // Any mode other than 0 or 1 matches neither branch, so the label and confirm text keep
        // whatever the layout defines.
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

    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun setHeight(): Int {
        return WindowManager.LayoutParams.WRAP_CONTENT
    }

}
