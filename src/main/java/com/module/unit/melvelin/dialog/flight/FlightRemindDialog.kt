/*
 * Shows a centered, wrap-content reminder before a flight action. The text warns the user to leave
 * enough time to check in and that losses are borne by the owner once the ticket is issued. Cancel
 * only closes the dialog. Confirm runs the optional callback and then closes it. build must be
 * called to set the layout and show the dialog.
 */
package com.module.unit.melvelin.dialog.flight

import android.app.Activity
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.lib.app.core.base.widget.BaseDialog
import com.module.unit.melvelin.R
import com.base.app.core.R as CoreR
import com.lib.app.core.R as LibR

class FlightRemindDialog(context: Activity, private val callback: (() -> Unit)?) : BaseDialog(context, LibR.style.DialogTheme) {

    private val tvContent: TextView by bindView(R.id.tv_content)
    private val btnCancel: TextView by bindView(R.id.cancel)
    private val btnConfirm: TextView by bindView(R.id.confirm)

    fun build() {
        super.setContentView(R.layout.dialog_flight_remind)
        super.show()
    }

    override fun initView() {

    }

    override fun initData() {
        // The two resource strings are joined with a newline so each notice sits on its own line.
        tvContent.text = StrUtil.appendTo(ResUtils.getStr(CoreR.string.PleaseMakeSureYouHaveEnoughTimeToCheckIn)
                + "\n" + ResUtils.getStr(CoreR.string.IfTheTicketHasBeenIssuedTheLossMustBeBorneByTheOwner))
    }

    override fun initEvent() {
        btnCancel.setOnClickListener { dismiss() }
        btnConfirm.setOnClickListener {
            // The callback runs before dismiss; with a null callback, confirm behaves like cancel.
            callback?.invoke()
            dismiss()
        }
    }

    override fun setAnimation(): Int {
        return LibR.style.animation_dialog_show
    }

    override fun setWidth(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun setHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun setGravity(): Int {
        return Gravity.CENTER
    }
}
