/*
 * Shows an alert as a dialog anchored at the bottom of the screen, built on the base compose
 * dialog. The overrides supply its gravity, animation, size and outside-touch settings, and the
 * composable body places the alert content at the bottom. Each of the two buttons runs its
 * optional callback and then dismisses the dialog.
 */
package app.alert

import android.app.Activity
import android.view.Gravity
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.lib.app.core.R
import com.lib.app.core.base.widget.compose.BaseComposeDialog

class HsAlertBottomComposeDialog(
    activity: Activity,
    val content: AlertContentConfig,
    val btn: AlertBottomBtnConfig,
    val leftAction: (() -> Unit)?,
    val rightAction: (() -> Unit)?
) : BaseComposeDialog(activity, false, R.style.DialogTheme) {

    @Composable
    override fun BuildComposeDialogUI() {
        // The window is set to full width and height, so this full-size box is what pushes the
        // content to the bottom edge.
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
            HsAlertBottomDialogContent(
                content = content,
                buttons = btn,
                onCancel = { onLeftButtonClick() },
                onConfirm = { onRightButtonClick() }
            )
        }
    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    /**
     * Left is wired to onCancel. A null action still dismisses the dialog.
     */
    private fun onLeftButtonClick() {
        leftAction?.invoke()
        dismiss()
    }

    private fun onRightButtonClick() {
        rightAction?.invoke()
        dismiss()
    }

    override fun setAnimation(): Int {
        return R.style.animation_popup_bottom
    }

    override fun setWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun setHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun initData() {

    }

    override fun initEvent() {

    }

    override fun setCanceledOnTouchOutside(): Boolean {
        return true
    }

    override fun onClickBackOperation(): Boolean {
        return true
    }

    override fun isFullScreen(): Boolean {
        return false
    }
}
