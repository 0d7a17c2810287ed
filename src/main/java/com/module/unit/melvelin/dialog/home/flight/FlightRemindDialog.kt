/*
 * Shows a centered confirmation prompt with two localized check-in and ticket-loss warnings.
 * Cancel only dismisses the dialog; confirm runs the optional callback first and then dismisses.
 * build sets the layout and shows the dialog.
 */
package com.module.unit.melvelin.dialog.home.flight

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.base.app.core.R as CoreR
import com.lib.app.core.R as LibR
import com.lib.app.core.base.widget.BaseDialog
import com.module.unit.melvelin.R

import app.callback.VoidAction
import app.util.ResourceHelper
import app.util.StringUtils

/**
 * describe: FlightRemindDialog
 *
 * ## 功能说明
 * - 机票预订提示弹窗
 * - 展示机票规定
 */
class FlightRemindDialog(
    context: Activity,
    private val confirmAction: (() -> Unit)?,
) : BaseDialog(context, LibR.style.DialogTheme) {

    private val cancelView: TextView by bindView(R.id.cancel)
    private val confirmView: TextView by bindView(R.id.confirm)
    private val contentView: TextView by bindView(R.id.tv_content)

    override fun initData() {
        // The two warning strings are joined with a newline into one string, which is then passed
        // to StringUtils.concatNonEmpty.
        contentView.text = StringUtils.concatNonEmpty(
            ResourceHelper.getAppString(CoreR.string.PleaseMakeSureYouHaveEnoughTimeToCheckIn)
                    + "\n" +
                    ResourceHelper.getAppString(CoreR.string.IfTheTicketHasBeenIssuedTheLossMustBeBorneByTheOwner)
        )
    }

    /**
     * Width and height both wrap content, so the dialog is sized by its text rather than by the
     * screen.
     */
    override fun setWidth(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun setHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun setGravity(): Int {
        return Gravity.CENTER
    }

    fun build() {
        setContentView(R.layout.u_dialog_flight_remind)
        show()
    }

    override fun initEvent() {
        cancelView.setOnClickListener(this::onCancelClick)
        confirmView.setOnClickListener(this::onConfirmClick)
    }

    override fun initView() {
    }

    fun onCancelClick(view : View) {
        dismiss()
    }

    fun onConfirmClick(view : View) {
        // The callback runs before dismiss, so it sees the dialog still open; a null callback just
        // closes the dialog.
        confirmAction?.invoke()
        dismiss()
    }

    override fun setAnimation(): Int {
        // The themed show animation overrides the default dialog transition.
        return LibR.style.animation_dialog_show
    }

}
