/*
 * Asks the user to confirm after warning that they need enough time to check in and that any loss
 * after ticket issue is their own. It is a centred, wrap-content dialog using DialogTheme and the
 * animation_dialog_show style. build sets the layout and shows it. Cancel only dismisses; confirm
 * runs the optional callback first and then dismisses.
 */
package com.module.person.melvelin.dialog.home.flight

import android.app.Activity
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView

import com.base.app.core.R as BaseR
import com.lib.app.core.R as LibR
import com.lib.app.core.base.widget.BaseDialog
import com.module.person.melvelin.R

import app.callback.VoidAction
import app.util.ResourceHelper
import app.util.StringUtils

class FlightRemindDialog(
    context: Activity,
    private val confirmCallback: VoidAction?
) : BaseDialog(context, LibR.style.DialogTheme) {

    private val contentText: Lazy<TextView> = bindView(R.id.tv_content)
    private val cancelButton: Lazy<TextView> = bindView(R.id.cancel)
    private val confirmButton: Lazy<TextView> = bindView(R.id.confirm)


    public override fun initData() {
        // The two warning strings are joined with a newline into a single string before being
        // passed as the only argument.
        val strContent = StringUtils.concatNonEmpty(
            (ResourceHelper.getAppString(BaseR.string.PleaseMakeSureYouHaveEnoughTimeToCheckIn) + "\n"
                    + ResourceHelper.getAppString(BaseR.string.IfTheTicketHasBeenIssuedTheLossMustBeBorneByTheOwner))
        )
        contentText.value.text = strContent
    }

    public override fun initEvent() {
        cancelButton.value.setOnClickListener { dismiss() }
        confirmButton.value.setOnClickListener {
            // The callback runs before dismiss; when no callback was supplied, confirm behaves
            // like cancel.
            confirmCallback?.invoke()
            dismiss()
        }
    }

    /**
     * Left empty; all setup happens in initData and initEvent.
     */
    override fun initView() {
    }

    override fun setHeight(): Int = WindowManager.LayoutParams.WRAP_CONTENT

    override fun setWidth(): Int = WindowManager.LayoutParams.WRAP_CONTENT

    override fun setAnimation(): Int = LibR.style.animation_dialog_show

    override fun setGravity(): Int = Gravity.CENTER

    fun build() {
        setContentView(R.layout.p_dialog_flight_remind)
        show()
    }
}
