/*
 * Shows a centered, wrap-content, dimmed dialog on top of BaseComposeDialog, using the theme and
 * show animation from the core resources. The UI comes from HsAlertDialogContent, which gets the
 * content and button configs plus an optional bottom slot. Each button wraps the caller's handler
 * so that the handler runs first and the dialog is then dismissed. The cancelable value defaults
 * to the negation of SettingsStore.isChinese() and is passed only as isVerticalButtons, so it
 * controls the button layout.
 */
package app.alert

import android.app.Activity
import android.view.Gravity
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import com.lib.app.core.R
import com.lib.app.core.base.widget.compose.BaseComposeDialog
import com.lib.app.core.tool.SettingsStore

open class HsAlertComposeDialog(

    activity: Activity,

    val content: AlertContentConfig = AlertContentConfig(),

    val btn: AlertDoubleBtnConfig = AlertDoubleBtnConfig(),

    val onConfirm: (() -> Unit)? = null,

    val onCancel: (() -> Unit)? = null,

    val cancelable: Boolean = !SettingsStore.isChinese(),

    val bottomSlot: @Composable () -> Unit = {},

) : BaseComposeDialog(activity, false, themeResId = R.style.DialogTheme) {
    override fun setWidth(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun setHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun setAnimation(): Int = R.style.animation_dialog_show

    override fun isFullScreen(): Boolean {
        return false
    }

    override fun setGravity(): Int = Gravity.CENTER

    override fun onClickBackOperation(): Boolean {
        return true
    }

    override fun isDimEnabled(): Boolean {
        return true
    }

    override fun onStart() {

    }

    override fun onStop() {

    }

    @Composable
    override fun BuildComposeDialogUI() {
        // A null onConfirm or onCancel still dismisses the dialog. A non-null handler runs before
        // dismiss(), so it executes while the dialog is still showing.
        HsAlertDialogContent(
            contentConfig = content,
            btnConfig = btn,
            onConfirm = {
                onConfirm?.invoke()
                dismiss()
            },
            onCancel = {
                onCancel?.invoke()
                dismiss()
            },
            isVerticalButtons = cancelable,
            content = bottomSlot,
        )
    }
}
