/*
 * Shows a dialog anchored to the bottom of the screen and sized to its content, where the user
 * confirms an approve or reject action and may add a remark. The caller picks the action with
 * initActionType, which stores the type before inflating and showing, so that initData styles the
 * action tag and the confirm button for that type. On confirm, the trimmed remark goes to the
 * callback given to the constructor and the dialog closes.
 */
package com.module.unit.melvelin.dialog.vetting

import android.app.Activity
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.util.ResourceHelper
import com.base.app.core.R as CoreR
import com.custom.util.ClickDebouncer
import com.custom.widget.R as WidgetR
import com.custom.widget.bar.XmlTitleBar
import com.custom.widget.text.MyEditView
import com.lib.app.core.base.widget.BaseDialog
import com.module.unit.melvelin.R

/** 审批处理弹窗 */
class VettingHandleDialog(activity: Activity, private val submitCallback: ((String) -> Unit)?) :
    BaseDialog(activity) {

    private val topBarView by bindView<XmlTitleBar>(R.id.top_bar_container)
    private val actionView by bindView<TextView>(R.id.tv_action)
    private val remarksCountView by bindView<TextView>(R.id.tv_remarks_number)
    private val remarksEdit by bindView<MyEditView>(R.id.et_remarks)
    private val confirmView by bindView<TextView>(R.id.tv_confirm)

    /**
     * Only 1 (approve styling) and 0 (reject styling) are handled. Any other value leaves the tag
     * and button looking as the layout defines them.
     */
    private var handleType = 0

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun setHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun initData() {
        when (handleType) {
            1 -> {
                actionView.text = ResourceHelper.getAppString(CoreR.string.ApprovedPass)
                actionView.setTextColor(ContextCompat.getColor(context, WidgetR.color.color_green_300))
                actionView.setBackgroundResource(CoreR.drawable.bg_green_50_r_4)
                confirmView.text = ResourceHelper.getAppString(CoreR.string.Agree)
            }

            0 -> {
                actionView.text = ResourceHelper.getAppString(CoreR.string.ApprovalRejected)
                actionView.setTextColor(ContextCompat.getColor(context, WidgetR.color.color_red_300))
                actionView.setBackgroundResource(CoreR.drawable.bg_red_50_r_4)
                confirmView.text = ResourceHelper.getAppString(CoreR.string.Rejected)
            }
        }
    }

    override fun initEvent() {
        // In this dialog the close action is on the title bar's right side, not its back button.
        topBarView.setRightClickListener { dismiss() }
        remarksEdit.setTextListener {
            // Recounts on every text change. For example, 12 typed characters show "12/100". This
            // listener only reports the current length.
            val inputLengthStr = remarksEdit.text.toString().length.toString()
            remarksCountView.text = "$inputLengthStr/100"
        }
        confirmView.setOnClickListener {
            ClickDebouncer.checkRapidClick {
                // The text is trimmed, so a remark made only of spaces reaches the callback as an
                // empty string. With a null callback, the dialog simply closes.
                val vetting = remarksEdit.text.toString().trim()
                submitCallback?.invoke(vetting)
                dismiss()
            }
        }
    }

    fun initActionType(handleType: Int) {
        // Stored before setContentView and show because initData reads handleType to choose the
        // styling.
        this.handleType = handleType
        setContentView(R.layout.u_dialog_vetting_handle)
        show()
    }
}
